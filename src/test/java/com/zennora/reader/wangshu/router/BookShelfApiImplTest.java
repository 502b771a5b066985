/*
 * Drives the shelf module through its router facade, BookShelfApiUtil, against the test server and
 * the device shelf database. Each test starts RouterManager with the Robolectric application,
 * calls the facade, and waits on the callback's AtomicReference for the answer. Database reads and
 * clears run on separate threads that are joined before anything is asserted. The @After step
 * empties the shelf between tests.
 */
package com.zennora.reader.wangshu.router;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.data.bean.CollectionBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.module_shelf.database.repository.ShelfDBRepository;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class BookShelfApiImplTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** The device shelf database outlives the test (one instance per process): leave it empty. */
    @After
    public void emptyTheDeviceShelf() throws InterruptedException {
        // The clear runs on a worker thread and is joined, so the next test never starts while it
        // is still in progress.
        Thread cleaner = new Thread(() -> ShelfDBRepository.getInstance().dataBase.clearAllTables());
        cleaner.start();
        cleaner.join();
    }

    /** A book collected through the shelf route lands on the device shelf and on the server. */
    @Test
    public void aBookCollectedThroughTheShelfRouteIsOnTheShelf() throws Exception {
        // Initialised with the application first, so the BookShelfApiUtil calls below have a
        // router to go through.
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        AtomicReference<DataResult<CollectionBean>> answer = new AtomicReference<>();
        // The pair 2, 1001 given here is the same pair later passed to isInShelf, so both calls
        // name the same book.
        BookShelfApiUtil.collectShelfItemWithCallback(new ShelfInfoBean.Builder(2, 1001, "The Lantern Keeper", "cover").build(), false, answer::set);

        assertTrue(ApiServerRule.await(answer::get).getResponseStatus().isSuccess());
        AtomicBoolean inShelf = new AtomicBoolean();
        // The shelf lookup also runs on a joined worker thread and hands its answer back through
        // an AtomicBoolean.
        Thread reader = new Thread(() -> inShelf.set(BookShelfApiUtil.isInShelf(2, 1001)));
        reader.start();
        reader.join();
        assertTrue(inShelf.get());
    }

    /** A batch whose first book the server does not know is answered as refused, though the last is taken. */
    @Test
    public void aBatchWithARefusedBookIsNotAnsweredAsASuccess() {
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        AtomicReference<DataResult<CollectionBean>> answer = new AtomicReference<>();
        // The unknown book 9999 comes first and 1001 last; the combined answer must still be a
        // failure, even though 1001 alone is accepted in the other test.
        BookShelfApiUtil.batchCollectShelfItemsWithCallback(Arrays.asList(
                new ShelfInfoBean.Builder(2, 9999, "Gone Book", "cover").build(),
                new ShelfInfoBean.Builder(2, 1001, "The Lantern Keeper", "cover").build()), false, answer::set);

        assertFalse(ApiServerRule.await(answer::get).getResponseStatus().isSuccess());
    }
}
