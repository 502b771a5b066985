/*
 * Lets the user pick an avatar from a server list and returns it to the caller. onInitData wires
 * the back button and builds a four-column grid whose cells load each entry's url. It then asks
 * the repository for the avatars and submits them when they arrive. A tapped entry ends the page
 * with RESULT_OK and its url in both extras.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.repository.PersonalCenterRepository;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityJinshuAvatarBinding;

import java.util.Map;

/**
 * The avatar page of the profile edit ("秀头像"): the server's avatars; the one tapped goes back to
 * the edit page as new_avatar with its key new_avatar_key (the avatar's address, ready to save).
 */
public class MineJinShuAvatarActivity extends BaseActivity {

    public AvatarStates states;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(AvatarStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_jinshu_avatar, BR.vm, states);
    }

    @Override
    public void onInitData() {
        MineActivityJinshuAvatarBinding binding = (MineActivityJinshuAvatarBinding) getBinding();
        // Back closes the page without setting a result.
        binding.ivJinshuAvatarBack.setOnClickListener(v -> finish());
        BaseQuickAdapter<Map<String, String>, QuickViewHolder> adapter = new BaseQuickAdapter<Map<String, String>, QuickViewHolder>() {
            @Override
            protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable Map<String, String> item) {
                // A null item hands Glide a null source instead of skipping the load.
                Glide.with(holder.itemView).load(item == null ? null : item.get("url"))
                        .into((ImageView) holder.getView(R.id.iv_item_avatar));
            }

            @NonNull
            @Override
            protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.mine_item_avatar_content, parent);
            }
        };
        // a is the adapter itself, and getItem(position) returns the tapped entry's map of fields,
        // of which only url is read.
        adapter.setOnItemClickListener((a, view, position) -> {
            Map<String, String> avatar = a.getItem(position);
            // A null entry is ignored and the page stays open.
            if (avatar != null) {
                // Both extras carry the same url value.
                setResult(RESULT_OK, new Intent().putExtra("new_avatar", avatar.get("url")).putExtra("new_avatar_key", avatar.get("url")));
                finish();
            }
        });
        // Four cells a row, so ten avatars fill rows of 4, 4 and 2.
        binding.rvJinshuAvatar.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvJinshuAvatar.setAdapter(adapter);
        PersonalCenterRepository.getInstance().requestAvatars(result -> {
            // With no result the grid stays empty and no retry is made.
            if (result.getResult() != null) {
                adapter.submitList(result.getResult());
            }
        });
    }

    public static class AvatarStates extends StateHolder {
    }
}
