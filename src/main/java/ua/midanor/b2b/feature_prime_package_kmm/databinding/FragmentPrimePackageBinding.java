/*
 * Binds the fragment_prime_package layout, whose root is a ScrollView, to twenty-one typed child
 * views: an AppCompatButton, a plain View, an AppCompatImageView, a LinearLayout, a ProgressBar
 * and sixteen AppCompatTextViews. Either inflate overload creates the view tree, adds it to a
 * parent only when asked, and passes the root to bind. bind looks up every child by id in one
 * fixed order and calls the private constructor only after all of them are found. A layout lacking
 * any of these ids therefore fails at bind time with an exception naming the first absent id.
 */
package ua.midanor.b2b.feature_prime_package_kmm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2b.feature_prime_package_kmm.R;

public final class FragmentPrimePackageBinding implements ViewBinding {
	private final ScrollView rootView;

	/**
	 * Every field is public final and set once in the constructor, so a binding always points at
	 * the views of the one tree it was built from. Inflating again yields a new binding rather
	 * than updated fields.
	 */
	public final AppCompatButton btnBuy;

	/**
	 * Declared as plain View, so bind accepts any view class carrying this id, and callers get
	 * only View methods from it.
	 */
	public final View divider;

	public final AppCompatImageView ivHand;

	public final LinearLayout llContent;

	public final ProgressBar progress;

	public final AppCompatTextView tvAdditionalInfo;

	public final AppCompatTextView tvAllTariffs;

	public final AppCompatTextView tvDescription;

	public final AppCompatTextView tvGoodsCount;

	public final AppCompatTextView tvPackageDetails;

	public final AppCompatTextView tvPackageDetails2;

	public final AppCompatTextView tvPackageDetails3;

	public final AppCompatTextView tvPackageFeature;

	public final AppCompatTextView tvPackageFeature2;

	public final AppCompatTextView tvPackageFeature3;

	public final AppCompatTextView tvPackageOldPrice;

	public final AppCompatTextView tvPackageOpportunity;

	public final AppCompatTextView tvPackagePrice;

	public final AppCompatTextView tvPackageTitle;

	public final AppCompatTextView tvPriceTitle;

	public final AppCompatTextView tvTitle;

	/**
	 * Private, so instances come only from bind, which has already confirmed that every argument
	 * is non-null. Sixteen parameters share the AppCompatTextView type, so an argument swapped in
	 * the call from bind would still compile and silently put a view in the wrong field.
	 */
	private FragmentPrimePackageBinding(ScrollView rootView,
			AppCompatButton btnBuy, View divider, AppCompatImageView ivHand,
			LinearLayout llContent, ProgressBar progress,
			AppCompatTextView tvAdditionalInfo, AppCompatTextView tvAllTariffs,
			AppCompatTextView tvDescription, AppCompatTextView tvGoodsCount,
			AppCompatTextView tvPackageDetails,
			AppCompatTextView tvPackageDetails2,
			AppCompatTextView tvPackageDetails3,
			AppCompatTextView tvPackageFeature,
			AppCompatTextView tvPackageFeature2,
			AppCompatTextView tvPackageFeature3,
			AppCompatTextView tvPackageOldPrice,
			AppCompatTextView tvPackageOpportunity,
			AppCompatTextView tvPackagePrice, AppCompatTextView tvPackageTitle,
			AppCompatTextView tvPriceTitle, AppCompatTextView tvTitle) {
		this.rootView = rootView;
		this.btnBuy = btnBuy;
		this.divider = divider;
		this.ivHand = ivHand;
		this.llContent = llContent;
		this.progress = progress;
		this.tvAdditionalInfo = tvAdditionalInfo;
		this.tvAllTariffs = tvAllTariffs;
		this.tvDescription = tvDescription;
		this.tvGoodsCount = tvGoodsCount;
		this.tvPackageDetails = tvPackageDetails;
		this.tvPackageDetails2 = tvPackageDetails2;
		this.tvPackageDetails3 = tvPackageDetails3;
		this.tvPackageFeature = tvPackageFeature;
		this.tvPackageFeature2 = tvPackageFeature2;
		this.tvPackageFeature3 = tvPackageFeature3;
		this.tvPackageOldPrice = tvPackageOldPrice;
		this.tvPackageOpportunity = tvPackageOpportunity;
		this.tvPackagePrice = tvPackagePrice;
		this.tvPackageTitle = tvPackageTitle;
		this.tvPriceTitle = tvPriceTitle;
		this.tvTitle = tvTitle;
	}

	/**
	 * The covariant return narrows ViewBinding's View to ScrollView, so callers can use ScrollView
	 * methods without a cast.
	 */
	@Override
	public ScrollView getRoot() {
		return rootView;
	}

	public static FragmentPrimePackageBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static FragmentPrimePackageBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// Inflating with attach false makes inflate return the layout's own root, which bind
		// needs, rather than parent. The explicit addView then attaches it, and a null parent with
		// attachToParent true fails there with NullPointerException.
		View root = inflater.inflate(R.layout.fragment_prime_package, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Each lookup follows the same three steps: record the id, search, and break on null. Adding a
	 * view therefore means adding one such step before the return and one constructor argument in
	 * the matching position.
	 */
	public static FragmentPrimePackageBinding bind(View rootView) {
		// Leaves the block at the first missing view; id then names that view.
		int id;
		missingId: {
			id = R.id.btnBuy;
			AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
			if (btnBuy == null) {
				break missingId;
			}

			id = R.id.divider;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = R.id.ivHand;
			AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
			if (ivHand == null) {
				break missingId;
			}

			id = R.id.llContent;
			LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
			if (llContent == null) {
				break missingId;
			}

			id = R.id.progress;
			ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
			if (progress == null) {
				break missingId;
			}

			id = R.id.tvAdditionalInfo;
			AppCompatTextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
			if (tvAdditionalInfo == null) {
				break missingId;
			}

			id = R.id.tvAllTariffs;
			AppCompatTextView tvAllTariffs = ViewBindings.findChildViewById(rootView, id);
			if (tvAllTariffs == null) {
				break missingId;
			}

			id = R.id.tvDescription;
			AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
			if (tvDescription == null) {
				break missingId;
			}

			id = R.id.tvGoodsCount;
			AppCompatTextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
			if (tvGoodsCount == null) {
				break missingId;
			}

			id = R.id.tvPackageDetails;
			AppCompatTextView tvPackageDetails = ViewBindings.findChildViewById(rootView, id);
			if (tvPackageDetails == null) {
				break missingId;
			}

			id = R.id.tvPackageDetails2;
			AppCompatTextView tvPackageDetails2 = ViewBindings.findChildViewById(rootView, id);
			if (tvPackageDetails2 == null) {
				break missingId;
			}

			id = R.id.tvPackageDetails3;
			AppCompatTextView tvPackageDetails3 = ViewBindings.findChildViewById(rootView, id);
			if (tvPackageDetails3 == null) {
				break missingId;
			}

			id = R.id.tvPackageFeature;
			AppCompatTextView tvPackageFeature = ViewBindings.findChildViewById(rootView, id);
			if (tvPackageFeature == null) {
				break missingId;
			}

			id = R.id.tvPackageFeature2;
			AppCompatTextView tvPackageFeature2 = ViewBindings.findChildViewById(rootView, id);
			if (tvPackageFeature2 == null) {
				break missingId;
			}

			id = R.id.tvPackageFeature3;
			AppCompatTextView tvPackageFeature3 = ViewBindings.findChildViewById(rootView, id);
			if (tvPackageFeature3 == null) {
				break missingId;
			}

			// Worked case: if the layout lacked both tvPackageOldPrice and tvTitle, the search
			// here returns null and the break leaves id equal to R.id.tvPackageOldPrice. Only that
			// name is reported; tvTitle shows up only once this one is present.
			id = R.id.tvPackageOldPrice;
			AppCompatTextView tvPackageOldPrice = ViewBindings.findChildViewById(rootView, id);
			if (tvPackageOldPrice == null) {
				break missingId;
			}

			id = R.id.tvPackageOpportunity;
			AppCompatTextView tvPackageOpportunity = ViewBindings.findChildViewById(rootView, id);
			if (tvPackageOpportunity == null) {
				break missingId;
			}

			id = R.id.tvPackagePrice;
			AppCompatTextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
			if (tvPackagePrice == null) {
				break missingId;
			}

			id = R.id.tvPackageTitle;
			AppCompatTextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPackageTitle == null) {
				break missingId;
			}

			id = R.id.tvPriceTitle;
			AppCompatTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvPriceTitle == null) {
				break missingId;
			}

			id = R.id.tvTitle;
			AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// Reached only after all twenty-one lookups return views. The cast throws
			// ClassCastException if rootView is not a ScrollView, so bind must receive this
			// layout's root, not one of its children.
			return new FragmentPrimePackageBinding((ScrollView) rootView, btnBuy, divider, ivHand,
					llContent, progress, tvAdditionalInfo, tvAllTariffs, tvDescription,
					tvGoodsCount, tvPackageDetails, tvPackageDetails2, tvPackageDetails3,
					tvPackageFeature, tvPackageFeature2, tvPackageFeature3, tvPackageOldPrice,
					tvPackageOpportunity, tvPackagePrice, tvPackageTitle, tvPriceTitle, tvTitle);
		}
		// getResourceName gives the package:type/entry form, for example ending in
		// id/tvGoodsCount, so the message names the missing view instead of showing a bare
		// integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
