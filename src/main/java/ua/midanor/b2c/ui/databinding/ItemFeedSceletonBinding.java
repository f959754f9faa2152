/*
 * Wraps the item_feed_sceleton layout, a FrameLayout root with one ImageView child, sceletonIv.
 * Either inflate overload builds the tree and calls bind. bind looks up that single child and
 * throws a NullPointerException carrying its resource name if the layout lacks it.
 */
package ua.midanor.b2c.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2c.ui.R;

public final class ItemFeedSceletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView sceletonIv;

  private ItemFeedSceletonBinding(@NonNull FrameLayout rootView, @NonNull ImageView sceletonIv) {
    this.rootView = rootView;
    this.sceletonIv = sceletonIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedSceletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedSceletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the FrameLayout root. A given parent
    // only shapes its layout params until the addView below.
    View root = inflater.inflate(R.layout.item_feed_sceleton, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedSceletonBinding bind(@NonNull View rootView) {
    int id = R.id.sceletonIv;
    ImageView sceletonIv = ViewBindings.findChildViewById(rootView, id);
    if (sceletonIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a FrameLayout root; getRoot returns this same object.
    return new ItemFeedSceletonBinding((FrameLayout) rootView, sceletonIv);
  }
}
