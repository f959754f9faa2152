/*
 * Binds item_prosale_campaing, a CardView with header and body rows, a status switch, a status dot
 * and pairs of title and value text views, to typed fields. inflate creates the tree, attaches it
 * to a parent only on request and passes the root to bind. bind walks nineteen ids in fixed order
 * under the root. Once all are found, it builds the holder, using the root itself as the card
 * field; the first id not found ends the walk and is reported in a NullPointerException.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemProsaleCampaingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout campaignProSaleBodyLl;

  /**
   * Holds the same CardView as rootView; bind fills it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final CardView campaignProSaleCv;

  @NonNull
  public final LinearLayout campaignProSaleHeaderLl;

  @NonNull
  public final RelativeLayout campaignProSaleRl;

  /**
   * Typed as SwitchCompat, so the view at campaignStatusSwitch must be a SwitchCompat or a
   * subclass; another widget type throws ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final SwitchCompat campaignStatusSwitch;

  @NonNull
  public final TextView expensesAmountValueTv;

  @NonNull
  public final TextView expensesTitleTv;

  @NonNull
  public final TextView expensesValueTv;

  @NonNull
  public final TextView ordersTitleTv;

  @NonNull
  public final TextView ordersValueTv;

  @NonNull
  public final TextView productCountTv;

  /**
   * A plain View, so bind accepts any widget with the id separateV and only checks that it is
   * present; only View methods are available on it without a cast.
   */
  @NonNull
  public final View separateV;

  @NonNull
  public final TextView showTitleTv;

  @NonNull
  public final TextView showValueTv;

  /**
   * AppCompatImageView rather than ImageView, so the layout element for statusCircleV must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView statusCircleV;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView transitionTitleTv;

  @NonNull
  public final TextView transitionValueTv;

  /**
   * Parameter order mirrors the field order and the argument order in bind. Adjacent parameters of
   * the same type, such as the many TextViews, can be swapped without any compile error, so keep
   * the call in bind matched when adding views.
   */
  private ItemProsaleCampaingBinding(@NonNull CardView rootView,
      @NonNull LinearLayout campaignProSaleBodyLl, @NonNull CardView campaignProSaleCv,
      @NonNull LinearLayout campaignProSaleHeaderLl, @NonNull RelativeLayout campaignProSaleRl,
      @NonNull SwitchCompat campaignStatusSwitch, @NonNull TextView expensesAmountValueTv,
      @NonNull TextView expensesTitleTv, @NonNull TextView expensesValueTv,
      @NonNull TextView ordersTitleTv, @NonNull TextView ordersValueTv,
      @NonNull TextView productCountTv, @NonNull View separateV, @NonNull TextView showTitleTv,
      @NonNull TextView showValueTv, @NonNull AppCompatImageView statusCircleV,
      @NonNull LinearLayout statusLl, @NonNull TextView statusTv, @NonNull TextView titleTv,
      @NonNull TextView transitionTitleTv, @NonNull TextView transitionValueTv) {
    this.rootView = rootView;
    this.campaignProSaleBodyLl = campaignProSaleBodyLl;
    this.campaignProSaleCv = campaignProSaleCv;
    this.campaignProSaleHeaderLl = campaignProSaleHeaderLl;
    this.campaignProSaleRl = campaignProSaleRl;
    this.campaignStatusSwitch = campaignStatusSwitch;
    this.expensesAmountValueTv = expensesAmountValueTv;
    this.expensesTitleTv = expensesTitleTv;
    this.expensesValueTv = expensesValueTv;
    this.ordersTitleTv = ordersTitleTv;
    this.ordersValueTv = ordersValueTv;
    this.productCountTv = productCountTv;
    this.separateV = separateV;
    this.showTitleTv = showTitleTv;
    this.showValueTv = showValueTv;
    this.statusCircleV = statusCircleV;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.transitionTitleTv = transitionTitleTv;
    this.transitionValueTv = transitionValueTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to build params for and are not
   * applied; the card is returned unattached.
   */
  @NonNull
  public static ItemProsaleCampaingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProsaleCampaingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView below attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prosale_campaing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProsaleCampaingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves the first missing id for the message
    // below; for example, if statusLl and titleTv are both absent, statusLl is named because it is
    // searched earlier.
    missingId: {
      id = R.id.campaignProSaleBodyLl;
      LinearLayout campaignProSaleBodyLl = ViewBindings.findChildViewById(rootView, id);
      if (campaignProSaleBodyLl == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the card is taken from the root by a cast; a
      // root that is not a CardView throws ClassCastException here, after only one lookup has run.
      CardView campaignProSaleCv = (CardView) rootView;

      id = R.id.campaignProSaleHeaderLl;
      LinearLayout campaignProSaleHeaderLl = ViewBindings.findChildViewById(rootView, id);
      if (campaignProSaleHeaderLl == null) {
        break missingId;
      }

      id = R.id.campaignProSaleRl;
      RelativeLayout campaignProSaleRl = ViewBindings.findChildViewById(rootView, id);
      if (campaignProSaleRl == null) {
        break missingId;
      }

      id = R.id.campaignStatusSwitch;
      SwitchCompat campaignStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (campaignStatusSwitch == null) {
        break missingId;
      }

      id = R.id.expensesAmountValueTv;
      TextView expensesAmountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (expensesAmountValueTv == null) {
        break missingId;
      }

      id = R.id.expensesTitleTv;
      TextView expensesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (expensesTitleTv == null) {
        break missingId;
      }

      id = R.id.expensesValueTv;
      TextView expensesValueTv = ViewBindings.findChildViewById(rootView, id);
      if (expensesValueTv == null) {
        break missingId;
      }

      id = R.id.ordersTitleTv;
      TextView ordersTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ordersTitleTv == null) {
        break missingId;
      }

      id = R.id.ordersValueTv;
      TextView ordersValueTv = ViewBindings.findChildViewById(rootView, id);
      if (ordersValueTv == null) {
        break missingId;
      }

      id = R.id.productCountTv;
      TextView productCountTv = ViewBindings.findChildViewById(rootView, id);
      if (productCountTv == null) {
        break missingId;
      }

      id = R.id.separateV;
      View separateV = ViewBindings.findChildViewById(rootView, id);
      if (separateV == null) {
        break missingId;
      }

      id = R.id.showTitleTv;
      TextView showTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (showTitleTv == null) {
        break missingId;
      }

      id = R.id.showValueTv;
      TextView showValueTv = ViewBindings.findChildViewById(rootView, id);
      if (showValueTv == null) {
        break missingId;
      }

      id = R.id.statusCircleV;
      AppCompatImageView statusCircleV = ViewBindings.findChildViewById(rootView, id);
      if (statusCircleV == null) {
        break missingId;
      }

      id = R.id.statusLl;
      LinearLayout statusLl = ViewBindings.findChildViewById(rootView, id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.transitionTitleTv;
      TextView transitionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (transitionTitleTv == null) {
        break missingId;
      }

      id = R.id.transitionValueTv;
      TextView transitionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (transitionValueTv == null) {
        break missingId;
      }

      // rootView and campaignProSaleCv receive the same object, because the first argument is a
      // second cast of rootView.
      return new ItemProsaleCampaingBinding((CardView) rootView, campaignProSaleBodyLl,
          campaignProSaleCv, campaignProSaleHeaderLl, campaignProSaleRl, campaignStatusSwitch,
          expensesAmountValueTv, expensesTitleTv, expensesValueTv, ordersTitleTv, ordersValueTv,
          productCountTv, separateV, showTitleTv, showValueTv, statusCircleV, statusLl, statusTv,
          titleTv, transitionTitleTv, transitionValueTv);
    }
    // Only reached by a break; getResourceName renders id as package:type/entry for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
