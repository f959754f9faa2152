/*
 * Binds the SMS-code step of password restore, holding the layout's fields, buttons and text views
 * as final references taken from one inflated tree. inflate builds the tree from the layout
 * resource, and bind resolves each required id in a fixed order, failing fast with the first
 * missing id's resource name. The root LinearLayout is also exposed as containerSmsVerification,
 * so both names point at one view. Callers use getRoot for the fragment's view and the public
 * fields for listeners and text updates.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Generated Binding for [R.layout.fragment_restore_password_sms_code_verification]. */
public final class FragmentRestorePasswordSmsCodeVerificationBinding implements ViewBinding {
  /**
   * Same object as containerSmsVerification; bind passes the single cast root for both constructor
   * arguments.
   */
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final LinearLayout containerSmsVerification;

  @NotNull
  public final CardView cvBottom;

  @NotNull
  public final TextView errorTextView;

  /**
   * The four EditText fields are separate references resolved by separate ids; nothing in this
   * class links their input or focus.
   */
  @NotNull
  public final EditText firstEditText;

  @NotNull
  public final EditText fourthEditText;

  @NotNull
  public final Button nextButton;

  @NotNull
  public final ProgressBar progressBar;

  @NotNull
  public final Button resendSmsButton;

  @NotNull
  public final TextView resendSmsTimerTextView;

  @NotNull
  public final EditText secondEditText;

  @NotNull
  public final EditText thirdEditText;

  @NotNull
  public final TextView titleTextDescription;

  @NotNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only source of instances, and it calls this only after every lookup
   * succeeded.
   */
  private FragmentRestorePasswordSmsCodeVerificationBinding(@NotNull LinearLayout rootView,
      @NotNull LinearLayout containerSmsVerification, @NotNull CardView cvBottom,
      @NotNull TextView errorTextView, @NotNull EditText firstEditText,
      @NotNull EditText fourthEditText, @NotNull Button nextButton, @NotNull ProgressBar progressBar,
      @NotNull Button resendSmsButton, @NotNull TextView resendSmsTimerTextView,
      @NotNull EditText secondEditText, @NotNull EditText thirdEditText,
      @NotNull TextView titleTextDescription, @NotNull TextView titleTextView) {
    this.rootView = rootView;
    this.containerSmsVerification = containerSmsVerification;
    this.cvBottom = cvBottom;
    this.errorTextView = errorTextView;
    this.firstEditText = firstEditText;
    this.fourthEditText = fourthEditText;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.resendSmsButton = resendSmsButton;
    this.resendSmsTimerTextView = resendSmsTimerTextView;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.titleTextDescription = titleTextDescription;
    this.titleTextView = titleTextView;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static FragmentRestorePasswordSmsCodeVerificationBinding inflate(
      @NotNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FragmentRestorePasswordSmsCodeVerificationBinding inflate(
      @NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards so bind always gets the layout root, not parent.
    // Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_restore_password_sms_code_verification, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static FragmentRestorePasswordSmsCodeVerificationBinding bind(@NotNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails here with
    // ClassCastException and never reaches the missing-view message.
    LinearLayout containerSmsVerification = (LinearLayout) rootView;
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so after a null result id names exactly the view that was
      // missing when control leaves the block.
      id = R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.fourthEditText;
      EditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      // Typed lookups rely on the view found under each id being that type; a different class
      // under the same id fails at the assignment, not with the missing-view message.
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendSmsButton;
      Button resendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsButton == null) {
        break missingId;
      }

      id = R.id.resendSmsTimerTextView;
      TextView resendSmsTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsTimerTextView == null) {
        break missingId;
      }

      id = R.id.secondEditText;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      id = R.id.thirdEditText;
      EditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
      if (thirdEditText == null) {
        break missingId;
      }

      id = R.id.titleTextDescription;
      TextView titleTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleTextDescription == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // containerSmsVerification appears twice because the root view fills both the rootView slot
      // and the public container field.
      return new FragmentRestorePasswordSmsCodeVerificationBinding(containerSmsVerification,
          containerSmsVerification, cvBottom, errorTextView, firstEditText, fourthEditText,
          nextButton, progressBar, resendSmsButton, resendSmsTimerTextView, secondEditText,
          thirdEditText, titleTextDescription, titleTextView);
    }
    // getResourceName turns the failed id into a readable name, for example one ending in
    // id/errorTextView when that view is absent. Only the first missing id is reported, in the
    // order of the lookups above.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
