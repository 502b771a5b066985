package com.zennora.reader.wangshu.ui.fragment.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.request.CommonAppService;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.module_novel.database.repository.NovelBookShelfDbRepository;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.database.repository.TheaterFavriteDbRepository;
import com.zennora.reader.wangshu.databinding.FragmentFavoriteBookShelfBindingImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import okhttp3.MediaType;
import okhttp3.RequestBody;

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
 * The favorite book shelf page. Nothing in the program creates it (the favorite tab's pager fills
 * its pages with module_shelf's BookShelfFragment): each test creates it with newInstance in an
 * activity, as ComicDetailFragmentTest does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavoriteBookShelfFragmentTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * A first open syncs the server's favorites (a book, a drama) into the phone's shelf databases
     * and lists them, before the bookstore row; a selected one, deleted through the dialog, goes off
     * the list, the phone and the server.
     */
    @Test
    public void listsTheServersFavoritesAndDeletesASelectedOne() throws Exception {
        favorite("{\"subject_type\":2,\"subject_id\":1003}");
        favorite("{\"subject_type\":3,\"subject_id\":502}");
        FavoriteBookShelfFragment page = open();
        RecyclerView list = ((FragmentFavoriteBookShelfBindingImpl) page.getBinding()).rv;
        List<String> names = ApiServerRule.await(() -> names(list).size() == 2 ? names(list) : null);
        assertTrue(names.contains("Orbit of Small Things"));
        assertTrue(names.contains("Second Spring"));
        OnScreen.firstRow(list);
        assertEquals(1, (int) onThePhone(() -> NovelBookShelfDbRepository.getInstance().queryShelfBooks().size()));
        assertEquals(1, (int) onThePhone(() -> TheaterFavriteDbRepository.getInstance().queryCollections().size()));

        page.onManageClick();
        shadowOf(Looper.getMainLooper()).idle();
        int book = names(list).indexOf("Orbit of Small Things");
        list.findViewHolderForAdapterPosition(book).itemView.performClick();
        page.showDeleteDialog();
        shadowOf(Looper.getMainLooper()).idle();
        page.requireActivity().getWindow().getDecorView().findViewById(com.zennora.reader.jinshu.lib_ui.R.id.delete_dialog_confirm).performClick();

        ApiServerRule.await(() -> names(list).contains("Orbit of Small Things") ? null : true);
        assertTrue(names(list).contains("Second Spring"));
        ApiServerRule.await(() -> onThePhone(() -> NovelBookShelfDbRepository.getInstance().queryShelfBooks().isEmpty()) ? true : null);
        String shelf = ApiServerRule.await(() -> {
            try {
                String answer = server.get("v3/shelf");
                return answer.contains("Orbit of Small Things") ? null : answer;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(shelf.contains("Second Spring"));
    }

    /** With nothing on the shelf the page lists only the row that leads to the bookstore. */
    @Test
    public void anEmptyShelfShowsOnlyTheBookstoreRow() {
        FavoriteBookShelfFragment page = open();
        RecyclerView list = ((FragmentFavoriteBookShelfBindingImpl) page.getBinding()).rv;
        ApiServerRule.await(() -> page.requester.getBookShelfResult().getValue() != null
                && !page.requester.isLoading(0) && list.getAdapter().getItemCount() > 0 ? true : null);
        assertEquals(1, page.shelfAdapter.getItemCount());
        assertEquals(2, page.shelfAdapter.getItem(0).mBookDetailEntity.getItemType());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        OnScreen.check(row.findViewById(R.id.tv_empty_button));
        assertFalse(names(list).contains("Orbit of Small Things"));
    }

    /** Seven favorites or more end the list with the shelf logo row; fewer show the logo under it. */
    @Test
    public void sevenFavoritesEndTheListWithTheShelfLogo() {
        for (int book = 1001; book <= 1006; book++) {
            favorite("{\"subject_type\":2,\"subject_id\":" + book + "}");
        }
        favorite("{\"subject_type\":3,\"subject_id\":501}");
        FavoriteBookShelfFragment page = open();
        RecyclerView list = ((FragmentFavoriteBookShelfBindingImpl) page.getBinding()).rv;
        ApiServerRule.await(() -> page.shelfAdapter.getItemCount() == 8 ? true : null);
        assertEquals(View.GONE, page.footView.getVisibility());
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals(8, last);
        list.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idle();
        TextView logo = list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.tv_book_shelf_foot);
        assertEquals(page.getString(R.string.common_shelf_foot), OnScreen.check(logo).getText().toString());
    }

    /** Opens the page on a phone whose shelf databases (process-wide, as the app keeps them) are empty. */
    private static FavoriteBookShelfFragment open() {
        onThePhone(() -> {
            TheaterFavriteDbRepository.getInstance().clearCollectionDetails();
            TheaterFavriteDbRepository.getInstance().clearFavoriteStores();
            TheaterFavriteDbRepository.getInstance().clearNovelBooks();
            List<Integer> ids = new ArrayList<>();
            NovelBookShelfDbRepository.getInstance().queryShelfBooks().forEach(book -> ids.add(book.id));
            NovelBookShelfDbRepository.getInstance().deleteBooks(ids);
            return true;
        });
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        FavoriteBookShelfFragment page = FavoriteBookShelfFragment.newInstance();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** Puts a subject on the server's shelf through the app's own favorite call. */
    private static void favorite(String json) {
        RetrofitClient.getInstance().create(CommonAppService.class)
                .addFavorite(RequestBody.create(json, MediaType.parse("application/json"))).blockingFirst();
    }

    /** The shown book and drama names of the list, in order. */
    private static List<String> names(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.isShown() && name.getText().length() > 0) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** A database read off the main thread, as the app makes it. */
    private static <T> T onThePhone(java.util.function.Supplier<T> read) {
        return CompletableFuture.supplyAsync(read).join();
    }
}
