/*
 * Abstract binding that exposes an activity screen's views as final fields: three CommonItemViewV2
 * rows, two icons, four text views, a plain TextView and a nested binding. It also holds two
 * @Bindable variables, clickProxy and aboutStates. Its subclass assigns these variables through
 * setters and reads them in executeBindings to set text and pass the click proxy on.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemCommonWechatConversationBinding;
import com.zennora.reader.wangshu.ui.activity.MineAboutActivity;

public abstract class MineActivityAboutBinding extends ViewDataBinding {

    /**
     * Starts null. The subclass setter assigns it and raises notifyPropertyChanged(25).
     */
    @Bindable
    public ClickProxy clickProxy;

    /**
     * Starts null. Its version State feeds the text of a separate view in the subclass, not of
     * tvSetting.
     */
    @Bindable
    public MineAboutActivity.MineAboutStates aboutStates;

    @NonNull
    public final CommonItemViewV2 civEmailSend;

    @NonNull
    public final CommonItemViewV2 civPhoneCall;

    @NonNull
    public final CommonItemViewV2 civPhoneCall2;

    @NonNull
    public final AppCompatImageView ivIconFirst;

    @NonNull
    public final AppCompatImageView ivIconSecond;

    @NonNull
    public final ExcludeFontPaddingTextView tvOne;

    @NonNull
    public final ExcludeFontPaddingTextView tvTwo;

    @NonNull
    public final ExcludeFontPaddingTextView tvThree;

    @NonNull
    public final ExcludeFontPaddingTextView tvFour;

    /**
     * Found by id at bindings[9]. The version text is written to a different view, tvSettingView
     * at bindings[3].
     */
    @NonNull
    public final TextView tvSetting;

    /**
     * Binding for an included layout. The subclass builds it from bindings[8] and passes null when
     * that view is absent.
     */
    @NonNull
    public final MineItemCommonWechatConversationBinding wechatConversation;

    public MineActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonItemViewV2 civEmailSend, CommonItemViewV2 civPhoneCall, CommonItemViewV2 civPhoneCall2,
            AppCompatImageView ivIconFirst, AppCompatImageView ivIconSecond,
            ExcludeFontPaddingTextView tvOne, ExcludeFontPaddingTextView tvTwo,
            ExcludeFontPaddingTextView tvThree, ExcludeFontPaddingTextView tvFour, TextView tvSetting,
            MineItemCommonWechatConversationBinding wechatConversation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civEmailSend = civEmailSend;
        this.civPhoneCall = civPhoneCall;
        this.civPhoneCall2 = civPhoneCall2;
        this.ivIconFirst = ivIconFirst;
        this.ivIconSecond = ivIconSecond;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvSetting = tvSetting;
        this.wechatConversation = wechatConversation;
    }

}
