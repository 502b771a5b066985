/*
 * onMeasure and onLayout walk the children in the same order and apply the same wrap test, so the
 * lines counted when measuring are the lines placed. GONE children take part in neither, and each
 * child's width and height include its margins. Both loops cast to MarginLayoutParams, which the
 * generate and check overrides ensure for every child. Lines past maxLines add no height, and
 * their children are laid out as empty rectangles at the origin.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit.
 * maxLines (0 = no limit) hides the children of the lines past it.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Zero or less means no limit.
     */
    public int maxLines;
    /**
     * Lines the last measure found, whether shown or not.
     */
    public int lineCount;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width, nothing ever wraps, so every child sits on one line.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No used width is passed, so each child is measured against the whole width spec, not
            // against the space left on its line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lines == 0 || lineWidth + childWidth > available) {
                if (lines > 0 && (maxLines <= 0 || lines <= maxLines)) {
                    height += lineHeight;
                }
                lines++;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The measured content width is the widest line seen.
            width = Math.max(width, lineWidth);
        }
        // The last line has no following child to close it, so its height is added here under the
        // same limit.
        if (lines > 0 && (maxLines <= 0 || lines <= maxLines)) {
            height += lineHeight;
        }
        lineCount = lines;
        // EXACTLY keeps the given width; otherwise the widest line plus padding is capped at the
        // spec size, and a size of 0 is treated as no cap. Height goes through resolveSize.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(width + getPaddingLeft() + getPaddingRight(), widthSize == 0 ? Integer.MAX_VALUE : widthSize),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width comes from the actual layout bounds, not the measure spec.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x minus the left padding is the width already used on the line, so this is the same
            // test as lineWidth + childWidth > available in onMeasure.
            if (line == 0 || x - getPaddingLeft() + childWidth > available) {
                if (line > 0) {
                    y += lineHeight;
                }
                line++;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            // line never decreases, so once past maxLines every later child also comes here and
            // gets an empty rectangle at the origin.
            if (maxLines > 0 && line > maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            // The child is placed inside its margins, while x and lineHeight advance by its full
            // size including margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margins declared in XML are parsed into MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Children added with other params fail this check, and ViewGroup converts them through
        // generateLayoutParams(p) before adding them.
        return p instanceof MarginLayoutParams;
    }
}
