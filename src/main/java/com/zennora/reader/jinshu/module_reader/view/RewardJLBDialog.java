/*
 * Centred dialog that shows the given gold value and a watch-video line naming maxGold. It reports
 * ReaderStat events for the book when its content is set, when the watch button is tapped and when
 * it is closed. The watch button only forwards to the Listener and leaves the dialog open, while
 * the close icon dismisses it.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.ReaderStat;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogRewardJlbBinding;

/**
 * @Description 激励视频弹窗
 */
public class RewardJLBDialog extends CenterPopupView {

    public final String gold;
    public final Listener listener;
    public final int bookId;
    /**
     * Falls back to 300 when the given value is zero or negative: 0 gives 300, while 500 stays
     * 500.
     */
    public final int maxGold;
    public ReaderDialogRewardJlbBinding binding;

    public RewardJLBDialog(@NonNull Context context, int bookId, String gold, int ecpmMaxGold, Listener listener) {
        super(context);
        this.gold = gold;
        this.listener = listener;
        this.bookId = bookId;
        this.maxGold = ecpmMaxGold > 0 ? ecpmMaxGold : 300;
    }

    private void onRewardClicked(View v) {
        if (listener != null) {
            listener.onRewardRequested();
        }
        // The stat is reported after the Listener call, and still reported when no Listener is
        // set.
        ReaderStat.getInstance().reportAudioPlayPause(bookId);
    }

    private void onCloseClicked(View v) {
        dismiss();
        // Dismissal runs first, then the book's stat event.
        ReaderStat.getInstance().reportAudioPlayStart(bookId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        refreshContent();
    }

    /**
     * 刷新页面内容
     */
    public final void refreshContent() {
        binding.tvGold.setText(gold + "锦鲤币");

        binding.tvWatchVideo.setText("看视频最高领取" + maxGold + "锦鲤币");

        // The click handlers and the stat report are set on every call, so calling refreshContent
        // again sends the stat again.
        binding.tvWatchVideo.setOnClickListener(v -> onRewardClicked(v));
        binding.ivClose.setOnClickListener(v -> onCloseClicked(v));
        ReaderStat.getInstance().reportAudioPlayPauseSubmit(bookId);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.reader_dialog_reward_jlb;
    }

    public interface Listener {
        void onRewardRequested();
    }

}
