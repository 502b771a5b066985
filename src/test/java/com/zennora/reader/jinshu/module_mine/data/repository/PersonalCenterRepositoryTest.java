/*
 * Calls PersonalCenterRepository directly, with no screen, to fetch user 20002's profile, follow
 * that user and fetch the profile again. Each call reports through a callback that stores its
 * DataResult in an AtomicReference. Waiting on the reference's getter holds the test until that
 * result has been set. The second fetch must show both the follow flag and a fans count of one.
 */
package com.zennora.reader.jinshu.module_mine.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalInfoBean;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PersonalCenterRepositoryTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void followingAnotherUserShowsOnTheirPage() {
        PersonalCenterRepository repository = PersonalCenterRepository.getInstance();
        AtomicReference<DataResult<PersonalInfoBean>> before = new AtomicReference<>();
        // The reference stays null until the callback sets it, so await on before::get returns
        // only the delivered result.
        repository.requestPersonalInfo(20002L, before::set);
        PersonalInfoBean page = ApiServerRule.await(before::get).getResult();
        assertFalse(page.isMe);
        assertFalse(page.isFollow);
        assertEquals("全部", page.comment_stats.get(0).tagName);

        AtomicReference<DataResult<EmptyResponse>> followed = new AtomicReference<>();
        // The true argument asks to follow; the test checks only that the response status reports
        // success.
        repository.follow(20002L, true, followed::set);
        assertTrue(ApiServerRule.await(followed::get).getResponseStatus().isSuccess());

        AtomicReference<DataResult<PersonalInfoBean>> after = new AtomicReference<>();
        repository.requestPersonalInfo(20002L, after::set);
        // The profile is fetched again instead of being reused, so the follow must have been
        // stored by the server to show here.
        PersonalInfoBean followedPage = ApiServerRule.await(after::get).getResult();
        assertTrue(followedPage.isFollow);
        assertEquals(1, followedPage.fansCount);
    }
}
