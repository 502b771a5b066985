/*
 * Lets the user edit the account's nickname, avatar, gender, birthday and intro, and sends them
 * together in one profile update. onInitData copies the stored account values into
 * MineProfileEditState, whose original* fields and first State values are the baseline; text
 * watchers and pickers write the edited values back and call updateSaveEnabled, which recomputes
 * saveEnabled. A new avatar comes from the camera or gallery through PictureSelector with a square
 * UCrop step, or from MineJinShuAvatarActivity. Local pictures are uploaded once an upload token
 * arrives, and avatarUploading blocks saving until that upload ends. handleClick builds the
 * request on save and handleEditResult stores the answer, then closes the page or shows an audit
 * notice.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kunminx.architecture.ui.state.State;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.StyleUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.UploadImageDataBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UploadImageTokenBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.AuditResultBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.AppWholeRequester;
import com.zennora.reader.jinshu.lib_common.domain.request.UploadImageManager;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.permission.PermissionRequestHelper;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.CommonDialogUtils;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.lib_common.utils.PictureSelectorLibGlideEngine;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.imgupload.MeSandboxFileEngine;
import com.zennora.reader.jinshu.lib_common.view.CommonBottomSelectDialogConfirm;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonCenterDialogTip;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.domain.request.AccountRequester;
import com.zennora.reader.jinshu.module_mine.report.ProfileEditReport;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.tbruyelle.rxpermissions2.RxPermissions;

import toast.ToastUtils;

import com.lxj.xpopupext.listener.TimePickerListener;

@Route(path = "/mine/container/edit")
public class MineProfileEditActivity extends BaseActivity {
    /**
     * These labels are both the text shown in the bottom dialogs and the values kept in
     * genderState, so the save handler and the avatar dialog compare against the same constants
     * with equals.
     */
    public static final String CAMERA = "相机";
    public static final String ALBUM = "从相册中选择";
    public static final String JINSHU_AVATAR = "秀头像";
    public static final String MALE = "男";
    public static final String FEMALE = "女";
    public static final String SECRET = "保密";
    public static final String UNSET = "未设置";

    /**
     * Replaced with a fresh instance each time the camera or album option is confirmed, then
     * handed to PermissionRequestHelper.
     */
    public RxPermissions permissionRequester;
    public MineProfileEditState profileState;
    public AccountRequester accountRequester;
    public AppWholeRequester appWholeRequester;
    public ClickProxy clickProxy;
    public EditTextChangeProxy nicknameTextProxy;
    public EditTextChangeProxy introTextProxy;

    public PictureSelectorStyle pictureSelectorStyle;
    /**
     * Created on each save press and dismissed in handleEditResult when the update answer arrives.
     */
    public LoadingPopupView loadingPopup;
    /**
     * Set true in uploadAvatar. It is cleared when the token is missing, when the upload succeeds
     * and when it fails. While it is true the save button only shows a toast.
     */
    public boolean avatarUploading = false;
    /**
     * Guards the single observe call in uploadAvatar. Without it every new picture would add
     * another observer, and one token result would start several uploads.
     */
    private boolean uploadTokenObserved = false;
    /**
     * Receives the result of MineJinShuAvatarActivity and passes it to handleAvatarResult.
     */
    public ActivityResultLauncher<Intent> avatarLauncher;
    public ProfileEditReport profileEditReport;

    @Override
    public String pageCode() {
        return "wkr389";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity result launchers have to be registered before the activity reaches STARTED, so
        // this is done in onCreate rather than when the avatar dialog is used.
        avatarLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleAvatarResult);
        // extSourceId is inherited from BaseActivity and is passed to the report object so the
        // page-view, back and save events carry it.
        profileEditReport = new ProfileEditReport(extSourceId);
        profileEditReport.reportPageView();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds profileState as it stands when this runs. It also creates the click and text
        // proxies inline, so those fields are only non-null after this call and before onInput
        // uses them.
        return new DataBindingConfig(
                R.layout.mine_activity_profile_edit,
                BR.viewModelVariable,
                profileState)
                .addBindingParam(
                        BR.clickProxyVariable, clickProxy = new ClickProxy())
                .addBindingParam(
                        BR.nicknameTextProxyVariable, nicknameTextProxy = new EditTextChangeProxy())
                .addBindingParam(
                        BR.introTextProxyVariable, introTextProxy = new EditTextChangeProxy());
    }

    @Override
    public void initViewModel() {
        profileState = getActivityScopeViewModel(MineProfileEditState.class);
        accountRequester = getActivityScopeViewModel(AccountRequester.class);
        appWholeRequester = getActivityScopeViewModel(AppWholeRequester.class);
    }

    @Override
    public void onInitData() {
        // nicknameState and introState keep the loaded account values as the baseline, while the
        // plain nickname and intro fields follow what the user types.
        profileState.nicknameState.set(UserAccountUtils.getNickname());
        // Stored sex codes map to labels: 1 to MALE, 2 to FEMALE, 3 to SECRET, and any other value
        // to UNSET. The save handler maps them back the same way, so a stored 0 saves as 0.
        if (UserAccountUtils.getSex() == 3) {
            profileState.originalGender = SECRET; // 保密
        } else if (UserAccountUtils.getSex() == 1) {
            profileState.originalGender = MALE; // 男
        } else if (UserAccountUtils.getSex() == 2) {
            profileState.originalGender = FEMALE; // 女
        } else {
            profileState.originalGender = UNSET; // 未设置
        }
        // With no stored birthday the hint string itself becomes the baseline and the shown value.
        // The save handler turns that hint back into an empty birthday.
        if (!TextUtils.isEmpty(UserAccountUtils.getBirthday())) {
            profileState.originalBirthday = UserAccountUtils.getBirthday();
        } else {
            profileState.originalBirthday = getResources().getString(R.string.mine_input_birthday_tip);
        }
        // originalAvatar is what updateSaveEnabled compares avatarState against. It is a snapshot
        // and is not updated later on this page.
        profileState.originalAvatar = UserAccountUtils.getAvatar();
        profileState.introState.set(UserAccountUtils.getIntro());
        profileState.nickname = profileState.nicknameState.get();
        profileState.avatarState.set(profileState.originalAvatar);
        profileState.avatarKeyState.set(UserAccountUtils.getAvatarKey());
        profileState.genderState.set(profileState.originalGender);
        profileState.birthdayState.set(profileState.originalBirthday);
        profileState.intro = profileState.introState.get();
        // Only audit entries in state WAIT are collected. PASS, REJECT, an empty state and any
        // other state are ignored. The kinds are only used to see whether the list is empty.
        List<AuditResultBean> auditResults = UserAccountUtils.getAuditResults();
        List<String> pendingAuditKinds = new ArrayList<>();
        for (AuditResultBean auditResultBean : auditResults){
            switch (auditResultBean.getAudit_state()){
                case "PASS":
                    //审核通过
                    break;
                case "REJECT":
                    //拒绝
                    break;
                case "WAIT":
                    //等待
                    pendingAuditKinds.add(auditResultBean.getKind());
                    break;
                case "":
                    break;

            }
        }
        // With any item still waiting for audit, the notice is shown with canFinish true.
        // Confirming it closes the page, so editing is not possible until the audit is done.
        if (CollectionUtils.isNotEmpty(pendingAuditKinds)){
            showTipDialog("您提交的资料正在审核中，审核时间为10:00～18:00,请您耐心等待", "确定", "", false, true);
        }
    }

    @Override
    public void onInput() {
        // Every bound clickable view goes through handleClick, which picks the action by view id.
        clickProxy.setOnClickListener(v -> handleClick(v));
        // An empty or null text becomes "" rather than null, because updateSaveEnabled calls trim
        // and equals on these fields.
        nicknameTextProxy.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    profileState.nickname = "";
                } else {
                    profileState.nickname = s.toString();
                }
                updateSaveEnabled();
            }
        });
        // Same handling as the nickname watcher. An intro that is only spaces is kept as typed so
        // updateSaveEnabled can reject it.
        introTextProxy.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    profileState.intro = "";
                } else {
                    profileState.intro = s.toString();
                }
                updateSaveEnabled();
            }
        });
    }

    @Override
    public void onOutput() {
        // Observed once here. Each updateProfile call posts a result here, which closes the
        // loading popup.
        accountRequester.getEditResult().observe(this, this::handleEditResult);
    }

    @Override
    public void refreshUIWithNightChange() {
        // Also called after gender or birthday picks, so the two value colours switch from grey to
        // the normal text colour as soon as the matching changed flag is true.
        profileState.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
        profileState.iconColor.set(PageModeUtils.getInstance().getIconResCCCCCC());
        boolean isSex = Boolean.TRUE.equals(profileState.genderChanged.get());
        // Until the user picks a gender, the value stays in the fixed grey colour instead of the
        // night-mode text colour.
        profileState.genderTextColor.set(isSex ? PageModeUtils.getInstance().getTextResColor333333() : R.color.color_999999);
        boolean isBirthday = Boolean.TRUE.equals(profileState.birthdayChanged.get());
        profileState.birthdayTextColor.set(isBirthday ? PageModeUtils.getInstance().getTextResColor333333() : R.color.color_999999);
    }

    private void handleClick(View view) {
        // Views are matched by id. The avatar, sex and birthday rows each have two ids, the text
        // and the icon, and both open the same picker.
        if (view.getId() == R.id.iv_back) {
            // 上报返回点击
            profileEditReport.reportBackClick();
            finish();
        } else if (view.getId() == R.id.iv_select_avatar || view.getId() == R.id.iv_avatar) {
            showAvatarOptions();
        } else if (view.getId() == R.id.tv_sex || view.getId() == R.id.iv_sex_more) {
            showSexPicker();
        } else if (view.getId() == R.id.tv_birthday || view.getId() == R.id.iv_birthday_more) {
            showBirthdayPicker();
        } else if (view.getId() == R.id.tv_save) {
            // Saving is refused while a picture upload is running, because avatarKeyState was
            // cleared when the picture was chosen and holds no key until the upload succeeds.
            if (avatarUploading) {
                ToastUtils.show("头像上传中，请稍候...");
                return;
            }
            String birthdayString = profileState.birthdayState.get();
            // Example: with no stored birthday and no pick, birthdayState still equals the hint
            // text, so birthdayString is sent as "".
            if (TextUtils.isEmpty(profileState.birthdayState.get()) ||
                    getResources().getString(R.string.mine_input_birthday_tip).equals(profileState.birthdayState.get())) {
                birthdayString = "";
            }

            // Gender label to code: MALE 1, FEMALE 2, SECRET 3, UNSET 0. Any other text, including
            // the empty default, stops the save with a toast.
            int sex = 0;
            if (MALE.equals(profileState.genderState.get())) {      // 男
                sex = 1;
            } else if (FEMALE.equals(profileState.genderState.get())) { // 女
                sex = 2;
            } else if (SECRET.equals(profileState.genderState.get())) { // 保密
                sex = 3;
            } else if (UNSET.equals(profileState.genderState.get())) { // 未设置
                sex = 0;
            } else {
                ToastUtils.show("请选择性别");
                return;
            }

            // 上报保存点击
            profileEditReport.reportSaveClick(profileState.nickname.trim(), sex, birthdayString, profileState.intro.trim());

            // Touching outside does not close the popup, so the user stays blocked until
            // handleEditResult dismisses it.
            loadingPopup = new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading()
                    .setTitle("提交中......");
            loadingPopup.show();

            // Nickname and intro are trimmed before sending. The avatar is sent as the key in
            // avatarKeyState, not as the picture path or link.
            accountRequester.updateProfile(
                    profileState.nickname.trim(),
                    profileState.avatarKeyState.get(),
                    sex,
                    birthdayString,
                    profileState.intro.trim());
        }
    }

    private void handleEditResult(DataResult<UserInfo> result) {
        // The popup is closed first on every result, including failures.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        // Success needs a non-null status that reports success and non-null data. Only birthday
        // and sex are written back to local storage here.
        if (result != null && result.getStatus() != null && result.getStatus().isSuccess() && result.getData() != null) {
            // 更新本地的生日和性别
            UserAccountUtils.setBirthday(result.getData().getBirthday());
            UserAccountUtils.setSex(result.getData().getSex());
            // Posts to the "mine_edit_success" bus channel with no payload, so observers elsewhere
            // can reload the profile.
            LiveDataBus.get().with("mine_edit_success").postValue(null);
            // Stores the day of the year, 1 to 366, of the successful save under the edit-day key.
            MMKVUtils.getInstance().putInt("mmkv_key_profile_edit_day", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            // If the server returns audit entries, the page stays open behind a notice that closes
            // it on confirm, and both stored edit-result flags are reset to false. With no entries
            // the page closes at once.
            if (CollectionUtils.isNotEmpty(result.getData().getAudit_result())){
                showTipDialog("您提交的资料需要进行审核，审核时间为10:00～18:00,请您耐心等待", "确定", "", false, true);
                MMKVUtils.getInstance().putBoolean("mmkv_key_profile_edit_success", false);
                MMKVUtils.getInstance().putBoolean("mmkv_key_profile_edit_fail", false);
            } else {
                ToastUtils.show("提交成功");
                finish();
            }
        } else if (result != null && result.getStatus() != null && !StringUtils.isEmpty(result.getStatus().getMessage())) {
            ToastUtils.show(result.getStatus().getMessage());
        } else {
            ToastUtils.show("修改失败，请稍后重试");
        }
    }

    private void handleUploadToken(DataResult<UploadImageTokenBean> result) {
        // Without an upload token the chosen picture is dropped and the stored avatar key is put
        // back. Clearing avatarState also keeps updateSaveEnabled from counting it as an avatar
        // change.
        if (result == null
                || result.getData() == null
                || TextUtils.isEmpty(result.getData().getUptoken())) {
            profileState.avatarState.set("");
            profileState.avatarKeyState.set(UserAccountUtils.getAvatarKey());
            updateSaveEnabled();
            ToastUtils.show("头像上传失败");
            avatarUploading = false;
            return;
        }
        // The upload reads the local file path from avatarState, which openGallery or openCamera
        // set just before uploadAvatar ran.
        UploadImageDataBean imageDataBean = new UploadImageDataBean();
        imageDataBean.setPosition(0);
        imageDataBean.setRealPath(profileState.avatarState.get());
        imageDataBean.setIsCompleted(0);
        UploadImageManager.getInstance().upload(
                imageDataBean, new UploadImageManager.UploadImageCallBack() {
                    @Override
                    public void onSuccess(UploadImageDataBean imageDataBean) {
                        // The returned image_url becomes the avatar key sent by the next save.
                        // avatarState keeps the local path for display.
                        profileState.avatarKeyState.set(imageDataBean.getImage_url());
                        avatarUploading = false;
                    }

                    @Override
                    public void onFailure(int errorCode, UploadImageDataBean imageDataBean) {
                        // Same rollback as a missing token: the picture is cleared, the stored key
                        // is put back, and the save state is computed again.
                        profileState.avatarState.set("");
                        profileState.avatarKeyState.set(UserAccountUtils.getAvatarKey());
                        updateSaveEnabled();
                        ToastUtils.show("头像上传失败");
                        avatarUploading = false;
                        // Writes -1 under the stored token-time key.
                        MMKVUtils.getInstance().putLong("mmkv_common_key_qiniu_token_time", -1L);
                    }
                }
        );
    }

    /**
     * Returns the JReader folder under the app's external files directory, ending with a
     * separator, and creates it on first use. UCrop writes cropped files there.
     */
    public final String getCropOutputDir() {
        File mineDir = getExternalFilesDir("");
        File jReaderDir = new File(mineDir.getAbsolutePath(), "JReader");
        if (!jReaderDir.exists()) {
            jReaderDir.mkdirs();
        }
        return jReaderDir.getAbsolutePath() + File.separator;
    }

    /**
     * Opens the album for one image, with no camera tile, and returns at once after one pick; the
     * crop engine runs before the result arrives. buildSelectorStyle also stores the style that
     * buildCropOptions reads later.
     */
    public final void openGallery() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorLibGlideEngine.getInstance())
                .setMaxSelectNum(1)
                .setSelectorUIStyle(buildSelectorStyle())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .isPageStrategy(true)
                .isDisplayCamera(false)
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(true)
                .setCropEngine(new ImageFileCropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            // A cropped picture uses its crop output path. Otherwise the copy made
                            // by the sandbox file engine is used.
                            if (result.get(0).isCut()) {
                                profileState.avatarState.set(result.get(0).getCutPath());
                            } else {
                                profileState.avatarState.set(result.get(0).getSandboxPath());
                            }
                            // The old key is cleared before the upload starts, so a save can never
                            // send the previous key with the new picture. avatarUploading blocks
                            // saving until a new key arrives.
                            profileState.avatarKeyState.set("");
                            uploadAvatar();
                            // avatarState now holds a local path that differs from originalAvatar,
                            // so this normally turns saving on even if nothing else changed.
                            updateSaveEnabled();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Camera capture with the same crop and sandbox engines as the album. buildSelectorStyle is
     * not called here, so if the album has not been opened before, pictureSelectorStyle is null
     * and the crop screen uses the grey defaults.
     */
    public final void openCamera() {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine())
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && !result.isEmpty()) {
                            if (result.get(0).isCut()) {
                                profileState.avatarState.set(result.get(0).getCutPath());
                            } else {
                                profileState.avatarState.set(result.get(0).getSandboxPath());
                            }
                            profileState.avatarKeyState.set("");
                            uploadAvatar();
                            updateSaveEnabled();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Only three choices are offered, so once a gender is picked the user cannot return to UNSET
     * from this dialog.
     */
    public final void showSexPicker() {
        List<String> stringList = new ArrayList<>();
        stringList.add(MALE);
        stringList.add(FEMALE);
        stringList.add(SECRET);
        CommonDialogUtils.showBottomSelectDialog(this, stringList, "取消", new CommonBottomSelectDialogConfirm.OnConfirmListener() {
            @Override
            public void onCancel(CommonBottomSelectDialogConfirm dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(int position, String name, CommonBottomSelectDialogConfirm dialog) {
                dialog.dismiss();
                // A confirmed label becomes the new gender and marks it changed. The recolour and
                // save check follow right after.
                if (!TextUtils.isEmpty(name)) {
                    profileState.genderState.set(name);
                    profileState.genderChanged.set(true);
                    refreshUIWithNightChange();
                    updateSaveEnabled();
                }
            }
        });
    }

    public final void showBirthdayPicker() {
        Date currDate = new Date();
        currDate.setTime(System.currentTimeMillis());
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(currDate);
        // The allowed range starts on January 1 of the year one hundred years before the current
        // year and ends now. The picker opens on January 1, 1991.
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR) - 100, 0, 1);
        Calendar defaultDate = Calendar.getInstance();
        defaultDate.set(1991, 0, 1);
        TimePickerPopup timePickerPopup = new TimePickerPopup(this)
                .setDefaultDate(defaultDate)
                .setDateRange(startDate, currentDate)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Calendar months start at 0, hence the +1, and parts are not zero-padded:
                        // March 5, 1990 becomes "1990-3-5".
                        String birthday = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        profileState.birthdayState.set(birthday);
                        profileState.birthdayChanged.set(true);
                        refreshUIWithNightChange();
                        updateSaveEnabled();
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {
                    }
                });
        // The popup is destroyed when dismissed, so each open builds a new picker.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(timePickerPopup)
                .show();
    }

    /**
     * Page state shared with the layout. The original* strings and the first values of the State
     * fields are the baseline. The plain nickname and intro fields follow the typed text, and
     * saveEnabled is recomputed by updateSaveEnabled.
     */
    public static class MineProfileEditState extends StateHolder {
        public String nickname = "";
        public String originalGender = "";
        public String originalBirthday = "";
        public String intro = "";
        public String originalAvatar = "";
        /**
         * In this code genderState holds one of the label constants, or "" only before onInitData
         * runs.
         */
        public final State<String> genderState = new State<>("");
        public final State<String> birthdayState = new State<>("");
        public final State<String> introState = new State<>("");
        public final State<String> nicknameState = new State<>("");
        public final State<String> avatarState = new State<>("");
        /**
         * Holds the storage key of the avatar, not a display path. It is "" from the moment a
         * picture is picked until its upload succeeds.
         */
        public final State<String> avatarKeyState = new State<>("");

        /**
         * These flags only turn true from the pickers. They choose between the normal and grey
         * text colour in refreshUIWithNightChange.
         */
        public final State<Boolean> genderChanged = new State<>(false);
        public final State<Boolean> birthdayChanged = new State<>(false);
        public final State<Boolean> saveEnabled = new State<>(false);

        /**
         * The colour fields hold resource ids taken from PageModeUtils when the state is created,
         * not resolved colour values.
         */
        public final State<Integer> textColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
        public final State<Integer> iconColor = new State<>(PageModeUtils.getInstance().getIconResCCCCCC());
        public final State<Integer> backgroundColor = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
        public final State<Integer> cardBackgroundColor = new State<>(PageModeUtils.getInstance().getCardBgResF6F6F6());
        public final State<Integer> genderTextColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
        public final State<Integer> birthdayTextColor = new State<>(PageModeUtils.getInstance().getTextResColor333333());
    }

    /**
     * An inner class with a private constructor, so only this activity creates it. It uses
     * buildCropOptions, which depends on the activity's pictureSelectorStyle.
     */
    public class ImageFileCropEngine implements CropFileEngine{

        private ImageFileCropEngine() {}

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            // The crop options fix a 1:1 ratio and the output folder, so every crop result is
            // square and saved under getCropOutputDir.
            UCrop.Options options = buildCropOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Preview images in the crop screen are loaded at a fixed 180 by 180 size.
                    Glide.with(context)
                            .load(url)
                            .override(180, 180)
                            .into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .override(maxWidth, maxHeight)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    // When Glide clears the target, the crop engine gets null
                                    // instead of a bitmap. A null callback is skipped in both
                                    // branches.
                                    if (call != null) {
                                        call.onCall(null);
                                    }
                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    if (call != null) {
                                        call.onCall(resource);
                                    }
                                }
                            });
                }
            });
            // The crop screen is started from the picker's fragment with the request code it
            // passed in, so the result goes back to PictureSelector.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Creates a new style on each call and keeps it in pictureSelectorStyle: slide-up animations,
     * a white title bar with black text, a light grey bottom bar, and white list and status bar.
     */
    public final PictureSelectorStyle buildSelectorStyle(){
        pictureSelectorStyle = new PictureSelectorStyle();
        PictureWindowAnimationStyle pictureWindowAnimationStyle = new PictureWindowAnimationStyle();
        pictureWindowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        pictureWindowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
        pictureSelectorStyle.setWindowAnimationStyle(pictureWindowAnimationStyle);

        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_white));
        titleBarStyle.setTitleDrawableRightResource(R.drawable.common_icon_orange_arrow_down);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(this, R.color.ps_color_black));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e));
        titleBarStyle.setDisplayTitleBarLine(true);

        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(this, R.color.ps_color_fa632d));
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e));

        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_white));
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_9b));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(this, R.color.ps_color_fa632d));
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_checkbox_selector);
        selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        selectMainStyle.setSelectText(getString(R.string.ps_done_front_num));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_white));

        pictureSelectorStyle.setTitleBarStyle(titleBarStyle);
        pictureSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
        pictureSelectorStyle.setSelectMainStyle(selectMainStyle);
        return pictureSelectorStyle;
    }

    /**
     * Square, fixed-frame crop with the bottom controls hidden and no grid. Status bar and toolbar
     * colours come from the last built selector style when there is one.
     */
    public final UCrop.Options buildCropOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(1, 1);
        options.setCropOutputPathDir(getCropOutputDir());
        options.isCropDragSmoothToCenter(false);
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        // With the album style built, the status bar colour is white (non-zero), so this branch
        // sets white status bar and toolbar and uses the black title text colour for toolbar
        // widgets.
        if (pictureSelectorStyle != null && pictureSelectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle selectMainStyle = pictureSelectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = selectMainStyle.isDarkStatusBarBlack();
            int statusBarColor = selectMainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = pictureSelectorStyle.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.ps_color_white));
            }
        } else {
            // Used when no selector style exists yet, for example on a camera crop before the
            // album has been opened.
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.ps_color_white));
        }
        return options;
    }

    // 显示头像选择选项
    public final void showAvatarOptions() {
        // Three options in fixed order. Any confirmed name other than CAMERA or ALBUM opens the
        // avatar page.
        List<String> stringList = new ArrayList<>();
        stringList.add(CAMERA);
        stringList.add(ALBUM);
        stringList.add(JINSHU_AVATAR);
        CommonDialogUtils.showBottomSelectDialog(this, stringList, "取消", new CommonBottomSelectDialogConfirm.OnConfirmListener() {
            @Override
            public void onCancel(CommonBottomSelectDialogConfirm dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(int position, String name, CommonBottomSelectDialogConfirm dialog) {
                dialog.dismiss();
                if (CAMERA.equals(name)) {
                    // 相机权限
                    permissionRequester = new RxPermissions(MineProfileEditActivity.this);
                    // openCamera runs only from the callback passed in, which returns null as the
                    // helper's return value. The null last argument is passed as is for the other
                    // callback.
                    PermissionRequestHelper.INSTANCE.preRequestTakePhotoPermission(
                            MineProfileEditActivity.this,
                            getSupportFragmentManager(),
                            permissionRequester,
                            "相机权限:\n用以拍照上传作为头像",
                            () -> {
                                openCamera();
                                return null;
                            },
                            null
                    );
                } else if (ALBUM.equals(name)) {
                    // 相册权限
                    permissionRequester = new RxPermissions(MineProfileEditActivity.this);
                    PermissionRequestHelper.INSTANCE.preRequestAlbumPermission(
                            MineProfileEditActivity.this,
                            getSupportFragmentManager(),
                            permissionRequester,
                            "相册权限:\n用以浏览相册图片选取头像",
                            () -> {
                                openGallery();
                                return null;
                            },
                            null
                    );
                } else {
                    // 跳转到秀头像页面
                    Intent intent = new Intent(MineProfileEditActivity.this, MineJinShuAvatarActivity.class);
                    intent.putExtra("current_avatar", profileState.avatarState.get());
                    avatarLauncher.launch(intent);
                }
            }
        });
    }

    // 处理从秀头像页面返回的结果
    private void handleAvatarResult(ActivityResult result) {
        // Only RESULT_OK with data is used, and both the link and the key must be non-empty.
        // Otherwise the current avatar stays.
        if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String newAvatarUrl = result.getData().getStringExtra("new_avatar");
            String newAvatarKey = result.getData().getStringExtra("new_avatar_key");

            if (!StringUtils.isEmpty(newAvatarUrl) && !StringUtils.isEmpty(newAvatarKey)) {
                // Here the key comes with the result, so no upload is needed and avatarUploading
                // is not touched.
                profileState.avatarState.set(newAvatarUrl);
                profileState.avatarKeyState.set(newAvatarKey);
                updateSaveEnabled();
            }
        }
    }

    // 上传头像
    public final void uploadAvatar() {
        // Nothing starts with no picture path, so avatarUploading stays as it was.
        if (TextUtils.isEmpty(profileState.avatarState.get())) {
            return;
        }
        avatarUploading = true;
        // The observer is attached before the first token request, so the first token result is
        // also seen.
        if (!uploadTokenObserved) {
            uploadTokenObserved = true;
            appWholeRequester.getUploadTokenResult().observe(this, this::handleUploadToken);
        }
        appWholeRequester.requestUploadToken();
    }

    // 保存可用性
    public final void updateSaveEnabled(){
        // First branch blocks saving: a nickname that is empty after trimming, or an intro that is
        // not empty but only spaces. Example: intro "   " gives false even if other fields
        // changed.
        if (TextUtils.isEmpty(profileState.nickname.trim())
                || (!profileState.intro.isEmpty() && TextUtils.isEmpty(profileState.intro.trim()))){
            profileState.saveEnabled.set(false);
        } else if (!profileState.nickname.equals(profileState.nicknameState.get())){
            profileState.saveEnabled.set(true);
        } else if (profileState.nickname.equals(profileState.nicknameState.get())
                && !TextUtils.isEmpty(profileState.genderState.get())
                && !profileState.originalGender.equals(profileState.genderState.get())){
            profileState.saveEnabled.set(true);
        } else if (profileState.nickname.equals(profileState.nicknameState.get())
                && !TextUtils.isEmpty(profileState.birthdayState.get())
                && !profileState.originalBirthday.equals(profileState.birthdayState.get())){
            profileState.saveEnabled.set(true);
        } else if (profileState.nickname.equals(profileState.nicknameState.get())
                && !profileState.intro.equals(profileState.introState.get())){
            profileState.saveEnabled.set(true);
        } else if (profileState.nickname.equals(profileState.nicknameState.get())
                && !TextUtils.isEmpty(profileState.avatarState.get())
                && !profileState.originalAvatar.equals(profileState.avatarState.get())){
            profileState.saveEnabled.set(true);
        } else {
            profileState.saveEnabled.set(false);
        }
    }

    /**
     * Maps the keys nickname, avatar and intro to display labels and skips any other key. A null
     * or empty list gives the generic word for profile, and a list of only unknown keys gives "".
     */
    public final String buildFieldNames(List<String> fields){
        if (CollectionUtils.isEmpty(fields)){
            return "资料";
        }
        List<String> fieldNames = new ArrayList<>();
        for (String field : fields){
            if ("nickname".equals(field)){
                fieldNames.add("昵称");
            } else if ("avatar".equals(field)){
                fieldNames.add("头像");
            } else if ("intro".equals(field)){
                fieldNames.add("个人介绍");
            }
        }
        // One or two labels are joined with the "and" character. With three, the first two are
        // joined by a comma and the last by "and", for example nickname, avatar and intro.
        if (fieldNames.size() <= 2) {
            return String.join("和", fieldNames);
        } else {
            String front = String.join("，", fieldNames.subList(0, fieldNames.size() - 1));
            String last = fieldNames.get(fieldNames.size() -1);
            return front + "和" + last;
        }
    }

    /**
     * The dialog cannot be closed by touching outside or pressing back, so one of its buttons is
     * needed. Confirm always closes the page, and cancel closes it only when canFinish is true.
     */
    public final void showTipDialog(String title, String confirmText, String cancelText, boolean showCancel, boolean canFinish){
        CommonCenterDialogTip dialogTip = new CommonCenterDialogTip(this);
        dialogTip.setContent(
                title,
                confirmText,
                cancelText,
                showCancel,
                new CommonCenterDialogTip.OnConfirmListener() {
                    @Override
                    public void onCancel(CommonCenterDialogTip dialog) {
                        dialog.dismiss();
                        if (canFinish){
                            finish();
                        }
                    }

                    @Override
                    public void onConfirm(CommonCenterDialogTip dialog) {
                        dialog.dismiss();
                        finish();
                    }
                }
        );
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasShadowBg(true)
                .asCustom(dialogTip)
                .show();
    }
}
