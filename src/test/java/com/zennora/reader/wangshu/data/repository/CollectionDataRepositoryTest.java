/*
 * Exercises CollectionDataRepository against the rule's server. A known collection id returns its
 * title and episodes, and an unknown id gives a failed status. A collection's pop state stays at
 * its defaults until one is saved and read back. Results come through callbacks into
 * AtomicReferences, and ApiServerRule.await waits on them until they are set.
 */
package com.zennora.reader.wangshu.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.CollectionParentBean;
import com.zennora.reader.wangshu.database.entities.VideoPopEntity;
import com.zennora.reader.wangshu.ui.WsReaderApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CollectionDataRepositoryTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void loadsACollectionsEpisodesAndReportsAnUnknownOne() {
        AtomicReference<DataResult<CollectionParentBean>> known = new AtomicReference<>();
        // The collection id 502 is the second argument, and the callback stores the result for
        // await to pick up.
        CollectionDataRepository.getInstance().requestCollectionList(0, 502, 0, 0, known::set);
        CollectionParentBean parent = ApiServerRule.await(known::get).getResult();
        // parent.id is a String, so the numeric id comes back as "502".
        assertEquals("502", parent.id);
        assertEquals("Second Spring", parent.title);
        assertFalse(parent.mCollectionList.isEmpty());

        AtomicReference<DataResult<CollectionParentBean>> unknown = new AtomicReference<>();
        CollectionDataRepository.getInstance().requestCollectionList(0, 999, 0, 0, unknown::set);
        // Id 999 is unknown to the server, yet the callback still fires, this time carrying a
        // failed status.
        assertFalse(ApiServerRule.await(unknown::get).getResponseStatus().isSuccess());
    }

    @Test
    @Config(application = WsReaderApplication.class)
    public void aCollectionsPopStateIsTheDefaultUntilOneIsSaved() {
        AtomicReference<DataResult<VideoPopEntity>> loaded = new AtomicReference<>();
        CollectionDataRepository.getInstance().fetchVideoPop(502, loaded::set);
        VideoPopEntity pop = ApiServerRule.await(loaded::get).getResult();
        assertEquals(502, pop.collectionId);
        // With nothing saved for 502, the fetch returns an entity with that id, needShowCollect
        // true and showPopTime 0.
        assertTrue(pop.needShowCollect);
        assertEquals(0, pop.showPopTime);

        pop.needShowCollect = false;
        pop.showPopTime = 2;
        // insertVideoPop takes no callback, so the read-back is repeated inside await until
        // showPopTime reads 2.
        CollectionDataRepository.getInstance().insertVideoPop(pop);
        VideoPopEntity saved = ApiServerRule.await(() -> {
            AtomicReference<DataResult<VideoPopEntity>> again = new AtomicReference<>();
            CollectionDataRepository.getInstance().fetchVideoPop(502, again::set);
            VideoPopEntity read = ApiServerRule.await(again::get).getResult();
            return read.showPopTime == 2 ? read : null;
        });
        assertFalse(saved.needShowCollect);
        assertEquals(2, saved.showPopTime);
    }
}
