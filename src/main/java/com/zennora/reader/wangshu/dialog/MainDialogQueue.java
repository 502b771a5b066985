/*
 * Shows the main screen's startup dialogs one at a time, in a fixed priority order. Each slot is
 * filled by enqueueDialog, either with a dialog or with null to skip it. execute walks the list
 * from the start, passes over slots that are skipped or already shown, and stops at the first slot
 * not yet reported. Otherwise it shows the first waiting dialog. Dismissal comes back through
 * onDismiss, which frees the slot and walks the list again.
 */
package com.zennora.reader.wangshu.dialog;

import android.util.ArrayMap;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MainDialogQueue implements OnDismissListener {

    /**
     * Ids come from incrementing this counter in declaration order, so supportDialogId is 1 and
     * experienceVipDialogId is 7.
     */
    public static int lastId = 0;

    public static final int supportDialogId = ++lastId;

    // 续费弹窗
    public static final int renewVipDialogId = ++lastId;
    //即将到期弹窗
    public static final int readyExpireDialogId = ++lastId;
    // 推荐弹窗
    public static final int recommendDialogId = ++lastId;

    // 运营位弹窗
    public static final int operateDialogId = ++lastId;

    // 性别偏好dialog
    public static final int preferenceDialogId = ++lastId;

    // vip 体验弹窗
    public static final int experienceVipDialogId = ++lastId;

    public List<Integer> queue;
    public ArrayMap<Integer, Wrapper> wrappers = new ArrayMap<>();
    /**
     * Static, so the one-at-a-time limit is shared by every queue instance.
     */
    public static int showingCount = 0;


    public MainDialogQueue() {
        queue = new ArrayList<>();

        queue.add(supportDialogId);

        queue.add(renewVipDialogId);
        queue.add(readyExpireDialogId);
        queue.add(recommendDialogId);
        queue.add(operateDialogId);
        queue.add(preferenceDialogId);
        queue.add(experienceVipDialogId);
    }


    public final void execute(int index) {

        LogUtils.log("MainDialogQueue", "execute:index =" + index);

        if (queue == null || queue.size() == 0) {
            return;
        }

        if (index >= queue.size()) {
            return;
        }

        if (showingCount > 0) {
            return;
        }
        Integer dialogId = queue.get(index);

        Wrapper wrapper = wrappers.get(dialogId);

        // A slot with no wrapper has not been reported yet, so the dialogs after it wait even if
        // they are ready.
        if (wrapper == null) {
            return;
        }

        // A null dialog means the slot was skipped or already shown. For example, with support
        // skipped and renewVip waiting, execute(0) passes index 0 and shows index 1.
        if (wrapper.dialog == null) {
            execute(index + 1);
        } else {
            LogUtils.log("MainDialogQueue", "wrapper.dialog.showDialog():" + wrapper.dialogId);
            wrapper.dialog.show2();
            DialogListenerOwner listenerOwner = wrapper.dialog.getListenerOwner();
            if (listenerOwner != null) {
                listenerOwner.addDismissListener(this);
            }
            // Clearing the dialog marks the slot as shown, so later walks pass over it instead of
            // showing it again.
            wrapper.dialog = null;
            showingCount++;
        }
    }


    public void skipDialog(int dialogId) {
        LogUtils.log("MainDialogQueue", "onSkip:dialogId =" + dialogId);
        enqueueDialog(dialogId, null);
    }

    /**
     * 跳过具体的Dialog 或者 显示第一个到点击消失之间的Dialog
     *
     * @param dialogId 具体的Dialog id
     * @param dialog   如果为null 显示第一个到点击消失之间的Dialog
     */
    public synchronized void enqueueDialog(int dialogId, IDialogSupport dialog) {
        if (dialog != null) {
            LogUtils.log("MainDialogQueue", "showDialog:dialogId =" + dialogId);
        }

        Wrapper wrapper = wrappers.get(dialogId);
        if (wrapper == null) {
            wrapper = new Wrapper(dialogId, dialog);
            wrappers.put(dialogId, wrapper);
        }
        // Overwrites any earlier entry, so a later call for the same id either replaces a waiting
        // dialog or skips it.
        wrapper.dialog = dialog;
        execute(0);
    }

    @Override
    public void onDismiss() {
        // Frees the slot and shows the next waiting dialog, if any.
        --showingCount;
        execute(0);
    }

    public class Wrapper {
        public int dialogId;
        public IDialogSupport dialog;

        public Wrapper(int dialogId, IDialogSupport dialog) {
            this.dialogId = dialogId;
            this.dialog = dialog;
        }
    }
}
