/*
 * Robolectric tests for two local rules: how EncodingDetect names a text file's charset, and how
 * DurationStatisticsUtil keeps the day's reading totals.
 */
package com.zennora.reader.jinshu.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.EncodingDetect;

import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void txtEncodingIsUtf8OnlyWhenItDecodesAsUtf8() throws Exception {
        File utf8 = folder.newFile("a.txt");
        Files.write(utf8.toPath(), "第一章 春\n".getBytes("UTF-8"));
        File gbk = folder.newFile("b.txt");
        // The same text is written in both files, so only its bytes decide the result.
        Files.write(gbk.toPath(), "第一章 春\n".getBytes(Charset.forName("GBK")));
        assertEquals("UTF-8", EncodingDetect.detectFileEncoding(utf8));
        assertEquals("GBK", EncodingDetect.detectFileEncoding(gbk));
    }

    @Test
    public void serverTotalsEndTheWaitAndReadingAddsOnTop() {
        MMKVUtils.getInstance().init(RuntimeEnvironment.getApplication());
        // The reset clears the totals. A fresh day then counts as the same day and still needs a
        // sync from the server.
        DurationStatisticsUtil.resetDuration();
        assertTrue(DurationStatisticsUtil.isSameDay());
        assertTrue(DurationStatisticsUtil.needSyncFromServer());

        // A server total of 90,000 ms ends the need for a sync. Reading 1,500 ms in book 7 is
        // added on top, giving 91,500 in all and 1,500 for book 7.
        DurationStatisticsUtil.setReadDuration(90_000L);
        DurationStatisticsUtil.addBookDuration(7, 1_500L);
        assertFalse(DurationStatisticsUtil.needSyncFromServer());
        assertEquals(91_500L, DurationStatisticsUtil.getReadDuration());
        assertEquals(1_500L, DurationStatisticsUtil.getReadDuration(7));
    }
}
