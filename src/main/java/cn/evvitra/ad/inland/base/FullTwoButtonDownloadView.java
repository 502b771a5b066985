/*
 * Download style view whose only customization is returning the full two-button video download
 * layout resource to its base class.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;

public final class FullTwoButtonDownloadView extends BaseDownloadStyleView {
    public FullTwoButtonDownloadView(Context context, int downloadState) {
        super(context, 0);
    }

    @Override
    public int getLayout() {
        return R.layout.evvitra_cn_ad_custom_style_video_download_full_two_button;
    }
}
