/*
 * Wraps the SMS-code entry layout in an object with one public field for each required view. These
 * are a card, the title and error texts, a next button, a progress bar, a resend button with its
 * timer text, and four separate single-box EditTexts for the code. inflate builds the layout and
 * always ends in bind. bind resolves every view by id and constructs the instance only when all of
 * them are present. Otherwise it throws and names the first id that could not be found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentInputSmsCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText fourthEditText;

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
   * Reachable only from bind, so each argument has already been null-checked before it is stored
   * in the final fields.
   */
  private FragmentInputSmsCodeBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBottom,
      @NonNull TextView errorTextView, @NonNull EditText firstEditText,
      @NonNull EditText fourthEditText, @NonNull Button nextButton,
      @NonNull ProgressBar progressBar, @NonNull Button resendSmsButton,
      @NonNull TextView resendSmsTimerTextView, @NonNull EditText secondEditText,
      @NonNull EditText thirdEditText, @NonNull TextView titleTextView) {
    this.rootView = rootView;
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
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself, because the third argument is always false.
   * parent only shapes the layout parameters, and a true attachToParent adds the view afterwards,
   * which needs a non-null parent.
   */
  @NonNull
  public static FragmentInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputSmsCodeBinding bind(@NonNull View rootView) {
    // This variable is kept outside the labeled block so that it survives the break. After any
    // failed lookup it holds exactly the id that was being searched.
    int id;
    missingId: {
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

      // The checks follow the field order, not the digit order. fourthEditText is checked before
      // secondEditText and thirdEditText, so if the second and fourth boxes are both missing, the
      // error names fourthEditText.
      id = R.id.fourthEditText;
      EditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
      if (fourthEditText == null) {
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

      // The root is cast to LinearLayout only here, after every child has been found. A root of
      // another type therefore passes all the lookups and then fails with ClassCastException.
      return new FragmentInputSmsCodeBinding((LinearLayout) rootView, cvBottom, errorTextView,
          firstEditText, fourthEditText, nextButton, progressBar, resendSmsButton,
          resendSmsTimerTextView, secondEditText, thirdEditText, titleTextView);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    // The thrown type is NullPointerException even though no field was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
