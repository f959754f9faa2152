/*
 * Binds the activity_ukr_product_details layout, exposing fourteen views through public final
 * fields. These include a Toolbar, a ScrollView, two FlexboxLayouts, two MaterialEditText fields
 * and a TwoTabSelectView. inflate creates the tree from the layout resource and passes its root to
 * bind, and bind also accepts a tree inflated elsewhere. bind resolves every ID in order and
 * either returns a binding with all fields set or throws for the first one missing.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;
import com.zenrotia.ui.customviews.TwoTabSelectView;

public final class ActivityUkrProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final CardView descriptionCv;

  @NonNull
  public final ImageView iconProductPreference;

  @NonNull
  public final MaterialEditText keyWordsText;

  @NonNull
  public final FlexboxLayout keyWordsView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FlexboxLayout suggestTags;

  @NonNull
  public final TwoTabSelectView switchSv;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final MaterialEditText textProductName;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so bind is the only source of instances. It stores the arguments
   * as given, since bind has already ensured none is null.
   */
  private ActivityUkrProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonAdd, @NonNull CardView descriptionCv,
      @NonNull ImageView iconProductPreference, @NonNull MaterialEditText keyWordsText,
      @NonNull FlexboxLayout keyWordsView, @NonNull ProgressBar progressBar,
      @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull FlexboxLayout suggestTags, @NonNull TwoTabSelectView switchSv,
      @NonNull TextView textHint, @NonNull MaterialEditText textProductName,
      @NonNull TextView textValue, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.descriptionCv = descriptionCv;
    this.iconProductPreference = iconProductPreference;
    this.keyWordsText = keyWordsText;
    this.keyWordsView = keyWordsView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.suggestTags = suggestTags;
    this.switchSv = switchSv;
    this.textHint = textHint;
    this.textProductName = textProductName;
    this.textValue = textValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUkrProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and false, returning a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkrProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root. Attachment is handled by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_ukr_product_details, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUkrProductDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.buttonAdd;
      ImageView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.descriptionCv;
      CardView descriptionCv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCv == null) {
        break missingId;
      }

      id = R.id.iconProductPreference;
      ImageView iconProductPreference = ViewBindings.findChildViewById(rootView, id);
      if (iconProductPreference == null) {
        break missingId;
      }

      id = R.id.keyWordsText;
      // keyWordsText and textProductName share the MaterialEditText type but are looked up by
      // separate IDs, so each must exist on its own for bind to succeed.
      MaterialEditText keyWordsText = ViewBindings.findChildViewById(rootView, id);
      if (keyWordsText == null) {
        break missingId;
      }

      id = R.id.keyWordsView;
      FlexboxLayout keyWordsView = ViewBindings.findChildViewById(rootView, id);
      if (keyWordsView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.suggestTags;
      FlexboxLayout suggestTags = ViewBindings.findChildViewById(rootView, id);
      if (suggestTags == null) {
        break missingId;
      }

      id = R.id.switchSv;
      TwoTabSelectView switchSv = ViewBindings.findChildViewById(rootView, id);
      if (switchSv == null) {
        break missingId;
      }

      id = R.id.textHint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.textProductName;
      MaterialEditText textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This runs only after all fourteen lookups succeed. The root cast throws ClassCastException
      // if the top-level view is not a LinearLayout.
      return new ActivityUkrProductDetailsBinding((LinearLayout) rootView, buttonAdd, descriptionCv,
          iconProductPreference, keyWordsText, keyWordsView, progressBar, saveButton, scrollView,
          suggestTags, switchSv, textHint, textProductName, textValue, toolbar);
    }
    // For example, if every view through switchSv exists but textHint does not, id is
    // R.id.textHint and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
