/*
 * Turns a stored chapter into a list of TTS text items with character offsets. getChapterContent
 * loads the text, drops a leading chapter title, indents each non-blank line and joins the lines
 * with LINEFEED_MARK. splitContentItems cuts that string at the marks, then at sentence ends or
 * every 101 characters, and buildChapterBean wraps the items in a ChapterTtsMapBean. The load
 * methods run that chain, optionally merge short items, and pass the bean to a TtsHelperListener
 * through ThreadUtil.runOnMainThread; the Async variants start the chain through
 * ThreadUtil.runOnIoThread. Offsets count characters with the marks removed, so they index into
 * getPlainChapterText's output for the same chapter.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.hstts;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.ChapterTtsMapBean;
import com.zennora.reader.jinshu.module_reader.audioreader.media.TTSValidator;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;

import io.reactivex.ObservableEmitter;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class ChapterTtsHelper {

    /**
     * Pieces shorter than this are kept whole, and a sentence end only closes a segment once the
     * segment is longer than this.
     */
    public static final int SHORT_LENGTH = 20;

    /**
     * A segment with no qualifying sentence end is cut once it exceeds this, so such a run yields
     * 101-character pieces.
     */
    public static final int MAX_SEGMENT_LENGTH = 100;

    /**
     * Separates paragraphs in getChapterContent's output; split and replaceAll treat it as a
     * regex, and it contains no characters that are special there outside a character class.
     */
    public static final String LINEFEED_MARK = "<--linfeed-->";

    public static String indentParagraph(String paragraph) {
        if (TextUtils.isEmpty(paragraph)) {
            return paragraph;
        }
        StringBuilder builder = new StringBuilder(paragraph);
        while (builder.length() > 0) {
            char current = builder.charAt(0);
            if (current == ' ' || current == '　') {
                builder.deleteCharAt(0);
                continue;
            }
            break;
        }
        if (builder.length() > 0) {
            builder.insert(0, '　');
            builder.insert(0, '　');
        }
        return builder.toString();
    }


    /**
     * Returns the title, a newline and a mark, then each non-blank line indented and followed by a
     * mark. A leading copy of chapter_name is cut first, together with the single character after
     * it. When chapter_name or the loaded text is empty the result is an empty string, and a
     * Throwable while cutting or reading is swallowed so whatever was built so far is returned.
     */
    public static String getChapterContent(int book_id, int chapter_id, String chapter_name) {
        LogUtils.debug("ttsSpeechOakXkx", "get chapter content: " + book_id + " " + chapter_id + " " + chapter_name);
        StringBuilder contentBuffer = new StringBuilder();
        String chapterContent = ReaderRepository.getInstance().loadChapterText(book_id, chapter_id);
        try {
            if (!TextUtils.isEmpty(chapterContent)) {
                LogUtils.debug("ttsSpeechOakXkx", "chapter content: " + chapterContent + " ");

                if (!TextUtils.isEmpty(chapter_name)) {
                    if (chapterContent.startsWith(chapter_name)) {
                        String linkedText = chapterContent.substring(chapter_name.length() + 1);
                        chapterContent = linkedText;
                    }

                    BufferedReader reader = new BufferedReader(new StringReader(chapterContent));

                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (!line.trim().isEmpty()) {
                            contentBuffer.append(indentParagraph(line));
                            contentBuffer.append(ChapterTtsHelper.LINEFEED_MARK);
                        }
                    }

                    // Inserted after the loop so the title comes first; the title piece is
                    // "name\n", which splitContentItems counts like any other text.
                    contentBuffer.insert(0, chapter_name + "\n" + ChapterTtsHelper.LINEFEED_MARK);
                }


                LogUtils.debug("ttsSpeechOakXkx", "chapter content: " + contentBuffer + " ");
            } else {
                LogUtils.debug("ttsSpeechOakXkx", "chapter content is null ");
            }
        } catch (Throwable throwable) {
        }

        return contentBuffer.toString();
    }

    /**
     * Removing the marks leaves exactly the characters that splitContentItems' offsets count.
     */
    public static String getPlainChapterText(int bookId, int chapterId, String chapterName) {
        String chapterContent = getChapterContent(bookId, chapterId, chapterName);
        if (!TextUtils.isEmpty(chapterContent)) {
            return chapterContent.replaceAll(ChapterTtsHelper.LINEFEED_MARK, "");
        }
        return "";
    }


    /**
     * Start and end offsets are inclusive and measured in the text without marks. totalLength
     * grows by every piece's length, blank pieces included even though they are not emitted, so
     * later offsets stay aligned: pieces "Hi", " " and "Hello" give items (0,1) and (3,7).
     */
    public static List<TtsContentItem> splitContentItems(StringBuffer ttsStr) {
        List<TtsContentItem> splitContentItems = new ArrayList<>();
        String ttsString = ttsStr.toString();
        String[] ttsStrings = ttsString.split(ChapterTtsHelper.LINEFEED_MARK);
        int totalLength = 0;

        for (String text : ttsStrings) {

            // 段落文不足 20 字，直接加入 TTS 队列
            int textLength = text.length();
            if (textLength < ChapterTtsHelper.SHORT_LENGTH) {
                if (TextUtils.isEmpty(text.trim())) {
                    //文本为空不加入合成队列
                } else {
                    splitContentItems.add(new TtsContentItem(totalLength, totalLength + text.length() - 1, text));
                }

                totalLength += text.length();
                continue;
            }

            char[] chars = text.toCharArray();
            StringBuilder segment = new StringBuilder();
            boolean hasTerminator = false; // 是否扫描到句号
            // After a qualifying sentence end, closing characters are still appended, and the
            // first other character flushes the segment and then starts the next one. E.g. a
            // 30-character sentence ending in 。” and followed by more text yields one item that
            // keeps the closing quote.
            for (char currentChar : chars) {
                // 如果已经扫描到句号
                if (hasTerminator) {
                    // 如果后续字符号不是特纾号则保存前面的部分文本
                    if (!isClosingChar(currentChar)) {
                        if (TextUtils.isEmpty(segment.toString().trim())) {
                            //文本为空不加入合成队列
                        } else {
                            splitContentItems.add(new TtsContentItem(totalLength, totalLength + segment.length() - 1, segment.toString()));
                        }

                        totalLength += segment.length();
                        segment.setLength(0);
                        hasTerminator = false;
                    } else {
                        segment.append(currentChar);
                        continue;
                    }
                }

                segment.append(currentChar);

                // A terminator only counts once the segment is over 20 characters, so a
                // 10-character sentence ending in 。 keeps growing into the next sentence.
                if ((('。' == currentChar
                        || '！' == currentChar
                        || '？' == currentChar
                        || '.' == currentChar
                        || '!' == currentChar
                        || '?' == currentChar)
                        && segment.length() > SHORT_LENGTH)) {
                    hasTerminator = true;
                } else {
                    // 如果大于 MAX_SEGMENT_LENGTH 也分开来
                    if (segment.length() > MAX_SEGMENT_LENGTH) {
                        if (TextUtils.isEmpty(segment.toString().trim())) {
                            //文本为空不加入合成队列
                        } else {
                            splitContentItems.add(new TtsContentItem(totalLength, totalLength + segment.length() - 1, segment.toString()));
                        }
                        totalLength += segment.length();
                        segment.setLength(0);
                    }
                }
            }

            // Flushes the paragraph's tail, which may be shorter than SHORT_LENGTH.
            if (segment.length() > 0) {
                if (TextUtils.isEmpty(segment.toString().trim())) {
                    //文本为空不加入合成队列
                } else {
                    splitContentItems.add(new TtsContentItem(totalLength, totalLength + segment.length() - 1, segment.toString()));
                }

                totalLength += segment.length();
                segment.setLength(0);
            }
        }

        return splitContentItems;
    }


    /**
     * Characters that stay attached to a finished sentence: closing brackets and quotes in ASCII
     * and full-width forms, plus space, newline and carriage return.
     */
    public static boolean isClosingChar(char c) {
        return ('}' == c
                || ')' == c
                || ']' == c
                || '）' == c
                || '】' == c
                || '”' == c
                || '’' == c
                || '"' == c
                || '\'' == c
                || ' ' == c
                || '\n' == c
                || '\r' == c);
    }

    /**
     * Returns null when the loaded text is empty, when no item is produced, or when anything
     * throws; the throwable is only logged.
     */
    public static ChapterTtsMapBean buildChapterBean(int bookId, String bookName, int chapterId, String chapterName) {
        ChapterTtsMapBean ttsMapBean = null;

        try {
            // 开始加载章节内容
            String toSpeechText = ChapterTtsHelper.getChapterContent(bookId, chapterId, chapterName);

            if (!TextUtils.isEmpty(toSpeechText)) {
                StringBuffer toSpeechBuffer = new StringBuffer(toSpeechText);
                // 按段落分行，然后根据规则分出需要合成的语音文字
                List<TtsContentItem> splitTtsItems = splitContentItems(toSpeechBuffer);
                if (!CollectionUtils.isEmpty(splitTtsItems)) {
                    ttsMapBean = new ChapterTtsMapBean(bookId, chapterId, bookName, chapterName, splitTtsItems);
                }
            }
        } catch (Throwable throwable) {
            LogUtils.debug("ttsSpeechOakXkx", "chapter helper error: " + throwable.getMessage());
        }

        return ttsMapBean;
    }

    /**
     * Gives the same result as buildChapterBean, with an outer catch that logs at error level when
     * logging is enabled and returns null.
     */
    public static ChapterTtsMapBean buildChapterBeanSafely(int bookId, String bookName, int chapterId, String chapterName) {
        try {
            // 开始加载章节内容
            ChapterTtsMapBean ttsMapBean = buildChapterBean(bookId, bookName, chapterId, chapterName);
            return ttsMapBean;
        } catch (Throwable throwable) {
            if (LogUtils.isEnabled()) LogUtils.error("ttsSpeechOakXkx", "throwable: " + throwable.getMessage());
        }
        return null;
    }


    /**
     * Builds the bean on the calling thread and, when both the listener and the bean are non-null,
     * posts the callback through ThreadUtil.runOnMainThread; a null bean means no callback at all.
     */
    public static void loadChapterTts(int bookId, String bookName, int chapterId, String chapterName, ChapterTtsHelper.TtsHelperListener ttsHelperListener, ObservableEmitter helperEmitter) throws Exception {
        try {
            // 开始加载章节内容
            ChapterTtsMapBean ttsMapBean = buildChapterBean(bookId, bookName, chapterId, chapterName);
            // 分段完成，发送到主线程派发 TTS 合成
            if (ttsHelperListener != null && ttsMapBean != null) {
                ThreadUtil.runOnMainThread(mainEmitter -> {
                    if (ttsHelperListener != null) {
                        ttsHelperListener.onChapterReady(ttsMapBean);
                    }
                });
            }
        } catch (Throwable throwable) {
            if (LogUtils.isEnabled()) LogUtils.error("ttsSpeechOakXkx", "throwable: " + throwable.getMessage());
        }
    }


    /**
     * 合并加载，把过短的文本拼接后再用于 TTS 合成
     */
    public static void loadMergedChapterTts(int bookId, String bookName, int chapterId, String chapterName, ChapterTtsHelper.TtsHelperListener ttsHelperListener, ObservableEmitter helperEmitter) throws Exception {
        // Merges items in place. Each sanitized text shorter than 20 characters (SHORT_LENGTH's
        // value) absorbs the following items and takes over the last absorbed item's end offset,
        // until it reaches 20 or the list ends; results of 5 characters or fewer are dropped. E.g.
        // texts of 3, 4 and 25 characters become one 32-character item spanning all three, while a
        // lone 4-character last item is discarded.
        try {
            // 开始加载章节内容
            ChapterTtsMapBean chapterTtsMapBean = buildChapterBean(bookId, bookName, chapterId, chapterName);
            if (chapterTtsMapBean != null) {
                List<TtsContentItem> ttsContents = chapterTtsMapBean.getTtsContents();
                List<TtsContentItem> mergedContents = new ArrayList<>();
                //把文本长度小于 20 的拼接到下一句
                if (CollectionUtils.isNotEmpty(ttsContents)) {
                    for (int index = 0; index < CollectionUtils.size(ttsContents); index++) {
                        TtsContentItem ttsContentItem = ttsContents.get(index);
                        String currentText = TTSValidator.sanitize(ttsContentItem.getContent());
                        ttsContentItem.setContent(currentText);
                        // Advancing index here makes the outer for skip the absorbed items.
                        while (currentText.length() < 20 && index < CollectionUtils.size(ttsContents) - 1) {
                            index += 1;
                            TtsContentItem nextContentItem = ttsContents.get(index);
                            ttsContentItem.setEndIndex(nextContentItem.getEndIndex());
                            String nextText = TTSValidator.sanitize(nextContentItem.getContent());
                            currentText += nextText;
                            ttsContentItem.setContent(currentText);
                        }
                        if (currentText.length() > 5) {
                            mergedContents.add(ttsContentItem);
                        }
                    }
                }
                // Replaces the list even when every item was dropped, and the listener is still
                // called with the now-empty bean.
                chapterTtsMapBean.setTtsContents(mergedContents);
            }
            // 分段完成，发送到主线程派发 TTS 合成
            if (ttsHelperListener != null && chapterTtsMapBean != null) {
                ThreadUtil.runOnMainThread(mainEmitter -> {
                    if (ttsHelperListener != null) {
                        ttsHelperListener.onChapterReady(chapterTtsMapBean);
                    }
                });
            }
        } catch (Throwable throwable) {
            if (LogUtils.isEnabled()) LogUtils.error("ttsSpeechOakXkx", "throwable: " + throwable.getMessage());
        }
    }


    /**
     * 异步加载章节并拆分为 TTS 播放对象
     */
    public static void loadChapterTtsAsync(int bookId, String bookName, int chapterId, String chapterName, ChapterTtsHelper.TtsHelperListener ttsHelperListener) {
        // Returns at once; the listener hears back later only if a bean was built.
        ThreadUtil.runOnIoThread(helperEmitter -> loadChapterTts(bookId, bookName, chapterId, chapterName, ttsHelperListener, helperEmitter), null);
    }


    /**
     * 异步加载章节并拆分为 TTS 播放对象，合并过短的文本
     */
    public static void loadMergedChapterTtsAsync(int bookId, String bookName, int chapterId, String chapterName, ChapterTtsHelper.TtsHelperListener ttsHelperListener) {
        ThreadUtil.runOnIoThread(helperEmitter -> loadMergedChapterTts(bookId, bookName, chapterId, chapterName, ttsHelperListener, helperEmitter), null);
    }

    /**
     * Immutable holder of a book id, a chapter id and a content string.
     */
    public static class ReadChapterContent {
        public final int bookId;
        public final int chapterId;
        public final String content;

        public ReadChapterContent(int book_id, int chapter_id, String content) {
            this.bookId = book_id;
            this.chapterId = chapter_id;
            this.content = content;
        }
    }

    /**
     * Receives the finished bean through ThreadUtil.runOnMainThread.
     */
    public interface TtsHelperListener {
        public void onChapterReady(ChapterTtsMapBean chapterTtsMap);
    }

}
