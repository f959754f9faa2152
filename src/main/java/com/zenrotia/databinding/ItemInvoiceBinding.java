/*
 * Binds the item_invoice layout, whose root is a LinearLayout, to typed fields for a pay button, a
 * pay-action row, an invoice-and-sum block and five text views. Inflation always ends in bind.
 * bind finds each child by id in a fixed order and throws on the first one that is absent, so
 * every field is non-null once an instance exists. llInvoice is not a looked-up child but the root
 * itself, so it and getRoot return the same view.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibInvoicePayChoice;

  @NonNull
  public final LinearLayout invoicePayActionLl;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final RelativeLayout llInvoiceAndSum;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoicePay;

  @NonNull
  public final TextView tvInvoiceSum;

  @NonNull
  public final TextView tvInvoiceText;

  @NonNull
  public final TextView tvItems;

  /**
   * Private, so instances come only from bind, after it has found every view passed here.
   */
  private ItemInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibInvoicePayChoice, @NonNull LinearLayout invoicePayActionLl,
      @NonNull LinearLayout llInvoice, @NonNull RelativeLayout llInvoiceAndSum,
      @NonNull TextView tvInvoiceNumber, @NonNull TextView tvInvoicePay,
      @NonNull TextView tvInvoiceSum, @NonNull TextView tvInvoiceText, @NonNull TextView tvItems) {
    this.rootView = rootView;
    this.ibInvoicePayChoice = ibInvoicePayChoice;
    this.invoicePayActionLl = invoicePayActionLl;
    this.llInvoice = llInvoice;
    this.llInvoiceAndSum = llInvoiceAndSum;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoicePay = tvInvoicePay;
    this.tvInvoiceSum = tvInvoiceSum;
    this.tvInvoiceText = tvInvoiceText;
    this.tvItems = tvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater. A caller that passes true with a
    // null parent gets a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so when a break leaves this block, id is the
    // first missing one in this order. If two views were missing, only the earlier one is
    // reported.
    missingId: {
      id = R.id.ibInvoicePayChoice;
      ImageButton ibInvoicePayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ibInvoicePayChoice == null) {
        break missingId;
      }

      id = R.id.invoicePayActionLl;
      LinearLayout invoicePayActionLl = ViewBindings.findChildViewById(rootView, id);
      if (invoicePayActionLl == null) {
        break missingId;
      }

      // No lookup happens here because llInvoice is the root itself. id is not updated, and if the
      // layout's root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      LinearLayout llInvoice = (LinearLayout) rootView;

      id = R.id.llInvoiceAndSum;
      RelativeLayout llInvoiceAndSum = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceAndSum == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNumber;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvInvoicePay;
      TextView tvInvoicePay = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicePay == null) {
        break missingId;
      }

      id = R.id.tvInvoiceSum;
      TextView tvInvoiceSum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceSum == null) {
        break missingId;
      }

      id = R.id.tvInvoiceText;
      TextView tvInvoiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceText == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root object is passed twice, once as
      // rootView and once as llInvoice.
      return new ItemInvoiceBinding((LinearLayout) rootView, ibInvoicePayChoice, invoicePayActionLl,
          llInvoice, llInvoiceAndSum, tvInvoiceNumber, tvInvoicePay, tvInvoiceSum, tvInvoiceText,
          tvItems);
    }
    // getResourceName turns the int id back into its package:type/entry form, for example ending
    // in id/tvItems when tvItems was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
