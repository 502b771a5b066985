/*
 * Takes the book that the server's content pop offers, through AppWholeRequester, and shows a
 * ContentPopView with it over a bare AppCompatActivity by way of XPopup. The router is initialised
 * first, and the pop's LiveData is observed into an AtomicReference before loadAfterAuth runs.
 * Once the layout settles, the title and author name must match the server's book. The read button
 * must start ReadBookActivity with the book's id, parsed from its string form, as the book_id
 * extra.
 */
package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.data.bean.ContentPopBean;
import com.zennora.reader.jinshu.lib_common.domain.request.AppWholeRequester;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.wangshu.view.ContentPopView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The single-book content pop. Nothing in the program creates it (the main page's content pop shows
 * HomeRecommendPopView): the test shows it with the book the server pops up (v3/operate/pop).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ContentPopViewTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** The pop shows the server's book; its read button closes it and opens the book in the reader. */
    @Test
    public void showsTheServersBookAndReadsIt() {
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        AppWholeRequester requester = new AppWholeRequester();
        AtomicReference<DataResult<ContentPopBean>> answer = new AtomicReference<>();
        // observeForever needs no lifecycle owner, and the test has no activity yet at this point.
        requester.getContentPopResult().observeForever(answer::set);
        requester.loadAfterAuth();
        ContentPopBean.OperateBookInfoBean book = ApiServerRule.await(answer::get).getResult().operateInfoBean.operateBookInfoBean;

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContentPopView pop = new ContentPopView(host);
        // bookInfo is assigned before the pop is shown, and the title and author checks below read
        // what it displays from that book.
        pop.bookInfo = book;
        new XPopup.Builder(host).asCustom(pop).show();
        // settle lets the popup's show and layout finish before the binding's views are read.
        ScreenDriver.settle();
        assertEquals(book.title, OnScreen.check(pop.binding.tvTitle).getText().toString());
        assertEquals(book.authorName, pop.binding.tvAuthorName.getText().toString());

        OnScreen.check(pop.binding.lockButton).performClick();
        Intent reader = ScreenDriver.started(host);
        assertEquals("com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity", reader.getComponent().getClassName());
        // The book's id is a string and the extra is an int, so an id that is not a number would
        // make parseInt throw here.
        assertEquals(Integer.parseInt(book.id), reader.getExtras().getInt("book_id"));
    }
}
