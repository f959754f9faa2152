/*
 * Binds the item_company_opinion layout: a CardView root holding sixteen required child views,
 * among them a rating bar, an image, two LinearLayouts, a RelativeLayout and eleven text views.
 * inflate builds the tree and passes its root to bind, which resolves each child by id one after
 * another. Only when all are found does bind construct the holder with direct references. The
 * first missing id in lookup order is reported in a NullPointerException, so a layout change that
 * drops several ids surfaces them one at a time.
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

public final class ItemCompanyOpinionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final LinearLayout opinionParentView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final TextView tvCase;

  @NonNull
  public final TextView tvDealConfirmed;

  @NonNull
  public final TextView tvHideOnSite;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvRatingLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * bind passes all sixteen arguments by position, and eleven of them share the TextView type.
   * Reordering those parameters would swap fields without any compile error.
   */
  private ItemCompanyOpinionBinding(@NonNull CardView rootView, @NonNull ImageView ivOther,
      @NonNull LinearLayout llMainView, @NonNull LinearLayout opinionParentView,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout rlOther, @NonNull TextView tvCase,
      @NonNull TextView tvDealConfirmed, @NonNull TextView tvHideOnSite,
      @NonNull TextView tvLeftTime, @NonNull TextView tvName, @NonNull TextView tvOpinion,
      @NonNull TextView tvOrder, @NonNull TextView tvOther, @NonNull TextView tvRatingLabel,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivOther = ivOther;
    this.llMainView = llMainView;
    this.opinionParentView = opinionParentView;
    this.ratingBar = ratingBar;
    this.rlOther = rlOther;
    this.tvCase = tvCase;
    this.tvDealConfirmed = tvDealConfirmed;
    this.tvHideOnSite = tvHideOnSite;
    this.tvLeftTime = tvLeftTime;
    this.tvName = tvName;
    this.tvOpinion = tvOpinion;
    this.tvOrder = tvOrder;
    this.tvOther = tvOther;
    this.tvRatingLabel = tvRatingLabel;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens afterwards, and only
    // when requested, before bind builds the holder.
    View root = inflater.inflate(R.layout.item_company_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyOpinionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it identifies the view that returned
      // null.
      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.llMainView;
      LinearLayout llMainView = ViewBindings.findChildViewById(rootView, id);
      if (llMainView == null) {
        break missingId;
      }

      id = R.id.opinionParentView;
      LinearLayout opinionParentView = ViewBindings.findChildViewById(rootView, id);
      if (opinionParentView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // A view with this id that is not a RatingBar throws ClassCastException here instead of
      // being reported as missing.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlOther;
      RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      // From here most ids are snake_case while the fields are camelCase; for example,
      // R.id.tv_case binds to tvCase. tvOther keeps the camelCase id R.id.tvOther, so any rename
      // must match the exact resource name.
      id = R.id.tv_case;
      TextView tvCase = ViewBindings.findChildViewById(rootView, id);
      if (tvCase == null) {
        break missingId;
      }

      id = R.id.tv_deal_confirmed;
      TextView tvDealConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvDealConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_hide_on_site;
      TextView tvHideOnSite = ViewBindings.findChildViewById(rootView, id);
      if (tvHideOnSite == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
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

      id = R.id.tv_rating_label;
      TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast requires a CardView.
      return new ItemCompanyOpinionBinding((CardView) rootView, ivOther, llMainView,
          opinionParentView, ratingBar, rlOther, tvCase, tvDealConfirmed, tvHideOnSite, tvLeftTime,
          tvName, tvOpinion, tvOrder, tvOther, tvRatingLabel, tvStatus, tvTime);
    }
    // getResourceName gives the package:id/name form, so an absent tv_status is reported as
    // package:id/tv_status rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
