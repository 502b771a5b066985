package com.zennora.reader.wangshu.data.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.wangshu.constant.CoverType;
import com.zennora.reader.wangshu.data.bean.UserDetailCoverBean;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserRepositoryExTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void usingAFreeCoverMovesTheInUseMarkAndALockedOneIsRefused() throws InterruptedException {
        UserRepositoryEx repository = new UserRepositoryEx();
        List<UserDetailCoverBean> covers =
                ApiServerRule.success(repository.requestUserCover(CoverType.TYPE_USER_DETAIL.getCode()));
        UserDetailCoverBean free = null;
        UserDetailCoverBean locked = null;
        for (UserDetailCoverBean cover : covers) {
            if (!cover.getInUse() && cover.getVipLevelLimit() == 0) free = cover;
            if (cover.getVipLevelLimit() > 0) locked = cover;
        }

        assertTrue(ApiServerRule.success(repository.useCover(free.getId())).getResult());
        assertFalse(ApiServerRule.success(repository.useCover(locked.getId())).getResult());

        for (UserDetailCoverBean cover : ApiServerRule.success(
                repository.requestUserCover(CoverType.TYPE_USER_DETAIL.getCode()))) {
            assertTrue(cover.getInUse() == cover.getId().equals(free.getId()));
        }
    }
}
