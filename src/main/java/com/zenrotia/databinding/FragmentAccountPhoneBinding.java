/*
 * Binds the fragment_account_phone layout's views to typed fields. The inflate overloads inflate
 * that layout and pass its root to bind, which resolves each child by id before building the
 * instance. The root field is not found by lookup: it is the layout root cast to LinearLayout, so
 * root and getRoot() return the same object. If a child is missing, bind throws with the name of
 * the first absent id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class FragmentAccountPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbOffer;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final MaterialEditText etPhone;

  @NonNull
  public final LinearLayout llEnterPhone;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView. bind fills it from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEnterPhone;

  @NonNull
  public final TextView tvOffer;

  private FragmentAccountPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbOffer, @NonNull CardView cvBottom, @NonNull MaterialEditText etPhone,
      @NonNull LinearLayout llEnterPhone, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout root, @NonNull TextView tvEnterPhone, @NonNull TextView tvOffer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbOffer = cbOffer;
    this.cvBottom = cvBottom;
    this.etPhone = etPhone;
    this.llEnterPhone = llEnterPhone;
    this.progressBar = progressBar;
    this.root = root;
    this.tvEnterPhone = tvEnterPhone;
    this.tvOffer = tvOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // then attaches it only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_account_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order written, so if both btnNext and cb_offer are absent, only
    // btnNext is reported.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_offer;
      CheckBox cbOffer = ViewBindings.findChildViewById(rootView, id);
      if (cbOffer == null) {
        break missingId;
      }

      id = R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.etPhone;
      MaterialEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llEnterPhone;
      LinearLayout llEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (llEnterPhone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here, before the last two lookups. A root that is not a LinearLayout
      // therefore fails with ClassCastException even when tvEnterPhone or tv_offer is also
      // missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvEnterPhone;
      TextView tvEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPhone == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      // This cast repeats the one above for the same object, so once execution reaches this line
      // it cannot fail.
      return new FragmentAccountPhoneBinding((LinearLayout) rootView, btnNext, cbOffer, cvBottom,
          etPhone, llEnterPhone, progressBar, root, tvEnterPhone, tvOffer);
    }
    // id holds the lookup that failed. getResourceName turns it into a name such as
    // com.zenrotia:id/etPhone for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
