/*
 * Binds the activity_statistic_info layout to an object whose twenty-three public final fields
 * point at views inside that layout, so callers avoid repeated findViewById calls. inflate builds
 * the tree from the layout resource and forwards its root to bind, and bind may also receive a
 * root inflated by other means. bind resolves all twenty-three IDs in a fixed order inside one
 * labeled block and either returns a complete binding or throws for the first ID it cannot find.
 * Every field is final and set once in the private constructor, so a binding's view references
 * never change after creation.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenrotia.R;

public final class ActivityStatisticInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivActiveOrders;

  @NonNull
  public final ImageView ivActiveOrdersProsale;

  @NonNull
  public final ImageView ivAllShows;

  @NonNull
  public final ImageView ivAllShowsProsale;

  @NonNull
  public final ImageView ivAllTransitions;

  @NonNull
  public final ImageView ivAllTransitionsProsale;

  @NonNull
  public final ImageView ivLeftMoneyProsale;

  @NonNull
  public final ImageView ivOrders;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlAllShows;

  @NonNull
  public final RelativeLayout rlAllTransitions;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvActiveOrders;

  @NonNull
  public final TextView tvActiveOrdersProsale;

  @NonNull
  public final TextView tvAllShows;

  @NonNull
  public final TextView tvAllShowsProsale;

  @NonNull
  public final TextView tvAllTransitions;

  @NonNull
  public final TextView tvAllTransitionsProsale;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvLeftMoneyLabelProsale;

  @NonNull
  public final TextView tvLeftMoneyProsale;

  @NonNull
  public final TextView tvOrders;

  /**
   * The constructor is private, so a binding can only be created by bind. It stores the arguments
   * without checks because bind has already rejected every null.
   */
  private ActivityStatisticInfoBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivActiveOrders, @NonNull ImageView ivActiveOrdersProsale,
      @NonNull ImageView ivAllShows, @NonNull ImageView ivAllShowsProsale,
      @NonNull ImageView ivAllTransitions, @NonNull ImageView ivAllTransitionsProsale,
      @NonNull ImageView ivLeftMoneyProsale, @NonNull ImageView ivOrders,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlAllShows,
      @NonNull RelativeLayout rlAllTransitions, @NonNull TabLayout tabLayout,
      @NonNull TextView tvActiveOrders, @NonNull TextView tvActiveOrdersProsale,
      @NonNull TextView tvAllShows, @NonNull TextView tvAllShowsProsale,
      @NonNull TextView tvAllTransitions, @NonNull TextView tvAllTransitionsProsale,
      @NonNull TextView tvBadge, @NonNull TextView tvLeftMoneyLabelProsale,
      @NonNull TextView tvLeftMoneyProsale, @NonNull TextView tvOrders) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivActiveOrders = ivActiveOrders;
    this.ivActiveOrdersProsale = ivActiveOrdersProsale;
    this.ivAllShows = ivAllShows;
    this.ivAllShowsProsale = ivAllShowsProsale;
    this.ivAllTransitions = ivAllTransitions;
    this.ivAllTransitionsProsale = ivAllTransitionsProsale;
    this.ivLeftMoneyProsale = ivLeftMoneyProsale;
    this.ivOrders = ivOrders;
    this.progressBar = progressBar;
    this.rlAllShows = rlAllShows;
    this.rlAllTransitions = rlAllTransitions;
    this.tabLayout = tabLayout;
    this.tvActiveOrders = tvActiveOrders;
    this.tvActiveOrdersProsale = tvActiveOrdersProsale;
    this.tvAllShows = tvAllShows;
    this.tvAllShowsProsale = tvAllShowsProsale;
    this.tvAllTransitions = tvAllTransitions;
    this.tvAllTransitionsProsale = tvAllTransitionsProsale;
    this.tvBadge = tvBadge;
    this.tvLeftMoneyLabelProsale = tvLeftMoneyLabelProsale;
    this.tvLeftMoneyProsale = tvLeftMoneyProsale;
    this.tvOrders = tvOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false, which yields a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root itself. Attaching, when
    // requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_statistic_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because addView is called directly
      // on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id and then looks that ID up. The first null result breaks out of the block
    // with id still naming that view, and the code after the block turns it into the exception
    // message.
    missingId: {
      id = R.id.divider;
      // divider is checked first, so if it and later views are both absent, divider is the one
      // reported.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivActiveOrders;
      ImageView ivActiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveOrders == null) {
        break missingId;
      }

      id = R.id.ivActiveOrdersProsale;
      ImageView ivActiveOrdersProsale = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveOrdersProsale == null) {
        break missingId;
      }

      id = R.id.ivAllShows;
      ImageView ivAllShows = ViewBindings.findChildViewById(rootView, id);
      if (ivAllShows == null) {
        break missingId;
      }

      id = R.id.ivAllShowsProsale;
      ImageView ivAllShowsProsale = ViewBindings.findChildViewById(rootView, id);
      if (ivAllShowsProsale == null) {
        break missingId;
      }

      id = R.id.ivAllTransitions;
      ImageView ivAllTransitions = ViewBindings.findChildViewById(rootView, id);
      if (ivAllTransitions == null) {
        break missingId;
      }

      id = R.id.ivAllTransitionsProsale;
      ImageView ivAllTransitionsProsale = ViewBindings.findChildViewById(rootView, id);
      if (ivAllTransitionsProsale == null) {
        break missingId;
      }

      id = R.id.ivLeftMoneyProsale;
      ImageView ivLeftMoneyProsale = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMoneyProsale == null) {
        break missingId;
      }

      id = R.id.ivOrders;
      ImageView ivOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivOrders == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlAllShows;
      RelativeLayout rlAllShows = ViewBindings.findChildViewById(rootView, id);
      if (rlAllShows == null) {
        break missingId;
      }

      id = R.id.rlAllTransitions;
      RelativeLayout rlAllTransitions = ViewBindings.findChildViewById(rootView, id);
      if (rlAllTransitions == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvActiveOrders;
      TextView tvActiveOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOrders == null) {
        break missingId;
      }

      id = R.id.tvActiveOrdersProsale;
      TextView tvActiveOrdersProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOrdersProsale == null) {
        break missingId;
      }

      id = R.id.tvAllShows;
      TextView tvAllShows = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShows == null) {
        break missingId;
      }

      id = R.id.tvAllShowsProsale;
      TextView tvAllShowsProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShowsProsale == null) {
        break missingId;
      }

      id = R.id.tvAllTransitions;
      TextView tvAllTransitions = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTransitions == null) {
        break missingId;
      }

      id = R.id.tvAllTransitionsProsale;
      TextView tvAllTransitionsProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTransitionsProsale == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvLeftMoneyLabelProsale;
      TextView tvLeftMoneyLabelProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMoneyLabelProsale == null) {
        break missingId;
      }

      id = R.id.tvLeftMoneyProsale;
      TextView tvLeftMoneyProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMoneyProsale == null) {
        break missingId;
      }

      id = R.id.tvOrders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      // Every lookup has succeeded when this line runs. The root cast throws ClassCastException if
      // the layout's top-level view is not a LinearLayout.
      return new ActivityStatisticInfoBinding((LinearLayout) rootView, divider, ivActiveOrders,
          ivActiveOrdersProsale, ivAllShows, ivAllShowsProsale, ivAllTransitions,
          ivAllTransitionsProsale, ivLeftMoneyProsale, ivOrders, progressBar, rlAllShows,
          rlAllTransitions, tabLayout, tvActiveOrders, tvActiveOrdersProsale, tvAllShows,
          tvAllShowsProsale, tvAllTransitions, tvAllTransitionsProsale, tvBadge,
          tvLeftMoneyLabelProsale, tvLeftMoneyProsale, tvOrders);
    }
    // For example, if ivAllShows is present but ivAllShowsProsale is missing, id holds
    // R.id.ivAllShowsProsale here, and getResourceName turns it into the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
