/*
 * Binds the activity_sign_in layout, giving callers typed access to the root RelativeLayout and
 * eleven public view fields. inflate turns the layout resource into a view tree and passes it
 * straight to bind, and bind can also take a tree inflated elsewhere. bind resolves every required
 * view in a fixed order and returns a binding only when all are present; otherwise it throws,
 * naming the first missing ID. rlRoot is not looked up: it is the root itself, so rlRoot and
 * getRoot refer to the same RelativeLayout.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrotia.R;
import com.zenrotia.ui.customviews.FixedMaterialEditText;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final LinearLayout llGoTo;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final FixedMaterialEditText teUsername;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGoTo;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final ProgressBar viewProgress;

  private ActivitySignInBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull AppCompatEditText etPassword, @NonNull LinearLayout llGoTo,
      @NonNull RelativeLayout rlRoot, @NonNull ScrollView svMain,
      @NonNull FixedMaterialEditText teUsername, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvGoTo, @NonNull TextView tvRegister,
      @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.llGoTo = llGoTo;
    this.rlRoot = rlRoot;
    this.svMain = svMain;
    this.teUsername = teUsername;
    this.tilPassword = tilPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGoTo = tvGoTo;
    this.tvRegister = tvRegister;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating with no parent, so the root is neither given parent layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent. parent
    // still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it with
      // no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so a break from this block leaves id set to the view
    // that failed.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etPassword;
      // The generic lookup result is cast to the declared type on assignment. A view with this ID
      // but of another class therefore throws ClassCastException instead of producing a null.
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.llGoTo;
      LinearLayout llGoTo = ViewBindings.findChildViewById(rootView, id);
      if (llGoTo == null) {
        break missingId;
      }

      // The root is used as is with no lookup, so it can never trigger the missing-ID exception,
      // and id keeps its previous value at this step.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The resource ID is sv_main while the field is svMain. Renaming the ID in the layout means
      // changing this reference, not the field.
      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.teUsername;
      FixedMaterialEditText teUsername = ViewBindings.findChildViewById(rootView, id);
      if (teUsername == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvGoTo;
      TextView tvGoTo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTo == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      return new ActivitySignInBinding((RelativeLayout) rootView, btnSubmit, etPassword, llGoTo,
          rlRoot, svMain, teUsername, tilPassword, tvForgotPassword, tvGoTo, tvRegister,
          viewProgress);
    }
    // This is only reached by a break. For example, if every view up to teUsername exists but
    // tilPassword does not, id is R.id.tilPassword and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
