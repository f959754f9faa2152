/*
 * Typed access to the select_pay_fragment layout, whose FrameLayout root holds twenty-four
 * required views of several widget types, one of them an included layout. inflate builds the tree
 * and hands the root to bind. bind looks up each child in turn in a fixed order. For the include
 * it stores a nested ViewSomethingWrongPaymentBinding rather than the raw view. It either returns
 * one instance that holds every reference or throws for the first id it cannot find, so callers
 * never receive a partly filled binding.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class SelectPayFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bonusRl;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CardView cvBottomAction;

  @NonNull
  public final ImageButton ibInvoicePayChoice;

  /**
   * A binding of the included layout rather than a View; its getRoot() gives the include's root
   * view.
   */
  @NonNull
  public final ViewSomethingWrongPaymentBinding inAnotherPayWay;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llPayBottom;

  @NonNull
  public final LinearLayout llServices;

  @NonNull
  public final LinearLayout lvFields;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvChoicePayLabel;

  @NonNull
  public final TextView tvInvoiceBonusSum;

  @NonNull
  public final TextView tvInvoiceBottomDiscountLabel;

  @NonNull
  public final TextView tvInvoiceBottomDiscountSum;

  @NonNull
  public final TextView tvInvoiceBottomSum;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoicePay;

  @NonNull
  public final TextView tvInvoiceVATSum;

  @NonNull
  public final TextView tvRequisitesLabel;

  @NonNull
  public final TextView tvServicesDropDown;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private SelectPayFragmentBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bonusRl,
      @NonNull Button btnPay, @NonNull CardView cvBottomAction,
      @NonNull ImageButton ibInvoicePayChoice,
      @NonNull ViewSomethingWrongPaymentBinding inAnotherPayWay, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llInvoice, @NonNull LinearLayout llPayBottom,
      @NonNull LinearLayout llServices, @NonNull LinearLayout lvFields,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvList, @NonNull ScrollView svMain,
      @NonNull TextView tvChoicePayLabel, @NonNull TextView tvInvoiceBonusSum,
      @NonNull TextView tvInvoiceBottomDiscountLabel, @NonNull TextView tvInvoiceBottomDiscountSum,
      @NonNull TextView tvInvoiceBottomSum, @NonNull TextView tvInvoiceDate,
      @NonNull TextView tvInvoiceNumber, @NonNull TextView tvInvoicePay,
      @NonNull TextView tvInvoiceVATSum, @NonNull TextView tvRequisitesLabel,
      @NonNull TextView tvServicesDropDown) {
    // Each assignment copies a reference into a final field, so a binding never points at other
    // views later.
    this.rootView = rootView;
    this.bonusRl = bonusRl;
    this.btnPay = btnPay;
    this.cvBottomAction = cvBottomAction;
    this.ibInvoicePayChoice = ibInvoicePayChoice;
    // Stores the nested binding built in bind, so callers need not look up the include's root
    // again.
    this.inAnotherPayWay = inAnotherPayWay;
    this.llForm = llForm;
    this.llInvoice = llInvoice;
    this.llPayBottom = llPayBottom;
    this.llServices = llServices;
    this.lvFields = lvFields;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.svMain = svMain;
    this.tvChoicePayLabel = tvChoicePayLabel;
    this.tvInvoiceBonusSum = tvInvoiceBonusSum;
    this.tvInvoiceBottomDiscountLabel = tvInvoiceBottomDiscountLabel;
    this.tvInvoiceBottomDiscountSum = tvInvoiceBottomDiscountSum;
    this.tvInvoiceBottomSum = tvInvoiceBottomSum;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoicePay = tvInvoicePay;
    this.tvInvoiceVATSum = tvInvoiceVATSum;
    this.tvRequisitesLabel = tvRequisitesLabel;
    this.tvServicesDropDown = tvServicesDropDown;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params only; just below, the code decides
    // whether to add it to parent, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_pay_fragment, parent, false);
    if (attachToParent) {
      // addView appends the root with the layout params the inflater derived from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPayFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break always leaves id pointing at the view that was
    // missing. The order follows the constructor's parameters, and the search stops at the first
    // null: with both llForm and rvList absent, the message names llForm.
    missingId: {
      id = R.id.bonusRl;
      RelativeLayout bonusRl = ViewBindings.findChildViewById(rootView, id);
      if (bonusRl == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cvBottomAction;
      CardView cvBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (cvBottomAction == null) {
        break missingId;
      }

      id = R.id.ibInvoicePayChoice;
      ImageButton ibInvoicePayChoice = ViewBindings.findChildViewById(rootView, id);
      if (ibInvoicePayChoice == null) {
        break missingId;
      }

      // The include is found by its id like any other child, as a plain View.
      id = R.id.inAnotherPayWay;
      View inAnotherPayWay = ViewBindings.findChildViewById(rootView, id);
      if (inAnotherPayWay == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it leaves this method unchanged,
      // and the views after this point are never searched.
      ViewSomethingWrongPaymentBinding binding_inAnotherPayWay = ViewSomethingWrongPaymentBinding.bind(inAnotherPayWay);

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.llInvoice;
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.llPayBottom;
      LinearLayout llPayBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPayBottom == null) {
        break missingId;
      }

      id = R.id.llServices;
      LinearLayout llServices = ViewBindings.findChildViewById(rootView, id);
      if (llServices == null) {
        break missingId;
      }

      id = R.id.lvFields;
      LinearLayout lvFields = ViewBindings.findChildViewById(rootView, id);
      if (lvFields == null) {
        break missingId;
      }

      // The progress bar is required like every other view; a layout without it makes bind throw.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The layout id is sv_main while the field is svMain; a failure message names sv_main.
      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvChoicePayLabel;
      TextView tvChoicePayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChoicePayLabel == null) {
        break missingId;
      }

      id = R.id.tvInvoiceBonusSum;
      TextView tvInvoiceBonusSum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceBonusSum == null) {
        break missingId;
      }

      id = R.id.tvInvoiceBottomDiscountLabel;
      TextView tvInvoiceBottomDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceBottomDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvInvoiceBottomDiscountSum;
      TextView tvInvoiceBottomDiscountSum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceBottomDiscountSum == null) {
        break missingId;
      }

      id = R.id.tvInvoiceBottomSum;
      TextView tvInvoiceBottomSum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceBottomSum == null) {
        break missingId;
      }

      id = R.id.tvInvoiceDate;
      TextView tvInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDate == null) {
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

      id = R.id.tvInvoiceVATSum;
      TextView tvInvoiceVATSum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceVATSum == null) {
        break missingId;
      }

      id = R.id.tvRequisitesLabel;
      TextView tvRequisitesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequisitesLabel == null) {
        break missingId;
      }

      id = R.id.tvServicesDropDown;
      TextView tvServicesDropDown = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesDropDown == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type throws
      // ClassCastException even when every child was found.
      return new SelectPayFragmentBinding((FrameLayout) rootView, bonusRl, btnPay, cvBottomAction,
          ibInvoicePayChoice, binding_inAnotherPayWay, llForm, llInvoice, llPayBottom, llServices,
          lvFields, progressBar, rvList, svMain, tvChoicePayLabel, tvInvoiceBonusSum,
          tvInvoiceBottomDiscountLabel, tvInvoiceBottomDiscountSum, tvInvoiceBottomSum,
          tvInvoiceDate, tvInvoiceNumber, tvInvoicePay, tvInvoiceVATSum, tvRequisitesLabel,
          tvServicesDropDown);
    }
    // Reached only after a break; getResourceName turns the failing id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
