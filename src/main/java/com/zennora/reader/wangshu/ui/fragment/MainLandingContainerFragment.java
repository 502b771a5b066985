/*
 * Hosts one child page in the container view and rebuilds it on each resume from a JSON slide
 * record stored in MMKV. An empty record shows the default page, fromSource 1 opens a collection
 * page, and fromSource 2 opens a reader page obtained through the router and logs a show event.
 * Resume skips the rebuild when the application asked for it, when onStop set pendingReload, when
 * the pay bus reported a non-dismissed dialog, or when the collection child is showing an ad.
 * onPause raises landingFlag, and the skip paths and the record-driven rebuild lower it again;
 * that flag and backgroundColor live in an application-scoped holder.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.CommonLandSlideLocalBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.activity.MainActivity;

import org.json.JSONObject;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class MainLandingContainerFragment extends BaseFragment {

    /**
     * Application-scoped holder assigned in initViewModel; it must be set before the data binding
     * config or any lifecycle callback reads it.
     */
    public LandingContainerStates states;
    /**
     * Set by onStop when the host's current page is 1 and consumed by the next onResume, which
     * then keeps the current child instead of rebuilding it.
     */
    public boolean pendingReload;
    /**
     * Last value from the pay-dismiss bus key. It starts true so a resume before any bus message
     * rebuilds normally, while false makes onResume keep the current child.
     */
    public boolean payDismissed = true;

    /**
     * Each child is removed in its own transaction, committed allowing state loss so the removal
     * does not throw after the state has been saved.
     */
    private void removeChildFragments(Boolean data){
        final List<Fragment> fragments = getChildFragmentManager().getFragments();
        for(Fragment f : fragments){
            getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
    }

    /**
     * true selects black and false the light grey; the value stored is a color resource id, not a
     * resolved color.
     */
    private void updateBackground(Boolean dark){
        if(dark){
            states.backgroundColor.set(R.color.black);
        }else{
            states.backgroundColor.set(R.color.color_f6f6f6);
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_fragment_slide_main_container, 146, states);
    }

    @Override
    public void initViewModel() {
        // Application scope lets the flags and color survive recreation of this fragment instead
        // of resetting to their defaults.
        states = getApplicationScopeViewModel(MainLandingContainerFragment.LandingContainerStates.class);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Observers are tied to the view lifecycle owner, so they are dropped when the view is
        // destroyed and re-added on the next first visibility.
        LiveDataBus.get().with("common_main_land_container_child_change", Boolean.class)
                .observe(getViewLifecycleOwner(), this::removeChildFragments);
        LiveDataBus.get().with("common_sync_main_land_background", Boolean.class)
                .observe(getViewLifecycleOwner(), this::updateBackground);
        LiveDataBus.get().with("charge_main_land_fragment_pay_dismiss", Boolean.class)
                .observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean dismiss) {
                        payDismissed = dismiss;
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the application asked that this pause not cause a reload, landingFlag is left as it
        // was.
        if(!ReaderApplication.getInstance().isLandFragmentPauseWithNotReLoadFragment()) {
            states.landingFlag.set(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isCollectionAdShow = false;
        // One-shot flag: resetting it here means only the first resume after such a pause skips
        // the rebuild.
        if(ReaderApplication.getInstance().isLandFragmentPauseWithNotReLoadFragment()){
            ReaderApplication.getInstance().setLandFragmentPauseWithNotReLoadFragment(false);
            return;
        }

        // Ad state is read from the child currently in the container before anything replaces it.
        final Fragment fragment = getChildFragmentManager().findFragmentById(R.id.container);
        if(fragment instanceof CollectionFragment){
            CollectionFragment cf = (CollectionFragment) fragment;
            isCollectionAdShow = cf.isAdShowingNow();
        }
        LogUtils.d("tagReaderAdBannerConf", "isCollectionAdShow:  " + isCollectionAdShow);

        super.onResume();
        LogUtils.d("tagReaderAdBannerConf", "on resume: " + pendingReload + " - ");
        // The skip checks run in this order: pending reload, open pay dialog, then showing ad; the
        // first that matches lowers landingFlag and returns.
        if(pendingReload){
            pendingReload = false;
            clearLandingFlag();
            return;
        }

        if(!payDismissed){
            clearLandingFlag();
            return;
        }

        if(isCollectionAdShow){
            clearLandingFlag();
            return;
        }

        // Records in MMKV that the landing container is about to show content, before the child is
        // chosen.
        MMKVUtils.getInstance().putBoolean("mmkv_ws_is_landing_container", true);
        String landingText = MMKVUtils.getInstance().getString("mmkv_common_key_detail_left_slide_data");
        // No saved slide record means nothing has been chosen, so a default page built with
        // argument 0 fills the container.
        if(StringUtils.isEmpty(landingText)){
            WsDefaultFragment wsDefaultFragment = WsDefaultFragment.newInstance(0);
            getChildFragmentManager().beginTransaction().replace(R.id.container,wsDefaultFragment).commitAllowingStateLoss();
        }else{
            // Existing children are removed first so the replace below starts from an empty
            // container.
            final List<Fragment> fragments = getChildFragmentManager().getFragments();
            for(Fragment f : fragments){
                getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
            }
            CommonLandSlideLocalBean landSlideLocalBean = new Gson().fromJson(landingText, CommonLandSlideLocalBean.class);
            int fromId = landSlideLocalBean.fromSource;
            Fragment toFragment = null;
            // Example: a record with fromSource 1, feedId 5 and collectionId 9 gives a collection
            // page whose bundle holds param_from 2, feed_id 5 and collection_id 9.
            if(fromId == 1){
                Bundle bundle = new Bundle();
                bundle.putInt("param_from", 2);
                bundle.putLong("feed_id", landSlideLocalBean.feedId);
                bundle.putLong("collection_id", landSlideLocalBean.collectionId);
                toFragment = CollectionFragment.newInstance(bundle);

                getChildFragmentManager().beginTransaction().replace(R.id.container, toFragment).commitAllowingStateLoss();
            }else if(fromId == 2){
                // bookId is cast to int for the route, so an id above Integer.MAX_VALUE wraps to a
                // different value.
                toFragment = (Fragment) ARouter.getInstance().build("/reader/container")
                        .withInt("param_from", 2)
                        .withInt("book_id", (int) landSlideLocalBean.bookId).navigation();

                // The tag lets the reader child be found later by name instead of by container id.
                getChildFragmentManager().beginTransaction().replace(R.id.container, toFragment, "readBookFragment").commitAllowingStateLoss();

                // card_type is written only for bookType 1 or 2. A JSON error is swallowed, so the
                // show event is still recorded with whatever fields were already put.
                JSONObject extJson = new JSONObject();
                try{
                    extJson.put("book_id", landSlideLocalBean.bookId);
                    extJson.put("feed_id", landSlideLocalBean.feedId);
                    if(landSlideLocalBean.bookType == 1){
                        extJson.put("card_type", 1);
                    }else if(landSlideLocalBean.bookType == 2){
                        extJson.put("card_type", 2);
                    }
                    extJson.put("type", 1);
                }catch (Exception e){

                }
                NewStat.getInstance().recordShow(null, "wkr341",
                        "wkr34101",
                        "wkr3410101",
                        String.valueOf(landSlideLocalBean.feedId),
                        System.currentTimeMillis(), extJson);
            }
            clearLandingFlag();
        }
    }

    public final void clearLandingFlag(){
        states.landingFlag.set(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The value stays 1 when the host is not MainActivity or the lookup throws, so
        // pendingReload is set in those cases too.
        int familyState = 1;
        try{
            if(mActivity != null){
                if(mActivity instanceof MainActivity){
                    familyState = ((MainActivity) mActivity).getCurrentPage();
                }
            }
        }catch (Throwable e){

        }

        // 停留在首页时，下次回来不重新加载
        if(familyState == 1){
            pendingReload = true;
        }
        LogUtils.d("tagReaderAdBannerConf", "on stop: " + pendingReload);
    }

    /**
     * Layout-bound states: landingFlag is true from a reloading pause until the next resume path
     * clears it, and backgroundColor starts as the transparent resource id until the background
     * bus event arrives.
     */
    public static class LandingContainerStates extends StateHolder {
        public final State<Boolean> landingFlag = new State<>(false);
        public final State<Integer> backgroundColor = new State<>(R.color.transparent);
    }
}
