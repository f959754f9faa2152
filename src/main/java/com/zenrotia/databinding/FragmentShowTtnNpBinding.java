/*
 * Binds a LinearLayout-rooted layout showing a delivery record with its addresses, status, number,
 * action buttons and a progress bar. inflate produces the view tree from the layout resource and
 * passes its root to bind. bind resolves each required id in a fixed order and either returns an
 * instance whose fields are all set or throws naming the first missing id. Callers take the root
 * from getRoot and work through the public fields.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Generated Binding for [R.layout.fragment_show_ttn_np]. */
public final class FragmentShowTtnNpBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned unchanged by getRoot; bind casts it to LinearLayout only
   * when building the instance.
   */
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final CardView addTtnNpCv;

  @NotNull
  public final ImageView deliveryIv;

  @NotNull
  public final TextView deliveryTv;

  @NotNull
  public final ImageView editTtnIv;

  @NotNull
  public final TextView fromAddressTv;

  @NotNull
  public final ImageButton goToIb;

  @NotNull
  public final CardView headerTtnNpCv;

  /**
   * A LinearLayout found by id like the other children; this class only holds the reference and
   * adds nothing to it.
   */
  @NotNull
  public final LinearLayout infoNpListLl;

  @NotNull
  public final TextView labelFromAddressTv;

  @NotNull
  public final TextView labelToAddressTv;

  @NotNull
  public final TextView numberTtnTv;

  @NotNull
  public final ProgressBar progressBar;

  @NotNull
  public final TextView statusTtnTv;

  @NotNull
  public final TextView toAddressTv;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private FragmentShowTtnNpBinding(@NotNull LinearLayout rootView, @NotNull CardView addTtnNpCv,
      @NotNull ImageView deliveryIv, @NotNull TextView deliveryTv, @NotNull ImageView editTtnIv,
      @NotNull TextView fromAddressTv, @NotNull ImageButton goToIb,
      @NotNull CardView headerTtnNpCv, @NotNull LinearLayout infoNpListLl,
      @NotNull TextView labelFromAddressTv, @NotNull TextView labelToAddressTv,
      @NotNull TextView numberTtnTv, @NotNull ProgressBar progressBar,
      @NotNull TextView statusTtnTv, @NotNull TextView toAddressTv) {
    this.rootView = rootView;
    this.addTtnNpCv = addTtnNpCv;
    this.deliveryIv = deliveryIv;
    this.deliveryTv = deliveryTv;
    this.editTtnIv = editTtnIv;
    this.fromAddressTv = fromAddressTv;
    this.goToIb = goToIb;
    this.headerTtnNpCv = headerTtnNpCv;
    this.infoNpListLl = infoNpListLl;
    this.labelFromAddressTv = labelFromAddressTv;
    this.labelToAddressTv = labelToAddressTv;
    this.numberTtnTv = numberTtnTv;
    this.progressBar = progressBar;
    this.statusTtnTv = statusTtnTv;
    this.toAddressTv = toAddressTv;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static FragmentShowTtnNpBinding inflate(@NotNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FragmentShowTtnNpBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root; attaching happens
    // afterwards. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_show_ttn_np, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static FragmentShowTtnNpBinding bind(@NotNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it naming the view that failed when control leaves the
      // block.
      id = R.id.addTtnNpCv;
      CardView addTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (addTtnNpCv == null) {
        break missingId;
      }

      id = R.id.deliveryIv;
      // Typed lookups assume each id holds a view of the declared class; a mismatch fails at this
      // assignment instead of producing the missing-view message.
      ImageView deliveryIv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIv == null) {
        break missingId;
      }

      id = R.id.deliveryTv;
      TextView deliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTv == null) {
        break missingId;
      }

      id = R.id.editTtnIv;
      ImageView editTtnIv = ViewBindings.findChildViewById(rootView, id);
      if (editTtnIv == null) {
        break missingId;
      }

      id = R.id.fromAddressTv;
      TextView fromAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressTv == null) {
        break missingId;
      }

      id = R.id.goToIb;
      ImageButton goToIb = ViewBindings.findChildViewById(rootView, id);
      if (goToIb == null) {
        break missingId;
      }

      id = R.id.headerTtnNpCv;
      CardView headerTtnNpCv = ViewBindings.findChildViewById(rootView, id);
      if (headerTtnNpCv == null) {
        break missingId;
      }

      id = R.id.infoNpListLl;
      LinearLayout infoNpListLl = ViewBindings.findChildViewById(rootView, id);
      if (infoNpListLl == null) {
        break missingId;
      }

      id = R.id.labelFromAddressTv;
      TextView labelFromAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (labelFromAddressTv == null) {
        break missingId;
      }

      id = R.id.labelToAddressTv;
      TextView labelToAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (labelToAddressTv == null) {
        break missingId;
      }

      id = R.id.numberTtnTv;
      TextView numberTtnTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTtnTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusTtnTv;
      TextView statusTtnTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTtnTv == null) {
        break missingId;
      }

      id = R.id.toAddressTv;
      TextView toAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (toAddressTv == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so missing children are reported before a
      // non-LinearLayout root would raise ClassCastException.
      return new FragmentShowTtnNpBinding((LinearLayout) rootView, addTtnNpCv, deliveryIv,
          deliveryTv, editTtnIv, fromAddressTv, goToIb, headerTtnNpCv, infoNpListLl,
          labelFromAddressTv, labelToAddressTv, numberTtnTv, progressBar, statusTtnTv, toAddressTv);
    }
    // Reached only after a null lookup. Example: with every view present but goToIb, id is
    // R.id.goToIb and the message ends in id/goToIb. Views after it in the order are not checked.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
