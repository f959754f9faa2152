/*
 * Binds the views of the fragment_onboarding_after_register layout to typed fields: a
 * RelativeLayout root, one ImageView, three LinearLayouts and one TextView. Both inflate overloads
 * build the tree and hand it to bind. bind looks up every child by id and either returns a fully
 * populated instance or throws, so callers never receive a partial binding.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentOnboardingAfterRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOnboarding;

  @NonNull
  public final LinearLayout positionOneLl;

  @NonNull
  public final LinearLayout positionThreeLl;

  @NonNull
  public final LinearLayout positionTwoLl;

  @NonNull
  public final TextView textOnboardingTitle;

  /**
   * Private, so bind is the only way in and every field has already passed its null check.
   */
  private FragmentOnboardingAfterRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageOnboarding, @NonNull LinearLayout positionOneLl,
      @NonNull LinearLayout positionThreeLl, @NonNull LinearLayout positionTwoLl,
      @NonNull TextView textOnboardingTitle) {
    this.rootView = rootView;
    this.imageOnboarding = imageOnboarding;
    this.positionOneLl = positionOneLl;
    this.positionThreeLl = positionThreeLl;
    this.positionTwoLl = positionTwoLl;
    this.textOnboardingTitle = textOnboardingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAfterRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAfterRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root, not the parent, while the
    // parent still supplies LayoutParams for the root's layout attributes. A true flag with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_after_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAfterRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves id holding the first missing
      // view. For example, if positionOneLl is absent, id is R.id.positionOneLl and the later
      // lookups never run.
      id = R.id.imageOnboarding;
      ImageView imageOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imageOnboarding == null) {
        break missingId;
      }

      id = R.id.positionOneLl;
      LinearLayout positionOneLl = ViewBindings.findChildViewById(rootView, id);
      if (positionOneLl == null) {
        break missingId;
      }

      id = R.id.positionThreeLl;
      LinearLayout positionThreeLl = ViewBindings.findChildViewById(rootView, id);
      if (positionThreeLl == null) {
        break missingId;
      }

      id = R.id.positionTwoLl;
      LinearLayout positionTwoLl = ViewBindings.findChildViewById(rootView, id);
      if (positionTwoLl == null) {
        break missingId;
      }

      id = R.id.textOnboardingTitle;
      TextView textOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentOnboardingAfterRegisterBinding((RelativeLayout) rootView, imageOnboarding,
          positionOneLl, positionThreeLl, positionTwoLl, textOnboardingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
