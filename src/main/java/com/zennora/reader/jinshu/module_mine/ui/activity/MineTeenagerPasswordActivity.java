/*
 * Runs a three-stage teenager-mode password screen, with the stage chosen by the
 * "KEY_TEENAGER_PASSWORD_PAGE_TYPE" intent extra: set a password, confirm it, or enter it to leave
 * the mode. onInitData fills the title, description, tip and button text for the stage. The text
 * watcher marks input of four or more characters as valid and copies it into states. handleClick
 * then either stores the password and reopens this same route in the confirm stage, or checks the
 * input against the stored value and asks the requester to switch the mode. The result comes back
 * through handleResult, which onOutput subscribes, and it updates the stored mode flag and
 * navigates.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.domain.request.TeenagerRequester;

import com.kunminx.architecture.ui.page.DataBindingConfig;


import toast.ToastUtils;

@Route(path = "/mine/teenager/password")
public class MineTeenagerPasswordActivity extends BaseActivity {

    /**
     * Shared with the layout as the view-model variable; it must be assigned in initViewModel
     * before getDataBindingConfig hands it to the binding.
     */
    public MineTeenagerPasswordStates states;
    public ClickProxy clickProxy;
    public EditTextChangeProxy editTextProxy;
    /**
     * Sends the mode change (1 to turn on, 0 to turn off) and exposes the result that onOutput
     * observes.
     */
    public TeenagerRequester requester;

    /**
     * Stage of this screen, never null after onInitData; any unknown or missing value is
     * normalised to "".
     */
    public String pageType;

    @Override
    public DataBindingConfig getDataBindingConfig() {

        // The click and text proxies are created here and wired to listeners only later in
        // onInput, so onInput must run after this method.
        return new DataBindingConfig(R.layout.mine_activity_teenager_password, BR.viewModelVariable, states)
                .addBindingParam(BR.clickProxyVariable, clickProxy = new ClickProxy())
                .addBindingParam(BR.textChangeProxy, editTextProxy = new EditTextChangeProxy());
    }

    @Override
    public void initViewModel() {

        states = getActivityScopeViewModel(MineTeenagerPasswordStates.class);
        requester = getActivityScopeViewModel(TeenagerRequester.class);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // A missing extra becomes "", which the switch below treats as the set stage.
        pageType = getIntent().getStringExtra("KEY_TEENAGER_PASSWORD_PAGE_TYPE");
        if(TextUtils.isEmpty(pageType)){
            pageType = "";
        }

        switch (pageType){
            case "TYPE_PASSWORD_EXIT":
                states.title.set(getString(R.string.mine_teenager_password_title_close));
                states.describe.set(getString(R.string.mine_teenager_password_describe_close));
                states.tipVisible.set(false);
                states.buttonText.set("确定");
                break;
            case "TYPE_PASSWORD_SET":
            // The empty-string default shares the set-stage branch, so a launch without a type
            // shows set texts. handleClick, however, matches none of its three stages for "", so
            // the main button does nothing.
            default:
                states.title.set(getString(R.string.mine_teenager_password_title_set));
                states.describe.set("开启青少年模式，需要先设置独立密码");
                states.tipVisible.set(true);
                states.buttonText.set("下一步");
                break;
            case "TYPE_PASSWORD_CONFIRM":
                states.title.set(getString(R.string.mine_teenager_password_title_confirm));
                states.describe.set("确认密码后即可开启青少年模式");
                states.tipVisible.set(true);
                states.buttonText.set("开启青少年模式");
                break;

        }
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(this::handleClick);

        editTextProxy.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validity is judged on length alone. Typing "1234" sets passwordValid true and
                // password "1234".
                if(s.length() >= 4){
                    states.passwordValid.set(true);
                    // password is written only while the input is valid, so it keeps the last
                    // value of four or more characters. handleClick refuses to act while
                    // passwordValid is false.
                    states.password.set(s.toString());
                }else {
                    states.passwordValid.set(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void onOutput() {
        // Every mode-change response, whether success or failure, ends in handleResult, which also
        // closes the loading popup opened in handleClick.
        requester.getTeenagerModeResult().observe(this, this::handleResult);
    }

    @Override
    public void refreshUIWithNightChange() {

        // Re-reads the day/night resources from PageModeUtils so the bound colours follow a mode
        // switch.
        states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
        states.subTextColor.set(PageModeUtils.getInstance().getTextResColor666666());
    }

    private void handleClick(View view) {
        if(view.getId() == R.id.mine_teenager_back){
            finish();
        }else if(view.getId() == R.id.mine_teenager_tv_open){
            // Guards the main button: nothing happens until the input reaches four characters.
            if(!states.passwordValid.get()){
                return;
            }

            if("TYPE_PASSWORD_SET".equals(pageType)){
                // The set stage stores the chosen password under "TEENAGER_MODEL_PASSWORD_KEY" and
                // opens a new instance of this route in the confirm stage, which reads it back
                // from there.
                MMKVUtils.getInstance().putString("TEENAGER_MODEL_PASSWORD_KEY", states.password.get());
                ARouter.getInstance().build("/mine/teenager/password")
                        .withString("KEY_TEENAGER_PASSWORD_PAGE_TYPE", "TYPE_PASSWORD_CONFIRM")
                        .navigation();
            }else if("TYPE_PASSWORD_CONFIRM".equals(pageType)){
                String teenagerPassword = MMKVUtils.getInstance().getString("TEENAGER_MODEL_PASSWORD_KEY");
                // A mismatch shows a toast and stops without a request. If nothing was stored,
                // equals against null is false, so this branch is taken too.
                if(!states.password.get().equals(teenagerPassword)){
                    ToastUtils.show(getString(R.string.mine_teenager_password_confirm_fail));
                    return;
                }

                // Mode 1 turns teenager mode on. The loading popup stays up until handleResult
                // dismisses it.
                requester.updateTeenagerMode(1);
                showLoading();
            }else if("TYPE_PASSWORD_EXIT".equals(pageType)){
                String teenagerPassword = MMKVUtils.getInstance().getString("TEENAGER_MODEL_PASSWORD_KEY");
                if(!states.password.get().equals(teenagerPassword)){
                    ToastUtils.show(getString(R.string.mine_teenager_password_confirm_fail));
                    return;
                }
                // Mode 0 turns teenager mode off, after the same password check as the confirm
                // stage.
                requester.updateTeenagerMode(0);
                showLoading();
            }
        }else if(view.getId() == R.id.mine_tv_teenager_password_forget || view.getId() == R.id.mine_tv_teenager_password_reset){
            startActivity(new Intent(this, MineTeenagerPasswordForgetActivity.class));
        }
    }

    private void handleResult(DataResult result){
        dismissLoading();
        // Only the confirm and exit stages act on success. A failure shows a generic network-error
        // toast.
        if(result.getResponseStatus().isSuccess()){
            //开启成功，进入青少年模式
            if ("TYPE_PASSWORD_CONFIRM".equals(pageType)) {
                // The "mmkv_common_key_young_type" flag is written before navigating, and the
                // clear-top and single-top flags reuse an existing target screen instead of
                // stacking another.
                MMKVUtils.getInstance().putBoolean("mmkv_common_key_young_type", true);
                ARouter.getInstance().build("/mine/teenager/main/new")
                        .withBoolean("FIRST_OPEN", true)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }else if("TYPE_PASSWORD_EXIT".equals(pageType)){
                MMKVUtils.getInstance().putBoolean("mmkv_common_key_young_type", false);
                ARouter.getInstance().build("/main/activity/container/new")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }
        }else{
            ToastUtils.show("网络异常，请稍后重试");
        }
    }

    /**
     * Observable fields bound by the layout. The texts start empty until onInitData fills them.
     */
    public static class MineTeenagerPasswordStates extends StateHolder {

        public final State<Boolean> tipVisible = new State<>(false);
        public final State<String> title = new State<>("");
        public final State<String> describe = new State<>("");
        public final State<String> password = new State<>("");
        public final State<Boolean> passwordValid = new State<>(false);
        public final State<String> buttonText = new State<>("");

        public final State<Integer> bgRes = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public final State<Integer> iconRes = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
        public final State<Integer> textColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
        public final State<Integer> subTextColor = new State<>(PageModeUtils.getInstance().getTextResColor666666());

    }

    /**
     * Created lazily on the first showLoading call and reused for later requests.
     */
    private com.lxj.xpopup.core.BasePopupView loadingPopup;

    /** Shows the loading popup while the mode request runs. */
    private void showLoading() {
        // Builds the popup only once, so repeated clicks show the same instance.
        if (loadingPopup == null) {
            loadingPopup = new com.lxj.xpopup.XPopup.Builder(this).asLoading();
        }
        loadingPopup.show();
    }

    /**
     * Safe to call before any popup exists, as the null check skips the dismiss.
     */
    private void dismissLoading() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }
}
