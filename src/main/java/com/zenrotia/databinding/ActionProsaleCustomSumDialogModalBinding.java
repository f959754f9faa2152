/*
 * Holds typed references to the views of the action_prosale_custom_sum_dialog_modal layout, whose
 * root is a LinearLayout. inflate builds the view tree from that layout, attaches it to a parent
 * only when asked, and hands the root to bind. bind looks up nine required children by id in a
 * fixed order and builds the holder only when all of them are found. Otherwise it throws
 * NullPointerException naming the first id that was missing.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from
 * inflate or bind.
 */
public final class ActionProsaleCustomSumDialogModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibProSalePayChoice;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a TextView, so the view found under R.id.ivProsale must be a TextView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivProsale;

  @NonNull
  public final LinearLayout llBorderCustom;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * A MaterialEditText from the com.rengwuxian library, not a plain EditText; the view under
   * teCustomSum must be of that type.
   */
  @NonNull
  public final MaterialEditText teCustomSum;

  @NonNull
  public final TextView tvChangeStatus;

  @NonNull
  public final TextView tvProSaleCustomText;

  @NonNull
  public final TextView tvProSalePay;

  private ActionProsaleCustomSumDialogModalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibProSalePayChoice, @NonNull ImageView ivClose,
      @NonNull TextView ivProsale, @NonNull LinearLayout llBorderCustom,
      @NonNull LinearLayout llHeader, @NonNull MaterialEditText teCustomSum,
      @NonNull TextView tvChangeStatus, @NonNull TextView tvProSaleCustomText,
      @NonNull TextView tvProSalePay) {
    this.rootView = rootView;
    this.ibProSalePayChoice = ibProSalePayChoice;
    this.ivClose = ivClose;
    this.ivProsale = ivProsale;
    this.llBorderCustom = llBorderCustom;
    this.llHeader = llHeader;
    this.teCustomSum = teCustomSum;
    this.tvChangeStatus = tvChangeStatus;
    this.tvProSaleCustomText = tvProSaleCustomText;
    this.tvProSalePay = tvProSalePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionProsaleCustomSumDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to create LayoutParams from, so
    // they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionProsaleCustomSumDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root itself is returned, and parent only
    // supplies LayoutParams; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.action_prosale_custom_sum_dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionProsaleCustomSumDialogModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that failed; the order
      // of these blocks decides which id is reported when several are missing.
      id = R.id.ibProSalePayChoice;
      ImageButton ibProSalePayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ibProSalePayChoice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivProsale;
      TextView ivProsale = ViewBindings.findChildViewById(rootView, id);
      if (ivProsale == null) {
        break missingId;
      }

      id = R.id.llBorderCustom;
      LinearLayout llBorderCustom = ViewBindings.findChildViewById(rootView, id);
      if (llBorderCustom == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.teCustomSum;
      MaterialEditText teCustomSum = ViewBindings.findChildViewById(rootView, id);
      if (teCustomSum == null) {
        break missingId;
      }

      id = R.id.tv_change_status;
      TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      id = R.id.tvProSaleCustomText;
      TextView tvProSaleCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvProSaleCustomText == null) {
        break missingId;
      }

      id = R.id.tvProSalePay;
      TextView tvProSalePay = ViewBindings.findChildViewById(rootView, id);
      if (tvProSalePay == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActionProsaleCustomSumDialogModalBinding((LinearLayout) rootView,
          ibProSalePayChoice, ivClose, ivProsale, llBorderCustom, llHeader, teCustomSum,
          tvChangeStatus, tvProSaleCustomText, tvProSalePay);
    }
    // getResourceName gives the package:type/name form, so a missing close icon is reported by its
    // entry name iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
