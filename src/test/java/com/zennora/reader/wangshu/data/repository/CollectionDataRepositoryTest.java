package com.zennora.reader.wangshu.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.CollectionParentBean;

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
        CollectionDataRepository.getInstance().requestCollectionList(0, 502, 0, 0, known::set);
        CollectionParentBean parent = ApiServerRule.await(known::get).getResult();
        assertEquals("502", parent.id);
        assertEquals("Second Spring", parent.title);
        assertFalse(parent.mCollectionList.isEmpty());

        AtomicReference<DataResult<CollectionParentBean>> unknown = new AtomicReference<>();
        CollectionDataRepository.getInstance().requestCollectionList(0, 999, 0, 0, unknown::set);
        assertFalse(ApiServerRule.await(unknown::get).getResponseStatus().isSuccess());
    }
}
