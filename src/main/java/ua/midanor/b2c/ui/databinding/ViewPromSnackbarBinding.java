/*
 * Binds the view_prom_snackbar layout: a CardView root containing a PromButton, a CountdownView,
 * an AppCompatImageView and a title TextView. Both inflate overloads produce the view tree and
 * pass its root to bind. bind resolves the four children by id in a fixed order and constructs the
 * binding only when all of them are found, so each public field is non-null once a binding exists.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2c.ui.R;
import ua.midanor.b2c.ui.buttons.PromButton;
import ua.midanor.b2c.ui.snackbar.CountdownView;

public final class ViewPromSnackbarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PromButton actionButton;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final AppCompatImageView imageIv;

  @NonNull
  public final TextView titleTv;

  private ViewPromSnackbarBinding(@NonNull CardView rootView, @NonNull PromButton actionButton,
      @NonNull CountdownView countDownView, @NonNull AppCompatImageView imageIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.countDownView = countDownView;
    this.imageIv = imageIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPromSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies the root's layout params without attaching it; addView below
    // attaches only when asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_prom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromSnackbarBinding bind(@NonNull View rootView) {
    // The first child id that is not found is reported in the exception.
    int id;
    // The lookup order is actionButton, countDownView, imageIv, then titleTv; for example, a
    // layout missing both imageIv and titleTv reports imageIv, because the break leaves id at that
    // value.
    missingId: {
      id = R.id.actionButton;
      PromButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.countDownView;
      // The assignment fixes the expected type, so a view with this id that is not a CountdownView
      // throws ClassCastException rather than the missing-view exception.
      CountdownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.imageIv;
      AppCompatImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; any other root type throws
      // ClassCastException after all four children have been found.
      return new ViewPromSnackbarBinding((CardView) rootView, actionButton, countDownView, imageIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
