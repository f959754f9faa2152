/*
 * Binds the activity_statistic_info_prom layout, exposing twenty-two of its views through public
 * final fields. Fifteen of them are TextViews and none are ImageViews, alongside a CardView, three
 * RelativeLayouts, a TabLayout, a ProgressBar and a plain View. inflate builds the tree from the
 * layout resource and forwards the root to bind, which can also be used on an already inflated
 * tree. bind looks up each ID in a fixed order and returns a binding only if every lookup
 * succeeds; otherwise it throws with the resource name of the first ID not found.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenrotia.R;

public final class ActivityStatisticInfoPromBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvProsale;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlAllShows;

  @NonNull
  public final RelativeLayout rlAllTransitions;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvActiveOrders;

  @NonNull
  public final TextView tvActiveOrdersProsale;

  @NonNull
  public final TextView tvAllShows;

  @NonNull
  public final TextView tvAllShowsBonusProsale;

  @NonNull
  public final TextView tvAllShowsCatalogProsale;

  @NonNull
  public final TextView tvAllShowsLabelBonusProsale;

  @NonNull
  public final TextView tvAllShowsLabelCatalogProsale;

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

  @NonNull
  public final TextView tvPlusSite;

  /**
   * The constructor is private, so instances come only from bind. Its parameter order must match
   * the argument order of the new call at the end of bind.
   */
  private ActivityStatisticInfoPromBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvProsale, @NonNull View divider, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlAllShows, @NonNull RelativeLayout rlAllTransitions,
      @NonNull RelativeLayout rlBuy, @NonNull TabLayout tabLayout, @NonNull TextView tvActiveOrders,
      @NonNull TextView tvActiveOrdersProsale, @NonNull TextView tvAllShows,
      @NonNull TextView tvAllShowsBonusProsale, @NonNull TextView tvAllShowsCatalogProsale,
      @NonNull TextView tvAllShowsLabelBonusProsale,
      @NonNull TextView tvAllShowsLabelCatalogProsale, @NonNull TextView tvAllShowsProsale,
      @NonNull TextView tvAllTransitions, @NonNull TextView tvAllTransitionsProsale,
      @NonNull TextView tvBadge, @NonNull TextView tvLeftMoneyLabelProsale,
      @NonNull TextView tvLeftMoneyProsale, @NonNull TextView tvOrders,
      @NonNull TextView tvPlusSite) {
    this.rootView = rootView;
    this.cvProsale = cvProsale;
    this.divider = divider;
    this.progressBar = progressBar;
    this.rlAllShows = rlAllShows;
    this.rlAllTransitions = rlAllTransitions;
    this.rlBuy = rlBuy;
    this.tabLayout = tabLayout;
    this.tvActiveOrders = tvActiveOrders;
    this.tvActiveOrdersProsale = tvActiveOrdersProsale;
    this.tvAllShows = tvAllShows;
    this.tvAllShowsBonusProsale = tvAllShowsBonusProsale;
    this.tvAllShowsCatalogProsale = tvAllShowsCatalogProsale;
    this.tvAllShowsLabelBonusProsale = tvAllShowsLabelBonusProsale;
    this.tvAllShowsLabelCatalogProsale = tvAllShowsLabelCatalogProsale;
    this.tvAllShowsProsale = tvAllShowsProsale;
    this.tvAllTransitions = tvAllTransitions;
    this.tvAllTransitionsProsale = tvAllTransitionsProsale;
    this.tvBadge = tvBadge;
    this.tvLeftMoneyLabelProsale = tvLeftMoneyLabelProsale;
    this.tvLeftMoneyProsale = tvLeftMoneyProsale;
    this.tvOrders = tvOrders;
    this.tvPlusSite = tvPlusSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticInfoPromBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticInfoPromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root and not parent. parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_statistic_info_prom, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticInfoPromBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup. A break therefore carries the ID of the failed lookup
    // to the exception code after this block.
    missingId: {
      id = R.id.cvProsale;
      // Each lookup searches the descendants of rootView. The result is cast to the declared type
      // on assignment, so a view of the wrong class with this ID throws ClassCastException rather
      // than breaking out.
      CardView cvProsale = ViewBindings.findChildViewById(rootView, id);
      if (cvProsale == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.rlBuy;
      // rlBuy is looked up and checked like every other field. A layout variant without this ID
      // makes bind throw rather than leave the field null.
      RelativeLayout rlBuy = ViewBindings.findChildViewById(rootView, id);
      if (rlBuy == null) {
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

      id = R.id.tvAllShowsBonusProsale;
      TextView tvAllShowsBonusProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShowsBonusProsale == null) {
        break missingId;
      }

      id = R.id.tvAllShowsCatalogProsale;
      TextView tvAllShowsCatalogProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShowsCatalogProsale == null) {
        break missingId;
      }

      id = R.id.tvAllShowsLabelBonusProsale;
      TextView tvAllShowsLabelBonusProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShowsLabelBonusProsale == null) {
        break missingId;
      }

      id = R.id.tvAllShowsLabelCatalogProsale;
      TextView tvAllShowsLabelCatalogProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShowsLabelCatalogProsale == null) {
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

      id = R.id.tvPlusSite;
      // tvPlusSite is the last lookup, so it is reported missing only if all twenty-one earlier
      // views were found.
      TextView tvPlusSite = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusSite == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // LinearLayout. This is the only path that returns a binding.
      return new ActivityStatisticInfoPromBinding((LinearLayout) rootView, cvProsale, divider,
          progressBar, rlAllShows, rlAllTransitions, rlBuy, tabLayout, tvActiveOrders,
          tvActiveOrdersProsale, tvAllShows, tvAllShowsBonusProsale, tvAllShowsCatalogProsale,
          tvAllShowsLabelBonusProsale, tvAllShowsLabelCatalogProsale, tvAllShowsProsale,
          tvAllTransitions, tvAllTransitionsProsale, tvBadge, tvLeftMoneyLabelProsale,
          tvLeftMoneyProsale, tvOrders, tvPlusSite);
    }
    // This is reached only through a break. For example, if cvProsale, divider and progressBar are
    // found but rlAllShows is not, id is R.id.rlAllShows and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
