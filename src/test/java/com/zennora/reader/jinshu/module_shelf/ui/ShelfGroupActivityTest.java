/*
 * Drives the shelf from a group row to the group page. Rows are put into the shelf database off
 * the main thread, a BookShelfFragment is hosted in a plain AppCompatActivity, and the group row
 * is clicked. The Intent that the click started is taken from the application's shadow and used to
 * build ShelfGroupActivity. One test checks the group's title and novels; the other taps a drama
 * in a group and expects CollectionActivity with the drama's id. The row helpers idle the main
 * looper before reading children, so posted adapter work has run first.
 */
package com.zennora.reader.jinshu.module_shelf.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfVideoBean;
import com.zennora.reader.jinshu.module_shelf.database.repository.ShelfDBRepository;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfActivityGroupBinding;
import com.zennora.reader.jinshu.module_shelf.databinding.ShelfFragmentBookBinding;
import com.zennora.reader.jinshu.module_shelf.domain.BookShelfRequestTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zennora.reader.wangshu.ui.activity.CollectionActivity;

import server.ApiServerRule;
import server.OnScreen;

/**
 * A shelf group, opened the way the shelf opens it: a tap on its row in the novel shelf (the
 * favorite tab's first page) goes to /shelf/activity/bookShelfGroup, which the shelf route table
 * registers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShelfGroupActivityTest {

    /**
     * The rule's server answers the app's requests, and its await helper waits until a lambda
     * gives something other than null.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The shelf database instance stays across tests, so every table is emptied after each one.
     */
    @After
    public void emptyTheDeviceShelf() throws Exception {
        // get() waits for the clear to finish, so the next test starts empty, and rethrows any
        // failure from it.
        Executors.newSingleThreadExecutor().submit(() -> ShelfDBRepository.getInstance().dataBase.clearAllTables()).get();
    }

    @Test
    public void aGroupRowOpensTheGroupWithItsBooks() throws Exception {
        // Rows are put in on an executor thread, and get() blocks until that is done, so the shelf
        // loads every row.
        Executors.newSingleThreadExecutor().submit(() -> {
            ShelfGroupBean group = new ShelfGroupBean();
            group.name = "weekend";
            group.userId = UserAccountUtils.getUserId();
            long groupId = ShelfDBRepository.getInstance().dataBase.shelfDao().insertGroup(group);
            // This is the same data as BookShelfRequestTest: loose book 1, plus books 2 (time 300)
            // and 3 (time 200) in the group.
            ShelfDBRepository.getInstance().saveNovelBeans(Arrays.asList(
                    BookShelfRequestTest.novel(1, 100, 0), BookShelfRequestTest.novel(2, 300, groupId),
                    BookShelfRequestTest.novel(3, 200, groupId)));
        }).get();
        Application app = RuntimeEnvironment.getApplication();
        // The router is set up with the application before any click, so the group row's tap can
        // be routed to the group page.
        RouterManager.getInstance().init(app);

        BookShelfFragment shelf = BookShelfFragment.newInstance(2, true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its binding and list exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shelf).commitNow();
        RecyclerView shelfList = ((ShelfFragmentBookBinding) shelf.getBinding()).recyclerView;
        // await keeps calling row until the group row is bound, because the shelf fills its list
        // after the fragment starts.
        OnScreen.check(ApiServerRule.await(() -> row(shelfList, "weekend"))).performClick();

        // Robolectric does not launch the started activity; it records the Intent on the
        // application's shadow, which is read from there.
        Intent next = ApiServerRule.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ShelfGroupActivity.class.getName(), next.getComponent().getClassName());
        // The group page is built from that same Intent, so it gets whatever extras the shelf row
        // put in it.
        ShelfGroupActivity group = Robolectric.buildActivity(ShelfGroupActivity.class, next).setup().get();
        ShelfActivityGroupBinding binding = (ShelfActivityGroupBinding) group.getBinding();
        // The title matching the group's name shows that the page opened the group the row pointed
        // to.
        assertEquals("weekend", group.states.title.get());
        ApiServerRule.await(() -> names(binding.recyclerView).size() == 2 ? true : null);
        // Only books 2 and 3 are listed, newest time first; book 1, which is outside the group, is
        // absent.
        assertEquals(Arrays.asList("book 2", "book 3"), names(binding.recyclerView));
        OnScreen.firstRow(binding.recyclerView);
    }

    @Test
    public void aDramaInTheGroupOpensItsCollection() throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            ShelfGroupBean group = new ShelfGroupBean();
            group.name = "dramas";
            group.userId = UserAccountUtils.getUserId();
            ShelfVideoBean drama = new ShelfVideoBean();
            drama.id = 7;
            drama.name = "drama 7";
            drama.userId = UserAccountUtils.getUserId();
            drama.lastUpdateTimestamp = 100;
            // The drama's groupId is the id that insertGroup returns, so the drama belongs to the
            // new group.
            drama.groupId = ShelfDBRepository.getInstance().dataBase.shelfDao().insertGroup(group);
            ShelfDBRepository.getInstance().saveVideoBeans(Arrays.asList(drama));
        }).get();
        Application app = RuntimeEnvironment.getApplication();
        RouterManager.getInstance().init(app);

        BookShelfFragment shelf = BookShelfFragment.newInstance(3, true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shelf).commitNow();
        RecyclerView shelfList = ((ShelfFragmentBookBinding) shelf.getBinding()).recyclerView;
        OnScreen.check(ApiServerRule.await(() -> row(shelfList, "dramas"))).performClick();
        Intent next = ApiServerRule.await(() -> shadowOf(app).getNextStartedActivity());
        ShelfGroupActivity group = Robolectric.buildActivity(ShelfGroupActivity.class, next).setup().get();
        RecyclerView groupList = ((ShelfActivityGroupBinding) group.getBinding()).recyclerView;
        View dramaRow = ApiServerRule.await(() -> row(groupList, "drama 7"));
        // This advances the main looper's clock by one second, so delayed tasks posted by the
        // group page run before the row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OnScreen.check(dramaRow).performClick();

        Intent opened = ApiServerRule.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(CollectionActivity.class.getName(), opened.getComponent().getClassName());
        // The extra is read as a long with 0 as the fallback, so the value 7 shows the drama's id
        // was passed.
        assertEquals(7L, opened.getLongExtra("collection_id", 0));
    }

    /**
     * Returns null instead of failing when no row matches, so await can keep retrying. Children
     * without a tv_name view are skipped, and only rows currently laid out as children are
     * searched.
     */
    private static View row(RecyclerView list, String name) {
        // layout(list) sits in the loop condition, so the looper is idled before each index check.
        for (int i = 0; i < layout(list).getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Collects the row titles in child order and skips rows with no tv_name or empty text, so the
     * count only reaches 2 once both book rows are bound.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < layout(list).getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && text.getText().length() > 0) {
                names.add(text.getText().toString());
            }
        }
        return names;
    }

    /**
     * Runs the work posted on the main looper, such as adapter updates and layout, and returns the
     * same list so it can be used inline.
     */
    private static RecyclerView layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }
}
