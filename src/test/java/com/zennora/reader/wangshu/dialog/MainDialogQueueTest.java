/*
 * Checks that MainDialogQueue shows one dialog at a time, and shows a waiting dialog once the
 * shown one's dismiss listeners fire. The dialogs are IDialogSupport stubs that record their name
 * when show2 is called and expose a DialogListenerOwner the test can trigger.
 */
package com.zennora.reader.wangshu.dialog;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainDialogQueueTest {

    /** A dialog that waits while another shows appears once that one is closed. */
    @Test
    public void closingTheShownDialogShowsTheNextWaitingOne() {
        // showingCount is static, so it is set to 0 to keep a count left by another test from
        // holding the queue back.
        MainDialogQueue.showingCount = 0;
        MainDialogQueue queue = new MainDialogQueue();
        List<String> shown = new ArrayList<>();
        DialogListenerOwner supportOwner = new DialogListenerOwner();
        queue.enqueueDialog(MainDialogQueue.supportDialogId, dialog("support", supportOwner, shown));
        queue.enqueueDialog(MainDialogQueue.renewVipDialogId, dialog("renewVip", new DialogListenerOwner(), shown));
        // The second dialog is queued, but it is not shown while the support dialog is showing.
        assertEquals(List.of("support"), shown);

        // Firing the support dialog's dismiss listeners is the close that lets the queue move on.
        supportOwner.notifyDismissListeners();

        assertEquals(List.of("support", "renewVip"), shown);
    }

    private static IDialogSupport dialog(String name, DialogListenerOwner owner, List<String> shown) {
        return new IDialogSupport() {
            @Override
            public void show2() {
                shown.add(name);
            }

            @Override
            public DialogListenerOwner getListenerOwner() {
                return owner;
            }
        };
    }
}
