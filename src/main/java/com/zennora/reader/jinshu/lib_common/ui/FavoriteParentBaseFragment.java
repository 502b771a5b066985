package com.zennora.reader.jinshu.lib_common.ui;

import com.zennora.reader.jinshu.lib_common.data.bean.DiversionTabLandBean;

/**
 * The base of the favorite parent pages that hold shelf/history tabs: its tabs tell it when their
 * data or their selection count changed.
 */
public abstract class FavoriteParentBaseFragment extends BaseFragment {

    /** A tab's data changed: the parent refreshes. */
    public void onChildDataChanged() {
        onParentRefresh();
    }

    /** A tab's selection count changed (edit mode). */
    public void updateSelectedCount(int count) {
        onCountChanged(count);
    }

    public void onParentRefresh() {
    }

    public void onParentReset() {
    }

    public void onCountChanged(int count) {
    }

    /** Passes the parent's notice on to the shown tab. */
    public void notifyCurrentPage() {
    }

    /** Lands on the tab that landBean names. */
    public void onTabLand(DiversionTabLandBean landBean) {
    }

    public boolean isFavoriteParent() {
        return false;
    }
}
