/*
 * Holds typed references to the views of the activity_write_to_us_new layout, so callers use
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * it to bind, or a caller hands an already inflated tree straight to bind. bind looks up each
 * required child by id in a fixed order and fails with a NullPointerException naming the first one
 * it cannot find, so a binding object exists only when every field is filled. The root
 * RelativeLayout is reachable both through getRoot and through the public root field.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ua.midanor.b2b.feature_write_to_us_kmm.R;

public final class ActivityWriteToUsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CardView cvChoice;

  @NonNull
  public final AppCompatEditText etSubject;

  @NonNull
  public final AppCompatEditText etSubjectDetails;

  @NonNull
  public final AppCompatEditText etText;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final CardView linkContactCv;

  @NonNull
  public final LinearLayout llChoice;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Not a child lookup: bind fills it with the root view itself, so this field and getRoot refer
   * to one object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilSubject;

  @NonNull
  public final TextInputLayout tilSubjectDetails;

  @NonNull
  public final TextInputLayout tilText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLinkContact;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityWriteToUsNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull CardView cvChoice, @NonNull AppCompatEditText etSubject,
      @NonNull AppCompatEditText etSubjectDetails, @NonNull AppCompatEditText etText,
      @NonNull FrameLayout flProgressBar, @NonNull CardView linkContactCv,
      @NonNull LinearLayout llChoice, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout root, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout tilSubject, @NonNull TextInputLayout tilSubjectDetails,
      @NonNull TextInputLayout tilText, @NonNull Toolbar toolbar,
      @NonNull TextView tvLinkContact) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cvChoice = cvChoice;
    this.etSubject = etSubject;
    this.etSubjectDetails = etSubjectDetails;
    this.etText = etText;
    this.flProgressBar = flProgressBar;
    this.linkContactCv = linkContactCv;
    this.llChoice = llChoice;
    this.rlContent = rlContent;
    this.root = root;
    this.scrollView = scrollView;
    this.tilSubject = tilSubject;
    this.tilSubjectDetails = tilSubjectDetails;
    this.tilText = tilText;
    this.toolbar = toolbar;
    this.tvLinkContact = tvLinkContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteToUsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteToUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A non-null parent still lets the inflater build
    // layout params for the root from the parent's type. Attaching is done by hand below, so root
    // stays the inflated layout itself and is not replaced by the parent, which inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.activity_write_to_us_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteToUsNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step first stores the id it is about to look up, so after a break id still names the
    // absent view. For example, if btnSend and cvChoice are found but etSubject is not, the block
    // exits with id equal to R.id.etSubject and the later lookups never run.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cvChoice;
      CardView cvChoice = ViewBindings.findChildViewById(rootView, id);
      if (cvChoice == null) {
        break missingId;
      }

      id = R.id.etSubject;
      AppCompatEditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.etSubjectDetails;
      AppCompatEditText etSubjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (etSubjectDetails == null) {
        break missingId;
      }

      id = R.id.etText;
      AppCompatEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.linkContactCv;
      CardView linkContactCv = ViewBindings.findChildViewById(rootView, id);
      if (linkContactCv == null) {
        break missingId;
      }

      id = R.id.llChoice;
      LinearLayout llChoice = ViewBindings.findChildViewById(rootView, id);
      if (llChoice == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root is not looked up: the root field is rootView itself cast to RelativeLayout, which
      // throws ClassCastException if the layout's top element is another type.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilSubject;
      TextInputLayout tilSubject = ViewBindings.findChildViewById(rootView, id);
      if (tilSubject == null) {
        break missingId;
      }

      id = R.id.tilSubjectDetails;
      TextInputLayout tilSubjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (tilSubjectDetails == null) {
        break missingId;
      }

      id = R.id.tilText;
      TextInputLayout tilText = ViewBindings.findChildViewById(rootView, id);
      if (tilText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLinkContact;
      TextView tvLinkContact = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkContact == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups returned views.
      return new ActivityWriteToUsNewBinding((RelativeLayout) rootView, btnSend, cvChoice,
          etSubject, etSubjectDetails, etText, flProgressBar, linkContactCv, llChoice, rlContent,
          root, scrollView, tilSubject, tilSubjectDetails, tilText, toolbar, tvLinkContact);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled; a layout without one of these ids fails here at
    // bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
