/*
 * Binds lt_identic_cell_small by inflating it directly into a required parent and using that
 * parent as the root. bind then finds four descendants by id: the description and title texts and
 * the start and end FrameLayout containers. The binding holds only these references and throws if
 * any one of them cannot be found.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2c.ui.R;

public final class LtIdenticCellSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final FrameLayout endContainerLayout;

  @NonNull
  public final FrameLayout startContainerLayout;

  @NonNull
  public final TextView titleTextView;

  private LtIdenticCellSmallBinding(@NonNull View rootView,
      @NonNull TextView descriptionTextView, @NonNull FrameLayout endContainerLayout,
      @NonNull FrameLayout startContainerLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.endContainerLayout = endContainerLayout;
    this.startContainerLayout = startContainerLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LtIdenticCellSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because it is both the inflation target and the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent during inflation, so no addView call
    // follows.
    inflater.inflate(R.layout.lt_identic_cell_small, parent);
    // bind searches the whole parent, so any descendant of parent with a matching id satisfies a
    // lookup, not only views from this layout.
    return bind(parent);
  }

  @NonNull
  public static LtIdenticCellSmallBinding bind(@NonNull View rootView) {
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

      // The start container is a FrameLayout here, which differs from the large cell's
      // AppCompatImageView at the start position. A view with this id but another type fails at
      // this assignment with ClassCastException.
      id = R.id.startContainerLayout;
      FrameLayout startContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (startContainerLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is stored without a cast, so bind works for whatever View type the parent is.
      return new LtIdenticCellSmallBinding(rootView, descriptionTextView, endContainerLayout,
          startContainerLayout, titleTextView);
    }
    // If several views are missing, only the first in the order description, end, start, title is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
