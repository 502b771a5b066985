/*
 * Checks two download views on a bare AppCompatActivity. The first test shows
 * MyDownloadAudioChapterPopView through XPopup with two chapter entities and a listener that
 * records deleted chapter ids. It deletes rows one at a time, expecting the list to shrink and the
 * pop to dismiss after the last. The second test writes chapter files into each book's download
 * directory and expects MyDownloadAdapter's rows to count them. row drives the main looper until
 * the RecyclerView has bound the asked position.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.MyDownloadReaderEndBean;
import com.zennora.reader.jinshu.module_reader.database.entities.DownloadAudioEntity;
import com.zennora.reader.jinshu.module_reader.utils.StorageManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The downloaded chapters of an audio book (its host, the download page, stands in no file: the
 * test shows it as that page would). Deleting a chapter takes it off the list and tells the
 * listener; deleting the last one closes the pop.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadAudioChapterPopViewTest {

    @Test
    public void deletingChaptersTakesThemOffAndTheLastClosesThePop() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<DownloadAudioEntity> entities = new ArrayList<>(List.of(chapter(100101, "Oil and Salt"), chapter(100102, "The Keeper's Oath")));
        List<Integer> deleted = new ArrayList<>();
        MyDownloadAudioChapterPopView pop = new MyDownloadAudioChapterPopView(activity, entities, new MyDownloadAudioChapterPopView.Listener() {
            @Override
            public void onChapterSelected(DownloadAudioEntity entity) {
            }

            @Override
            public void onChapterDelete(DownloadAudioEntity entity) {
                deleted.add(entity.getChapterId());
            }
        });
        new XPopup.Builder(activity).asCustom(pop).show();
        // Idles the main looper for a second so that showing the pop and binding its list can run
        // before any view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The title comes from the book name that chapter() gives every entity, not from a chapter
        // name.
        assertEquals("The Lantern Keeper", ((TextView) OnScreen.check(pop.findViewById(R.id.tv_title))).getText().toString());
        RecyclerView list = pop.findViewById(R.id.recycler_view);

        View first = row(list, 0);
        OnScreen.check(first);
        assertEquals("Oil and Salt", ((TextView) OnScreen.check(first.findViewById(R.id.tv_chapter_name))).getText().toString());
        OnScreen.check(first.findViewById(R.id.iv_delete));
        // INVISIBLE rather than GONE: the duration view is hidden but still takes its space in the
        // row.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_duration).getVisibility());
        // The click reaches the listener and the adapter without idling: deleted and the item
        // count are checked right after.
        first.findViewById(R.id.iv_delete).performClick();
        assertEquals(List.of(100101), deleted);
        assertEquals(1, list.getAdapter().getItemCount());
        // One chapter is still listed, so the pop stays open.
        assertFalse(pop.isDismiss());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        // The dismissal is idled for before isDismiss is read, since it is run through the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(100101, 100102), deleted);
        assertTrue(pop.isDismiss());
    }

    /** The download list's rows of downloaded books each count the chapters kept for that book. */
    @Test
    public void eachDownloadedBookShowsItsOwnChapterCount() throws Exception {
        // Book 1001 gets three chapter files and book 1002 one, which the rows show as "已下载3章" and
        // "已下载1章".
        keepChapters(1001, 100101, 100102, 100103);
        keepChapters(1002, 100201);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        MyDownloadAdapter adapter = new MyDownloadAdapter();
        list.setAdapter(adapter);
        adapter.submitList(List.of(new MyDownloadReaderEndBean(1001, "The Lantern Keeper", ""),
                new MyDownloadReaderEndBean(1002, "Letters to an Empty House", "")));

        // Rows follow the submitted list's order, so position 0 is book 1001.
        assertEquals("已下载3章", ((TextView) row(list, 0).findViewById(R.id.tv_download_info)).getText().toString());
        assertEquals("已下载1章", ((TextView) row(list, 1).findViewById(R.id.tv_download_info)).getText().toString());
    }

    /** As a whole-book download keeps them: "<chapter id>.txt" in the book's download directory. */
    private static void keepChapters(int bookId, int... chapterIds) throws Exception {
        // mkdirs returns false when the directory already exists, so isDirectory keeps a second
        // call for the same book from failing.
        File dir = new File(StorageManager.getBookDownloadDir(bookId));
        assertTrue(dir.mkdirs() || dir.isDirectory());
        for (int chapterId : chapterIds) {
            // createNewFile returns false for a file that already exists, so keeping the same
            // chapter id twice fails the test.
            assertTrue(new File(dir, chapterId + ".txt").createNewFile());
        }
    }

    /**
     * Every chapter belongs to book 1001 and takes chapterId % 100 as its index, e.g. 100102 gives
     * 2; the other arguments are the same for each chapter.
     */
    private static DownloadAudioEntity chapter(int chapterId, String name) {
        return new DownloadAudioEntity(chapterId, 1001, chapterId % 100, "The Lantern Keeper", name, 2, 100, "", "v1", "", "Voice", false);
    }

    /**
     * await repeats the lambda, idling 20 ms each time, until a holder for the position exists; a
     * null holder means the row is not laid out yet, and the lambda returns null for it.
     */
    private static View row(RecyclerView list, int position) {
        return ApiServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }
}
