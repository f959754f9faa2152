/*
 * Binds the views of the foot_the_bill_fragment layout to typed final fields, so callers reach
 * each view without repeated lookups. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up each of the
 * eighteen required children by id in a fixed order. It calls the private constructor only when
 * all of them are found, and otherwise throws with the name of the first id it could not find. An
 * instance only holds view references and keeps no other state.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FootTheBillFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root itself. It is kept private and handed out through getRoot, which is
   * how the class meets the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonPayBill;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llPackageHeader;

  @NonNull
  public final LinearLayout llProsaleHeader;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvBaseHeader;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvProsaleHeader;

  @NonNull
  public final TextView tvProsaleHeaderBody;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumWithoutTax;

  @NonNull
  public final TextView tvSumWithoutTaxLabel;

  @NonNull
  public final TextView tvVatTax;

  @NonNull
  public final TextView tvVatTaxLabel;

  @NonNull
  public final TextView tvWithDiscount;

  @NonNull
  public final TextView tvWithDiscountLabel;

  /**
   * Only bind calls this, and only after it has checked every argument for null, so each public
   * field is set once and is never null afterwards.
   */
  private FootTheBillFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonPayBill, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llPackageHeader, @NonNull LinearLayout llProsaleHeader,
      @NonNull ScrollView svMain, @NonNull TextView tvBaseHeader, @NonNull TextView tvBody,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountLabel,
      @NonNull TextView tvProsaleHeader, @NonNull TextView tvProsaleHeaderBody,
      @NonNull TextView tvSum, @NonNull TextView tvSumWithoutTax,
      @NonNull TextView tvSumWithoutTaxLabel, @NonNull TextView tvVatTax,
      @NonNull TextView tvVatTaxLabel, @NonNull TextView tvWithDiscount,
      @NonNull TextView tvWithDiscountLabel) {
    this.rootView = rootView;
    this.buttonPayBill = buttonPayBill;
    this.ivCheck = ivCheck;
    this.llPackageHeader = llPackageHeader;
    this.llProsaleHeader = llProsaleHeader;
    this.svMain = svMain;
    this.tvBaseHeader = tvBaseHeader;
    this.tvBody = tvBody;
    this.tvDiscount = tvDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvProsaleHeader = tvProsaleHeader;
    this.tvProsaleHeaderBody = tvProsaleHeaderBody;
    this.tvSum = tvSum;
    this.tvSumWithoutTax = tvSumWithoutTax;
    this.tvSumWithoutTaxLabel = tvSumWithoutTaxLabel;
    this.tvVatTax = tvVatTax;
    this.tvVatTaxLabel = tvVatTaxLabel;
    this.tvWithDiscount = tvWithDiscount;
    this.tvWithDiscountLabel = tvWithDiscountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received. The narrower RelativeLayout return type spares
    // callers a cast.
    return rootView;
  }

  @NonNull
  public static FootTheBillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives the root's layout_ attributes no container to resolve
    // against, so the root gets no layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootTheBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent. The attach step is left to the check below.
    View root = inflater.inflate(R.layout.foot_the_bill_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so if bind throws, the view stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootTheBillFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written. If both tv_sum and tv_vat_tax were absent, only tv_sum
    // would be reported, and tv_vat_tax would be checked only once tv_sum exists.
    missingId: {
      id = R.id.button_pay_bill;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment rather than returning null.
      Button buttonPayBill = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayBill == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_package_header;
      LinearLayout llPackageHeader = ViewBindings.findChildViewById(rootView, id);
      if (llPackageHeader == null) {
        break missingId;
      }

      id = R.id.ll_prosale_header;
      LinearLayout llProsaleHeader = ViewBindings.findChildViewById(rootView, id);
      if (llProsaleHeader == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_base_header;
      TextView tvBaseHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseHeader == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_prosale_header;
      TextView tvProsaleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvProsaleHeader == null) {
        break missingId;
      }

      id = R.id.tv_prosale_header_body;
      TextView tvProsaleHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (tvProsaleHeaderBody == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_sum_without_tax;
      TextView tvSumWithoutTax = ViewBindings.findChildViewById(rootView, id);
      if (tvSumWithoutTax == null) {
        break missingId;
      }

      id = R.id.tv_sum_without_tax_label;
      TextView tvSumWithoutTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSumWithoutTaxLabel == null) {
        break missingId;
      }

      id = R.id.tv_vat_tax;
      TextView tvVatTax = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTax == null) {
        break missingId;
      }

      id = R.id.tv_vat_tax_label;
      TextView tvVatTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTaxLabel == null) {
        break missingId;
      }

      id = R.id.tv_with_discount;
      TextView tvWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDiscount == null) {
        break missingId;
      }

      id = R.id.tv_with_discount_label;
      TextView tvWithDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDiscountLabel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new FootTheBillFragmentBinding((RelativeLayout) rootView, buttonPayBill, ivCheck,
          llPackageHeader, llProsaleHeader, svMain, tvBaseHeader, tvBody, tvDiscount,
          tvDiscountLabel, tvProsaleHeader, tvProsaleHeaderBody, tvSum, tvSumWithoutTax,
          tvSumWithoutTaxLabel, tvVatTax, tvVatTaxLabel, tvWithDiscount, tvWithDiscountLabel);
    }
    // Execution gets here only through a break, so id holds the lookup that failed.
    // getResourceName turns it into a readable name such as com.zenrotia:id/tv_sum for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever built with a null field, which keeps every field's
    // @NonNull promise true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
