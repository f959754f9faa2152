/*
 * Collects the views of the invoices screen into one object: a refreshable list, a progress bar,
 * empty-state panels and texts for paid and unpaid, a container frame, and an included
 * payment-problem layout. inflate creates the view tree and delegates to bind. bind checks each id
 * in turn, binds the included layout through its own binding class, and only then builds the
 * instance. A missing id ends bind with an exception that names it.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentInvoicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final LinearLayout emptyPaidView;

  @NonNull
  public final LinearLayout emptyUnPaidView;

  /**
   * Holds a binding object for an included layout rather than a plain view, so code reaches the
   * views inside the include through this object's own fields.
   */
  @NonNull
  public final ViewSomethingWrongPaymentBinding inAnotherPayWay;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Set by bind to the root view itself, so it is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvPaidText;

  @NonNull
  public final TextView tvUnPaidText;

  private FragmentInvoicesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerView, @NonNull LinearLayout emptyPaidView,
      @NonNull LinearLayout emptyUnPaidView, @NonNull ViewSomethingWrongPaymentBinding inAnotherPayWay,
      @NonNull RecyclerView ordersRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvPaidText, @NonNull TextView tvUnPaidText) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.emptyPaidView = emptyPaidView;
    this.emptyUnPaidView = emptyUnPaidView;
    this.inAnotherPayWay = inAnotherPayWay;
    this.ordersRecyclerView = ordersRecyclerView;
    this.progressBar = progressBar;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvPaidText = tvPaidText;
    this.tvUnPaidText = tvUnPaidText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching, and then added explicitly when requested. A
   * true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesBinding bind(@NonNull View rootView) {
    // The id of the current lookup, kept outside the block so that the error path after it can
    // still read the id that failed.
    int id;
    missingId: {
      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.emptyPaidView;
      LinearLayout emptyPaidView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPaidView == null) {
        break missingId;
      }

      id = R.id.emptyUnPaidView;
      LinearLayout emptyUnPaidView = ViewBindings.findChildViewById(rootView, id);
      if (emptyUnPaidView == null) {
        break missingId;
      }

      id = R.id.inAnotherPayWay;
      View inAnotherPayWay = ViewBindings.findChildViewById(rootView, id);
      if (inAnotherPayWay == null) {
        break missingId;
      }
      // The include is first found as a plain View under this layout's id, then passed to the
      // nested binding's bind. Anything that call throws propagates out before ordersRecyclerView
      // and the later ids are checked.
      ViewSomethingWrongPaymentBinding binding_inAnotherPayWay = ViewSomethingWrongPaymentBinding.bind(inAnotherPayWay);

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast happens partway through the lookups, so a root that is not a RelativeLayout
      // throws ClassCastException before swipe_refresh_layout is looked up.
      RelativeLayout root = (RelativeLayout) rootView;

      // The resource entry is swipe_refresh_layout, while the field is swipeRefreshLayout. If this
      // view is missing, the message shows the snake_case name.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvPaidText;
      TextView tvPaidText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidText == null) {
        break missingId;
      }

      id = R.id.tvUnPaidText;
      TextView tvUnPaidText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPaidText == null) {
        break missingId;
      }

      return new FragmentInvoicesBinding((RelativeLayout) rootView, containerView, emptyPaidView,
          emptyUnPaidView, binding_inAnotherPayWay, ordersRecyclerView, progressBar, root,
          swipeRefreshLayout, tvPaidText, tvUnPaidText);
    }
    // Only the first missing id in lookup order is reported. For example, if both emptyPaidView
    // and tvPaidText are absent, the message names emptyPaidView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
