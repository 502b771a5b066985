package com.zennora.reader.jinshu.module_main.domain.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.dataflow.UIState;
import com.zennora.reader.jinshu.module_main.data.bean.UserGuideInfoBean;
import com.zennora.reader.jinshu.module_mine.data.bean.UserGuideInfoItemBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuideInfoRequestTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void theGuidePageComesWithItsReaderStepsADeepLinkRowAndTheFallbackBook() {
        UserDetailCoverActivityViewModel viewModel = new UserDetailCoverActivityViewModel();
        viewModel.requestGuideInfo();
        UIState<UserGuideInfoBean> state = ApiServerRule.await(() ->
                viewModel.getGuideInfo().getValue() instanceof UIState.Loading ? null : viewModel.getGuideInfo().getValue());

        UserGuideInfoBean guide = ((UIState.Success<UserGuideInfoBean>) state).getData();
        assertEquals("#FFF4E0", guide.bgColor);
        assertTrue(guide.headerBgImage, guide.headerBgImage.endsWith("img/guide/0.png"));
        assertEquals(1001, guide.bookId);
        assertEquals(5, guide.list.size());
        for (int i = 0; i < 4; i++) {
            UserGuideInfoItemBean step = guide.list.get(i);
            assertEquals(String.valueOf(i + 1), step.type);
            assertTrue(step.btnText, !step.btnText.isEmpty());
        }
        UserGuideInfoItemBean link = guide.list.get(4);
        assertEquals("5", link.type);
        assertEquals("jinshu://app/readerBookPage?book_id=1001", link.deepLink);
    }
}
