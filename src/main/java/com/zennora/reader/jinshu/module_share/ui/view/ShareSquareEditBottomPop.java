package com.zennora.reader.jinshu.module_share.ui.view;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseShareBean;
import com.zennora.reader.jinshu.module_share.R;

/**
 * The bottom editor for sharing to the square: the shared item's title, a line of text and
 * publish; closing it or publishing tells the listener.
 */
public class ShareSquareEditBottomPop extends BottomPopupView {

    public interface OnSuqareClickListener {
        void onPublish(String content);

        void close();
    }

    public BaseShareBean baseShareBean;
    public OnSuqareClickListener listener;

    public ShareSquareEditBottomPop(@NonNull Context context) {
        super(context);
    }

    public void setBaseShareBean(BaseShareBean baseShareBean) {
        this.baseShareBean = baseShareBean;
    }

    public void setOnSuqareClickListener(OnSuqareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.share_square_edit_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.tv_square_title);
        EditText content = findViewById(R.id.et_square_content);
        if (baseShareBean != null) {
            title.setText(baseShareBean.title);
        }
        findViewById(R.id.tv_square_close).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.close();
            }
        });
        findViewById(R.id.tv_square_publish).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onPublish(content.getText().toString());
            }
        });
    }
}
