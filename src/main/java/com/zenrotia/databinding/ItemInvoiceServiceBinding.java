/*
 * Binds the item_invoice_service layout, a LinearLayout with a text view for an item's text and
 * one for its sum, to typed fields. inflate builds the view tree and bind fills the fields. bind
 * throws on the first of the two text views it cannot find by id. The llInvoice field is the root
 * itself, so a new instance holds three references but only two distinct views.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemInvoiceServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final TextView tvItemSum;

  @NonNull
  public final TextView tvItemText;

  private ItemInvoiceServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInvoice, @NonNull TextView tvItemSum, @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.llInvoice = llInvoice;
    this.tvItemSum = tvItemSum;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, so id is untouched here. A root that is not a
      // LinearLayout fails with ClassCastException, not with the missing-view message.
      LinearLayout llInvoice = (LinearLayout) rootView;

      id = R.id.tvItemSum;
      TextView tvItemSum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSum == null) {
        break missingId;
      }

      id = R.id.tvItemText;
      TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      // Reached only if both text views were found. The root is passed as both rootView and
      // llInvoice.
      return new ItemInvoiceServiceBinding((LinearLayout) rootView, llInvoice, tvItemSum,
          tvItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
