package com.zennora.reader.jinshu.module_share.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.module_share.BR;
import com.zennora.reader.jinshu.module_share.R;
import com.zennora.reader.jinshu.module_share.callback.BindViewCallBack;
import com.zennora.reader.jinshu.module_share.ui.ShareMainActivity;

/**
 * Binds share_main_activity (generated form): cover, title, avatar, nick name and follow text from
 * the page's states (observed fields 0-5), the panel hidden while the square editor shows, every
 * button to the click proxy, and the dim background handed to bindViewCallBack once.
 */
public class ShareMainActivityBindingImpl extends ShareMainActivityBinding {

    private long mDirtyFlags = 0xffffffffffffffffL;
    private boolean backgroundBound;

    public ShareMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, null));
    }

    private ShareMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (View) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , new View[]{(View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11],
                        (View) bindings[12], (View) bindings[13], (View) bindings[14], (View) bindings[15]});
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((ShareMainActivity.ShareMainActivityStates) variable);
        } else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        } else if (BR.bindViewCallBack == variableId) {
            setBindViewCallBack((BindViewCallBack) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable ShareMainActivity.ShareMainActivityStates vm) {
        mVm = vm;
        invalidateAll();
    }

    @Override
    public void setClick(@Nullable ClickProxy click) {
        mClick = click;
        invalidateAll();
    }

    @Override
    public void setBindViewCallBack(@Nullable BindViewCallBack bindViewCallBack) {
        mBindViewCallBack = bindViewCallBack;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        ShareMainActivity.ShareMainActivityStates vm = mVm;
        ObservableField<String> cover = vm != null ? vm.coverUrl : null;
        ObservableField<String> title = vm != null ? vm.title : null;
        ObservableField<String> avatar = vm != null ? vm.avatar : null;
        ObservableField<String> nickName = vm != null ? vm.nickName : null;
        ObservableField<String> followText = vm != null ? vm.followText : null;
        ObservableField<Boolean> popupShowing = vm != null ? vm.isPopupShowing : null;
        updateRegistration(0, cover);
        updateRegistration(1, title);
        updateRegistration(2, avatar);
        updateRegistration(3, nickName);
        updateRegistration(4, followText);
        updateRegistration(5, popupShowing);
        String coverUrl = cover != null ? cover.get() : null;
        String avatarUrl = avatar != null ? avatar.get() : null;
        CommonBindingAdapter.setVisible(this.ivCover, !TextUtils.isEmpty(coverUrl));
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageBindingAdapter.loadImage(this.ivCover, coverUrl, R.mipmap.share_icon_wx, false);
        }
        this.tvTitle.setText(title != null ? title.get() : null);
        CommonBindingAdapter.setVisible(this.ivAvatar, !TextUtils.isEmpty(avatarUrl));
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageBindingAdapter.loadImage(this.ivAvatar, avatarUrl, R.mipmap.share_icon_wx, true);
        }
        String nick = nickName != null ? nickName.get() : null;
        this.tvNickName.setText(nick);
        // The follow line belongs to a person's share: it shows with a nick name.
        CommonBindingAdapter.setVisible(this.tvNickName, !TextUtils.isEmpty(nick));
        CommonBindingAdapter.setVisible(this.tvFollowStatus, !TextUtils.isEmpty(nick));
        this.tvFollowStatus.setText(followText != null ? followText.get() : null);
        CommonBindingAdapter.setVisible(this.llSharePanel, popupShowing == null || !Boolean.TRUE.equals(popupShowing.get()));
        View.OnClickListener click = mClick == null ? null : mClick::onClick;
        CommonBindingAdapter.setOnClickListener(this.viewTopBg, click);
        CommonBindingAdapter.setOnClickListener(this.tvFollowStatus, click);
        for (View button : this.shareButtons) {
            CommonBindingAdapter.setOnClickListener(button, click);
        }
        if (mBindViewCallBack != null && !backgroundBound) {
            backgroundBound = true;
            mBindViewCallBack.onBindView(this.viewTopBg);
        }
    }
}
