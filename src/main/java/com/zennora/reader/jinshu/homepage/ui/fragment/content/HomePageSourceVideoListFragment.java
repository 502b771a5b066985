/*
 * Shows the short videos of one home page card in a ViewPager2. The card bean travels as JSON in
 * the arguments and is decoded in getDataBindingConfig, which also builds a LiveDataBus key from
 * the video content id and the card position and creates the adapter. After the view is created it
 * observes two channels under that key and publishes the item count. Each page selection records
 * the new and previous positions in the state holder.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.HomePageSourceVListAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class HomePageSourceVideoListFragment extends BaseFragment {
  public VideoListFragmentStates videoStates;

  /**
   * Argument keys for the serialized bean, its position and the last-tab flag.
   */
  private final static String CONTENT_BEAN = "homepage_content_bean";
  private final static String CONTENT_BEAN_POS     = "homepage_content_position";
  private final static String CONTENT_TAB_IS_LAST_TAB     = "homepage_tab_is_last_tab";
  public HomePageContentBean contentBean;
  /**
   * Last selected page, handed to lastPosition on the next selection.
   */
  public int currentPosition;
  /**
   * Built as "f" + content id + "f" + position, so content id 77 at position 3 gives "f77f3";
   * stays null when the bean or its video bean is missing.
   */
  public String liveDataKey;

  public static void onFeedIdUpdate(Long feedId) {
  }

  public static void onProgressUpdate(Pair resultEntityIntegerPair) {
  }

  @Override
  public DataBindingConfig getDataBindingConfig() {
    if (getArguments() != null) {
      String json = getArguments().getString(CONTENT_BEAN);
      int pos = getArguments().getInt(CONTENT_BEAN_POS);
      // Gson returns null for a null string, which the following check covers.
      contentBean = new Gson().fromJson(json, HomePageContentBean.class);
      if (contentBean != null && contentBean.mVideoBean != null) {
        liveDataKey = "f" + contentBean.mVideoBean.contentId + "f" + pos;
      }
    }
    HomePageSourceVListAdapter videoAdapter = new HomePageSourceVListAdapter(this);
    // The adapter learns whether this card sits in the last tab.
    videoAdapter.setLastTab(getArguments().getBoolean(CONTENT_TAB_IS_LAST_TAB));
    return new DataBindingConfig(R.layout.homepage_content_video_list_fragment, BR.vm,
        videoStates)
        .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener())
        .addBindingParam(BR.adapter, videoAdapter);
  }

  public static HomePageSourceVideoListFragment newInstance(HomePageContentBean contentBean, int position, boolean isLastTab) {
    Bundle data = new Bundle();
    // The whole bean is serialized so the fragment can rebuild it from arguments alone.
    data.putString(CONTENT_BEAN, new Gson().toJson(contentBean));
    data.putInt(CONTENT_BEAN_POS, position);
    data.putBoolean(CONTENT_TAB_IS_LAST_TAB, isLastTab);
    HomePageSourceVideoListFragment fragment = new HomePageSourceVideoListFragment();
    fragment.setArguments(data);
    return fragment;
  }

  @Override
  public void initViewModel() {
    videoStates = getFragmentScopeViewModel(VideoListFragmentStates.class);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Observation runs after view creation because it uses getViewLifecycleOwner.
    observeLiveData();
    updateItemCount();
  }

  public final void updateItemCount() {
    if (contentBean != null && contentBean.mVideoBean != null) {
      // The count is set only for a non-empty list; otherwise it stays at its initial 0.
      if (CollectionUtils.isNotEmpty(contentBean.mVideoBean.mShortVideoBean)) {
        videoStates.itemCount.set(contentBean.mVideoBean.mShortVideoBean.size());
      }
    }
  }

  public final void updateVideoPosition(final int position, int scrollSource) {
    // lastPosition takes the old currentPosition before it is overwritten: moving from page 0 to 2
    // gives selected 2 and last 0.
    videoStates.selectedPosition.set(position);
    videoStates.positionSource.set(scrollSource);
    videoStates.lastPosition.set(currentPosition);
    currentPosition = position;
  }

  public final void observeLiveData() {
    LiveDataBus.get().with(liveDataKey, Long.class).observe(getViewLifecycleOwner(), HomePageSourceVideoListFragment::onFeedIdUpdate);
    // The progress channel uses the same key plus "progress", e.g. "f77f3progress".
    LiveDataBus.get().with(liveDataKey + "progress", Pair.class).observe(getViewLifecycleOwner(), HomePageSourceVideoListFragment::onProgressUpdate);
  }

  public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback{
    /**
     * 页面滑动状态变化时回调
     *
     * @param state      当前页面滑动的状态（正在拖动、正在归位、空闲状态）
     * @see ViewPager2#SCROLL_STATE_DRAGGING    正在拖动
     * @see ViewPager2#SCROLL_STATE_SETTLING    正在归位
     * @see ViewPager2#SCROLL_STATE_IDLE        空闲状态
     */
    @Override
    public void onPageScrollStateChanged(int state) {
      super.onPageScrollStateChanged(state);
    }

    /**
     * 页面位置发生滑动时回调
     *
     * @param position             当前滑动页的下标
     * @param positionOffset       滑动页滑动的偏移值（百分比，0-1）
     * @param positionOffsetPixels 滑动的偏移值（px）
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * 页面被选中时回调
     *
     * @param position 选中页的下标
     */
    @Override
    public void onPageSelected(int position) {
      super.onPageSelected(position);
      // Selections from the pager pass 0 as the scroll source.
      updateVideoPosition(position, 0);
    }
  }

  /**
   * selectedPosition starts at -1, meaning nothing has been selected yet.
   */
  public static class VideoListFragmentStates extends StateHolder {
    public final State<Integer> initialPosition = new State<>(0);
    public final State<Integer> pageLimit = new State<>(1);
    public final State<Integer> itemCount = new State<>(0);
    public final State<Integer> selectedPosition = new State<>(-1);
    public final State<Integer> positionSource = new State<>(0);
    public final State<Integer> lastPosition = new State<>(0);
  }

}
