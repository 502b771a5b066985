/*
 * Holds direct references to the card, cover image and title text of a recommended-book item
 * layout. The inflate methods build the layout and pass its root to bind. bind looks up each
 * required child in a fixed order and either returns a new holder or throws, naming the first view
 * it could not find.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.R;

public final class ReaderDetailRecommendItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBookAvatar;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ExcludeFontPaddingTextView tvRecommendTitle;

  public ReaderDetailRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBookAvatar, @NonNull ImageView ivBookCover,
      @NonNull ExcludeFontPaddingTextView tvRecommendTitle) {
    this.rootView = rootView;
    this.cvBookAvatar = cvBookAvatar;
    this.ivBookCover = ivBookCover;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false still lets the parent supply layout params, and
    // it returns the item root rather than the parent, which bind needs. The root is then added by
    // hand when requested; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.reader_detail_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderDetailRecommendItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing
    int id;
    // Each lookup searches below the root. A null result breaks out of the labeled block with id
    // still naming that view, so only the first missing view is reported.
    missingId: {
      id = R.id.cv_book_avatar;
      CardView cvBookAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvBookAvatar == null) {
        break missingId;
      }

      id = R.id.iv_book_cover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      ExcludeFontPaddingTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ReaderDetailRecommendItemBinding((ConstraintLayout) rootView, cvBookAvatar,
          ivBookCover, tvRecommendTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
