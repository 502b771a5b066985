/*
 * Robolectric tests that pin how WaterfallAdLoader chooses an ad source. They cover sources walked
 * one at a time in list order, a tolerate time per source that passes a silent source over, and a
 * leading parallel group where the best configured price wins. They also check the validator's
 * refusals. FillingAdapter writes its name into the shared asked list and reports a fill at once
 * unless it is silent. A plain BaseAdAdapter serves as a source that never fills. Outcome holds
 * the one result given to the loader's callback, and await runs the main looper until that result
 * shows up.
 */
package cn.evvitra.ad.inland.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import cn.evvitra.ad.inland.ad.adapter.EvvitraCustomAdapter;
import cn.evvitra.ad.inland.ad.init.EvvitraCustomSDk;
import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderRulesTest {
    /** Set here to fill: it answers with its price; "silent" never answers. */
    static class FillingAdapter extends BaseAdAdapter {
        /**
         * The name is what lands in asked, so asserting on asked gives the order in which sources
         * were asked.
         */
        final String name;
        /**
         * A silent adapter is still recorded as asked but never reports a result, so only its
         * tolerate time can end its turn.
         */
        final boolean silent;
        final List<String> asked;

        FillingAdapter(String name, boolean silent, List<String> asked) {
            this.name = name;
            this.silent = silent;
            this.asked = asked;
        }

        @Override
        public void loadRewardVideoAD(Context context, EvvitraAdapterADConfig config) {
            asked.add(name);
            if (!silent) {
                // The fill comes back from inside the load call itself, through the listener the
                // base adapter holds. Every FillingAdapter answers with the same 1.0, so tests
                // that compare sources can only differ by the price in their config.
                evvitraBiddingListener.onAdLoadSuccess(1.0);
            }
        }

        @Override
        public void loadBannerAD(Context context, EvvitraAdapterADConfig config) {
            // Banner loads reuse the reward-video path, so walks started by startBanner record and
            // fill in the same way.
            loadRewardVideoAD(context, config);
        }

        /**
         * Lets a test send a fill after the source's tolerate time has run out, outside any load
         * call.
         */
        void answerLate() {
            evvitraBiddingListener.onAdLoadSuccess(1.0);
        }
    }

    /**
     * Both fields are volatile because the callback may run on another thread while await polls. A
     * null success means no answer yet. error is written before success, so once a reader sees
     * false, the error is already visible.
     */
    static class Outcome implements AdLoadCallback {
        volatile Boolean success;
        volatile EvvitraAdError error;

        @Override
        public void onAdLoadSuccess() {
            success = true;
        }

        @Override
        public void onAdLoadFailure(EvvitraAdError evvitraAdError) {
            error = evvitraAdError;
            success = false;
        }
    }

    /**
     * JUnit makes a new test instance for each test, so every test starts with an empty list. One
     * test also clears it between its two loaders.
     */
    private final List<String> asked = new ArrayList<>();

    /**
     * tolerateTime and price go into the source bean, and the other ids are built from the name.
     * For example, "B" gives id 1 (its length), "p-B", app "app-B" and slot "slot-B". A null
     * adapter is passed through as it is.
     */
    private AdSourceData source(String name, BaseAdAdapter adapter, long tolerateTime, double price) {
        return new AdSourceData(new EvvitraServiceConfig.DataBean.AdBean.PlacementBean.FlowsBean.GroupsBean.SourcesListBean.SourcesBean(name, name.length(), "p-" + name, tolerateTime, price),
                adapter, new EvvitraAdapterInitConfig("app-" + name), new EvvitraAdapterADConfig("slot-" + name));
    }

    private AdSourceData filling(String name, long tolerateTime, double price) {
        return source(name, new FillingAdapter(name, false, asked), tolerateTime, price);
    }

    /**
     * Makes at most 300 rounds of idling the main looper and then sleeping 10 ms, about 3 s in
     * all. It returns quietly when no result arrives, so the test fails on its asserts and does
     * not hang.
     */
    private void await(Outcome outcome) throws InterruptedException {
        for (int i = 0; i < 300 && outcome.success == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Builds a real activity and passes it as both of the first two arguments. The sources are
     * copied into a mutable list, together with the parallel count.
     */
    private WaterfallAdLoader loader(int parallel, AdSourceData... sources) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new WaterfallAdLoader(activity, activity, new ArrayList<>(Arrays.asList(sources)), parallel, false);
    }

    @Test
    public void waterfallTriesSourcesInOrderAndStopsAtTheFirstFill() throws Exception {
        AdSourceData empty = source("A", new BaseAdAdapter(), 2000, 0);
        AdSourceData b = filling("B", 2000, 0);
        AdSourceData c = filling("C", 2000, 0);
        // A parallel count of 0 leaves every source in the waterfall, so the walk is A, then B,
        // then C.
        WaterfallAdLoader loader = loader(0, empty, b, c);
        Outcome outcome = new Outcome();
        loader.waterfallSource.startRewardVideo(outcome);
        await(outcome);

        assertEquals(Boolean.TRUE, outcome.success);
        // A's plain adapter records nothing, and C is never asked because B's fill ends the walk.
        assertEquals(Arrays.asList("B"), asked);
        // The states the test expects are 2 for A, which had no fill, 1 for B, which filled, and 0
        // for C, which was never reached.
        assertEquals(2, empty.loadState);
        assertEquals(1, b.loadState);
        assertEquals(0, c.loadState);
        assertSame(b, loader.getBaseAdAdapterCacheData().getSourceData());
    }

    @Test
    public void timedOutSourceIsPassedOver() throws Exception {
        // S gets 50 ms before the walk moves on, and B gets 2000 ms.
        AdSourceData slow = source("S", new FillingAdapter("S", true, asked), 50, 0);
        AdSourceData b = filling("B", 2000, 0);
        WaterfallAdLoader loader = loader(0, slow, b);
        Outcome outcome = new Outcome();
        loader.waterfallSource.startRewardVideo(outcome);
        await(outcome);

        assertEquals(Boolean.TRUE, outcome.success);
        assertEquals(Arrays.asList("S", "B"), asked);
        // State 4 is what a source gets when it is passed over because its time ran out.
        assertEquals(4, slow.loadState);
        assertSame(b, loader.getBaseAdAdapterCacheData().getSourceData());
    }

    @Test
    public void lateSuccessOfATimedOutSourceLeavesTheNextSourcesTimer() throws Exception {
        FillingAdapter late = new FillingAdapter("S", true, asked);
        AdSourceData slow = source("S", late, 50, 0);
        // T is silent and has 300 ms, so T's timer alone ends the walk.
        AdSourceData stuck = source("T", new FillingAdapter("T", true, asked), 300, 0);
        WaterfallAdLoader loader = loader(0, slow, stuck);
        Outcome outcome = new Outcome();
        loader.waterfallSource.startRewardVideo(outcome);
        // Waits until the walk has reached T before S answers, so the late fill arrives while T's
        // timer is running.
        for (int i = 0; i < 300 && !asked.contains("T"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // S answers after its time: the walk, already at T, still ends when T's time runs out.
        late.answerLate();
        await(outcome);

        // The late fill neither counts as success nor cancels T's timer, so the result is a
        // failure and T ends in state 4.
        assertEquals(Boolean.FALSE, outcome.success);
        assertEquals(4, stuck.loadState);
    }

    @Test
    public void parallelSourceWithoutAdapterLeavesTheOthersLoading() throws Exception {
        // N has no adapter at all and sits in a parallel group of two with H.
        AdSourceData broken = source("N", null, 50, 0);
        AdSourceData high = filling("H", 2000, 30);
        WaterfallAdLoader loader = loader(2, broken, high);
        Outcome outcome = new Outcome();
        // onSlotClicked starts the whole slot, parallel group first, instead of the waterfall
        // alone.
        loader.onSlotClicked(outcome);
        await(outcome);

        assertEquals(Boolean.TRUE, outcome.success);
        // Only H records, because N has no adapter to record anything.
        assertEquals(Arrays.asList("H"), asked);
    }

    @Test
    public void parallelGroupKeepsTheBestPriceAndEmptyGroupFallsToTheWaterfall() throws Exception {
        AdSourceData low = filling("L", 2000, 10);
        AdSourceData high = filling("H", 2000, 30);
        WaterfallAdLoader bidding = loader(2, low, high);
        Outcome outcome = new Outcome();
        bidding.onSlotClicked(outcome);
        await(outcome);
        assertEquals(Boolean.TRUE, outcome.success);
        // Both adapters answer 1.0, yet H is kept, matching its configured price of 30 against L's
        // 10.
        assertSame(high, bidding.getBaseAdAdapterCacheData().getSourceData());

        // Nothing fills: the parallel pair fails, the waterfall source after it is tried, and the
        // caller hears a no-fill naming a failed source.
        asked.clear();
        // With a parallel count of 2, A and B form the parallel group and C alone is the waterfall
        // after it.
        WaterfallAdLoader none = loader(2, source("A", new BaseAdAdapter(), 2000, 0), source("B", new BaseAdAdapter(), 2000, 0),
                source("C", new BaseAdAdapter(), 2000, 0));
        Outcome failed = new Outcome();
        none.onSlotClicked(failed);
        await(failed);
        assertEquals(Boolean.FALSE, failed.success);
        // The error code is the enum's int code as a string.
        assertEquals(String.valueOf(EvvitraAdBaseError.AD_IS_NOT_FILL.getErrorCode()), failed.error.getCode());
        // Index 0 of the waterfall list is C, the first source after the parallel pair. Its state
        // 2 shows it was tried and failed.
        assertEquals(2, none.waterfallSource.baseAdSourceDataList.get(0).loadState);
    }

    @Test
    public void slotWithoutParallelGroupLoadsItsWaterfall() throws Exception {
        // With no parallel group, the slot goes straight to its waterfall.
        WaterfallAdLoader loader = loader(0, filling("B", 2000, 0));
        Outcome outcome = new Outcome();
        loader.onSlotClicked(outcome);
        await(outcome);

        assertEquals(Boolean.TRUE, outcome.success);
        assertEquals(Arrays.asList("B"), asked);
    }

    @Test
    public void slotIsNotFinishedWhileTheWaterfallAfterAFailedParallelGroupLoads() throws Exception {
        // The parallel source fails at once; the waterfall source after it does not answer.
        WaterfallAdLoader loader = loader(1, source("A", new BaseAdAdapter(), 2000, 0), source("S", new FillingAdapter("S", true, asked), 2000, 0));
        loader.onSlotClicked(new Outcome());
        // Waits until S has been asked. S stays silent for its full 2000 ms, so the slot is still
        // loading when the asserts run.
        for (int i = 0; i < 300 && !asked.contains("S"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertFalse(loader.isLoadAllFinished());
        // Forcing the timeout ends the load, which now reports finished.
        loader.setTimeOut();
        assertTrue(loader.isLoadAllFinished());
    }

    @Test
    public void customSourceStartsItsSdkAndFallsThroughToTheNextSource() throws Exception {
        // The mediation's own source: its SDK starts, its banner manager has no ad, and the walk
        // goes on to the next source.
        AdSourceData custom = source("E", new EvvitraCustomAdapter(), 2000, 0);
        AdSourceData b = filling("B", 2000, 0);
        WaterfallAdLoader loader = loader(0, custom, b);
        Outcome outcome = new Outcome();
        loader.waterfallSource.startBanner(outcome);
        await(outcome);

        assertEquals(Boolean.TRUE, outcome.success);
        // A context set on the custom SDK shows that the adapter started it.
        assertNotNull(EvvitraCustomSDk.getInstance().getContext());
        assertEquals(2, custom.loadState);
        assertEquals(Arrays.asList("B"), asked);
    }

    @Test
    public void validatorRefusesABadRequest() {
        Context context = RuntimeEnvironment.getApplication();
        // The second argument, 1, goes to createSlotRequest with slot id "s1".
        SlotRequest request = AdSlotHelper.createSlotRequest(new EvvitraSlotConfig.Builder().setSlotID("s1").build(), 1);
        // Each of these requests leaves out one input, so each code points to the input that was
        // refused.
        assertEquals(String.valueOf(EvvitraAdBaseError.LOAD_AD_CONTEXT_IS_NULL.getErrorCode()),
                AdRequestValidator.validateRequest(null, request).getCode());
        assertEquals(String.valueOf(EvvitraAdBaseError.LOAD_AD_SLOT_IS_NULL.getErrorCode()),
                AdRequestValidator.validateRequest(context, null).getCode());
        // Without an app id (the mediation not started), even a complete request is refused.
        EvvitraSDkManager.getInstance().init(context, null);
        EvvitraAdError error = AdRequestValidator.validateRequest(context, request);
        assertNotNull(error);
        assertEquals(String.valueOf(EvvitraAdBaseError.AD_APP_ID_IS_EMPTY.getErrorCode()), error.getCode());
    }
}
