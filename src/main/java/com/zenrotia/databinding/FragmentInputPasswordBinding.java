/*
 * Gives typed access to the views of the password-entry layout, so callers can reach them without
 * looking them up one by one. A caller either calls inflate, which builds the layout and passes
 * its root to bind, or calls bind on a view tree it already has. bind looks up each required child
 * by id and then hands all of them to the private constructor. So every field of a returned
 * instance is non-null; one missing view makes bind throw instead of returning a partial object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrotia.R;

public final class FragmentInputPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * Not a separate child view: bind sets this to the root itself, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout passInputContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentInputPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull CardView cvBottom, @NonNull AppCompatEditText etPassword,
      @NonNull LinearLayout passInputContainer, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cvBottom = cvBottom;
    this.etPassword = etPassword;
    this.passInputContainer = passInputContainer;
    this.progressBar = progressBar;
    this.tilPassword = tilPassword;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent set to false and then added by hand, while
   * parent still supplies the layout parameters. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputPasswordBinding bind(@NonNull View rootView) {
    // id is set before each lookup and declared outside the labeled block. After a break it still
    // holds the id that failed, so the code after the block can name it.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cvBottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. If the first three views are found
      // but the root is not a LinearLayout, this throws ClassCastException before the later ids
      // are checked.
      LinearLayout passInputContainer = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentInputPasswordBinding((LinearLayout) rootView, btnContinue, cvBottom,
          etPassword, passInputContainer, progressBar, tilPassword, tvText, tvTitle);
    }
    // Lookups stop at the first miss, so only one id is reported. If both progressBar and tvTitle
    // are absent, the message names progressBar, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
