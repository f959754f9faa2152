/*
 * Binds the delete_account_dialog_modal layout: a LinearLayout root whose subtree must contain an
 * ImageView, a Button, an AppCompatEditText and a TextInputLayout. Inflation funnels into bind,
 * which checks the four ids in a fixed order. It returns the holder only if every one is present,
 * otherwise throwing with the first missing id's name.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrotia.R;

public final class DeleteAccountDialogModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button deleteAccountBtn;

  /**
   * This AppCompatEditText and the TextInputLayout below are separate required views with their
   * own ids; bind fails if either is absent.
   */
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  private DeleteAccountDialogModalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull Button deleteAccountBtn,
      @NonNull AppCompatEditText etPassword, @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.deleteAccountBtn = deleteAccountBtn;
    this.etPassword = etPassword;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root's layout_ attributes are not turned into layout
    // params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.delete_account_dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each assignment to id comes before its lookup, so the id of whichever view is first found
    // missing is left in id after the break.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.deleteAccountBtn;
      Button deleteAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // tilPassword is checked last, so its absence is reported only when closeIv,
      // deleteAccountBtn and etPassword were all found.
      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new DeleteAccountDialogModalBinding((LinearLayout) rootView, closeIv, deleteAccountBtn,
          etPassword, tilPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
