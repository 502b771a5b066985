/*
 * Vertical layout that shows a block of text clipped to a configurable number of lines, with an
 * underlined toggle beneath it that expands to the full text or collapses it again. initView reads
 * text, colours, sizes and the line limit from XML attributes, creates both TextViews, then runs
 * updateContentView. updateContentView lays the text out unclipped, waits for layout on a posted
 * task, records the full line count and decides whether the toggle is needed; onClick then
 * switches between that count and maxLines.
 */
package com.zennora.reader.jinshu.module_comic.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_comic.R;

public class ExpandableView extends LinearLayout implements View.OnClickListener {

    public TextView contentView;
    public TextView expandView;
    public int maxLines = 4;
    public int lineCount;
    public String contentText;

    public int contentColor;
    public float contentSize;
    public int expandColor;
    public float expandSize;

    public ExpandableView(Context context) {
        super(context);
        initView(context, null);
    }

    public ExpandableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ExpandableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void updateContentView() {
        // With no text there is nothing to measure, so the toggle and content view are left as
        // they are.
        if (TextUtils.isEmpty(contentText)) return;
        // Clearing the line limits first lets the text lay out at full height, so the later count
        // covers the whole text rather than a previously clipped block.
        contentView.setMinLines(0);
        contentView.setMaxLines(Integer.MAX_VALUE);
        contentView.setText(contentText);
        post(new Runnable() {

            @Override
            public void run() {
                // getLayout() is available only after a layout pass, hence the post; for example,
                // 7 laid-out lines with maxLines 4 shows "展开" and clips to 4 lines, while 3 lines
                // hides the toggle.
                lineCount = contentView.getLayout().getLineCount();
                if (lineCount > maxLines) {
                    expandView.setVisibility(VISIBLE);
                    expandView.setText("展开");
                    contentView.setLines(maxLines);
                } else {
                    expandView.setVisibility(GONE);
                }
            }
        });
    }

    public int dpToPx(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel using system density: 14dp at
        // density 2.75 gives 38.5 + 0.5 = 39 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public final void initView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        removeAllViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        contentText = typedArray.getString(R.styleable.ExpandableTextView_ep_content_text);
        maxLines = typedArray.getInt(R.styleable.ExpandableTextView_ep_max_line, 4);
        contentColor = typedArray.getColor(R.styleable.ExpandableTextView_ep_content_color, Color.parseColor("#FF666666"));
        contentSize = typedArray.getDimension(R.styleable.ExpandableTextView_ep_content_size, dpToPx(14));
        expandColor = typedArray.getColor(R.styleable.ExpandableTextView_ep_expand_color, Color.parseColor("#FF618AD5"));
        expandSize = typedArray.getDimension(R.styleable.ExpandableTextView_ep_expand_size, dpToPx(12));
        typedArray.recycle();
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView = new TextView(context);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setTextColor(contentColor);
        // getDimension already returns pixels, so sizes are applied with COMPLEX_UNIT_PX to avoid
        // scaling them a second time.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        addView(contentView, params);
        LinearLayout.LayoutParams expandParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        expandParams.gravity = Gravity.END;
        expandView = new TextView(context);
        expandView.setTextColor(expandColor);
        expandView.setTextSize(TypedValue.COMPLEX_UNIT_PX, expandSize);
        expandView.setVisibility(GONE);
        expandView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        addView(expandView, expandParams);
        expandView.setOnClickListener(this);
        updateContentView();
    }

    @Override
    public void onClick(View view) {
        // The toggle's own label holds the state: "展开" means collapsed, so a click shows all
        // lineCount lines; otherwise it clips back to maxLines.
        if (expandView.getText().equals("展开")) {
            expandView.setText("收起");
            contentView.setLines(lineCount);
        } else {
            expandView.setText("展开");
            contentView.setLines(maxLines);
        }
    }

    public void setContentText(String contentText){
        this.contentText=contentText;
        updateContentView();
    }

}
