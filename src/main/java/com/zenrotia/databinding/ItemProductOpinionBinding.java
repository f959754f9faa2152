/*
 * Wraps the item_product_opinion layout, whose root is a CardView, in a holder with fourteen typed
 * child views. inflate creates the tree from the layout, adds it to a parent only when asked, and
 * always finishes in bind. bind searches the root's children for each id in turn and builds the
 * holder only if all are found; otherwise it throws a NullPointerException that names the first id
 * not found. Fields are final and set once, in the private constructor.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemProductOpinionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout opinionParentView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlOther;

  /**
   * Looked up as R.id.tv_name, not tvName; the layout ids for this and the other underscore fields
   * (tv_opinion, tv_order, tv_rating_label, tv_time) differ from the field names, so search the
   * layout by those ids.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvRatingLabel;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the one way in, and its null checks make every parameter here non-null.
   */
  private ItemProductOpinionBinding(@NonNull CardView rootView, @NonNull ImageView ivOther,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llMainView,
      @NonNull LinearLayout llProduct, @NonNull LinearLayout opinionParentView,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout rlOther, @NonNull TextView tvName,
      @NonNull TextView tvOpinion, @NonNull TextView tvOrder, @NonNull TextView tvOther,
      @NonNull TextView tvProduct, @NonNull TextView tvRatingLabel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivOther = ivOther;
    this.ivProduct = ivProduct;
    this.llMainView = llMainView;
    this.llProduct = llProduct;
    this.opinionParentView = opinionParentView;
    this.ratingBar = ratingBar;
    this.rlOther = rlOther;
    this.tvName = tvName;
    this.tvOpinion = tvOpinion;
    this.tvOrder = tvOrder;
    this.tvOther = tvOther;
    this.tvProduct = tvProduct;
    this.tvRatingLabel = tvRatingLabel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ width, height and margin attributes are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so addView below does the attaching; that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_product_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductOpinionBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each failed lookup breaks out with id still set to that lookup's
    // resource id, and the code after the block turns it into the error message. If both ivOther
    // and ivProduct are absent, only ivOther is reported because it is searched first.
    missingId: {
      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llMainView;
      LinearLayout llMainView = ViewBindings.findChildViewById(rootView, id);
      if (llMainView == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.opinionParentView;
      LinearLayout opinionParentView = ViewBindings.findChildViewById(rootView, id);
      if (opinionParentView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlOther;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_opinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_rating_label;
      TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a CardView; any other root type throws
      // ClassCastException here, after every child was found.
      return new ItemProductOpinionBinding((CardView) rootView, ivOther, ivProduct, llMainView,
          llProduct, opinionParentView, ratingBar, rlOther, tvName, tvOpinion, tvOrder, tvOther,
          tvProduct, tvRatingLabel, tvTime);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
