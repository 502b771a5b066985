package com.zennora.reader.jinshu.lib_common.ui;

/**
 * The base of the shelf and history tab pages inside a favorite parent page: hears the parent's
 * notice and the back key while it is shown.
 */
public abstract class FavoriteBaseFragment extends BaseFragment {

    /** The parent page asks the shown tab to bring itself up to date. */
    public void onParentNotify() {
    }

    /** Reloads the tab's list. */
    public void refreshData() {
    }

    public void refresh() {
        refreshData();
    }

    /** The parent's manage button was tapped. */
    public void onManageClick() {
    }

    public void onManagerClick() {
        onManageClick();
    }

    /** The shelf switched between grid and list. */
    public void onListTypeChanged() {
    }

    /** How far the tab's list is scrolled (0 at the top). */
    public int getScrollOffset() {
        return 0;
    }

    public void enterEdit() {
    }

    public void selectAll() {
    }

    public void completeEdit() {
    }

    /** Shows the tab's books of this filter. */
    public void switchFilter(int filter) {
    }

    /** Shares the tab's shelf; false where the tab has nothing to share. */
    public boolean shareShelf(int type) {
        return false;
    }

    /** Back was pressed while this tab is shown (leaves edit mode where the tab has one). */
    public void onBackPressed() {
    }
}
