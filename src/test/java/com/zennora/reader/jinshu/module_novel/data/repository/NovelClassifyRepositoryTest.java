/*
 * Asks the NovelClassifyRepository singleton for tag data through a callback that stores the
 * DataResult in an AtomicReference. ApiServerRule.await then reads that reference until it holds a
 * value. The test checks that there are two channels. It also checks that every category in the
 * second channel's first category list carries the id of that channel's first label, in the order
 * Romance, Family, Historical.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import static org.junit.Assert.assertEquals;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_ui.data.bean.CategoryBean;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NovelClassifyRepositoryTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void eachChannelListsItsOwnTagsUnderItsLabel() {
        // The callback only sets the reference; the test thread reads it through answer::get
        // inside await.
        AtomicReference<DataResult<CategoryRespBean.DataBean>> answer = new AtomicReference<>();
        NovelClassifyRepository.getInstance().fetchTagData(answer::set);
        List<ChannelBean> channels = ApiServerRule.await(answer::get).getResult().getCate();

        assertEquals(2, channels.size());
        ChannelBean female = channels.get(1);
        List<String> names = new ArrayList<>();
        // Each category's label_id is compared with the channel's first label, so a category filed
        // under another label fails here before the name order is checked.
        for (CategoryBean category : female.getCategory_list().get(0).getList()) {
            assertEquals(female.getLabels().get(0).getId(), category.getLabel_id());
            names.add(category.getName());
        }
        assertEquals(List.of("Romance", "Family", "Historical"), names);
    }
}
