/*
 * Attaches a swipe container view to a parent group as a task, sized to fill the parent in both
 * dimensions. Before the child is added, it is detached from any earlier parent. When the owning
 * TouchDataHelper has swipe enabled, the inner swipe view gets the helper as its touch listener
 * and a click listener that reports a "click" action through the helper's callback. Throwables are
 * handed to the SDK manager's exception upload and do not leave run.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.ad.utils.ViewUtils;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public final class AddViewRunnable implements Runnable {

    public final TouchDataHelper owner;
    public final ViewGroup container;
    public final SwipeContainerView child;

    public AddViewRunnable(final TouchDataHelper owner, ViewGroup container, SwipeContainerView child) {
        this.owner = owner;
        this.container = container;
        this.child = child;
    }

    @Override
    public final void run() {
        try {
            // A null container or a null child makes the task do nothing.
            if (container != null && child != null) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // 点击组容器若存在则先移除
                ViewUtils.removeFromParent(child);
                // With swipe disabled, the child is added without touch or click listeners being
                // set here.
                if (owner.isSwipeEnabled) {
                    if (child != null && child.getBaseSwipeView() != null) {
                        child.getBaseSwipeView().setOnTouchListener(owner);
                        child.getBaseSwipeView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                try {
                                    if (owner.touchCallback != null) {
                                        // actionType is stored on the owner before the callback
                                        // runs, and the callback also receives the owner's
                                        // touchData.
                                        owner.actionType = "click";
                                        owner.touchCallback.onTouchAction("click", owner.touchData);
                                        if (LogEvvitra.isSdkOpenLog) {
                                            LogEvvitra.e("端策略 : ViewOnTouchDataUtils-= 点击==");
                                        }
                                    }
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                }
                            }
                        });
                    }
                }
                // The add comes after the detach above, because Android throws if a view that
                // still has a parent is added to another group.
                container.addView(child, layoutParams);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
