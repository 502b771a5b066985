/*
 * Robolectric tests for two rules: whether the account counts as VIP, judged on the server clock,
 * and how LocalBookConstant finds and trims chapter titles in plain text.
 */
package com.zennora.reader.jinshu.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.zennora.reader.jinshu.lib_common.constant.LocalBookConstant;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountRulesTest {

    @Test
    public void vipEndsAtItsEndTimeOnTheServerClock() {
        // MMKV is started before any account setter stores a value.
        MMKVUtils.getInstance().init(RuntimeEnvironment.getApplication());
        SystemClock.setCurrentTimeMillis(1_000_000L);
        long serverSeconds = 1_700_000_000L;
        // The server time is stored in ms and the end times in seconds. The elapsed realtime is
        // recorded at the same moment, so with no time passing the server clock reads
        // 1,700,000,000 s. An end 60 s later means VIP, and an end 60 s earlier means not.
        UserAccountUtils.setServerTime(serverSeconds * 1000L);
        UserAccountUtils.setElapsedRealtime(SystemClock.elapsedRealtime());
        UserAccountUtils.setVipStatus(1);

        UserAccountUtils.setVipEndTime(serverSeconds + 60);
        assertTrue(UserAccountUtils.isVip());
        UserAccountUtils.setVipEndTime(serverSeconds - 60);
        assertFalse(UserAccountUtils.isVip());
        // With status 2, even a future end time does not make the account VIP.
        UserAccountUtils.setVipStatus(2);
        UserAccountUtils.setVipEndTime(serverSeconds + 60);
        assertFalse(UserAccountUtils.isVip());
    }

    @Test
    public void txtChapterTitlesAreFoundByTheirLeadingNumbering() {
        assertTrue(LocalBookConstant.isChapterTitle("第十二章 风起"));
        assertTrue(LocalBookConstant.isChapterTitle("  Chapter 5 Rain"));
        // A long line with the numbering in the middle is refused. Only a title that starts with
        // the numbering counts.
        assertFalse(LocalBookConstant.isChapterTitle("他说第一章写得好，可惜后面的情节越来越拖沓了，读者们都不太满意"));
        // Leading ideographic spaces and the trailing space are removed.
        assertEquals("第3回 重逢", LocalBookConstant.formatChapterTitle("\u3000\u3000第3回 重逢 "));
    }
}
