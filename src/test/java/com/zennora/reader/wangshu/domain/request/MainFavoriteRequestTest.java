/*
 * Checks that MainFavoriteRequest.loadSignInfo gives coins on the day's first sign-in and none on
 * a second, leaving the total unchanged.
 */
package com.zennora.reader.wangshu.domain.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.SignInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainFavoriteRequestTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void signInGivesGoldOncePerDay() {
        MainFavoriteRequest request = new MainFavoriteRequest();
        request.loadSignInfo();
        SignInfoBean first = ApiServerRule.await(request.signInfoResult::getValue).getResult();
        assertEquals(1, first.signStatus);
        assertTrue(first.todayCoins > 0);
        // On the first sign-in, the day's coins equal the reward amount.
        assertEquals(first.rewardNum, first.todayCoins);

        // Clearing the LiveData makes await wait for the second reply, instead of returning the
        // first one at once.
        request.signInfoResult.setValue(null);
        request.loadSignInfo();
        DataResult<SignInfoBean> again = ApiServerRule.await(request.signInfoResult::getValue);
        assertEquals(0, again.getResult().todayCoins);
        assertEquals(first.totalCoins, again.getResult().totalCoins);
    }
}
