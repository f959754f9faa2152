/*
 * Binds the item_invoice_in_list layout, a CardView root holding invoice rows, a pay button,
 * pay-action and services containers and five text views, to typed fields. The flow is the same as
 * in the other item bindings: inflate builds the tree, and bind finds each child by id and fails
 * on the first missing one. cvInvoice is taken from the root itself rather than looked up, so it
 * aliases getRoot. Every other field refers to a descendant found under that root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemInvoiceInListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final CardView cvInvoice;

  @NonNull
  public final ImageButton ibInvoicePayChoice;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final RelativeLayout llInvoiceAndSum;

  @NonNull
  public final LinearLayout llPayAction;

  @NonNull
  public final LinearLayout llServices;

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

  private ItemInvoiceInListBinding(@NonNull CardView rootView, @NonNull CardView cvInvoice,
      @NonNull ImageButton ibInvoicePayChoice, @NonNull LinearLayout llInvoice,
      @NonNull RelativeLayout llInvoiceAndSum, @NonNull LinearLayout llPayAction,
      @NonNull LinearLayout llServices, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvInvoicePay, @NonNull TextView tvInvoiceSum,
      @NonNull TextView tvInvoiceText, @NonNull TextView tvItems) {
    this.rootView = rootView;
    this.cvInvoice = cvInvoice;
    this.ibInvoicePayChoice = ibInvoicePayChoice;
    this.llInvoice = llInvoice;
    this.llInvoiceAndSum = llInvoiceAndSum;
    this.llPayAction = llPayAction;
    this.llServices = llServices;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoicePay = tvInvoicePay;
    this.tvInvoiceSum = tvInvoiceSum;
    this.tvInvoiceText = tvInvoiceText;
    this.tvItems = tvItems;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Adding to the parent is done
    // separately, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_invoice_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceInListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, before any id is assigned. A wrong root type therefore fails with
      // ClassCastException here, and the missing-view path below is never involved.
      CardView cvInvoice = (CardView) rootView;

      id = R.id.ibInvoicePayChoice;
      // findChildViewById takes its return type from the variable it is assigned to. If a view
      // with this id exists but has another class, the assignment throws ClassCastException rather
      // than producing null.
      ImageButton ibInvoicePayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ibInvoicePayChoice == null) {
        break missingId;
      }

      id = R.id.llInvoice;
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.llInvoiceAndSum;
      RelativeLayout llInvoiceAndSum = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceAndSum == null) {
        break missingId;
      }

      id = R.id.llPayAction;
      LinearLayout llPayAction = ViewBindings.findChildViewById(rootView, id);
      if (llPayAction == null) {
        break missingId;
      }

      id = R.id.llServices;
      LinearLayout llServices = ViewBindings.findChildViewById(rootView, id);
      if (llServices == null) {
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

      // Reached only when all ten lookups succeeded. The root is passed both as rootView and as
      // cvInvoice, so the two fields hold one object.
      return new ItemInvoiceInListBinding((CardView) rootView, cvInvoice, ibInvoicePayChoice,
          llInvoice, llInvoiceAndSum, llPayAction, llServices, tvInvoiceNumber, tvInvoicePay,
          tvInvoiceSum, tvInvoiceText, tvItems);
    }
    // id still holds the value set just before the failed lookup, so this names the first missing
    // view in lookup order, for example llServices if llInvoice, llInvoiceAndSum and llPayAction
    // were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
