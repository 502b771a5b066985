/*
 * Adds a single no-argument onAction hook to BaseClickCallback.
 */
package cn.evvitra.ad.inland.base;

public interface ClickCallback extends BaseClickCallback {
    void onAction();
}
