package com.zennora.reader.jinshu.module_shelf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_shelf.R;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.repository.ShelfDBRepository;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The local-book import pages. Their host LocalBookSelectActivity is opened by nothing in the
 * program (only module_main's favorite page, another version of the shell, hears the shelf's
 * import event): each test hosts a page in it as the host would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocalBookImportTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** The device shelf database outlives the test (one instance per process): leave it empty. */
    @After
    public void emptyTheDeviceShelf() throws Exception {
        onDb(() -> {
            ShelfDBRepository.getInstance().dataBase.clearAllTables();
            return null;
        });
    }

    /**
     * The phone's folders and txt books (10 KB to 100 MB) are listed; adding with nothing checked
     * is refused; a checked book goes on the shelf as a local book (its path kept) and shows so;
     * a folder opens to its own books.
     */
    @Test
    public void aCheckedTxtFromStorageGoesOnTheShelfAsALocalBook() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File folder = new File(root, "novels");
        folder.mkdirs();
        File sea = txt(new File(root, "Sea Story.txt"), 12 * 1024);
        txt(new File(folder, "Rain Town.txt"), 20 * 1024);
        txt(new File(folder, "note.txt"), 2 * 1024);

        LocalBookPhoneCatalogueFragment page = host(new LocalBookPhoneCatalogueFragment());
        page.setUserVisibleHint(true);
        RecyclerView list = page.recyclerView;
        ApiServerRule.await(() -> list.getAdapter().getItemCount() == 2 ? true : null);
        layout(list);

        OnScreen.check(page.addShelfButton).performClick();
        assertEquals("请选择书籍再加入书架", ShadowToast.getTextOfLatestToast());

        View seaRow = row(list, "Sea Story");
        seaRow.performClick();
        assertEquals("加入书架(1)", page.addShelfButton.getText().toString());
        assertTrue(page.addShelfButton.isEnabled());
        page.addShelfButton.performClick();
        assertEquals("加入书架成功", ApiServerRule.await(() -> "加入书架成功".equals(ShadowToast.getTextOfLatestToast()) ? "加入书架成功" : null));
        ShelfNovelBean saved = onDb(() -> ShelfDBRepository.getInstance().getNovelById(Math.abs(sea.getAbsolutePath().hashCode())));
        assertEquals("Sea Story", saved.name);
        assertEquals(sea.getAbsolutePath(), saved.localBookResourcesPath);
        assertFalse(page.addShelfButton.isEnabled());
        layout(list);
        assertEquals("已在书架", ((TextView) row(list, "Sea Story").findViewById(R.id.tv_info)).getText().toString());

        row(list, "novels").performClick();
        ApiServerRule.await(() -> list.getAdapter().getItemCount() == 1 ? true : null);
        layout(list);
        row(list, "Rain Town");
    }

    /** A page whose view is made again, as a pager does off screen, still scans the phone's folders. */
    @Test
    public void theCataloguePageScansAfterItsViewIsMadeAgain() {
        txt(new File(Environment.getExternalStorageDirectory(), "Sea Story.txt"), 12 * 1024);
        LocalBookPhoneCatalogueFragment page = host(new LocalBookPhoneCatalogueFragment());
        remakeView(page);
        page.setUserVisibleHint(true);
        ApiServerRule.await(() -> page.recyclerView.getAdapter().getItemCount() == 1 ? true : null);
        layout(page.recyclerView);
        row(page.recyclerView, "Sea Story");
    }

    /** With no txt in the phone's media store the auto page says none was found, and adds nothing. */
    @Test
    public void theAutoPageFindsNothingAndRefusesAnEmptyImport() {
        txt(new File(Environment.getExternalStorageDirectory(), "Lone.txt"), 12 * 1024);
        LocalBookAutoRecognizedFragment page = host(new LocalBookAutoRecognizedFragment());
        ApiServerRule.await(() -> page.stateView.getVisibility() == View.VISIBLE
                && ((TextView) page.stateView.getChildAt(1)).getText().length() > 0 ? true : null);
        assertEquals("未获取到本地图书", ((TextView) OnScreen.check(page.stateView.getChildAt(1))).getText().toString());
        assertEquals(View.GONE, page.tipLayout.getVisibility());
        OnScreen.check(page.addShelfButton).performClick();
        assertEquals("请选择书籍再加入书架", ShadowToast.getTextOfLatestToast());
        assertNull(page.selectedBooks);
    }

    /** The auto page scans again when its view is made again, after its first scan ended. */
    @Test
    public void theAutoPageScansAgainWhenItsViewIsMadeAgain() {
        LocalBookAutoRecognizedFragment page = host(new LocalBookAutoRecognizedFragment());
        ApiServerRule.await(() -> "未获取到本地图书".equals(((TextView) page.stateView.getChildAt(1)).getText().toString()) ? true : null);
        remakeView(page);
        ApiServerRule.await(() -> "未获取到本地图书".equals(((TextView) page.stateView.getChildAt(1)).getText().toString()) ? true : null);
    }

    private static <T extends Fragment> T host(T page) {
        LocalBookSelectActivity host = Robolectric.buildActivity(LocalBookSelectActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static void remakeView(Fragment page) {
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
    }

    private static File txt(File file, int size) {
        try {
            byte[] line = "海风吹过小镇的石板路。\n".getBytes(StandardCharsets.UTF_8);
            byte[] text = new byte[size];
            for (int i = 0; i < size; i++) {
                text[i] = line[i % line.length];
            }
            Files.write(file.toPath(), text);
            return file;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.tv_name)).getText().toString())) {
                return OnScreen.check(child);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static <T> T onDb(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }
}
