/*
 * Wraps the action_view_chat layout, whose FrameLayout root holds a chat ImageView and an
 * AnimatedBadgeView. The inflate overloads build the tree and call bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one missing, so both public
 * fields are non-null once an instance exists.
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
import ua.midanor.b2c.ui.badge.AnimatedBadgeView;

public final class ActionViewChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView chatImageView;

  @NonNull
  public final AnimatedBadgeView notifChatView;

  private ActionViewChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView chatImageView,
      @NonNull AnimatedBadgeView notifChatView) {
    this.rootView = rootView;
    this.chatImageView = chatImageView;
    this.notifChatView = notifChatView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionViewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionViewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. A given parent
    // still supplies layout params, and the view is attached below only on request.
    View root = inflater.inflate(R.layout.action_view_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionViewChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // chatImageView is checked before notifChatView, so if both are absent the message names
    // chatImageView.
    missingId: {
      id = R.id.chatImageView;
      ImageView chatImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatImageView == null) {
        break missingId;
      }

      id = R.id.notifChatView;
      AnimatedBadgeView notifChatView = ViewBindings.findChildViewById(rootView, id);
      if (notifChatView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new ActionViewChatBinding((FrameLayout) rootView, chatImageView, notifChatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
