/*
 * Binds the menu_item_favorite layout: a FrameLayout root holding a Lottie LottieAnimationView and
 * an ImageView. Inflation and bind follow one path: the view tree is built, then bind resolves
 * both children by id and either returns a binding holding all of them or throws naming the first
 * id it could not find.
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

import com.airbnb.lottie.LottieAnimationView;

import ua.midanor.b2c.ui.R;

public final class MenuItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView favoriteAnimationView;

  @NonNull
  public final ImageView favoriteImgBtn;

  private MenuItemFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView favoriteAnimationView, @NonNull ImageView favoriteImgBtn) {
    this.rootView = rootView;
    this.favoriteAnimationView = favoriteAnimationView;
    this.favoriteImgBtn = favoriteImgBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching lets the root receive the parent's layout params;
    // the separate addView attaches it only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.menu_item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemFavoriteBinding bind(@NonNull View rootView) {
    // The first child id that is not found is reported in the exception.
    int id;
    // favoriteAnimationView is looked up first, so a layout missing both children reports that id;
    // a break exits with id still holding the failed lookup.
    missingId: {
      id = R.id.favoriteAnimationView;
      LottieAnimationView favoriteAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAnimationView == null) {
        break missingId;
      }

      // Each lookup is typed by its variable, so a child found with the right id but a different
      // view class would fail with a ClassCastException.
      id = R.id.favoriteImgBtn;
      ImageView favoriteImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImgBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new MenuItemFavoriteBinding((FrameLayout) rootView, favoriteAnimationView,
          favoriteImgBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
