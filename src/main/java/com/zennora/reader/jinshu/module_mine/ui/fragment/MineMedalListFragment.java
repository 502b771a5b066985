/*
 * A BaseFragment page that lists medals. initViewModel creates the state holder that
 * getDataBindingConfig hands to the layout, and initView puts a vertical list on the inline
 * adapter. initData asks PersonalCenterRepository for medals, filters them by the only_got
 * argument and submits the result to that adapter.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.MedalBean;
import com.zennora.reader.jinshu.module_mine.data.repository.PersonalCenterRepository;
import com.zennora.reader.jinshu.module_mine.databinding.MineFragmentMedalListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the medal page (mine_fragment_medal_list): the server's medals, only those the user
 * has when "only_got" is set, each with its state.
 */
public class MineMedalListFragment extends BaseFragment {

    /**
     * Set in initViewModel and null until then; getDataBindingConfig passes it to the binding.
     */
    public MedalListStates states;

    /**
     * One row kind, bound straight from MedalBean and filled by initData's submitList.
     */
    public final BaseQuickAdapter<MedalBean, QuickViewHolder> adapter = new BaseQuickAdapter<MedalBean, QuickViewHolder>() {
        @Override
        protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable MedalBean item) {
            if (item == null) {
                return;
            }
            holder.setText(R.id.tv_medal_name, item.name);
            holder.setText(R.id.tv_medal_desc, item.desc);
            // isGot == 1 picks the got label; any other value, including 0, picks the not-got
            // label.
            holder.setText(R.id.tv_medal_state, item.isGot == 1 ? "已获得" : "未获得");
            Glide.with(holder.itemView).load(item.image).into((ImageView) holder.getView(R.id.iv_medal_icon));
        }

        @NonNull
        @Override
        protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.mine_medal_linear_item, parent);
        }
    };

    /**
     * The flag goes into the arguments Bundle so it survives the system recreating the fragment,
     * which restores arguments but not fields.
     */
    public static MineMedalListFragment newInstance(boolean onlyGot) {
        Bundle args = new Bundle();
        args.putBoolean("only_got", onlyGot);
        MineMedalListFragment fragment = new MineMedalListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewModel() {
        // Fragment scope gives each medal tab its own holder instead of sharing the activity's.
        states = getFragmentScopeViewModel(MedalListStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_fragment_medal_list, BR.vm, states);
    }

    @Override
    public void initView() {
        MineFragmentMedalListBinding binding = (MineFragmentMedalListBinding) getBinding();
        binding.rvMedalList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMedalList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Missing arguments, as with a bare constructor call, read as false and show every medal.
        boolean onlyGot = getArguments() != null && getArguments().getBoolean("only_got");
        PersonalCenterRepository.getInstance().requestMedals(result -> {
            // Skips a null list and any reply that arrives after the fragment is detached, so the
            // adapter of a page that is gone is not touched.
            if (result.getResult() == null || !isAdded()) {
                return;
            }
            // Filtering builds a new list: with onlyGot and medals whose isGot values are 1, 0, 1,
            // two are shown; without it, all three are shown.
            List<MedalBean> shown = new ArrayList<>();
            for (MedalBean medal : result.getResult()) {
                if (!onlyGot || medal.isGot == 1) {
                    shown.add(medal);
                }
            }
            adapter.submitList(shown);
        });
    }

    public static class MedalListStates extends StateHolder {
    }
}
