package com.zennora.reader.jinshu.lib_common.ui;

/**
 * The base of the shelf and history tab pages inside a favorite parent page: hears the parent's
 * notice and the back key while it is shown.
 */
public abstract class FavoriteBaseFragment extends BaseFragment {

    /** The parent page asks the shown tab to bring itself up to date. */
    public void onParentNotify() {
    }

    /** Back was pressed while this tab is shown (leaves edit mode where the tab has one). */
    public void onBackPressed() {
    }
}
