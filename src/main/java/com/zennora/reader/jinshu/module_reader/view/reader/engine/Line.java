package com.zennora.reader.jinshu.module_reader.view.reader.engine;

/**
 * One laid-out line of a chapter: its text, where it starts in the chapter's built text, the
 * paragraph it belongs to, and the baseline it was last drawn at.
 */
public class Line {
    public final String text;
    /** Character offset of the line's first char in the chapter's built text. */
    public final int startPos;
    /** Index of the line's paragraph in the chapter's paragraph list. */
    public final int paragraphIndex;
    public final boolean isTitle;
    /** First line of its paragraph (it carries the paragraph's indent). */
    public final boolean isParagraphStart;
    /** Last line of its paragraph. */
    public boolean isParagraphEnd;
    /** Last line laid out before a page break. */
    public boolean isLastLine;
    /** Baseline y of the line on its page, set when the page draws it. */
    public float baseline;

    public Line(String text, int startPos, int paragraphIndex, boolean isTitle, boolean isParagraphStart, boolean isParagraphEnd) {
        this.text = text;
        this.startPos = startPos;
        this.paragraphIndex = paragraphIndex;
        this.isTitle = isTitle;
        this.isParagraphStart = isParagraphStart;
        this.isParagraphEnd = isParagraphEnd;
    }
}
