package com.zennora.reader.jinshu.module_mine.ui.activity.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.MessageUtil;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityNewMessageBinding;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MessageItemFragment;

/**
 * The message centre (the mine tab's message icon): a tab of replies, likes and follows, each a
 * MessageItemFragment list, with the unread count of each kind on its tab until the list is opened.
 */
@Route(path = "/mine/container/message")
public class NewMessageActivity extends BaseActivity {

    /** The lists' message types, in tab order: replies, likes, follows. */
    static final int[] TYPES = {2, 3, 4};
    static final String[] TITLES = {"回复", "点赞", "关注"};

    public NewMessageStates states;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(NewMessageStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_new_message, BR.vm, states);
    }

    @Override
    public void onInitData() {
        // The unread answer's counts become the tabs' counts, each cleared as its list opens.
        MessageUtil.replyUnreadCount = MessageUtil.replyCount;
        MessageUtil.likeUnreadCount = MessageUtil.likeCount;
        MessageUtil.replyCount = 0;
        MessageUtil.likeCount = 0;
        MineActivityNewMessageBinding binding = (MineActivityNewMessageBinding) getBinding();
        binding.ivNewMessageBack.setOnClickListener(v -> finish());
        binding.vpNewMessage.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return MessageItemFragment.newInstance(TYPES[position]);
            }

            @Override
            public int getItemCount() {
                return TYPES.length;
            }
        });
        new TabLayoutMediator(binding.tabNewMessage, binding.vpNewMessage, (tab, position) -> {
            View view = LayoutInflater.from(this).inflate(R.layout.mine_new_message_tab_item, null);
            ((TextView) view.findViewById(R.id.tv_new_message_tab_title)).setText(TITLES[position]);
            tab.setCustomView(view);
        }).attach();
        refreshUnreadCount();
    }

    /** Shows each kind's unread count on its tab, none when it is 0. */
    public void refreshUnreadCount() {
        TabLayout tabs = ((MineActivityNewMessageBinding) getBinding()).tabNewMessage;
        int[] counts = {MessageUtil.replyUnreadCount, MessageUtil.likeUnreadCount, MessageUtil.followUnreadCount};
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View view = tabs.getTabAt(i).getCustomView();
            if (view != null) {
                TextView count = view.findViewById(R.id.tv_new_message_tab_count);
                count.setText(counts[i] > 99 ? "99+" : String.valueOf(counts[i]));
                count.setVisibility(counts[i] > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    public static class NewMessageStates extends StateHolder {
    }
}
