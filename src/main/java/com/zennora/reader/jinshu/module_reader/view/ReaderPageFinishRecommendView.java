package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The book-end page: "全书完" and the books recommended to read next, one row each, with a
 * button to more. A page draws it into its canvas, so touches are matched against the rows'
 * bounds (in the page's coordinates: the view's offset plus each child's position).
 */
public class ReaderPageFinishRecommendView extends LinearLayout {
    private final List<TextView> rows = new ArrayList<>();
    private final List<BookDetailEntity> books = new ArrayList<>();
    private final TextView moreButton;
    private final Point offset = new Point();

    public ReaderPageFinishRecommendView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        setPadding(pad, pad * 3, pad, pad);
        TextView title = new TextView(context);
        title.setText("全书完");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        addView(title);
        TextView subtitle = new TextView(context);
        subtitle.setText("看过这本书的人还在看");
        subtitle.setPadding(0, pad, 0, pad / 2);
        addView(subtitle);
        moreButton = new TextView(context);
        moreButton.setText("更多好书");
        moreButton.setPadding(pad, pad / 2, pad, pad / 2);
        moreButton.setGravity(Gravity.CENTER);
        addView(moreButton);
    }

    /** Lays out one row per book before the button; offset is where the page draws the view. */
    public void bindData(Point offset, List<BookDetailEntity> books, boolean isShowCanvas) {
        this.offset.set(offset.x, offset.y);
        for (TextView row : rows) {
            removeView(row);
        }
        rows.clear();
        this.books.clear();
        if (books == null) {
            return;
        }
        int index = 2;
        for (BookDetailEntity book : books) {
            TextView row = new TextView(getContext());
            row.setText(book.getName());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(0, 12, 0, 12);
            addView(row, index++);
            rows.add(row);
            this.books.add(book);
        }
    }

    private boolean contains(View view, float x, float y) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        rect.offset(offset.x, offset.y);
        return rect.contains((int) x, (int) y);
    }

    public boolean isTouchButton(float x, float y) {
        return contains(moreButton, x, y);
    }

    public boolean isTouchArea(float x, float y) {
        return contains(this, x, y);
    }

    /** The book whose row is at the point, or null. */
    public BookDetailEntity getBookAt(float x, float y) {
        for (int i = 0; i < rows.size(); i++) {
            if (contains(rows.get(i), x, y)) {
                return books.get(i);
            }
        }
        return null;
    }
}
