/*
 * Contract for dialogs that the main queue can show and watch for dismissal.
 */
package com.zennora.reader.wangshu.dialog;

public interface  IDialogSupport {

    void show2();

    DialogListenerOwner getListenerOwner();
}
