/*
 * Asks the repository whether the reader dialog popup may show, reports that it was shown, then
 * polls until the check turns false.
 */
package com.zennora.reader.jinshu.lib_common.data.repository;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppWholeRepositoryTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private Boolean check() {
        AtomicReference<Boolean> show = new AtomicReference<>();
        AppWholeRepository.getInstance().checkPopupShow("reader_dialog", 3, result -> show.set(result.getResult()));
        return ApiServerRule.await(show::get);
    }

    @Test
    public void readerDialogMayShowUntilItsShowIsReported() {
        assertEquals(true, check());
        AppWholeRepository.getInstance().reportPopupShow("reader_dialog", 3);
        // A true check maps to null, the same value an unset reference gives await in check, so
        // the wait ends only once the report takes effect.
        ApiServerRule.await(() -> check() ? null : false);
    }
}
