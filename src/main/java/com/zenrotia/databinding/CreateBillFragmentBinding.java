/*
 * Binds the create_bill_fragment layout, a FrameLayout root whose subtree must contain ten views:
 * a button, two LinearLayouts, a FrameLayout, a RecyclerView, a ScrollView and four TextViews.
 * Inflation goes through bind, which finds them in alphabetical order of field name and either
 * builds the holder or throws naming the first missing id. The fields are final and all point into
 * the tree returned by getRoot.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class CreateBillFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonCreateBill;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout lvFields;

  /**
   * A FrameLayout child found by id progress_view, separate from the FrameLayout root.
   */
  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Field names are camel case but some ids are snake case: svMain comes from sv_main, tvDiscount
   * from tv_discount and tvWithDiscount from tv_with_discount. Search the layout for the id form.
   */
  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRequisitesLabel;

  @NonNull
  public final TextView tvWithDiscount;

  private CreateBillFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button buttonCreateBill,
      @NonNull LinearLayout llForm, @NonNull LinearLayout lvFields,
      @NonNull FrameLayout progressView, @NonNull RecyclerView rvList, @NonNull ScrollView svMain,
      @NonNull TextView tvDiscount, @NonNull TextView tvHeader, @NonNull TextView tvRequisitesLabel,
      @NonNull TextView tvWithDiscount) {
    this.rootView = rootView;
    this.buttonCreateBill = buttonCreateBill;
    this.llForm = llForm;
    this.lvFields = lvFields;
    this.progressView = progressView;
    this.rvList = rvList;
    this.svMain = svMain;
    this.tvDiscount = tvDiscount;
    this.tvHeader = tvHeader;
    this.tvRequisitesLabel = tvRequisitesLabel;
    this.tvWithDiscount = tvWithDiscount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateBillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root FrameLayout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateBillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the explicit add below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.create_bill_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateBillFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the current lookup's resource id, so each break leaves the failing id in place for
    // the message below.
    missingId: {
      id = R.id.buttonCreateBill;
      Button buttonCreateBill = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateBill == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.lvFields;
      LinearLayout lvFields = ViewBindings.findChildViewById(rootView, id);
      if (lvFields == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      // Example: if tv_discount is missing, the first six lookups succeed and id becomes
      // R.id.tv_discount. The lookup returns null and control jumps past the return to build the
      // message, so tvHeader and the later ids are never searched.
      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvRequisitesLabel;
      TextView tvRequisitesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRequisitesLabel == null) {
        break missingId;
      }

      id = R.id.tv_with_discount;
      TextView tvWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithDiscount == null) {
        break missingId;
      }

      // Only reached when all ten views exist; a root that is not a FrameLayout then fails this
      // cast with ClassCastException.
      return new CreateBillFragmentBinding((FrameLayout) rootView, buttonCreateBill, llForm,
          lvFields, progressView, rvList, svMain, tvDiscount, tvHeader, tvRequisitesLabel,
          tvWithDiscount);
    }
    // getResourceName yields a package:type/entry name, so the message ends with something like
    // package:id/tv_discount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
