/*
 * Binds the item_balance layout: a RelativeLayout root with an icon image and two text views,
 * tvName and tvSum. inflate builds the tree and delegates to bind, which resolves the children by
 * id in order and returns a holder with direct references. The first id not found is named in a
 * NullPointerException. llParent is the root itself, so llParent and getRoot return the same view.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ItemBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSum;

  private ItemBalanceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout llParent, @NonNull TextView tvName, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llParent = llParent;
    this.tvName = tvName;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // llParent needs no lookup because it is the root. It is set between the id checks but
      // cannot trigger the missing-id path.
      RelativeLayout llParent = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      return new ItemBalanceBinding((RelativeLayout) rootView, ivIcon, llParent, tvName, tvSum);
    }
    // This line is reached only through a break, so id is the last one assigned. For example, if
    // ivIcon is found but tvName is not, the message names tvName and tvSum is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
