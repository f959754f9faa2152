/*
 * Gives typed access to the badge_navigation layout, whose root is a TextView. bind casts that
 * root and stores it both as rootView and as notificationBadgeTextView, so both fields refer to
 * one view. inflate never attaches while inflating; it adds the view to parent only on request,
 * then binds it.
 */
package ua.midanor.b2b.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.midanor.b2b.core_ui.R;

public final class BadgeNavigationBinding implements ViewBinding {
	private final TextView rootView;

	public final TextView notificationBadgeTextView;

	private BadgeNavigationBinding(TextView rootView,
			TextView notificationBadgeTextView) {
		this.rootView = rootView;
		this.notificationBadgeTextView = notificationBadgeTextView;
	}

	@Override
	public TextView getRoot() {
		return rootView;
	}

	public static BadgeNavigationBinding inflate(
			LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static BadgeNavigationBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.badge_navigation, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static BadgeNavigationBinding bind(View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The cast throws ClassCastException when bind receives a view that is not a TextView, for
		// example the root of a different layout.
		TextView notificationBadgeTextView = (TextView) rootView;

		return new BadgeNavigationBinding((TextView) rootView, notificationBadgeTextView);
	}
}
