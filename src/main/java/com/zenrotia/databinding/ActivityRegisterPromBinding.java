/*
 * Holds typed references into a tree inflated from the activity_register_prom layout, whose root
 * is a FrameLayout: eleven child views and the root itself. Inflation always flows into bind,
 * which resolves each id in a fixed order. It constructs the binding only if none of the lookups
 * comes back null, and otherwise throws with the first missing id's resource name. Apart from the
 * root class and a content-holder LinearLayout in place of a header, the set of fields and checks
 * matches the register binding.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.customviews.FixedMaterialEditText;

/**
 * The Binding interface class for layout file {@code activity_register_prom.xml}.
 */
@SuppressWarnings("all")
public final class ActivityRegisterPromBinding implements ViewBinding {
  /**
   * Backs getRoot; the public root field refers to the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonTryFree;

  @NonNull
  public final CheckBox cbOffer;

  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * Looked up by ll_content_holder and typed as LinearLayout; a view of another class under that
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llContentHolder;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Set from a cast of the root rather than a lookup, so it cannot be reported as missing.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialEditText teCompanyName;

  @NonNull
  public final FixedMaterialEditText teEmail;

  @NonNull
  public final MaterialEditText tePhone;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOffer;

  /**
   * Private; bind is the only caller, and it passes arguments only after all have been found.
   */
  private ActivityRegisterPromBinding(@NonNull FrameLayout rootView, @NonNull Button buttonTryFree,
      @NonNull CheckBox cbOffer, @NonNull AppCompatEditText etPassword,
      @NonNull LinearLayout llContentHolder, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout root, @NonNull MaterialEditText teCompanyName,
      @NonNull FixedMaterialEditText teEmail, @NonNull MaterialEditText tePhone,
      @NonNull TextInputLayout tilPassword, @NonNull Toolbar toolbar, @NonNull TextView tvOffer) {
    this.rootView = rootView;
    this.buttonTryFree = buttonTryFree;
    this.cbOffer = cbOffer;
    this.etPassword = etPassword;
    this.llContentHolder = llContentHolder;
    this.progressBar = progressBar;
    this.root = root;
    this.teCompanyName = teCompanyName;
    this.teEmail = teEmail;
    this.tePhone = tePhone;
    this.tilPassword = tilPassword;
    this.toolbar = toolbar;
    this.tvOffer = tvOffer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the result is the new FrameLayout root and not the
    // parent; the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_register_prom, parent, false);
    // Calling with true and a null parent fails here, because addView is invoked on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterPromBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so on leaving this block early id points at the view that
    // could not be found.
    missingId: {
      // Checks run top to bottom and stop at the first null; if both et_password and tv_offer were
      // absent, the message would name et_password.
      id = R.id.button_try_free;
      Button buttonTryFree = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryFree == null) {
        break missingId;
      }

      id = R.id.cb_offer;
      CheckBox cbOffer = ViewBindings.findChildViewById(rootView, id);
      if (cbOffer == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ll_content_holder;
      LinearLayout llContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (llContentHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, before te_company_name
      // and the ids after it have been checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.te_company_name;
      MaterialEditText teCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (teCompanyName == null) {
        break missingId;
      }

      id = R.id.te_email;
      FixedMaterialEditText teEmail = ViewBindings.findChildViewById(rootView, id);
      if (teEmail == null) {
        break missingId;
      }

      id = R.id.te_phone;
      MaterialEditText tePhone = ViewBindings.findChildViewById(rootView, id);
      if (tePhone == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      // The same root is cast once more for the private field, so rootView and root refer to one
      // object.
      return new ActivityRegisterPromBinding((FrameLayout) rootView, buttonTryFree, cbOffer,
          etPassword, llContentHolder, progressBar, root, teCompanyName, teEmail, tePhone,
          tilPassword, toolbar, tvOffer);
    }
    // Only reachable through a break; the stored id becomes a package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
