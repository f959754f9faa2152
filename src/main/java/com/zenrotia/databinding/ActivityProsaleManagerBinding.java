/*
 * Builds an object holding typed references to the root LinearLayout of layout
 * activity_prosale_manager and twenty-eight parts found inside it. Twenty-seven of those parts are
 * plain views. The other, creditDaysLeftParentView, is wrapped in its own
 * IncludeCreditDaysLeftBinding. inflate creates the tree and passes its root to bind. bind
 * searches for each id in declaration order and either returns a fully populated instance or
 * throws for the first id it cannot find. Because all fields are final, callers can keep the
 * instance and read its views at any time without further lookups.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityProsaleManagerBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, after the cast to LinearLayout. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout balancePlusRl;

  /**
   * Holds a binding object, not a View. Callers reach the views of the included layout through its
   * fields, and that binding's own root is the view found under R.id.creditDaysLeftParentView.
   */
  @NonNull
  public final IncludeCreditDaysLeftBinding creditDaysLeftParentView;

  @NonNull
  public final CardView cvBalances;

  @NonNull
  public final CardView cvBalancesProsale;

  @NonNull
  public final LinearLayout emptyNetworkView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView ivBalanceArrow;

  @NonNull
  public final LinearLayout llBalanceBodyLoading;

  @NonNull
  public final LinearLayout llBalanceBodyLoadingProsale;

  @NonNull
  public final LinearLayout llBalanceError;

  @NonNull
  public final LinearLayout llBalanceErrorProsale;

  @NonNull
  public final LinearLayout llBalanceLoading;

  @NonNull
  public final LinearLayout llBalanceLoadingProsale;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final LinearLayout prosaleBodyOldLl;

  @NonNull
  public final RecyclerView prosaleRecyclerView;

  /**
   * Typed as a plain View, so bind accepts any widget under R.id.separateV. Callers that need a
   * more specific type must cast it themselves.
   */
  @NonNull
  public final View separateV;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalanceBonusProsale;

  @NonNull
  public final TextView tvBalanceBonusSumProsale;

  @NonNull
  public final TextView tvBalanceCatalogProsale;

  @NonNull
  public final TextView tvBalanceCatalogSumProsale;

  @NonNull
  public final TextView tvBalanceName;

  @NonNull
  public final TextView tvBalanceNameProsaleOld;

  @NonNull
  public final TextView tvBalanceSum;

  @NonNull
  public final TextView tvBalanceSumProsaleOld;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which supplies
   * every argument after a successful null check; the constructor only copies them into the
   * fields.
   */
  private ActivityProsaleManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout balancePlusRl,
      @NonNull IncludeCreditDaysLeftBinding creditDaysLeftParentView, @NonNull CardView cvBalances,
      @NonNull CardView cvBalancesProsale, @NonNull LinearLayout emptyNetworkView,
      @NonNull LinearLayout emptyView, @NonNull ImageView ivBalanceArrow,
      @NonNull LinearLayout llBalanceBodyLoading, @NonNull LinearLayout llBalanceBodyLoadingProsale,
      @NonNull LinearLayout llBalanceError, @NonNull LinearLayout llBalanceErrorProsale,
      @NonNull LinearLayout llBalanceLoading, @NonNull LinearLayout llBalanceLoadingProsale,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarMain,
      @NonNull LinearLayout prosaleBodyOldLl, @NonNull RecyclerView prosaleRecyclerView,
      @NonNull View separateV, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvBalanceBonusProsale,
      @NonNull TextView tvBalanceBonusSumProsale, @NonNull TextView tvBalanceCatalogProsale,
      @NonNull TextView tvBalanceCatalogSumProsale, @NonNull TextView tvBalanceName,
      @NonNull TextView tvBalanceNameProsaleOld, @NonNull TextView tvBalanceSum,
      @NonNull TextView tvBalanceSumProsaleOld) {
    this.rootView = rootView;
    this.balancePlusRl = balancePlusRl;
    this.creditDaysLeftParentView = creditDaysLeftParentView;
    this.cvBalances = cvBalances;
    this.cvBalancesProsale = cvBalancesProsale;
    this.emptyNetworkView = emptyNetworkView;
    this.emptyView = emptyView;
    this.ivBalanceArrow = ivBalanceArrow;
    this.llBalanceBodyLoading = llBalanceBodyLoading;
    this.llBalanceBodyLoadingProsale = llBalanceBodyLoadingProsale;
    this.llBalanceError = llBalanceError;
    this.llBalanceErrorProsale = llBalanceErrorProsale;
    this.llBalanceLoading = llBalanceLoading;
    this.llBalanceLoadingProsale = llBalanceLoadingProsale;
    this.progressBar = progressBar;
    this.progressBarMain = progressBarMain;
    this.prosaleBodyOldLl = prosaleBodyOldLl;
    this.prosaleRecyclerView = prosaleRecyclerView;
    this.separateV = separateV;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvBalanceBonusProsale = tvBalanceBonusProsale;
    this.tvBalanceBonusSumProsale = tvBalanceBonusSumProsale;
    this.tvBalanceCatalogProsale = tvBalanceCatalogProsale;
    this.tvBalanceCatalogSumProsale = tvBalanceCatalogSumProsale;
    this.tvBalanceName = tvBalanceName;
    this.tvBalanceNameProsaleOld = tvBalanceNameProsaleOld;
    this.tvBalanceSum = tvBalanceSum;
    this.tvBalanceSumProsaleOld = tvBalanceSumProsaleOld;
  }

  /**
   * Returns the root stored at construction time, which is the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false to the three-argument version. The root is therefore returned
   * detached, and its layout_* attributes are not yet turned into LayoutParams.
   */
  @NonNull
  public static ActivityProsaleManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot set to false, so the returned view is the layout root that
   * bind needs, not the parent. When requested, the root is then attached with addView. When
   * attachToParent is true, parent has to be non-null, otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityProsaleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prosale_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates the whole tree before building anything. Either every one of the twenty-eight
   * lookups succeeds and a binding is returned, or a NullPointerException naming the first missing
   * id is thrown.
   */
  @NonNull
  public static ActivityProsaleManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break leaves this block without reaching the constructor. Control then goes to the
    // exception code after the block, and id still holds the value assigned just before the failed
    // lookup.
    missingId: {
      id = R.id.balancePlusRl;
      RelativeLayout balancePlusRl = ViewBindings.findChildViewById(rootView, id);
      if (balancePlusRl == null) {
        break missingId;
      }

      // The included layout is found like any other child, by the id on its include element, and
      // is also checked for null before it is wrapped.
      id = R.id.creditDaysLeftParentView;
      View creditDaysLeftParentView = ViewBindings.findChildViewById(rootView, id);
      if (creditDaysLeftParentView == null) {
        break missingId;
      }
      // Wraps the found include root in IncludeCreditDaysLeftBinding, so its inner views are
      // reached as typed fields rather than by a second findViewById. This runs before the
      // remaining lookups, so the wrapper is created even if a later id turns out to be missing.
      IncludeCreditDaysLeftBinding binding_creditDaysLeftParentView = IncludeCreditDaysLeftBinding.bind(creditDaysLeftParentView);

      // The remaining lookups follow one pattern: store the id, search beneath rootView with
      // ViewBindings.findChildViewById (which does not test rootView itself), and break on null.
      id = R.id.cvBalances;
      CardView cvBalances = ViewBindings.findChildViewById(rootView, id);
      if (cvBalances == null) {
        break missingId;
      }

      id = R.id.cvBalancesProsale;
      CardView cvBalancesProsale = ViewBindings.findChildViewById(rootView, id);
      if (cvBalancesProsale == null) {
        break missingId;
      }

      id = R.id.emptyNetworkView;
      LinearLayout emptyNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (emptyNetworkView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBalanceArrow;
      ImageView ivBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceArrow == null) {
        break missingId;
      }

      id = R.id.llBalanceBodyLoading;
      LinearLayout llBalanceBodyLoading = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceBodyLoading == null) {
        break missingId;
      }

      id = R.id.llBalanceBodyLoadingProsale;
      LinearLayout llBalanceBodyLoadingProsale = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceBodyLoadingProsale == null) {
        break missingId;
      }

      id = R.id.llBalanceError;
      LinearLayout llBalanceError = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceError == null) {
        break missingId;
      }

      id = R.id.llBalanceErrorProsale;
      LinearLayout llBalanceErrorProsale = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceErrorProsale == null) {
        break missingId;
      }

      id = R.id.llBalanceLoading;
      LinearLayout llBalanceLoading = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceLoading == null) {
        break missingId;
      }

      id = R.id.llBalanceLoadingProsale;
      LinearLayout llBalanceLoadingProsale = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceLoadingProsale == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarMain;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.prosaleBodyOldLl;
      LinearLayout prosaleBodyOldLl = ViewBindings.findChildViewById(rootView, id);
      if (prosaleBodyOldLl == null) {
        break missingId;
      }

      id = R.id.prosaleRecyclerView;
      RecyclerView prosaleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prosaleRecyclerView == null) {
        break missingId;
      }

      id = R.id.separateV;
      View separateV = ViewBindings.findChildViewById(rootView, id);
      if (separateV == null) {
        break missingId;
      }

      // Shows how an id name differs from its field name: the snake_case id swipe_refresh_layout
      // fills the camelCase field swipeRefreshLayout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBalanceBonusProsale;
      TextView tvBalanceBonusProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusProsale == null) {
        break missingId;
      }

      id = R.id.tvBalanceBonusSumProsale;
      TextView tvBalanceBonusSumProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceBonusSumProsale == null) {
        break missingId;
      }

      id = R.id.tvBalanceCatalogProsale;
      TextView tvBalanceCatalogProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCatalogProsale == null) {
        break missingId;
      }

      id = R.id.tvBalanceCatalogSumProsale;
      TextView tvBalanceCatalogSumProsale = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceCatalogSumProsale == null) {
        break missingId;
      }

      id = R.id.tvBalanceName;
      TextView tvBalanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceName == null) {
        break missingId;
      }

      id = R.id.tvBalanceNameProsaleOld;
      TextView tvBalanceNameProsaleOld = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNameProsaleOld == null) {
        break missingId;
      }

      id = R.id.tvBalanceSum;
      TextView tvBalanceSum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceSum == null) {
        break missingId;
      }

      id = R.id.tvBalanceSumProsaleOld;
      TextView tvBalanceSumProsaleOld = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceSumProsaleOld == null) {
        break missingId;
      }

      // Reached only after every lookup is non-null. The cast of rootView throws
      // ClassCastException if the tree's top element is not a LinearLayout.
      return new ActivityProsaleManagerBinding((LinearLayout) rootView, balancePlusRl,
          binding_creditDaysLeftParentView, cvBalances, cvBalancesProsale, emptyNetworkView,
          emptyView, ivBalanceArrow, llBalanceBodyLoading, llBalanceBodyLoadingProsale,
          llBalanceError, llBalanceErrorProsale, llBalanceLoading, llBalanceLoadingProsale,
          progressBar, progressBarMain, prosaleBodyOldLl, prosaleRecyclerView, separateV,
          swipeRefreshLayout, toolbar, tvBalanceBonusProsale, tvBalanceBonusSumProsale,
          tvBalanceCatalogProsale, tvBalanceCatalogSumProsale, tvBalanceName,
          tvBalanceNameProsaleOld, tvBalanceSum, tvBalanceSumProsaleOld);
    }
    // Converts the integer id to its package:type/entry resource name, so the message names the
    // XML id rather than a number. Because the lookups stop at the first null, the message names
    // only the earliest missing id in the order above. For example, if both emptyView and toolbar
    // are absent, only emptyView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
