/*
 * Opens the shell's screens from a running MainActivity through ScreenDriver's openMain, openTab,
 * click, follow and waitFor, and checks what they show against the server from ApiServerRule.
 * Tests set MMKVUtils and UserAccountUtils values before a screen opens, so stored switches, the
 * token, the VIP status and the order id steer the screens, and the same values are read back as
 * results. LiveDataBus posts report sign-in and preference events to open pages, and one test uses
 * reflection to reach the server's order table. The local helper swipeUp feeds a drag to the root
 * view as touches would come.
 */
package com.zennora.reader.wangshu.ui;

import static com.zennora.reader.wangshu.ui.ScreenDriver.click;
import static com.zennora.reader.wangshu.ui.ScreenDriver.clickText;
import static com.zennora.reader.wangshu.ui.ScreenDriver.follow;
import static com.zennora.reader.wangshu.ui.ScreenDriver.openMain;
import static com.zennora.reader.wangshu.ui.ScreenDriver.openTab;
import static com.zennora.reader.wangshu.ui.ScreenDriver.shows;
import static com.zennora.reader.wangshu.ui.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.zennora.reader.jinshu.lib_common.data.bean.BookCommentBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_ui.ui.view.VipChargeBottomView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.PersonalCenterCommentAdapter;
import com.zennora.reader.wangshu.adapter.RankTypeAdapter;
import com.zennora.reader.wangshu.data.bean.CollectionParentBean;
import com.zennora.reader.wangshu.data.bean.RankColumnVideoFeedWrapperBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.ui.fragment.CollectionFragment;
import com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteActivity;
import com.zennora.reader.jinshu.module_mine.ui.activity.PersonalCenterActivity;
import com.zennora.reader.jinshu.module_reader.data.BookReviewRepository;
import com.zennora.reader.wangshu.ui.activity.AccountSettingActivity;
import com.zennora.reader.wangshu.ui.activity.BrowsingHistoryActivity;
import com.zennora.reader.wangshu.ui.activity.CollectionActivity;
import com.zennora.reader.wangshu.ui.activity.MainActivity;
import com.zennora.reader.wangshu.ui.activity.MineAboutActivity;
import com.zennora.reader.wangshu.ui.activity.MineFeedbackActivity;
import com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity;
import com.zennora.reader.wangshu.ui.activity.UserDetailCoverActivity;
import com.zennora.reader.wangshu.ui.activity.VideoClassifyDetailActivity;
import com.zennora.reader.wangshu.ui.activity.charge.ChargeCenterActivity;
import com.zennora.reader.wangshu.view.CollectionPageBottomView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/** The shell's screens, each opened the way the program opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WsScreensTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void vipPageFromTheMineTabShowsThePlansAndPrivilegesChoosesATappedPlanAndShowsAnExpiredVipAsNotOpened() {
        // The mine tab shows its VIP area when the stored switch says so (it is hidden by default).
        MMKVUtils.getInstance().putBoolean("mmkv_show_or_hide_vip", true);
        Activity main = openMain();
        openTab(main, "我的");
        // VIP status 1 with an end time one day (86400 s) before now, counted in seconds, is an
        // expired VIP, which the page must show as not opened.
        UserAccountUtils.setVipStatus(1);
        UserAccountUtils.setVipEndTime(System.currentTimeMillis() / 1000 - 86400);
        OnScreen.check(main.findViewById(R.id.whole_vip_area));
        click(main, R.id.whole_vip_area);
        Activity vip = follow(main);

        assertTrue(vip instanceof WsVipActivity);
        // The text 18 is waited for as the sign that the plans are on the page.
        waitFor(vip, "18");
        OnScreen.check(waitFor(vip, "暂未开通会员"));
        // The plans (a card each) and the privilege grid are on screen; tapping the second plan chooses it.
        RecyclerView plans = ScreenDriver.ancestor(vip.findViewById(R.id.vip_card_title), RecyclerView.class);
        // The plans list has no id used here: it is reached as the RecyclerView holding the card
        // title, and must show a row.
        OnScreen.firstRow(plans);
        OnScreen.firstRow(vip.findViewById(R.id.rv_privileges));
        // The page loads its plans again once the account reloads on resume, which selects the server's default:
        // the tap holds once that load is in.
        View second = OnScreen.check(plans.getChildAt(1));
        // The click is repeated each round because the reload on resume can move the selection
        // back to the server's default; the wait ends once the second card is selected and ￥45
        // shows.
        ApiServerRule.await(() -> {
            second.performClick();
            ScreenDriver.settle();
            return second.isSelected() && shows(vip, "￥45") ? true : null;
        });
    }

    @Test
    public void aLaterSignInEventPlacesNoSecondVipOrderAfterThePayButtonsSignInPlacedOne() throws Exception {
        // The VIP area shows only when this switch is set, as in the test above.
        MMKVUtils.getInstance().putBoolean("mmkv_show_or_hide_vip", true);
        Activity main = openMain();
        openTab(main, "我的");
        click(main, R.id.whole_vip_area);
        Activity vip = follow(main);
        waitFor(vip, "18");
        // Signed out, where paying needs a sign-in: the pay button asks for the sign-in first.
        String token = UserAccountUtils.getToken();
        // An empty token is a signed-out account; with the pay-needs-login switch on, the pay
        // button goes to sign-in instead of ordering.
        UserAccountUtils.setToken("");
        MMKVUtils.getInstance().putBoolean("mmkv_account_pay_need_login", true);
        // The terms are tapped before the pay button, so the press is not held up by the
        // agreement.
        click(vip, R.id.terms_area);
        click(vip, R.id.vip_submit);
        // The sign-in ends: the order the pay button asked for is placed.
        UserAccountUtils.setToken(token);
        // Restoring the token and posting login_ready is how the sign-in's end reaches the page.
        LiveDataBus.get().with("login_ready", UserInfo.class).postValue(UserAccountUtils.getUserInfo());
        // A stored order id above 0 is the sign an order was placed.
        ApiServerRule.await(() -> MMKVUtils.getInstance().getLong("mmkv_key_wechat_order_id") > 0 ? true : null);
        // A later sign-in event (an account refresh) places no other order.
        MMKVUtils.getInstance().putLong("mmkv_key_wechat_order_id", 0L);
        LiveDataBus.get().with("login_ready", UserInfo.class).postValue(UserAccountUtils.getUserInfo());
        ScreenDriver.settle();
        // Any order request the second event started has been answered before the id is read.
        ApiServerRule.awaitRequestsAnswered();
        assertEquals(0L, MMKVUtils.getInstance().getLong("mmkv_key_wechat_order_id"));
    }

    @Test
    public void chargeCenterOrdersOnlyOnceTheAgreementIsTickedAndTheOrderStaysUnpaid() throws Exception {
        Activity main = openMain();
        JumpPageUtil.openCharge();
        Activity charge = follow(main);
        // JumpPageUtil starts the charge center from the running activity, which follow picks up.
        assertTrue(charge instanceof ChargeCenterActivity);
        OnScreen.check(waitFor(charge, "600 gold"));

        click(charge, R.id.tv_charge_btn);
        // Without the agreement ticked, the button only shows this toast and stores no order id.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请先阅读并同意"));
        assertEquals(0L, MMKVUtils.getInstance().getLong("mmkv_key_wechat_order_id"));

        click(charge, R.id.ll_charge_agreement);
        click(charge, R.id.tv_charge_btn);
        // await hands back the supplier's value, here the order id once it is above 0.
        long order = ApiServerRule.await(() -> {
            long id = MMKVUtils.getInstance().getLong("mmkv_key_wechat_order_id");
            return id > 0 ? id : null;
        });
        // The server's check for that order reports status 0, placed but not paid.
        assertTrue(server.get("v3/charge/check?order_id=" + order).contains("\"status\":0"));
    }

    @Test
    public void chargeCenterDoesNotCallAPaymentTheServerConfirmsCancelled() throws Exception {
        Activity main = openMain();
        JumpPageUtil.openCharge();
        // Same order flow as the test above, which this one then marks paid.
        Activity charge = follow(main);
        OnScreen.check(waitFor(charge, "600 gold"));
        click(charge, R.id.ll_charge_agreement);
        click(charge, R.id.tv_charge_btn);
        long order = ApiServerRule.await(() -> {
            long id = MMKVUtils.getInstance().getLong("mmkv_key_wechat_order_id");
            return id > 0 ? id : null;
        });
        // No payment provider confirms an order at the stand-in: the order is set paid here, as one would.
        Field rule = ApiServerRule.class.getDeclaredField("server");
        rule.setAccessible(true);
        Field api = rule.getType().getDeclaredField("backend");
        api.setAccessible(true);
        Object backend = api.get(rule.get(server));
        Field orders = backend.getClass().getDeclaredField("orders");
        orders.setAccessible(true);
        // Element 2 of the order's array is what the check below reports as status, now 1; the
        // write is made while holding the backend's monitor.
        synchronized (backend) {
            ((Map<Long, int[]>) orders.get(backend)).get(order)[2] = 1;
        }
        assertTrue(server.get("v3/charge/check?order_id=" + order).contains("\"status\":1"));

        // The pay app reports the payment done; the server's check confirms it.
        ((ChargeCenterActivity) charge).onPaySuccess(1, "wechat", order);
        // The pay callback above is called directly with the order id; this waits until every
        // request it started has been answered before the toast is read.
        ApiServerRule.awaitRequestsAnswered();
        // A paid order must not end in the cancelled toast.
        assertFalse("支付取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderHistoryListsTheAccountsCharges() {
        Activity main = openMain();
        JumpPageUtil.openRechargeRecord(1);
        Activity history = follow(main);
        assertTrue(history instanceof OrderHistoryActivity);
        waitFor(history, "VIP month");
        RecyclerView list = ScreenDriver.find(history.getWindow().getDecorView(), RecyclerView.class);
        // The server's two charges make two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        OnScreen.firstRow(list);
    }

    @Test
    public void orderHistoryOfAnAccountThatNeverChargedSaysSo() {
        // Called before main opens, so the history's first request already finds no charges.
        server.withoutCharges();
        Activity main = openMain();
        JumpPageUtil.openRechargeRecord(1);
        Activity history = follow(main);
        OnScreen.check(waitFor(history, "暂无订单记录~"));
    }

    @Test
    public void accountSettingsFromTheMineTabOpensAccountDeletionForTheSignedInDeviceAndSignsOut() {
        Activity main = openMain();
        openTab(main, "我的");
        OnScreen.check(main.findViewById(R.id.ws_mine_frame_setting));
        click(main, R.id.ws_mine_frame_setting);
        Activity settings = follow(main);
        assertTrue(settings instanceof AccountSettingActivity);
        // Signed in at this point, so the sign-out toast below comes from this session.
        assertTrue(UserAccountUtils.isLogin());

        OnScreen.check(settings.findViewById(R.id.ll_account_delete_cl)).performClick();
        // The delete row starts AccountDeleteActivity at once, read without await.
        assertEquals(AccountDeleteActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Sign-out sits at the foot of the scrolled settings list.
        View logout = settings.findViewById(R.id.tv_ws_mine_logout);
        // With immediate true the scrolling parent jumps, with no animation, until the row's
        // bounds are on screen; settle then lets the layout catch up before the row is checked.
        logout.requestRectangleOnScreen(new android.graphics.Rect(0, 0, logout.getWidth(), logout.getHeight()), true);
        ScreenDriver.settle();
        OnScreen.check(logout).performClick();
        assertEquals("退出登录成功", ApiServerRule.await(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void feedbackFromAccountSettingsOpensTheFeedbackForm() {
        // Built on its own, with no MainActivity behind it.
        Activity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        click(settings, R.id.ll_feedback);
        Activity feedback = follow(settings);
        assertTrue(feedback instanceof MineFeedbackActivity);

        click(feedback, R.id.iv_go);
        Intent web = ScreenDriver.started(feedback);
        assertTrue(web.getStringExtra("url").endsWith("feedBack.html"));
    }

    @Test
    public void aboutFromAccountSettingsShowsTheVersionAndOpensTheUserAgreement() {
        Activity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        click(settings, R.id.ws_mine_frame_about);
        Activity about = follow(settings);
        assertTrue(about instanceof MineAboutActivity);
        OnScreen.check(waitFor(about, "V2.3.6"));
        OnScreen.check(about.findViewById(R.id.mine_about_tv1)).performClick();
        assertTrue(ScreenDriver.started(about).getStringExtra("url").endsWith("jin_user_agreement.html"));
    }

    @Test
    public void readingPreferenceFromTheMineTabShowsTheTopicsAndCountsATappedOne() {
        Activity main = openMain();
        openTab(main, "我的");
        OnScreen.check(main.findViewById(R.id.ws_mine_frame_preference));
        click(main, R.id.ws_mine_frame_preference);
        Activity preference = follow(main);
        assertTrue(preference instanceof MinePreferenceActivity);
        // Tapping a topic raises the count the page shows, 已选1个 for one.
        OnScreen.check(waitFor(preference, "Fantasy")).performClick();
        OnScreen.check(waitFor(preference, "已选1个"));
        OnScreen.check(preference.findViewById(R.id.iv_save));
    }

    @Test
    public void browsingHistoryFromTheMineTabListsTheDramaJustWatched() {
        Activity main = openMain();
        // The drama is opened first, so there is something for the history page to list.
        waitFor(main, "Second Spring");
        clickText(main.getWindow().getDecorView(), "Second Spring");
        Activity collection = follow(main);
        // The page is left only after its episode count shows.
        waitFor(collection, "共10集");
        collection.finish();
        openTab(main, "我的");
        OnScreen.check(main.findViewById(R.id.ws_mine_frame_history));
        click(main, R.id.ws_mine_frame_history);
        Activity history = follow(main);
        assertTrue(history instanceof BrowsingHistoryActivity);
        TabLayout tabs = history.findViewById(R.id.history_parent_tab_layout);
        // Five history tabs; selecting the second, index 1, must move the pager to page 1, where
        // the drama just opened shows.
        assertEquals(5, OnScreen.check(tabs).getTabCount());
        tabs.getTabAt(1).select();
        ScreenDriver.settle();
        assertEquals(1, ScreenDriver.find(history.getWindow().getDecorView(), ViewPager2.class).getCurrentItem());
        OnScreen.check(waitFor(history, "Second Spring"));
    }

    @Test
    public void aDramaTappedOnTheHomeTabPlaysInCollectionWithItsTitleAndEpisodes() {
        Activity main = openMain();
        OnScreen.check(waitFor(main, "Second Spring"));
        clickText(main.getWindow().getDecorView(), "Second Spring");
        Activity collection = follow(main);
        // The tapped drama opens in CollectionActivity, which follow picks up from main.
        assertTrue(collection instanceof CollectionActivity);
        waitFor(collection, "Second Spring");
        OnScreen.check(waitFor(collection, "共10集"));
        waitFor(collection, "下一集");
        // The bar's title opens the episode list: its episodes are rows on screen.
        clickText(collection.getWindow().getDecorView(), "共10集");
        CollectionPageBottomView episodes = ApiServerRule.await(() -> ScreenDriver.find(collection.getWindow().getDecorView(), CollectionPageBottomView.class));
        // Both the sheet and its list are awaited, as the sheet is added after the click returns.
        OnScreen.firstRow(ApiServerRule.await(() -> (RecyclerView) episodes.findViewById(R.id.recycler_view)));
    }

    @Test
    public void aDramasNextButtonShowsItsNextEpisode() {
        Activity main = openMain();
        waitFor(main, "Second Spring");
        clickText(main.getWindow().getDecorView(), "Second Spring");
        Activity collection = follow(main);
        // The stand-in's episodes end at once: the pager plays on to the first locked one, 第5集.
        ApiServerRule.await(() -> {
            // Each round settles before it looks, so the player can move on while the test waits
            // for 第5集.
            ScreenDriver.settle();
            return ScreenDriver.findText(collection.getWindow().getDecorView(), "Second Spring · 第5集");
        });
        // From 第5集 the next button must bring 第6集.
        clickText(collection.getWindow().getDecorView(), "下一集");
        OnScreen.check(waitFor(collection, "Second Spring · 第6集"));
    }

    /**
     * Earlier episodes that come in while a drama plays go before it: the episode on screen and the
     * pages made beside it stay. The stand-in lists every episode at once, so its answer with earlier
     * ones is handed to the page as its own request hands it.
     */
    @Test
    public void earlierEpisodesGoBeforeThePlayingOneAndKeepItsPages() {
        Activity main = openMain();
        waitFor(main, "Second Spring");
        clickText(main.getWindow().getDecorView(), "Second Spring");
        Activity collection = follow(main);
        // The same wait as in the test above, so the page is at 第5集 before earlier episodes are
        // handed in.
        ApiServerRule.await(() -> {
            ScreenDriver.settle();
            return ScreenDriver.findText(collection.getWindow().getDecorView(), "Second Spring · 第5集");
        });
        // The fragment hosting the collection sits in the activity's R.id.container.
        CollectionFragment page = (CollectionFragment) ((AppCompatActivity) collection).getSupportFragmentManager().findFragmentById(R.id.container);
        // A snapshot of the child fragments made beside the playing episode, compared once the
        // earlier ones are in.
        List<Fragment> made = page.getChildFragmentManager().getFragments();
        CollectionParentBean earlier = new CollectionParentBean();
        earlier.mCollectionList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // A Gson round trip copies the first two episodes into new objects, so the page is
            // handed items it has not seen before.
            earlier.mCollectionList.add(new Gson().fromJson(new Gson().toJson(page.adapter.getItems().get(i)), RecommentContentBean.class));
        }
        page.loadAction = 1;
        // The answer is posted straight to the requester's result with a successful network
        // status, as a real request's answer would arrive.
        page.requester.parentResult.setValue(new DataResult<>(earlier, new ResponseStatus("0", true, ResultSource.NETWORK)));
        ScreenDriver.settle();
        assertTrue(shows(collection, "Second Spring · 第5集"));
        // List equality compares element by element in order, so the same fragment instances must
        // remain, none replaced or remade.
        assertEquals(made, page.getChildFragmentManager().getFragments());
    }

    @Test
    public void aDramaAddedToTheShelfWhilePlayingIsListedOnTheFavoriteTab() {
        Activity main = openMain();
        // The server's config adds a drama by itself once three episodes played (the stand-in's episodes end at once,
        // so they do as the test waits): off here, so the bar's button adds it, not that count.
        MMKVUtils.getInstance().putInt("mmkv_key_favorite_auto_playlet_number", 0);
        // A drama no other test opens: the app-wide bus keeps the last add or removal of a drama for pages opened later.
        openTab(main, "首页");
        // The home tab is selected before the drama is searched for, so its label is found on the
        // shown page.
        waitFor(main, "The Jade Hairpin");
        clickText(main.getWindow().getDecorView(), "The Jade Hairpin");
        Activity collection = follow(main);
        waitFor(collection, "The Jade Hairpin ·");
        clickText(collection.getWindow().getDecorView(), "加入书架");
        waitFor(collection, "已加入书架");
        // Stored on the device, then on the server, which the toast answers.
        ApiServerRule.await(() -> "已加入书架".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // The collection page is closed so the favorite tab can be opened on main.
        collection.finish();
        openTab(main, "收藏");
        OnScreen.firstRow(ScreenDriver.ancestor(waitFor(main, "The Jade Hairpin"), RecyclerView.class));
    }

    @Test
    public void myHomeFromTheMineTabOpensThePersonalCenterWithTheUsersComments() {
        Activity main = openMain();
        openTab(main, "我的");
        // The user id reads "0" until the sign-in has stored the account, so this waits for a real
        // id.
        ApiServerRule.await(() -> UserAccountUtils.getUserId().equals("0") ? null : true);
        java.util.concurrent.atomic.AtomicReference<String> published = new java.util.concurrent.atomic.AtomicReference<>();
        // The callback stores the result, and awaiting published::get waits until it is non-null,
        // that is until the server has answered.
        new BookReviewRepository().publishComment(2, 1001, 0, "A slow start, then I could not stop.", "", "", "",
                result -> published.set(result.getResult()));
        ApiServerRule.await(published::get);
        click(main, R.id.ws_mine_frame_my_home);
        Activity personal = follow(main);
        assertTrue(personal instanceof PersonalCenterActivity);
        // The personal center names the user Reader plus the id.
        waitFor(personal, "Reader " + UserAccountUtils.getUserId());
        // The comment tabs, and the first tab's list (all comments, newest first) showing the new one as its first row.
        OnScreen.check(ScreenDriver.find(personal.getWindow().getDecorView(), TabLayout.class));
        OnScreen.check(waitFor(personal, "全部("));
        RecyclerView comments = ScreenDriver.ancestor(waitFor(personal, "A slow start, then I could not stop."), RecyclerView.class);
        // Newest first, so the comment just published is the first row.
        assertTrue(ScreenDriver.findText(OnScreen.firstRow(comments), "A slow start, then I could not stop.") != null);
    }

    @Test
    public void aChapterCommentInThePersonalCenterShowsTheDayItWasWrittenAndItsChapter() {
        Activity main = openMain();
        openTab(main, "我的");
        ApiServerRule.await(() -> UserAccountUtils.getUserId().equals("0") ? null : true);
        // Today's date as yyyy-MM-dd in the default locale, the form the row's date is expected
        // in.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Written as the chapter comment page writes one, on the second chapter of The Lantern Keeper.
        java.util.concurrent.atomic.AtomicReference<Object> added = new java.util.concurrent.atomic.AtomicReference<>();
        new BookReviewRepository().addChapterComment(1001, 100102, "The tower stairs chapter is my favourite.",
                result -> added.set(result.getResult()));
        // Waits for the add's result before the personal center opens, so its first request finds
        // the comment.
        ApiServerRule.await(added::get);
        click(main, R.id.ws_mine_frame_my_home);
        Activity personal = follow(main);
        RecyclerView comments = ScreenDriver.ancestor(waitFor(personal, "The tower stairs chapter is my favourite."), RecyclerView.class);
        View row = OnScreen.firstRow(comments);
        OnScreen.check(ScreenDriver.findText(row, "章评 · " + today));
        // Oil and Salt is the chapter's name, shown on the same row as the type and date.
        OnScreen.check(ScreenDriver.findText(row, "Oil and Salt"));
    }

    @Test
    public void aCommentWithoutItsAuthorIsListedWithoutAName() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BookCommentBean comment = new BookCommentBean();
        // Only comment_type and content are set: with no author, the nickname must come out empty,
        // not "null".
        comment.comment_type = 1;
        comment.content = "Written by an account since closed.";
        RecyclerView comments = new RecyclerView(host);
        comments.setLayoutManager(new LinearLayoutManager(host));
        // The adapter is fed one comment directly, with no server behind it.
        comments.setAdapter(new PersonalCenterCommentAdapter(Collections.singletonList(comment)));
        host.setContentView(comments);
        ScreenDriver.settle();
        View row = OnScreen.firstRow(comments);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void aCommentTabLoadsItsNextPageAtTheEndOfAScrollAndATabWithoutCommentsSaysSo() {
        Activity main = openMain();
        openTab(main, "我的");
        ApiServerRule.await(() -> UserAccountUtils.getUserId().equals("0") ? null : true);
        // Eleven comments: the tab's first page holds ten, newest first; the first one written comes on the next page.
        for (int n = 1; n <= 11; n++) {
            java.util.concurrent.atomic.AtomicReference<String> published = new java.util.concurrent.atomic.AtomicReference<>();
            new BookReviewRepository().publishComment(2, 1001, 0, "Comment " + n + " of eleven.", "", "", "",
                    result -> published.set(result.getResult()));
            ApiServerRule.await(published::get);
        }
        click(main, R.id.ws_mine_frame_my_home);
        Activity personal = follow(main);
        RecyclerView comments = ScreenDriver.ancestor(waitFor(personal, "Comment 11 of eleven."), RecyclerView.class);
        // The first page holds ten rows, so Comment 1 is not yet in the adapter.
        assertEquals(10, comments.getAdapter().getItemCount());
        // Swiped up until the eleventh row has come into the list's window.
        TextView eleventh = ApiServerRule.await(() -> {
            // Each round swipes once unless the row is both present and visible;
            // getGlobalVisibleRect is false for a view outside the list's window, so the loop
            // swipes until the next page has loaded and scrolled in.
            TextView shown = ScreenDriver.findText(comments, "Comment 1 of eleven.");
            if (shown == null || !shown.getGlobalVisibleRect(new Rect())) {
                swipeUp(comments);
                return null;
            }
            return shown;
        });
        OnScreen.check(eleventh);

        // The paragraph comments' tab (the fourth) has none.
        TabLayout tabs = ScreenDriver.find(personal.getWindow().getDecorView(), TabLayout.class);
        // Index 3 is the fourth tab; its view is clicked as a tap would click it.
        tabs.getTabAt(3).view.performClick();
        ScreenDriver.settle();
        // With no comments the tab shows its empty text.
        OnScreen.check(waitFor(personal, "暂无评论"));
    }

    @Test
    public void theHomeFeedLoadsItsNextPageAtTheEndOfAScrollAndEndsTheLoad() {
        Activity main = openMain();
        SmartRefreshLayout refresh = ScreenDriver.ancestor(waitFor(main, "Second Spring"), SmartRefreshLayout.class);
        RecyclerView feed = ScreenDriver.find(refresh, RecyclerView.class);
        // The count before any scroll, so a larger count later means a next page was appended.
        int firstPage = feed.getAdapter().getItemCount();
        // Swiped up until the feed's next page has come and its last row is in the list's window.
        View last = ApiServerRule.await(() -> {
            int count = feed.getAdapter().getItemCount();
            // findViewByPosition is null while the last item is not laid out, which counts as not
            // there yet.
            View row = count > firstPage ? feed.getLayoutManager().findViewByPosition(count - 1) : null;
            if (row == null || !row.getGlobalVisibleRect(new Rect())) {
                swipeUp(feed);
                return null;
            }
            return row;
        });
        OnScreen.check(last);
        // The load-more is over, so the feed may be pulled again.
        ScreenDriver.settle();
        // None means the load-more spinner has ended and a new pull can start.
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void theHomeFeedLoadedAgainAfterAPreferenceChangeListsItsNextPageOnce() {
        // startMain hands back the controller, so the test can pause and resume MainActivity.
        ActivityController<MainActivity> controller = ScreenDriver.startMain();
        Activity main = controller.get();
        waitFor(main, "Second Spring");
        // A reading preference saved on a page over the home tab (as the preference pages post it) makes the drama
        // page load again when the home tab comes back.
        controller.pause();
        // Posted while the activity is paused, so the event arrives while the home tab is not on
        // screen and the reload happens on resume.
        LiveDataBus.get().with("common_sex_preference_changed").postValue(true);
        ScreenDriver.settle();
        controller.resume();
        ScreenDriver.settle();
        SmartRefreshLayout refresh = ScreenDriver.ancestor(waitFor(main, "Second Spring"), SmartRefreshLayout.class);
        RecyclerView feed = ScreenDriver.find(refresh, RecyclerView.class);
        int firstPage = feed.getAdapter().getItemCount();
        // Swipes until the next page's rows have been appended after the reload.
        ApiServerRule.await(() -> {
            if (feed.getAdapter().getItemCount() > firstPage) {
                return true;
            }
            swipeUp(feed);
            return null;
        });
        ScreenDriver.settle();
        // Each drama of the feed is listed once.
        Set<Integer> ids = new HashSet<>();
        // HashSet.add is false for an id already seen, so a drama listed on both pages fails with
        // its id.
        for (Object row : ((RankTypeAdapter) feed.getAdapter()).getItems()) {
            if (row instanceof RankColumnVideoFeedWrapperBean) {
                int id = ((RankColumnVideoFeedWrapperBean) row).data.videoObject.id;
                assertTrue("listed twice: " + id, ids.add(id));
            }
        }
    }

    /** A finger drawn up the view, from four fifths of its height to one fifth. */
    private static void swipeUp(View view) {
        // Worked example: a view 500 px tall at y 100 in the window gives from = 500 and to = 200,
        // with x at its middle.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float from = at[1] + view.getHeight() * 0.8f;
        float to = at[1] + view.getHeight() * 0.2f;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        // Every event goes to the root view, so the hierarchy routes it as a real touch, and all
        // share the down time as one gesture.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves 16 ms apart cover the distance in equal steps: with from 500 and to 200,
            // step 3 is at 500 - 300 * 3 / 10 = 410.
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        // Held still before it lifts, so the list stops where the finger left it rather than flinging on.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_MOVE, x, to, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 410, MotionEvent.ACTION_UP, x, to, 0));
        // settle lets the scroll and any load the swipe started run before the caller looks again.
        ScreenDriver.settle();
    }

    @Test
    public void theCoverPickerFromThePersonalCenterSetsAFreeCoverAndOffersVipForALockedOne() {
        Activity main = openMain();
        openTab(main, "我的");
        ApiServerRule.await(() -> UserAccountUtils.getUserId().equals("0") ? null : true);
        click(main, R.id.ws_mine_frame_my_home);
        Activity personal = follow(main);
        waitFor(personal, "Reader " + UserAccountUtils.getUserId());
        // The cover picker is opened from the personal center's cover button.
        click(personal, R.id.iv_go_cover_setting);
        Activity covers = follow(personal);
        assertTrue(covers instanceof UserDetailCoverActivity);
        RecyclerView list = ScreenDriver.find(covers.getWindow().getDecorView(), RecyclerView.class);
        // The server's three covers must be in before their rows are tapped.
        ApiServerRule.await(() -> list.getAdapter().getItemCount() == 3 ? true : null);
        ScreenDriver.settle();
        // The second of the server's three covers: free and not in use.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_iudcl_state).performClick();
        // The toast is the sign that the free cover was set.
        assertEquals("已为您设置成功", ApiServerRule.await(ShadowToast::getTextOfLatestToast));
        // The third needs VIP level 1: without VIP the charge popup opens instead.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_iudcl_state).performClick();
        // settle lets the tap's work run, so the charge popup is in the cover page's window when
        // searched for.
        ScreenDriver.settle();
        VipChargeBottomView charge = ScreenDriver.find(covers.getWindow().getDecorView(), VipChargeBottomView.class);
        // Its plans show the server's items, and a tapped plan is the chosen one.
        OnScreen.check(ApiServerRule.await(() -> ScreenDriver.findText(charge, "148")));
        // The text 148 is awaited as the sign that the popup's plans have come from the server.
        OnScreen.check(charge.findViewById(R.id.third_item_pop)).performClick();
        // Choosing the third plan must leave the second unselected.
        assertTrue(charge.findViewById(R.id.third_item_pop).isSelected());
        assertFalse(charge.findViewById(R.id.second_item_pop).isSelected());
        OnScreen.check(charge.findViewById(R.id.pay_layout_btn));
    }

    @Test
    public void theHomeTagSectionsMoreOpensVideoClassifyForTheSelectedTag() {
        Activity main = openMain();
        // The shown drama channel's section (the other channels' pages are kept alive beside it).
        OnScreen.check(((android.view.View) waitFor(main, "By tag").getParent()).findViewById(R.id.rank_classic_view_more)).performClick();
        ScreenDriver.settle();
        Activity classify = follow(main);
        assertTrue(classify instanceof VideoClassifyDetailActivity);
        // The strip lists the channel's tags; the list is the selected first tag's (Fantasy) dramas.
        OnScreen.check(waitFor(classify, "Fantasy"));
        OnScreen.firstRow(ScreenDriver.ancestor(waitFor(classify, "Return of the Heir"), RecyclerView.class));
        // Second Spring is not under Fantasy, so it must be absent.
        assertFalse(shows(classify, "Second Spring"));
    }

    @Test
    public void videoClassifyShowsItsEmptyPageForATagWithNoDramasAfterOneWithDramas() {
        Activity main = openMain();
        // The "By tag" label's parent holds the section's more button; starting from the shown
        // label keeps the search on the visible channel.
        OnScreen.check(((android.view.View) waitFor(main, "By tag").getParent()).findViewById(R.id.rank_classic_view_more)).performClick();
        ScreenDriver.settle();
        Activity classify = follow(main);
        waitFor(classify, "Return of the Heir");
        // No drama is tagged Science Fiction.
        clickText(classify.getWindow().getDecorView(), "Science Fiction");
        // The empty text shows, and the first tag's drama must be gone.
        OnScreen.check(waitFor(classify, "暂无分类内容"));
        assertFalse(shows(classify, "Return of the Heir"));
    }

    @Test
    public void videoClassifyShowsItsErrorPageWithRetryWhenItsTagsFailToLoad() {
        Activity main = openMain();
        OnScreen.check(((android.view.View) waitFor(main, "By tag").getParent()).findViewById(R.id.rank_classic_view_more)).performClick();
        // settle lets the tap start its activity; that intent is then opened again with tag id
        // 999999 instead of using the page it opened.
        ScreenDriver.settle();
        // A tag the server no longer has: the page's tags request fails.
        Activity classify = ScreenDriver.open(ScreenDriver.started(main).putExtra("novel_classify_cate_id", 999999));
        OnScreen.check(waitFor(classify, "加载失败"));
        // The error page shows with its retry button.
        OnScreen.check(classify.findViewById(R.id.default_view_retry));
    }

    @Test
    public void theHomeBenefitFloatShowsItsTextAndItsCloseHidesItForTheDay() {
        Activity main = openMain();
        OnScreen.check(main.findViewById(R.id.float_root));
        OnScreen.check(waitFor(main, "听书赚金币"));
        OnScreen.check(main.findViewById(R.id.float_close)).performClick();
        ScreenDriver.settle();
        // The close removes the float from the view tree, so findViewById returns null.
        assertEquals(null, main.findViewById(R.id.float_root));
        // The close stores the day it was tapped as yyyyMMdd.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()),
                MMKVUtils.getInstance().getString("mmkv_key_ws_benefits_float_select_time"));
    }
}
