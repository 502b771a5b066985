/*
 * Checks that loading the shelf returns the novels newest first, with the novels of a group folded
 * into one group row that holds them. A separate thread inserts one group and three novels for the
 * current user. Then BookShelfRequest.loadShelf(2, 1) is called, and ApiServerRule.await waits on
 * shelfLiveData until it holds a result.
 */
package com.zennora.reader.jinshu.module_shelf.domain;

import static org.junit.Assert.assertEquals;

import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_shelf.data.bean.BookShelfItemBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfGroupBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.repository.ShelfDBRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class BookShelfRequestTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * Builds an unsaved novel for the signed-in user, named "book <id>". The time becomes
     * lastUpdateTimestamp, which sets the order, and groupId 0 leaves the novel out of any group,
     * so it appears as its own row.
     */
    public static ShelfNovelBean novel(int id, long time, long groupId) {
        ShelfNovelBean bean = new ShelfNovelBean();
        bean.id = id;
        bean.name = "book " + id;
        bean.userId = UserAccountUtils.getUserId();
        bean.lastUpdateTimestamp = time;
        bean.groupId = groupId;
        return bean;
    }

    @Test
    public void novelTabListsTheShelfNewestFirstWithAGroupFoldedIntoOneRow() throws Exception {
        // The shelf database is kept off the main thread, as the app keeps it.
        Thread writer = new Thread(() -> {
            ShelfGroupBean group = new ShelfGroupBean();
            group.name = "weekend";
            group.userId = UserAccountUtils.getUserId();
            // insertGroup returns the new row id, which the two grouped novels take as their
            // groupId.
            long groupId = ShelfDBRepository.getInstance().dataBase.shelfDao().insertGroup(group);
            ShelfDBRepository.getInstance().saveNovelBeans(Arrays.asList(novel(1, 100, 0), novel(2, 300, groupId), novel(3, 200, groupId)));
        });
        writer.start();
        // join makes the inserts finish before the load starts, so the request sees all three
        // novels.
        writer.join();

        BookShelfRequest request = new BookShelfRequest();
        request.loadShelf(2, 1);
        List<BookShelfItemBean> rows = ApiServerRule.await(request.shelfLiveData::getValue).getResult();

        // Three novels give two rows. The group row comes first, and loose book 1, with the oldest
        // time of 100, comes last. Inside the group, book 2 (time 300) comes before book 3 (time
        // 200).
        assertEquals(2, rows.size());
        ShelfGroupBean folded = (ShelfGroupBean) rows.get(0).getItemObj();
        assertEquals("weekend", folded.name);
        assertEquals(Arrays.asList(2, 3), Arrays.asList(folded.shelfBeans.get(0).id, folded.shelfBeans.get(1).id));
        assertEquals(1, ((ShelfNovelBean) rows.get(1).getItemObj()).id);
    }
}
