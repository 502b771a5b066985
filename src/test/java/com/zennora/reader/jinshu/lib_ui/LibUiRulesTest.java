/*
 * Drives each shared view's rule directly, through plain calls on instances built from the
 * Robolectric application, with no layout pass. The calls cover offsets on a reused Rect, snap
 * targets, tag toggles, state switches, combo counts, and one bind of the lantern row against
 * values stored in MMKV.
 */
package com.zennora.reader.jinshu.lib_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingAudio;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.MMLantern3by1Bean;
import com.zennora.reader.jinshu.lib_ui.databinding.CommonMainMallLantern3By1TypeBindingImpl;
import com.zennora.reader.jinshu.lib_ui.ui.view.GridPagerSnapHelper;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.decoration.GridItemDecoration;
import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.TagFlowLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.rankStyle.MainMallLantern3by1Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The rules lib_ui's shared views compute: grid gaps, page snapping, tag selection and the
 * default page's state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibUiRulesTest {

    @Test
    public void gridGapsKeepColumnsEvenWithAndWithoutEdges() {
        // The same Rect is reused, and the last call is checked only on top, so its other sides
        // are not tested.
        Rect out = new Rect();
        new GridItemDecoration(30, 20, true).offsets(out, 4, 3);
        assertEquals(new Rect(20, 0, 20, 20), out);
        new GridItemDecoration(30, 20).offsets(out, 2, 3);
        // Without the edge flag this call yields a left offset of 20 and nothing on the right or
        // bottom. With the flag, the earlier call got 20 on both sides and the bottom.
        assertEquals(new Rect(20, 0, 0, 0), out);
        new GridItemDecoration(30, 20).offsets(out, 3, 3);
        assertEquals(20, out.top);
    }

    @Test
    public void flingSnapsToWholePagesWithinTheList() {
        GridPagerSnapHelper helper = new GridPagerSnapHelper(3, 1);
        // Every target is a multiple of 3: a forward fling from 1 lands on 3, and a backward one
        // from 2 lands on 0.
        assertEquals(3, helper.targetPosition(1, 500, 9));
        assertEquals(0, helper.targetPosition(2, -500, 9));
        // In a list of 8 the next page would start at 9, past the last position 7, so the fling
        // stays on 6.
        assertEquals(6, helper.targetPosition(7, 500, 8));
    }

    @Test
    public void tagSelectionObeysTheMaxCount() {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication());
        layout.setMaxSelectCount(1);
        layout.toggle(0);
        // With a maximum of 1, selecting 2 replaces 0 instead of being refused.
        layout.toggle(2);
        assertEquals(new HashSet<>(Arrays.asList(2)), layout.getSelectedList());
        layout.setMaxSelectCount(2);
        layout.toggle(3);
        // At a maximum of 2, with 2 and 3 selected, 4 is refused and toggle returns false.
        // Toggling 3 again succeeds and deselects it.
        assertFalse(layout.toggle(4));
        assertTrue(layout.toggle(3));
        assertEquals(new HashSet<>(Arrays.asList(2)), layout.getSelectedList());
    }

    @Test
    public void defaultPageShowsRetryOnlyAfterAFailure() {
        WsDefaultView view = new WsDefaultView(RuntimeEnvironment.getApplication());
        // A new view starts in its loading state.
        assertEquals(View.VISIBLE, view.loading.getVisibility());
        view.setState(WsDefaultView.STATE_NO_NETWORK);
        assertEquals(View.VISIBLE, view.retry.getVisibility());
        assertEquals(View.GONE, view.loading.getVisibility());
        view.setEmptyDataTips("nothing here");
        // The tips are set before the state switch, and the empty state then shows them with no
        // retry button.
        view.setState(WsDefaultView.STATE_EMPTY);
        assertEquals(View.GONE, view.retry.getVisibility());
        assertEquals("nothing here", view.tips.getText().toString());
    }

    @Test
    public void quickLikesCountUpAComboAndAPauseStartsOver() {
        LikeAnimationLayout layout = new LikeAnimationLayout(RuntimeEnvironment.getApplication());
        assertEquals(1, layout.nextCombo(10_000));
        // Gaps of 900 keep the combo counting up, while the gap of 1200 before 13_000 restarts it
        // at 1, so the cutoff lies between 900 and 1200.
        assertEquals(2, layout.nextCombo(10_900));
        assertEquals(3, layout.nextCombo(11_800));
        assertEquals(1, layout.nextCombo(13_000));
    }

    @Test
    public void lanternShowsTheLastListenOnlyWhenNewerThanTheLastRead() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Both are set up first, since the bind below reads the saved book and audio from MMKV.
        MMKVUtils.getInstance().init(RuntimeEnvironment.getApplication());
        MainMallLantern3by1Type type = new MainMallLantern3by1Type();
        // Built straight from its layout: the program's binding mapper is not in the build yet.
        MainMallLantern3by1Type.LanternVh holder = new MainMallLantern3by1Type.LanternVh(new CommonMainMallLantern3By1TypeBindingImpl(null,
                android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.common_main_mall_lantern_3by1_type, null)));
        MMLantern3by1Bean item = new MMLantern3by1Bean("k", 0, new CommonRankItemBean.ThematicObject());
        MMKVUtils.getInstance().putObject("mmkv_key_reading_book", new ReaderReadingBook(1, "b", "", 1, "c", 100));
        MMKVUtils.getInstance().putObject("mmkv_key_reading_audio", new ReaderReadingAudio(2, 1, "", "a", 1, 200));
        // The saved audio's last value, 200, is above the book's 100, so the audio tag shows.
        type.onBind(holder, 0, item);
        assertEquals(View.VISIBLE, holder.getBinding().ivAudioTag.getVisibility());
        MMKVUtils.getInstance().putObject("mmkv_key_reading_audio", new ReaderReadingAudio(2, 1, "", "a", 1, 100));
        // At 100 the two values are equal, and a tie does not count as newer, so the tag hides.
        type.onBind(holder, 0, item);
        assertEquals(View.GONE, holder.getBinding().ivAudioTag.getVisibility());
    }
}
