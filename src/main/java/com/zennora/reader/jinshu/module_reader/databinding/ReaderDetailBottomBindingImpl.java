/*
 * Implements the bottom-bar binding by recording what changed in a bitmask and applying it to the
 * views in one pass. The two variable setters and change callbacks from the observed book-detail
 * State set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, reads the entity, and updates the subscribe tip, the audio entry's visibility and the
 * click handlers. The constructor ends by invalidating everything, so the first pass fills every
 * view.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates;

public class ReaderDetailBottomBindingImpl extends ReaderDetailBottomBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @Override
  public void setStates(@Nullable BookDetailFragmentStates States) {
    this.mStates = States;
    synchronized(this) {
      // Bit 0x2 makes the next pass recompute every states-dependent view; it is set under the
      // lock because executeBindings reads and clears the same field.
      mDirtyFlags |= 0x2L;
    }
    // The property is announced under the id vm, the same id that setVariable routes to this
    // setter.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setClickProxy(@Nullable ClickProxy clickProxy) {
    this.mClickProxy = clickProxy;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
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
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x8 is in both masks 0xb and 0xc, so the next pass rewrites
        // every view.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
        setStates((BookDetailFragmentStates) variable);
    }
    else if (BR.click == variableId) {
        setClickProxy((ClickProxy) variable);
    }
    else {
      // An unknown id is not an error; returning false tells the caller this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the State registered in executeBindings, the only slot this binding uses.
        return onChangeEntityState((State<BookDetailEntity>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeEntityState(State<BookDetailEntity> EntityState, int fieldId) {
    // Only a whole-object change marks bit 0x1; any other field id returns false and causes no
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means a setter that runs during this pass keeps its
    // bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasAudioBook = false;
    BookDetailEntity bookDetailEntity = null;
    boolean notSubscribed = false;
    BookDetailFragmentStates states = mStates;
    int subscribeTipColor = 0;
    boolean subscribed = false;
    String subscribeTipString = null;
    int audioBookId = 0;
    ClickProxy clickProxy = mClickProxy;
    int isCollectBook = 0;
    State<BookDetailEntity> statesEntityState = null;

    // 0xb covers 0x1, 0x2 and 0x8: a new states object, a change in its bookDetail State, or a
    // full invalidation.
    if ((dirtyFlags & 0xbL) != 0) {

    if (states != null) {
      // read states.entityState
      statesEntityState = states.bookDetail;
    }

    // Observes the State in slot 0 so its later changes reach onFieldChange; because this runs on
    // every pass of this block, replacing states moves the observation to the new State.
    updateRegistration(0, statesEntityState);

    if ((statesEntityState != null)) {
      // read states.entityState.get()
      bookDetailEntity = statesEntityState.get();
    }

    // With no states, no State or no entity, both ids stay 0, which gives the not-subscribed look
    // and hides the audio entry.
    if (bookDetailEntity != null) {
      // read states.entityState.get().audio_book_id
      audioBookId = bookDetailEntity.getAudio_book_id();
      // read states.entityState.get().is_collect_book
      isCollectBook = bookDetailEntity.getIs_collect_book();
    }
    // read (states.entityState.get().audio_book_id) > (0)
    hasAudioBook = (audioBookId) > (0);
    // read !(states.entityState.get().is_collect_book == 1)
    notSubscribed = !(isCollectBook == 1);
    // read (states.entityState.get().is_collect_book == 1)
    subscribed = (isCollectBook == 1);
    if((dirtyFlags & 0xbL) != 0) {
      if(subscribed) {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
      }
      else {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
      }
    }
      // read (states.entityState.get().is_collect_book == 1) ? R.color.color_999999 : R.color.color_666666
      subscribeTipColor = ((subscribed) ? (ViewDataBinding.getColorFromResource(subscribeTipText, R.color.color_999999)) : (ViewDataBinding.getColorFromResource(subscribeTipText, R.color.color_666666)));
      // read (states.entityState.get().is_collect_book == 1) ? R.string.reader_already_subscribe_book : R.string.reader_subscribe_book
      subscribeTipString = ((subscribed) ? (subscribeTipText.getResources().getString(R.string.reader_already_subscribe_book)) : (subscribeTipText.getResources().getString(R.string.reader_subscribe_book)));
    }
    // 0xc covers 0x4 and 0x8, so the three clickable views get the proxy again only when it is
    // replaced or on a full refresh.
    if ((dirtyFlags & 0xcL) != 0) {
        CommonBindingAdapter.bindClick(this.readNowButton, clickProxy);
        CommonBindingAdapter.bindClick(this.detailTingLayout, clickProxy);
        CommonBindingAdapter.bindClick(this.subscribeBookLayout, clickProxy);
    }
    // Example: is_collect_book 1 and audio_book_id 0 make subscribed true, so the tip image gets
    // false, the text gets reader_already_subscribe_book in color_999999 and detailTingLayout gets
    // false; is_collect_book 0 or 2 gives reader_subscribe_book in color_666666.
    if ((dirtyFlags & 0xbL) != 0) {
        CommonBindingAdapter.setVisible(this.subscribeTipImage, notSubscribed);
        CommonBindingAdapter.setShown(this.detailTingLayout, hasAudioBook);
        TextViewBindingAdapter.setText(this.subscribeTipText, subscribeTipString);
        this.subscribeTipText.setTextColor(subscribeTipColor);
    }
  }
  // dirty flags: 0x1 states.entityState, 0x2 states, 0x4 clickProxy, 0x8 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ReaderDetailBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the layout's six views into an array in the index order that the other
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ReaderDetailBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches the single slot, 0, used by updateRegistration.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (ExcludeFontPaddingTextView) bindings[5]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        );
    // The layout's own tags are cleared from these views, and setRootTag then marks the root with
    // this binding.
    this.bottomLayout.setTag(null);
    this.readNowButton.setTag(null);
    this.subscribeTipImage.setTag(null);
    this.detailTingLayout.setTag(null);
    this.subscribeBookLayout.setTag(null);
    this.subscribeTipText.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 0x8 alone and requests the first
    // pass.
    invalidateAll();
  }

}
