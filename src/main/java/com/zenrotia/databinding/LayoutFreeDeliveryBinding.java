/*
 * Exposes the layout_free_delivery layout, whose root is a LinearLayout, as typed final fields:
 * two image views, a nested LinearLayout, a RelativeLayout and four text views. inflate builds the
 * tree and passes it to bind, which searches eight child ids in a fixed order and throws at the
 * first one it cannot find. llFreeDelivery is the root itself, the same object getRoot returns,
 * while llFreeDeliveryItems is a separate descendant found by id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class LayoutFreeDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFreeDeliveryArrow;

  @NonNull
  public final AppCompatImageView ivFreeDeliveryBanner;

  /**
   * Set by casting the root in bind; no id lookup is made for it.
   */
  @NonNull
  public final LinearLayout llFreeDelivery;

  @NonNull
  public final LinearLayout llFreeDeliveryItems;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvFreeDeliveryBottomContent;

  @NonNull
  public final AppCompatTextView tvFreeDeliveryItems;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutFreeDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFreeDeliveryArrow,
      @NonNull AppCompatImageView ivFreeDeliveryBanner, @NonNull LinearLayout llFreeDelivery,
      @NonNull LinearLayout llFreeDeliveryItems, @NonNull RelativeLayout rlHeader,
      @NonNull AppCompatTextView tvDetails,
      @NonNull AppCompatTextView tvFreeDeliveryBottomContent,
      @NonNull AppCompatTextView tvFreeDeliveryItems, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivFreeDeliveryArrow = ivFreeDeliveryArrow;
    this.ivFreeDeliveryBanner = ivFreeDeliveryBanner;
    this.llFreeDelivery = llFreeDelivery;
    this.llFreeDeliveryItems = llFreeDeliveryItems;
    this.rlHeader = rlHeader;
    this.tvDetails = tvDetails;
    this.tvFreeDeliveryBottomContent = tvFreeDeliveryBottomContent;
    this.tvFreeDeliveryItems = tvFreeDeliveryItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no LayoutParams built from its
    // XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that inflate returns the root itself, which bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.layout_free_delivery, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a LinearLayout; any other type throws ClassCastException once the two image
   * lookups have passed.
   */
  @NonNull
  public static LayoutFreeDeliveryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each null result breaks here with id naming that view; for example, if rlHeader and tvTitle
    // are both missing, id is R.id.rlHeader because rlHeader is searched first.
    missingId: {
      id = R.id.ivFreeDeliveryArrow;
      AppCompatImageView ivFreeDeliveryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeDeliveryArrow == null) {
        break missingId;
      }

      id = R.id.ivFreeDeliveryBanner;
      AppCompatImageView ivFreeDeliveryBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeDeliveryBanner == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById only searches the root's descendants
      // and would not return the root.
      LinearLayout llFreeDelivery = (LinearLayout) rootView;

      id = R.id.llFreeDeliveryItems;
      LinearLayout llFreeDeliveryItems = ViewBindings.findChildViewById(rootView, id);
      if (llFreeDeliveryItems == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvFreeDeliveryBottomContent;
      AppCompatTextView tvFreeDeliveryBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDeliveryBottomContent == null) {
        break missingId;
      }

      id = R.id.tvFreeDeliveryItems;
      AppCompatTextView tvFreeDeliveryItems = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDeliveryItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Returned only after all eight lookups succeed; the root goes in both as rootView and as
      // llFreeDelivery.
      return new LayoutFreeDeliveryBinding((LinearLayout) rootView, ivFreeDeliveryArrow,
          ivFreeDeliveryBanner, llFreeDelivery, llFreeDeliveryItems, rlHeader, tvDetails,
          tvFreeDeliveryBottomContent, tvFreeDeliveryItems, tvTitle);
    }
    // Resource name lookup turns the int id into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
