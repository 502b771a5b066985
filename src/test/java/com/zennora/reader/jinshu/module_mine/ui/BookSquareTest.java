/*
 * Opens the book square through its ARouter route, picks up the started activity with
 * MineCashTest.follow and waits for its three topics. It then checks the third row's title and the
 * colour of the vBg background.
 */
package com.zennora.reader.jinshu.module_mine.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.BookSquareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The book square, opened by its route: the server's topics and, in day mode, its background colour.
 */
@RunWith(RobolectricTestRunner.class)
public class BookSquareTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void showsTheServersTopicsOnItsColour() {
        ARouter.getInstance().build("/mine/activity/bookSquare").navigation();
        BookSquareActivity square = MineCashTest.follow(null, BookSquareActivity.class);
        RecyclerView topics = square.mViewBinding.rvBookSquare;
        // The wait ends only when there are exactly three items.
        ApiServerRule.await(() -> ((BaseQuickAdapter<?, ?>) topics.getAdapter()).getItems().size() == 3 ? topics : null);
        OnScreen.firstRow(topics);
        // Position 2 is the third topic; findViewHolderForAdapterPosition returns null for a row
        // that has not been laid out, and the chained call would then throw.
        assertEquals("Staff picks", ((TextView) topics.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_item_book_square_title)).getText().toString());
        assertEquals(Color.parseColor("#FFF3E0"), ((ColorDrawable) square.mViewBinding.vBg.getBackground()).getColor());
    }
}
