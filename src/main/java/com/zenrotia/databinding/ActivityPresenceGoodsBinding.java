/*
 * Binds the views of the activity_presence_goods layout into one object, so callers reach them
 * through typed fields instead of repeated id lookups. Callers either use an inflate overload,
 * which ends in bind, or pass an already inflated root to bind directly. bind looks up sixteen
 * child views by id in a fixed order, casts the root to RelativeLayout and passes everything to
 * the private constructor. The first id that finds no view ends the process with a
 * NullPointerException that names it. Every field is final and set once, so a binding keeps the
 * views it found even if the tree is later changed.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.customviews.ActionItemView;

public final class ActivityPresenceGoodsBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is private and reached only through getRoot, which returns this
   * exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null once construction finishes, because bind only calls the
   * constructor after every lookup has returned a view.
   */
  @NonNull
  public final ActionItemView aivAvail;

  /**
   * Looked up under the id aiv_in_stock, whose spelling differs from this field's name.
   */
  @NonNull
  public final ActionItemView aivInStock;

  @NonNull
  public final ActionItemView aivNotAvail;

  @NonNull
  public final ActionItemView aivOrder;

  @NonNull
  public final MaterialEditText balanceText;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MaterialEditText daysText;

  @NonNull
  public final LinearLayout llChoice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAvail;

  @NonNull
  public final TextView tvNotAvail;

  @NonNull
  public final TextView tvUnderOrder;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vDividerInStock;

  /**
   * Private, so a binding can only come from bind, where each argument was found under the same
   * root.
   */
  private ActivityPresenceGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionItemView aivAvail, @NonNull ActionItemView aivInStock,
      @NonNull ActionItemView aivNotAvail, @NonNull ActionItemView aivOrder,
      @NonNull MaterialEditText balanceText, @NonNull LinearLayout buttonsContainer,
      @NonNull MaterialEditText daysText, @NonNull LinearLayout llChoice,
      @NonNull ProgressBar progressBar, @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvAvail, @NonNull TextView tvNotAvail,
      @NonNull TextView tvUnderOrder, @NonNull View vDividerInStock) {
    this.rootView = rootView;
    this.aivAvail = aivAvail;
    this.aivInStock = aivInStock;
    this.aivNotAvail = aivNotAvail;
    this.aivOrder = aivOrder;
    this.balanceText = balanceText;
    this.buttonsContainer = buttonsContainer;
    this.daysText = daysText;
    this.llChoice = llChoice;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAvail = tvAvail;
    this.tvNotAvail = tvNotAvail;
    this.tvUnderOrder = tvUnderOrder;
    this.vDividerInStock = vDividerInStock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityPresenceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // parent. The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPresenceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent only
    // supplies layout params here, and the layout's own root comes back so bind can search beneath
    // it.
    View root = inflater.inflate(R.layout.activity_presence_goods, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPresenceGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both aivAvail and balanceText
      // were absent, only aivAvail would be reported.
      id = R.id.aivAvail;
      // findChildViewById searches beneath the root, so the root's own id is never matched by
      // these lookups.
      ActionItemView aivAvail = ViewBindings.findChildViewById(rootView, id);
      if (aivAvail == null) {
        break missingId;
      }

      id = R.id.aiv_in_stock;
      ActionItemView aivInStock = ViewBindings.findChildViewById(rootView, id);
      if (aivInStock == null) {
        break missingId;
      }

      id = R.id.aivNotAvail;
      ActionItemView aivNotAvail = ViewBindings.findChildViewById(rootView, id);
      if (aivNotAvail == null) {
        break missingId;
      }

      id = R.id.aivOrder;
      ActionItemView aivOrder = ViewBindings.findChildViewById(rootView, id);
      if (aivOrder == null) {
        break missingId;
      }

      id = R.id.balanceText;
      MaterialEditText balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.daysText;
      MaterialEditText daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.llChoice;
      LinearLayout llChoice = ViewBindings.findChildViewById(rootView, id);
      if (llChoice == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_avail;
      TextView tvAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvAvail == null) {
        break missingId;
      }

      id = R.id.tv_not_avail;
      TextView tvNotAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvail == null) {
        break missingId;
      }

      id = R.id.tv_under_order;
      TextView tvUnderOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderOrder == null) {
        break missingId;
      }

      id = R.id.v_divider_in_stock;
      View vDividerInStock = ViewBindings.findChildViewById(rootView, id);
      if (vDividerInStock == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ActivityPresenceGoodsBinding((RelativeLayout) rootView, aivAvail, aivInStock,
          aivNotAvail, aivOrder, balanceText, buttonsContainer, daysText, llChoice, progressBar,
          saveButton, scrollView, toolbar, tvAvail, tvNotAvail, tvUnderOrder, vDividerInStock);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into a name of the form
    // package:id/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
