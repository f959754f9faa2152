/*
 * Binds the activity_discount_goods layout: inflate creates the view tree, and bind resolves
 * seventeen child views by id into public final fields. The root RelativeLayout is kept privately
 * and exposed through getRoot. Fields are set once in the private constructor, and bind calls it
 * only after every lookup returned a view, so a binding either holds all views or is never
 * created. Lookups run in a fixed order, and the first absent id stops bind with a
 * NullPointerException carrying that id's resource name. A layout edit that removes or renames a
 * view therefore fails at bind time rather than at first use.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ActivityDiscountGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addButton;

  /**
   * Bound as a TextView, not a Button, so only TextView members are reachable through this field
   * without a cast.
   */
  @NonNull
  public final TextView deleteButton;

  /**
   * periodDiscountText and sizeDiscountText are MaterialEditText widgets from the materialedittext
   * library rather than platform EditText views, and the layout must declare them as that type or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialEditText periodDiscountText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbAmount;

  @NonNull
  public final RadioButton rbPercent;

  @NonNull
  public final RadioGroup rgChoice;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialEditText sizeDiscountText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvTypeDiscountLabel;

  private ActivityDiscountGoodsBinding(@NonNull RelativeLayout rootView, @NonNull Button addButton,
      @NonNull TextView deleteButton, @NonNull MaterialEditText periodDiscountText,
      @NonNull ProgressBar progressBar, @NonNull RadioButton rbAmount,
      @NonNull RadioButton rbPercent, @NonNull RadioGroup rgChoice,
      @NonNull RelativeLayout rlDiscount, @NonNull RelativeLayout rlPrice,
      @NonNull ScrollView scrollView, @NonNull MaterialEditText sizeDiscountText,
      @NonNull Toolbar toolbar, @NonNull TextView tvDiscount, @NonNull TextView tvDiscountValue,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceValue,
      @NonNull TextView tvTypeDiscountLabel) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.periodDiscountText = periodDiscountText;
    this.progressBar = progressBar;
    this.rbAmount = rbAmount;
    this.rbPercent = rbPercent;
    this.rgChoice = rgChoice;
    this.rlDiscount = rlDiscount;
    this.rlPrice = rlPrice;
    this.scrollView = scrollView;
    this.sizeDiscountText = sizeDiscountText;
    this.toolbar = toolbar;
    this.tvDiscount = tvDiscount;
    this.tvDiscountValue = tvDiscountValue;
    this.tvPrice = tvPrice;
    this.tvPriceValue = tvPriceValue;
    this.tvTypeDiscountLabel = tvTypeDiscountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscountGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce layout params
    // from, so they are dropped; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while attachToRoot is false yields layout params that match
    // that parent without adding the view yet; the optional add happens next.
    View root = inflater.inflate(R.layout.activity_discount_goods, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so callers that attach must pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labelled block acts as a single failure exit: any failed lookup breaks out with id still
    // set to the view that was missing, and only a complete set of views reaches the return
    // inside.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.periodDiscountText;
      MaterialEditText periodDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (periodDiscountText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Example of the failure path: if rb_amount were absent, the four lookups before it succeed,
      // id becomes R.id.rb_amount, and the break skips the remaining twelve, so the exception
      // names rb_amount only.
      id = R.id.rb_amount;
      RadioButton rbAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbAmount == null) {
        break missingId;
      }

      id = R.id.rb_percent;
      RadioButton rbPercent = ViewBindings.findChildViewById(rootView, id);
      if (rbPercent == null) {
        break missingId;
      }

      id = R.id.rg_choice;
      RadioGroup rgChoice = ViewBindings.findChildViewById(rootView, id);
      if (rgChoice == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sizeDiscountText;
      MaterialEditText sizeDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (sizeDiscountText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_value;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_type_discount_label;
      TextView tvTypeDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDiscountLabel == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a RelativeLayout; a different root type
      // throws ClassCastException here even when every child was found.
      return new ActivityDiscountGoodsBinding((RelativeLayout) rootView, addButton, deleteButton,
          periodDiscountText, progressBar, rbAmount, rbPercent, rgChoice, rlDiscount, rlPrice,
          scrollView, sizeDiscountText, toolbar, tvDiscount, tvDiscountValue, tvPrice, tvPriceValue,
          tvTypeDiscountLabel);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message points at the view in the layout rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
