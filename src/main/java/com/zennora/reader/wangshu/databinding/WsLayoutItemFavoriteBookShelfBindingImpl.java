/*
 * Builds the four-include list item from its inflated root and keeps the four nested bindings in
 * step with it. The constructor maps the root and the includes into slots 0 to 4 and passes them
 * up. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to each
 * nested binding. The item binds no values of its own: executeBindings only clears its flags and
 * runs the nested passes.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeContentBinding;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeDiversionBinding;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeRecommentBookBinding;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemIncludeRecommentTitleBinding;
import com.zennora.reader.wangshu.R;

public class WsLayoutItemFavoriteBookShelfBindingImpl extends WsLayoutItemFavoriteBookShelfBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: the root at 0 and its four includes at 1 to 4, in the order the layout names are
    // listed.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"novel_layout_item_include_content", "novel_layout_item_include_diversion", "novel_layout_item_include_recomment_title", "novel_layout_item_include_recomment_book"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.novel_layout_item_include_content, R.layout.novel_layout_item_include_diversion,
            R.layout.novel_layout_item_include_recomment_title, R.layout.novel_layout_item_include_recomment_book});
    // No views are looked up by id alone.
    sViewsWithIds = null;
  }
  /**
   * This all-ones starting value is replaced by 0x10 through invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;

  public WsLayoutItemFavoriteBookShelfBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public WsLayoutItemFavoriteBookShelfBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 3 holds the title binding and slot 4 the book binding. The casts here follow that
    // order, even though the constructor parameters list book before title.
    super(bindingComponent, root, 4
        , (NovelLayoutItemIncludeContentBinding) bindings[1]
        , (NovelLayoutItemIncludeDiversionBinding) bindings[2]
        , (NovelLayoutItemIncludeRecommentBookBinding) bindings[4]
        , (NovelLayoutItemIncludeRecommentTitleBinding) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    // Each include is linked as a contained binding of this item.
    setContainedBinding(this.includeContent);
    setContainedBinding(this.includeDiversion);
    setContainedBinding(this.includeRecommentBook);
    setContainedBinding(this.includeRecommentTitle);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the flags with the single full-rebind bit, then invalidates every nested
      // binding.
      mDirtyFlags = 0x10L;
    }
    this.includeContent.invalidateAll();
    this.includeDiversion.invalidateAll();
    this.includeRecommentTitle.invalidateAll();
    this.includeRecommentBook.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own dirty bits are checked first under the lock. Each nested binding is then asked in turn,
    // and the first one with pending work ends the check.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includeContent.hasPendingBindings()) {
      return true;
    }
    if (includeDiversion.hasPendingBindings()) {
      return true;
    }
    if (includeRecommentTitle.hasPendingBindings()) {
      return true;
    }
    if (includeRecommentBook.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local slots 0 to 3 map to diversion, content, title and book, setting bits 0x1, 0x2, 0x4 and
    // 0x8. This order differs from the slot order in sIncludes. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onDiversionChanged((NovelLayoutItemIncludeDiversionBinding) object, fieldId);
      case 1 :
        return onContentChanged((NovelLayoutItemIncludeContentBinding) object, fieldId);
      case 2 :
        return onRecommentTitleChanged((NovelLayoutItemIncludeRecommentTitleBinding) object, fieldId);
      case 3 :
        return onRecommentBookChanged((NovelLayoutItemIncludeRecommentBookBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onDiversionChanged(NovelLayoutItemIncludeDiversionBinding IncludeDiversion,
      int fieldId) {
    // The bit is set only for fieldId 0. Any other fieldId returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onContentChanged(NovelLayoutItemIncludeContentBinding IncludeContent,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onRecommentTitleChanged(
      NovelLayoutItemIncludeRecommentTitleBinding IncludeRecommentTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onRecommentBookChanged(
      NovelLayoutItemIncludeRecommentBookBinding IncludeRecommentBook, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each nested binding gets the same owner as this item.
    super.setLifecycleOwner(lifecycleOwner);
    includeContent.setLifecycleOwner(lifecycleOwner);
    includeDiversion.setLifecycleOwner(lifecycleOwner);
    includeRecommentTitle.setLifecycleOwner(lifecycleOwner);
    includeRecommentBook.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    // The flags are cleared without being read, because no step here depends on them.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The nested passes run in a fixed order: content, diversion, title, book.
    includeContent.executeBindingsOn(includeContent);
    includeDiversion.executeBindingsOn(includeDiversion);
    includeRecommentTitle.executeBindingsOn(includeRecommentTitle);
    includeRecommentBook.executeBindingsOn(includeRecommentBook);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
