/*
 * Centre popup that shows an operation image from MainOperatePopData. Tapping the image reports a
 * click, opens its deeplink and closes the popup; the close button only closes it. It joins the
 * main dialog queue through IDialogSupport: show2 displays it, and onDismiss passes the dismissal
 * on to the listeners held by listenerOwner.
 */
package com.zennora.reader.wangshu.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.MainOperatePopData;

import org.json.JSONObject;

public class MainOperatePopView extends CenterPopupView implements IDialogSupport, View.OnClickListener {

    public MainOperatePopData data;

    public DialogListenerOwner listenerOwner = new DialogListenerOwner();

    public MainOperatePopView(@NonNull Context context, MainOperatePopData data) {
        super(context);
        this.data = data;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.main_operate_pop_view;
    }

    /**
     * Copies data.ext into a new JSONObject for the stat reports. Any exception, including a null
     * ext or data, is logged and yields null.
     */
    private JSONObject getExtJson() {
        JSONObject json = null;
        try {
            json = new JSONObject(data.ext.toString());
        } catch (Exception e) {
            LogUtils.d( "MainOperatePopView", e.toString());
        }
        return json;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_close).setOnClickListener(this);
        // The image, its click handler and the show report are only set up when a cover URL
        // exists; otherwise only the close button works.
        if (data != null && !TextUtils.isEmpty(data.cover)) {

            ImageView ivPic = findViewById(R.id.iv_pic);
            Glide.with(getContext()).load(data.cover).into(ivPic);
            ivPic.setOnClickListener(this);
            NewStat.getInstance().reportShow(null, "wkr337", "wkr337021", "wkr33702101", null, System.currentTimeMillis(),getExtJson());
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Runs after the popup's own dismiss handling, so queue listeners learn of the dismissal
        // and can show the next dialog.
        listenerOwner.notifyDismissListeners();
    }

    @Override
    public void show2() {
        show();
    }

    @Override
    public DialogListenerOwner getListenerOwner() {
        return listenerOwner;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_pic) {
            // Types 2 to 5 also record a position before the click is reported.
            if (data.type == 2 || data.type == 3 || data.type == 4 || data.type == 5) {
                NewStat.getInstance().recordPosition("wkr337021");
            }
            NewStat.getInstance().reportClick(null, "wkr337", "wkr337021", "wkr33702101", null, System.currentTimeMillis(),getExtJson());
            RouterManager.getInstance().openDeeplink(getContext(), data.deeplink);
            dismiss();
        } else if (v.getId() == R.id.tv_close) {
            dismiss();
        }
    }
}
