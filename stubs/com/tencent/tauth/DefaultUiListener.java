// Stand-in for the QQ open SDK (com.tencent.tauth), which cannot be had here: QQ is not installed.
package com.tencent.tauth;

/** An IUiListener that ignores every outcome; subclasses take the ones they need. */
public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
