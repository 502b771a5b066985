/*
 * Network video view that adds cover loading and buffering feedback to BaseVideoView. Setting the
 * URLs also downloads the cover into coverView through the caching bitmap loader, and the result
 * is discarded. The media player info listener shows or hides the state listener's progress icon
 * when buffering starts or ends. On the first rendered frame it clears isPreparing, hides both the
 * progress and state icons, and hides the cover. Events that arrive after release are ignored.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.media.MediaPlayer;

import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public final class OnlineVideoView extends BaseVideoView {
    public OnlineVideoView(Context context) {
        super(context);
    }

    @Override
    public final void initView() {
        super.initView();
    }

    @Override
    public final void setVideoUrl(String videoUrl, String coverUrl) {
        super.setVideoUrl(videoUrl, coverUrl);
        // A failed cover download is reported to the SDK manager and not to the caller. Image
        // results go to a callback that does nothing.
        try {
            HttpRequestUtil.downloadBitmapNeedCache(coverView, coverUrl, new NoopImageCallback());

        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void release() {
        super.release();
    }

    @Override
    public final void setupInfoListener() {
        try {
            // With no player yet, no listener is registered, so this must run after mediaPlayer is
            // created for buffering feedback to work.
            if (mediaPlayer != null) {
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                        try {
                            // After release, events return at once, so icons and the cover of a
                            // released view are left untouched.
                            if (isReleased) {
                                return false;
                            }
                            if (LogEvvitra.isSdkOpenLog) {
                                LogEvvitra.e("EvvitraBaseVideoOnLineView onInfo() what=" + what + " extra=" + extra);
                            }
                            // Info codes other than the three below are only logged.
                            switch (what) {
                                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                                    if (LogEvvitra.isSdkOpenLog) {
                                        LogEvvitra.e("EvvitraBaseVideoOnLineView showProgressIcon = true  9999");
                                    }
                                    // stateListener is cast to VideoContainerView.StateCallback,
                                    // so it has to implement that interface for the icons to
                                    // change.
                                    if (stateListener != null) {
                                        if (LogEvvitra.isSdkOpenLog) {
                                            LogEvvitra.e("EvvitraBaseVideoOnLineView showProgressIcon = true  77777");
                                        }
                                        ((VideoContainerView.StateCallback) stateListener).showProgressIcon(true);
                                    }
                                    break;
                                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                                    if (stateListener != null) {
                                        if (LogEvvitra.isSdkOpenLog) {
                                            LogEvvitra.e("EvvitraBaseVideoOnLineView showProgressIcon = false  100000");
                                        }
                                        ((VideoContainerView.StateCallback) stateListener).showProgressIcon(false);
                                    }
                                    break;
                                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                    /**正在显示视频帧*/
                                    if (LogEvvitra.isSdkOpenLog) {
                                        LogEvvitra.e("EvvitraBaseVideoOnLineView onInfo() MEDIA_INFO_VIDEO_RENDERING_START what=" + what);
                                    }
                                    // isPreparing is cleared only once a frame is actually drawn,
                                    // not when the player merely reports it is prepared.
                                    isPreparing = false;
                                    if (stateListener != null) {
                                        if (LogEvvitra.isSdkOpenLog) {
                                            LogEvvitra.e("EvvitraBaseVideoOnLineView showProgressIcon = false  88888");
                                        }
                                        ((VideoContainerView.StateCallback) stateListener).showProgressIcon(false);
                                        ((VideoContainerView.StateCallback) stateListener).showStateIcon(false);
                                    }
                                    // The cover stays over the surface until real video appears,
                                    // which avoids a blank frame.
                                    showCover(false);
                                    break;

                            }
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                        // Returning false reports each event as not handled to MediaPlayer.
                        return false;
                    }
                });

            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
