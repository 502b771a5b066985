/*
 * About page with agreement links, contact actions and a fixed version label. ClickProxy is
 * created in getDataBindingConfig and receives its listener in onInput. Its clicks open one of
 * four web pages through the "/webview/activity/main" route or close the page. onWechat, onPhone
 * and onCommonThirdTextClick are public methods that take a View, the signature used for handlers
 * bound from a layout.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.wangshu.R;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class MineAboutActivity extends BaseActivity {

    /**
     * Static, so every instance shares them; this class never assigns them, so they must be set
     * before onWechat runs.
     */
    public static String wechatUserName;
    public static String wechatAppId;
    public static String wechatMiniPath;
    public MineAboutStates mineAboutStates;
    public ClickProxy clickProxy;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_about, 146, mineAboutStates)
                .addBindingParam(25, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        mineAboutStates = getActivityScopeViewModel(MineAboutStates.class);
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(view -> {
            handleClick(view);
        });
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.mine_about_tv1) {
            // Each agreement item opens the shared web view route, passing its page address as the
            // "url" string extra.
            ARouter.getInstance().build("/webview/activity/main").withString("url", "https://h5.example/static/read/i/jin_user_agreement.html").navigation();
        } else if (view.getId() == R.id.mine_about_tv2) {
            ARouter.getInstance().build("/webview/activity/main").withString("url","https://h5.example/static/read/i/jin_privacy.html").navigation();
        }else if (view.getId() == R.id.mine_about_tv3) {
            ARouter.getInstance().build("/webview/activity/main").withString("url","https://h5.example/static/read/i/jin_sdk.html").navigation();
        }else if (view.getId() == R.id.mine_about_tv4) {
            ARouter.getInstance().build("/webview/activity/main").withString("url","https://h5.example/static/read/i/jin_info_list.html").navigation();
        }else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    public static class MineAboutStates extends StateHolder {

        /**
         * The label is a literal constant, not read from the installed package.
         */
        public final State<String> version = new State<>("V2.3.6");
    }


    public void onWechat(View view) {
        // Any exception from opening the mini program is swallowed, so a failed launch gives the
        // user no message.
        try {
            PayUtils.openWechatMiniProgram(wechatMiniPath, wechatUserName, wechatAppId);
        }catch (Exception e) {

        }
    }

    public void onPhone(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01000000000"));
        // NEW_TASK lets the dialer start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void onCommonThirdTextClick(View view) {
        TextView textView = (TextView) view;
        // Behavior depends on the exact displayed label. CharSequence equals a String only when
        // getText() returns a String with the same characters.
        if (textView.getText().equals("点击复制")) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", "service@mail.example");
            clipboard.setPrimaryClip(clip);
            ToastUtils.show("邮箱已复制");
        } else if (textView.getText().equals("点击加群")) {
        }
    }
}
