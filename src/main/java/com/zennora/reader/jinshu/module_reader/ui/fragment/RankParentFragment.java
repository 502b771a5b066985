/*
 * Shows a two-tab ranking screen for one book: a ViewPager2 holding two child ranking fragments
 * (monthly and overall) under a MagicIndicator tab strip. The selected tab sits on a white rounded
 * pill with an orange border. newInstance packs the rank type, book id and origin into arguments,
 * and onCreate unpacks them and renames the second tab to match the rank type.
 * getDataBindingConfig then builds the child fragments and their adapter from those values, and
 * onViewCreated links the indicator to the pager. The indicator follows the pager only through the
 * page-change callback registered in initMagicIndicator.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.constant.RankSubType;
import com.zennora.reader.jinshu.module_reader.constant.RankType;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class RankParentFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and onCreate; the rank type travels as its int code and
     * is turned back into a RankType by RankType.convert.
     */
    public static final String RANK_TYPE_KEY = "key_rank_type";
    public static final String BOOK_ID_KEY = "key_book_id";

    public static final String FROM_WHERE_KEY = "key_from_where";

    public long bookId;

    /**
     * Per-instance array, so onCreate can overwrite the second entry without touching other
     * instances; index 0 labels the monthly page and index 1 the overall page, matching the order
     * getDataBindingConfig adds the children.
     */
    public final String[] titles = {"本月排行", "打赏总榜"};

    /**
     * Filled in getDataBindingConfig and handed by reference to RankSubAdapter, which serves these
     * exact instances as its pages.
     */
    public final List<RankRealFragment> fragments = new ArrayList<>();

    public RankType rankType;

    public RankFragmentState state;

    public String fromWhere;


    /**
     * fromWhere may be null; onCreate then reads it back as null.
     */
    public static RankParentFragment newInstance(RankType type, long bookId, @Nullable String fromWhere) {
        RankParentFragment fragment = new RankParentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(RANK_TYPE_KEY, type.getCode());
        bundle.putLong(BOOK_ID_KEY, bookId);
        bundle.putString(FROM_WHERE_KEY, fromWhere);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both views are looked up from the binding root, so this must run after the binding exists;
     * onViewCreated calls it. The tab count comes from titles.length, which is 2.
     */
    public final void initMagicIndicator() {
        ViewPager2 viewPager = getBinding().getRoot().findViewById(R.id.vp_fr);
        MagicIndicator magicIndicator = getBinding().getRoot().findViewById(R.id.mid_fr);
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                Indicator indicator = new Indicator(context);
                // The pill is 30dp tall and its corner radius is half that, so its ends are fully
                // rounded; at density 3 that is 90px tall with a 45px radius.
                float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
                indicator.setLineHeight(height);
                indicator.setRoundRadius(height / 2);
                // With only white set, the colour blending in Indicator.onPageScrolled mixes white
                // with white, and onDraw sets its own colours anyway.
                indicator.setColors(Color.WHITE);
                float yOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
                // View.setY moves the indicator view itself, shifting the pill up 3dp; this is
                // separate from the yOffset used in Indicator.onPageScrolled.
                indicator.setY(-yOffset);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setTextColor(Color.WHITE);
                // applyDimension converts 14sp to pixels first, so the value passed is already in
                // px.
                float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
                clipPagerTitleView.setTextSize(textSize);
                // The title text is white, and the clip colour is painted over the part of the
                // title being clipped as the page scrolls, so the selected tab reads orange on the
                // white pill.
                clipPagerTitleView.setClipColor(Color.parseColor("#EE5228"));
                // index is both the title position and the adapter position, so a tap selects the
                // matching page.
                clipPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return clipPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The indicator learns of pager movement only through these forwarded calls; without them
        // the tab strip would not follow swipes or tab taps.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, bookId stays 0, rankType and fromWhere stay null, and both default
        // titles remain.
        if (getArguments() != null) {
            bookId = getArguments().getLong(BOOK_ID_KEY);
            rankType = RankType.convert(getArguments().getInt(RANK_TYPE_KEY));
            fromWhere = getArguments().getString(FROM_WHERE_KEY);
            // Only index 1 changes; any other rank type keeps the default second title.
            if (rankType == RankType.RANK_READ) {
                titles[1] = "阅读总榜";
            } else if (rankType == RankType.RANK_REWARD) {
                titles[1] = "打赏总榜";
            } else if (rankType == RankType.RANK_LISTEN) {
                titles[1] = "听书总榜";
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initMagicIndicator();
    }


    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Appends on each call, monthly first and overall second, so positions 0 and 1 line up
        // with titles. This reads rankType and bookId from onCreate and state from initViewModel,
        // so both must have run first.
        fragments.add(RankRealFragment.newInstance(rankType, RankSubType.RANK_SUB_MONTH, bookId, fromWhere));
        fragments.add(RankRealFragment.newInstance(rankType, RankSubType.RANK_SUB_SUM, bookId, fromWhere));
        // The child fragment manager and this fragment's lifecycle scope the pages to this
        // fragment.
        RankSubAdapter rankSubAdapter = new RankSubAdapter(getChildFragmentManager(), getLifecycle(), fragments);
        return new DataBindingConfig(R.layout.fragment_rank_parent, BR.rankParentVm, state).addBindingParam(BR.rankParentAdapter, rankSubAdapter);
    }

    @Override
    public void initViewModel() {
        state = getFragmentScopeViewModel(RankFragmentState.class);
    }


    /**
     * Serves pages straight from the supplied list, so createFragment and getItemCount agree only
     * while the list is not changed after the pager reads it.
     */
    public static class RankSubAdapter extends FragmentStateAdapter {

        public final List<RankRealFragment> fragments;

        public RankSubAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<RankRealFragment> fragments) {
            super(fragmentManager, lifecycle);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * Draws the selected-tab marker as a filled rounded rectangle with a 1dp orange border.
     * onPageScrolled places it using tab positions received through onPositionDataProvide.
     */
    public static class Indicator extends LinePagerIndicator {
        public final RectF rect = new RectF();
        private final RectF borderRect = new RectF();
        /**
         * Null until the navigator supplies tab positions; until then onPageScrolled returns at
         * once.
         */
        public List<PositionData> dataList;


        public Indicator(Context context) {
            super(context);
        }

        @Override
        public void onPositionDataProvide(List<PositionData> dataList) {
            // Only stores the list with no super call, so all placement is done by onPageScrolled
            // here.
            this.dataList = dataList;
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The fill is reset to white on every draw, overriding any colour onPageScrolled set.
            getPaint().setColor(Color.WHITE);
            getPaint().setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, getRoundRadius(), getRoundRadius(), getPaint());
            getPaint().setColor(Color.parseColor("#EE5228"));
            // A stroke is centred on its path, so each side of borderRect is moved in by half the
            // stroke width to keep the border inside rect; with a 3px stroke each edge moves
            // 1.5px.
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(UIUtil.dip2px(getContext(), 1.0));
            borderRect.set(rect);
            borderRect.bottom -= getPaint().getStrokeWidth() / 2;
            borderRect.left += getPaint().getStrokeWidth() / 2;
            borderRect.right -= getPaint().getStrokeWidth() / 2;
            borderRect.top += getPaint().getStrokeWidth() / 2;
            canvas.drawRoundRect(borderRect, getRoundRadius(), getRoundRadius(), getPaint());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // With no positions there is nothing to place, and rect keeps its last value.
            if (dataList == null || dataList.isEmpty()) {
                return;
            }

            if (getColors() != null && !getColors().isEmpty()) {
                // abs and modulo cycle the colours by page, so with one colour both indices are 0;
                // positionOffset from 0 to 1 blends the current colour toward the next one.
                int currentColor = getColors().get(Math.abs(position) % getColors().size());
                int nextColor = getColors().get(Math.abs(position + 1) % getColors().size());
                int color = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
                getPaint().setColor(color);
            }

            // This is called with position + 1 even on the last page, where the helper returns a
            // computed position instead of a real tab's.
            PositionData current = FragmentContainerHelper.getImitativePositionData(dataList, position);
            PositionData next = FragmentContainerHelper.getImitativePositionData(dataList, position + 1);

            float leftX;
            float nextLeftX;
            float rightX;
            float nextRightX;

            // MODE_MATCH_EDGE uses the whole tab bounds and MODE_WRAP_CONTENT the content bounds,
            // each shrunk by the x offset on both sides. Any other mode centres a line of
            // getLineWidth inside the tab.
            if (getMode() == LinePagerIndicator.MODE_MATCH_EDGE) {
                leftX = current.mLeft + getXOffset();
                nextLeftX = next.mLeft + getXOffset();
                rightX = current.mRight - getXOffset();
                nextRightX = next.mRight - getXOffset();
            } else if (getMode() == LinePagerIndicator.MODE_WRAP_CONTENT) {
                leftX = current.mContentLeft + getXOffset();
                nextLeftX = next.mContentLeft + getXOffset();
                rightX = current.mContentRight - getXOffset();
                nextRightX = next.mContentRight - getXOffset();
            } else { //LinePagerIndicator.MODE_EXACTLY
                // A tab at left 100 with width 200 and line width 60 gives leftX 100 + 70 = 170
                // and rightX 100 + 130 = 230.
                leftX = current.mLeft + (current.width() - getLineWidth()) / 2;
                nextLeftX = next.mLeft + (next.width() - getLineWidth()) / 2;
                rightX = current.mLeft + (current.width() + getLineWidth()) / 2;
                nextRightX = next.mLeft + (next.width() + getLineWidth()) / 2;
            }

            // Each edge slides by its own interpolator. With linear ones, leftX 170, nextLeftX 370
            // and offset 0.5 give rect.left 270, and different interpolators stretch the pill
            // mid-swipe.
            rect.left = leftX + (nextLeftX - leftX) * getStartInterpolator().getInterpolation(positionOffset);
            rect.right = rightX + (nextRightX - rightX) * getEndInterpolator().getInterpolation(positionOffset);
            // Vertically the pill is lineHeight tall, sitting at the bottom of the view and raised
            // by the y offset.
            rect.top = getHeight() - getLineHeight() - getYOffset();
            rect.bottom = getHeight() - getYOffset();
            invalidate();
        }
    }

    /**
     * Empty state object bound to the layout as rankParentVm.
     */
    public static class RankFragmentState extends StateHolder {

    }
}
