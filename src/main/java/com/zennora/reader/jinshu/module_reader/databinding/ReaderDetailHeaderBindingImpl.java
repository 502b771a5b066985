/*
 * Implements the book-detail header binding with a bit mask of pending changes. Each setter or
 * observed field change sets a bit and asks for a rebind; executeBindings later reads and clears
 * the mask under the lock and updates only the views those bits affect. Bit 0x1 tracks the
 * title-alpha field, 0x2 the book-detail field, 0x4 the states object, 0x8 the click proxy and
 * 0x10 a full invalidation. The two nested observable fields are registered in local slots 0 and
 * 1, and their change callbacks arrive in onFieldChange. One reusable listener forwards clicks
 * from four header views to the current click proxy.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates;

public class ReaderDetailHeaderBindingImpl extends ReaderDetailHeaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Cached across rebinds, so a new click proxy only swaps the target of this same listener
   * object.
   */
  public OnClickListenerImpl mClickProxyClickAndroidViewViewOnClickListener;

  /**
   * Starts with every bit set until the constructor calls invalidateAll, which replaces it with
   * 0x10; each access shown is guarded by synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public ReaderDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings locates the seven bound views of the layout and returns them in an array indexed
    // as the next constructor expects.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ReaderDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 2 matches the two registration slots used in executeBindings. Index
    // 0 is the header root, 1 the fit bar, 2 the title background, 3 back, 4 add-to-shelf, 5
    // search and 6 share.
    super(bindingComponent, root, 2
        , (AppCompatImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[1]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[5]
        , (View) bindings[2]
        , (ExcludeFontPaddingTextView) bindings[4]
        );
    // The views were found by their tags during mapping, and the tags are cleared once that is
    // done.
    this.backIv.setTag(null);
    this.clHeader.setTag(null);
    this.fitBar.setTag(null);
    this.ivShare.setTag(null);
    this.searchIv.setTag(null);
    this.titleBgView.setTag(null);
    this.tvAddToShelf.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings pass fill every view, even before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask tested in executeBindings (0x17, 0x15, 0x16, 0x18), so this
        // one bit forces all views to be rebound.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any variable id other than vm or click, which tells the caller this layout
    // has no such variable.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setStates((BookDetailFragmentStates) variable);
    }
    else if (BR.click == variableId) {
      setClickProxy((ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStates(@Nullable BookDetailFragmentStates States) {
    this.mStates = States;
    synchronized(this) {
      // A new states object can change both observed fields, so 0x4 appears in both the 0x15 alpha
      // mask and the 0x16 detail mask.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setClickProxy(@Nullable ClickProxy ClickProxy) {
    this.mClickProxy = ClickProxy;
    synchronized(this) {
      // Together with 0x10, this bit forms the 0x18 mask that reinstalls the click listeners.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderAlphaState((State<Float>) object, fieldId);
      case 1 :
        return onChangeDetailEntityState((State<BookDetailEntity>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeHeaderAlphaState(State<Float> HeaderAlphaState, int fieldId) {
    // Only a whole-value change (BR._all) marks the alpha bit; any other field id is ignored and
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDetailEntityState(State<BookDetailEntity> DetailEntityState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask under the lock means changes that arrive during this pass set
      // fresh bits and trigger another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int detailEntityIsCollectBook = 0;
    BookDetailFragmentStates states = mStates;
    float headerAlpha = 0;
    boolean detailEntityIsCollectBookNot1 = false;
    Float headerAlphaStateGet = null;
    ObservableField<Float> stateHeaderAlphaState = null;
    BookDetailEntity detailEntityStateGet = null;
    ClickProxy clickProxy = mClickProxy;
    ObservableField<BookDetailEntity> stateDetailEntityState = null;
    OnClickListenerImpl clickProxyOnClickListener = null;

    if ((dirtyFlags & 0x17L) != 0) {
        if ((dirtyFlags & 0x15L) != 0) {

                if (states != null) {
                    stateHeaderAlphaState = states.titleAlpha;
                }
                // Registering in slot 0 replaces any earlier registration, so after a new states
                // object only its titleAlpha is observed; passing null drops observation.
                updateRegistration(0, stateHeaderAlphaState);


                if (stateHeaderAlphaState != null) {
                    headerAlphaStateGet = stateHeaderAlphaState.get();
                }


                // A null value, from missing states or an unset field, unboxes to 0, which makes
                // both bars fully transparent.
                headerAlpha = ViewDataBinding.safeUnbox(headerAlphaStateGet);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (states != null) {
                    stateDetailEntityState = states.bookDetail;
                }
                updateRegistration(1, stateDetailEntityState);


                if (stateDetailEntityState != null) {
                    detailEntityStateGet = stateDetailEntityState.get();
                }


                if (detailEntityStateGet != null) {
                    // Example: is_collect_book 1 makes the flag below false, and setVisible
                    // receives false for the add-to-shelf view; 0 or any other value gives true.
                    detailEntityIsCollectBook = detailEntityStateGet.getIs_collect_book();
                }


                // a missing entity counts as not collected
                detailEntityIsCollectBookNot1 = (detailEntityIsCollectBook) != (1);
            }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        if (clickProxy != null) {
            // Reuses the cached listener when present; setClickProxy returns that listener, since
            // the proxy here is non-null.
            clickProxyOnClickListener = (((mClickProxyClickAndroidViewViewOnClickListener == null) ? (mClickProxyClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickProxyClickAndroidViewViewOnClickListener).setClickProxy(clickProxy));
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // When the click proxy is null, the listener passed here is null, so all four views
        // receive a null click handler.
        CommonBindingAdapter.setOnClick(this.backIv, clickProxyOnClickListener);
        CommonBindingAdapter.setOnClick(this.ivShare, clickProxyOnClickListener);
        CommonBindingAdapter.setOnClick(this.searchIv, clickProxyOnClickListener);
        CommonBindingAdapter.setOnClick(this.tvAddToShelf, clickProxyOnClickListener);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        // setAlpha exists from API 11, so this check guards the two alpha writes.
        if (getBuildSdkInt() >= 11) {
            this.fitBar.setAlpha(headerAlpha);
            this.titleBgView.setAlpha(headerAlpha);
        }
    }
    if ((dirtyFlags & 0x16L) != 0) {

        CommonBindingAdapter.setVisible(this.tvAddToShelf, detailEntityIsCollectBookNot1);
    }
  }

  /**
   * Forwards each click to the proxy it was last given. setClickProxy returns null for a null
   * proxy, so in that case callers install no listener.
   */
  public static class OnClickListenerImpl implements View.OnClickListener{
    public ClickProxy value;
    @Override
    public void onClick(View arg0)        {
      this.value.onClick(arg0);
    }

    public OnClickListenerImpl setClickProxy(ClickProxy value) {
        this.value = value;
        return value == null ? null : this;
    }
  }
}
