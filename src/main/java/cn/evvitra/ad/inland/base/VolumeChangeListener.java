/*
 * Forwards volume on/off switches from VolumeControlView to the held view's setClosedVolumePlay,
 * passing the switch flag unchanged.
 */
package cn.evvitra.ad.inland.base;

import android.view.View;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.ad.view.video.VolumeControlView;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * @Description 视频广告开关声音监听
 */
public final class VolumeChangeListener implements VolumeControlView.VolumeSwitchListener {
    public final View view;

    public VolumeChangeListener(FrameLayout view) {
        this.view = view;
    }

    @Override
    public final void onVolumeSwitch(boolean isPlayWithVolume) {
        try {
            // The view must be a VideoContainerView. Any other type throws a ClassCastException,
            // which is caught and uploaded like other throwables.
            if (view != null) {
                ((VideoContainerView) view).setClosedVolumePlay(isPlayWithVolume);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

}
