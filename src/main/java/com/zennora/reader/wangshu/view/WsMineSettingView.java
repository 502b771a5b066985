/*
 * Shows the user settings drawer. Once the popup is created, it binds the layout and hands the
 * ClickListener to the data binding, so the layout can dispatch account, feedback, about, switch
 * and logout events to it. It then fills in the version label and the current account text.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.DrawerPopupView;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.databinding.WsLayoutMineSettingBinding;

public class WsMineSettingView extends DrawerPopupView {

    public WsLayoutMineSettingBinding binding;
    /**
     * Given at construction and passed to the binding in onCreate; changing this field afterwards
     * does not reach the binding.
     */
    public ClickListener listener;

    public WsMineSettingView(@NonNull Context context, ClickListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_mine_setting;
    }


    /**
     * The binding is created after super.onCreate(). The version text is a fixed literal, and the account
     * text is read again each time this runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        binding = WsLayoutMineSettingBinding.bind(getPopupImplView());
        binding.setListener(listener);
        binding.tvVersion.setText("V2.3.6");
        binding.tvAccount.setText(UserAccountUtils.getAccountInfo());
    }


    public interface ClickListener {

        void onAccountClick(View view);

        void onFeedbackClick(View view);

        void onAboutClick(View view);

        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);

        void onLogoutClick(View view);
    }
}
