/*
 * Binds a tree inflated from the activity_register layout, rooted at a RelativeLayout, into an
 * object holding typed references to eleven child views plus the root. Either inflate overload
 * hands the inflated root to bind, which checks each required id in turn. It builds the instance
 * only when every lookup finds a view; otherwise it throws with the resource name of the first id
 * it could not find. The root is stored twice, privately for getRoot and as the public root field,
 * and both hold the same object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.zenrotia.ui.views.ToolbarTransparentLayout;

/**
 * The Binding interface class for layout file {@code activity_register.xml}.
 */
@SuppressWarnings("all")
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; always the same object as the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonTryFree;

  @NonNull
  public final CheckBox cbOffer;

  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * Its declared class is checked when bind assigns the lookup result, so a view of another class
   * under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ToolbarTransparentLayout header;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Comes from casting the root in bind, not from an id lookup, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout root;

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
   * Private, so the only way to get an instance is through bind, after every argument has been
   * found.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonTryFree,
      @NonNull CheckBox cbOffer, @NonNull AppCompatEditText etPassword,
      @NonNull ToolbarTransparentLayout header, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull MaterialEditText teCompanyName,
      @NonNull FixedMaterialEditText teEmail, @NonNull MaterialEditText tePhone,
      @NonNull TextInputLayout tilPassword, @NonNull Toolbar toolbar, @NonNull TextView tvOffer) {
    this.rootView = rootView;
    this.buttonTryFree = buttonTryFree;
    this.cbOffer = cbOffer;
    this.etPassword = etPassword;
    this.header = header;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater then returns the new root itself, which is
    // what bind needs, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the id of the view that was
    // missing.
    missingId: {
      // Lookup order decides the error text: if cb_offer and toolbar were both absent, only
      // cb_offer would be reported.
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

      id = R.id.header;
      ToolbarTransparentLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast runs mid-sequence: a root that is not a RelativeLayout throws ClassCastException
      // here, before te_company_name and the later ids are checked.
      RelativeLayout root = (RelativeLayout) rootView;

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

      // rootView is cast again for the private field, so rootView and root refer to one object.
      return new ActivityRegisterBinding((RelativeLayout) rootView, buttonTryFree, cbOffer,
          etPassword, header, progressBar, root, teCompanyName, teEmail, tePhone, tilPassword,
          toolbar, tvOffer);
    }
    // Reached only via a break, after which id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
