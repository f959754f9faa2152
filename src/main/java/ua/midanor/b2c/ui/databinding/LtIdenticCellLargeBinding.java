/*
 * Binds lt_identic_cell_large as content inflated into a caller-supplied parent, so the binding's
 * root is that parent and not a view created by the layout. The single inflate method requires a
 * non-null parent, inflates into it, then passes the parent to bind. bind finds the description,
 * end container, start icon and title views among the parent's descendants. Because the root type
 * is plain View, bind also works on any view that already holds these four ids.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2c.ui.R;

public final class LtIdenticCellLargeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final FrameLayout endContainerLayout;

  @NonNull
  public final AppCompatImageView startIconImageView;

  @NonNull
  public final TextView titleTextView;

  private LtIdenticCellLargeBinding(@NonNull View rootView,
      @NonNull TextView descriptionTextView, @NonNull FrameLayout endContainerLayout,
      @NonNull AppCompatImageView startIconImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.endContainerLayout = endContainerLayout;
    this.startIconImageView = startIconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LtIdenticCellLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here: the layout's views are added to it, and it becomes the root
    // passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent as it inflates, so no separate
    // addView step follows.
    inflater.inflate(R.layout.lt_identic_cell_large, parent);
    // bind receives the parent rather than an inflated child, so its lookups cover every
    // descendant of parent, including views it held before inflation.
    return bind(parent);
  }

  @NonNull
  public static LtIdenticCellLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.endContainerLayout;
      FrameLayout endContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (endContainerLayout == null) {
        break missingId;
      }

      id = R.id.startIconImageView;
      AppCompatImageView startIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (startIconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted.
      return new LtIdenticCellLargeBinding(rootView, descriptionTextView, endContainerLayout,
          startIconImageView, titleTextView);
    }
    // The reported id is the first of the four, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
