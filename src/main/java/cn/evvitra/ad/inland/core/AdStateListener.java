package cn.evvitra.ad.inland.core;

/**
 * @Description: EvvitraAdslot 的一些事件监听回调
 */
public interface AdStateListener {
    /**
     * slot 准备成功
     */
    void onSlotReady(AdLoadCallback adLoadCallback);

    /**
     * slot 加载成功
     */
    void onSlotLoaded(AdLoadCallback adLoadCallback);

    /**
     * slot 展示
     */
    void onSlotShown(AdLoadCallback adLoadCallback);

    /**
     * slot 点击
     */
    void onSlotClicked(AdLoadCallback adLoadCallback);

    /**
     * slot 关闭
     */
    void onSlotClosed(AdLoadCallback adLoadCallback);

    /**
     * slot 激励触达
     */
    void onSlotRewarded(AdLoadCallback adLoadCallback);

    /**
     * slot 失败
     */
    void onSlotFailed(AdLoadCallback adLoadCallback);

}
