/*
 * Shows a centred guide whose tip text depends on guideType. The close button notifies
 * onCloseListener and then dismisses the popup. guideType is read in onCreate, so setGuideType
 * must be called before the popup is first shown.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_ui.R;

/**
 * The novice guide over a feed: type 0 tells to swipe up for the next drama. Its close button
 * dismisses it and tells the listener.
 */
public class CommonNoticeGuidePop extends CenterPopupView {

    public interface OnCloseListener {
        void onClose();
    }

    public int guideType;
    public OnCloseListener onCloseListener;

    public CommonNoticeGuidePop(@NonNull Context context) {
        super(context);
    }

    /**
     * Has no effect on a popup that has already been created.
     */
    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.lib_ui_pop_common_notice_guide;
    }

    @Override
    protected void onCreate() {
        // Only 0 picks the swipe-up text; every other value, negative ones included, shows the tap
        // text.
        super.onCreate();
        ((TextView) findViewById(R.id.tv_notice_guide_tips)).setText(guideType == 0
                ? R.string.lib_ui_notice_guide_swipe_up : R.string.lib_ui_notice_guide_tap);
        // The listener runs before dismiss, and the popup dismisses even when no listener is set.
        findViewById(R.id.tv_notice_guide_close).setOnClickListener(v -> {
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
            dismiss();
        });
    }
}
