/*
 * Drives the comic detail fragment inside a bare AppCompatActivity with the test API server rule
 * and checks what it renders for comics 801 and 803 and for the unknown 999. Each test calls open,
 * which sets up the router, builds the fragment with newInstance and commits it synchronously.
 * Because the detail arrives later, the tests then wait on the binding until the name text is
 * filled. names reads the book names out of a list's ComicDetailAdapter. comicHistory queries the
 * comic history database off the main thread, so the shelf checks can see what the fragment saved.
 */
package com.zennora.reader.jinshu.module_comic.ui.fragment.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.module_comic.R;
import com.zennora.reader.jinshu.module_comic.data.bean.BookBean;
import com.zennora.reader.jinshu.module_comic.data.bean.ComicDetailResponseData;
import com.zennora.reader.jinshu.module_comic.databinding.ComicFragmentDetailBinding;
import com.zennora.reader.jinshu.module_comic.adapter.ComicDetailAdapter;
import com.zennora.reader.wangshu.database.entities.HistoryComicEntity;
import com.zennora.reader.wangshu.database.repository.HistoryDbRepository;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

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
 * The comic detail. Nothing in the program creates it (no route names it, nothing calls
 * newInstance): each test creates it as its host would, with newInstance, in an activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ComicDetailFragmentTest {

    /**
     * JUnit requires a rule field to be public, and it builds a new test instance for each test,
     * so each test gets its own server rule.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The server's comic (803: finished, 30 chapters, first on the comic rank) with its tag, first
     * chapters, a similar comic and a batch of novels; "换一批" brings the next batch, and adding
     * it to the shelf saves it in the comic history with the chapter it was opened at.
     */
    @Test
    public void showsTheServersComicAndAddsItToTheShelf() throws Exception {
        ComicDetailFragment page = open(803);
        // The lambda returns null while the name text is still empty, so the binding is only taken
        // once the detail response has been bound to it.
        ComicFragmentDetailBinding binding = ApiServerRule.await(() -> {
            ComicFragmentDetailBinding b = (ComicFragmentDetailBinding) page.getBinding();
            return b.tvName.getText().length() > 0 ? b : null;
        });
        assertEquals("Dungeon Lunchbox", OnScreen.check(binding.tvName).getText().toString());
        // A finished comic shows the count alone, while the running comic 801 in the next test
        // shows it with the 话 suffix.
        assertEquals("完结 · 30", binding.tvChapterStatus.getText().toString());
        assertEquals(View.VISIBLE, binding.llRank.getVisibility());
        assertEquals("Comic rank 第1名", binding.tvRank.getText().toString());
        // The medal is read from the fragment-scoped ComicDetailFragmentStates rather than from a
        // view, and the int cast unboxes it so assertEquals compares two ints.
        assertEquals(R.mipmap.medal_first, (int) page.getFragmentScopeViewModel(ComicDetailFragmentStates.class).getMedalRes().get());
        assertEquals(1, binding.tagsLayout.getChildCount());
        assertEquals("Chapter 1", binding.tvCatalogItem1.getText().toString());
        assertEquals("Chapter 3", binding.tvCatalogItem3.getText().toString());
        assertEquals("Robo Courier", names(binding.rvSimilar).get(0));
        OnScreen.firstRow(binding.rvSimilar);
        // The first batch is kept so that the refresh below can be told apart from it.
        List<String> firstBatch = names(binding.rvRecommend);
        assertEquals(3, firstBatch.size());
        assertEquals("加入书架", binding.addToShelf.getText().toString());

        binding.viewRefreshRecommend.performClick();
        // The supplier gives null while the adapter still holds the first batch, so the wait ends
        // only when the list's names, compared in order, differ from it.
        List<String> secondBatch = ApiServerRule.await(() -> names(binding.rvRecommend).equals(firstBatch) ? null : names(binding.rvRecommend));
        assertEquals(3, secondBatch.size());
        assertNotEquals(firstBatch, secondBatch);

        // One second of main-looper time lets delayed work posted since the refresh run before the
        // shelf button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.addToShelf.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已在书架", binding.addToShelf.getText().toString());
        // comicHistory returns null until the row has been written, so this waits for the insert
        // made by the tap.
        HistoryComicEntity saved = ApiServerRule.await(() -> comicHistory(803));
        assertEquals("Dungeon Lunchbox", saved.name);
        assertEquals(1, saved.finish);
        assertEquals(30, saved.chapter_count);
        // 803007 is the chapter id that open passed to newInstance: 803 * 1000 + 7.
        assertEquals(803007, saved.chapter_id);

        // Collected now: a second tap saves nothing.
        Executors.newSingleThreadExecutor().submit(() -> HistoryDbRepository.getInstance().deleteComics(List.of(803))).get();
        // The row is deleted first, so a save caused by the second tap would show up as a new row
        // instead of matching the old one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.addToShelf.performClick();
        // When nothing is saved there is nothing to wait on, so a fixed sleep gives any background
        // write time to happen before the null check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(comicHistory(803));
    }

    /** A running comic counts its episodes and wears its rank's medal; an unknown comic shows nothing. */
    @Test
    public void aRunningComicCountsEpisodesAndAnUnknownOneShowsNothing() throws Exception {
        ComicDetailFragment page = open(801);
        ComicFragmentDetailBinding binding = ApiServerRule.await(() -> {
            ComicFragmentDetailBinding b = (ComicFragmentDetailBinding) page.getBinding();
            return b.tvName.getText().length() > 0 ? b : null;
        });
        assertEquals("连载 · 24话", binding.tvChapterStatus.getText().toString());
        assertEquals(R.mipmap.medal_second, (int) page.getFragmentScopeViewModel(ComicDetailFragmentStates.class).getMedalRes().get());

        // The server knows no comic 999, so the name never fills and there is no await here, only
        // a fixed sleep and an idle.
        ComicDetailFragment unknown = open(999);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        ComicFragmentDetailBinding empty = (ComicFragmentDetailBinding) unknown.getBinding();
        // The binding exists even though no detail was bound, so its fields keep their empty and
        // hidden states.
        assertEquals("", empty.tvName.getText().toString());
        assertEquals(View.GONE, empty.llRank.getVisibility());
        assertEquals(View.GONE, empty.llSimilar.getVisibility());
    }

    /** A detail whose chapter list is present but empty still shows the comic. */
    @Test
    public void aDetailWithAnEmptyChapterListStillShowsTheComic() throws Exception {
        ComicDetailFragment page = open(801);
        ComicFragmentDetailBinding binding = ApiServerRule.await(() -> {
            ComicFragmentDetailBinding b = (ComicFragmentDetailBinding) page.getBinding();
            return b.tvName.getText().length() > 0 ? b : null;
        });
        // The response is built by hand with only a name and an empty but non-null chapter list,
        // and it is pushed straight into the request's LiveData without going to the server.
        ComicDetailResponseData detail = new ComicDetailResponseData();
        detail.detail = new ComicDetailResponseData.DetailBean();
        detail.detail.name = "New Comic";
        detail.chapter_list = new java.util.ArrayList<>();
        // LiveData.setValue must be called on the main thread, which is the thread the Robolectric
        // test runs on; idle then delivers the value to the observers.
        page.getFragmentScopeViewModel(ComicDetailRequest.class).getComicDetailResult().setValue(detail);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New Comic", binding.tvName.getText().toString());
    }

    private static ComicDetailFragment open(long comicId) {
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The chapter id is derived from the comic id, so open(803) passes 803007, which the shelf
        // test later expects in the saved history.
        ComicDetailFragment page = ComicDetailFragment.newInstance(comicId, comicId * 1000 + 7, 7, 2);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and binding exist by the time
        // open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static List<String> names(androidx.recyclerview.widget.RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        // The cast assumes that both the similar list and the recommend list use
        // ComicDetailAdapter; any other adapter would make it throw ClassCastException.
        for (BookBean bean : ((ComicDetailAdapter) list.getAdapter()).getItems()) {
            names.add(bean.name);
        }
        return names;
    }

    private static HistoryComicEntity comicHistory(int comicId) {
        try {
            // A new single-thread executor runs the query off the main thread and get blocks until
            // it finishes. Checked failures are rethrown unchecked so the method can be used
            // inside a lambda.
            return Executors.newSingleThreadExecutor().submit(() -> HistoryDbRepository.getInstance().getLatestComic(comicId)).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
