/*
 * Wraps the view inflated from the badge_empty_navigation layout. bind stores the same root object
 * both as rootView and as notificationBadgeEmptyView, so the two fields always name one view. Both
 * inflate overloads inflate the layout first and then pass the root to bind.
 */
package ua.midanor.b2b.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ua.midanor.b2b.core_ui.R;

public final class BadgeEmptyNavigationBinding implements ViewBinding {
	private final View rootView;

	public final View notificationBadgeEmptyView;

	private BadgeEmptyNavigationBinding(View rootView,
			View notificationBadgeEmptyView) {
		this.rootView = rootView;
		this.notificationBadgeEmptyView = notificationBadgeEmptyView;
	}

	@Override
	public View getRoot() {
		return rootView;
	}

	public static BadgeEmptyNavigationBinding inflate(
			LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static BadgeEmptyNavigationBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with attach set to false makes inflate return the layout's own root instead of
		// parent. The explicit addView below then attaches it, and it needs a non-null parent
		// whenever attachToParent is true.
		View root = inflater.inflate(R.layout.badge_empty_navigation, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static BadgeEmptyNavigationBinding bind(View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new BadgeEmptyNavigationBinding((View) rootView, rootView);
	}
}
