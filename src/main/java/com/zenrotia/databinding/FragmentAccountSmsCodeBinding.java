/*
 * Binds the fragment_account_sms_code layout to typed fields. These are a title, an error text,
 * four EditText boxes named first to fourth, a resend button with its timer text, a next button, a
 * progress bar and llMain. Both inflate overloads inflate the layout and delegate to bind, which
 * looks up each of the eleven children by id and only then calls the private constructor. If any
 * lookup comes back null, bind throws with the first missing id, so no instance ever holds a null
 * field. The root is a ConstraintLayout and is exposed through getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentAccountSmsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText fourthEditText;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button resendSmsButton;

  @NonNull
  public final TextView resendSmsTimerTextView;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters follow the alphabetical order of the field names, not first to fourth, so
   * fourthEditText comes straight after firstEditText. Any new argument has to go in the matching
   * slot in bind's call.
   */
  private FragmentAccountSmsCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTextView, @NonNull EditText firstEditText,
      @NonNull EditText fourthEditText, @NonNull LinearLayout llMain, @NonNull Button nextButton,
      @NonNull ProgressBar progressBar, @NonNull Button resendSmsButton,
      @NonNull TextView resendSmsTimerTextView, @NonNull EditText secondEditText,
      @NonNull EditText thirdEditText, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.firstEditText = firstEditText;
    this.fourthEditText = fourthEditText;
    this.llMain = llMain;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.resendSmsButton = resendSmsButton;
    this.resendSmsTimerTextView = resendSmsTimerTextView;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // explicit addView below attaches it only when attachToParent is true, and parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.fragment_account_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSmsCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The boxes are looked up as first, fourth, second, third. If both secondEditText and
    // fourthEditText were missing, fourthEditText would be reported, because it is checked
    // earlier.
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.firstEditText;
      // The EditText type is enforced by the assignment, so a view of another class under this id
      // fails with ClassCastException rather than being treated as missing.
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.fourthEditText;
      EditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.nextButton;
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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentAccountSmsCodeBinding((ConstraintLayout) rootView, errorTextView,
          firstEditText, fourthEditText, llMain, nextButton, progressBar, resendSmsButton,
          resendSmsTimerTextView, secondEditText, thirdEditText, titleTextView);
    }
    // id still holds the lookup that broke out of the block. getResourceName gives a name such as
    // com.zenrotia:id/thirdEditText for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
