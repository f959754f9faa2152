/*
 * Binds the fragment_email_restore_password layout, a LinearLayout root whose subtree must hold a
 * Button with id btnCheckMail and a TextView with id tvEmailSentText. Both inflate overloads pass
 * the new root to bind, which returns the holder when both views are found and otherwise throws
 * naming the missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentEmailRestorePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckMail;

  @NonNull
  public final TextView tvEmailSentText;

  private FragmentEmailRestorePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckMail, @NonNull TextView tvEmailSentText) {
    this.rootView = rootView;
    this.btnCheckMail = btnCheckMail;
    this.tvEmailSentText = tvEmailSentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the add below runs when attachToParent is true and
    // then needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_email_restore_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailRestorePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // btnCheckMail is checked first, so if both views are missing the message names btnCheckMail.
    missingId: {
      id = R.id.btnCheckMail;
      Button btnCheckMail = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckMail == null) {
        break missingId;
      }

      id = R.id.tvEmailSentText;
      TextView tvEmailSentText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSentText == null) {
        break missingId;
      }

      // Reached only when both views exist; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new FragmentEmailRestorePasswordBinding((LinearLayout) rootView, btnCheckMail,
          tvEmailSentText);
    }
    // Example: with btnCheckMail present and tvEmailSentText absent, id is R.id.tvEmailSentText
    // and the message ends with its package:id/tvEmailSentText name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
