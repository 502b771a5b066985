/*
 * Binds one home card to a RecommentContentBean, showing its collection title and a suffixed
 * episode count. setContentBean stores the bean, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags; on either bit it reads
 * both bean fields, formats the count through a string resource and writes both texts. No field is
 * observed, so changes inside the bean show only after setContentBean or invalidateAll is called
 * again.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

public class WsLayoutHomeCardItemBindingImpl extends WsLayoutHomeCardItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the preview image is found by id, in slot 3; slots 0 to 2 are resolved by
        // mapBindings from tags, and 4 slots are requested in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ws_home_iv_preview, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;

    public WsLayoutHomeCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsLayoutHomeCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the preview image, is cast to QMUIRadiusImageView; slot 2 is not passed up and
        // is kept here as mboundView2, the target of the episode text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 51 matches the id notified in setContentBean; any other id returns false.
        if (51 == variableId) {
            setContentBean((com.zennora.reader.wangshu.data.bean.RecommentContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentBean(@Nullable com.zennora.reader.wangshu.data.bean.RecommentContentBean ContentBean) {
        this.mContentBean = ContentBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxContentBeanEpisodeTotalNumber = 0;
        java.lang.String contentBeanCollectionTitle = null;
        com.zennora.reader.wangshu.data.bean.RecommentContentBean contentBean = mContentBean;

        java.lang.String contentBeanEpisodeTotalNumberSharedPrefStringEpisodeCollectionTitleContentBeanEpisodeTotalNumberAndroidStringWsHomeEpisodeNumberSuffix = null;
        // Mask 0x3 covers both the bean bit and the invalidation bit, so either one recomputes and
        // rewrites both texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the count stays 0 and the title stays null, so the card shows
                // the suffix formatted with 0 and a null title.
                if (contentBean != null) {
                    // read contentBean.episodeTotalNumber
                    androidxDatabindingViewDataBindingSafeUnboxContentBeanEpisodeTotalNumber = contentBean.episodeTotalNumber;
                    // read contentBean.collectionTitle
                    contentBeanCollectionTitle = contentBean.collectionTitle;
                }


                // format the episode count with its suffix
                contentBeanEpisodeTotalNumberSharedPrefStringEpisodeCollectionTitleContentBeanEpisodeTotalNumberAndroidStringWsHomeEpisodeNumberSuffix = (mboundView2.getResources().getString(R.string.ws_home_episode_number_suffix, androidxDatabindingViewDataBindingSafeUnboxContentBeanEpisodeTotalNumber));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an episodeTotalNumber of 12 is passed as the format argument of
            // ws_home_episode_number_suffix, and that result is what mboundView2 receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentBeanEpisodeTotalNumberSharedPrefStringEpisodeCollectionTitleContentBeanEpisodeTotalNumberAndroidStringWsHomeEpisodeNumberSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentBeanCollectionTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
