/*
 * Binds the item_error layout, whose root is a LinearLayout, to four typed children: a Button, an
 * AppCompatImageView and two TextViews. inflate builds the view tree, adds it to a parent only
 * when asked, and hands the root to bind. bind looks the children up by id in a fixed order and
 * calls the constructor only once all four are found. Otherwise it throws an exception naming the
 * resource of the first absent child, so a layout lacking any of these ids fails here rather than
 * leaving a null field.
 */
package ua.midanor.b2b.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.midanor.b2b.core_ui.R;

public final class ItemErrorBinding implements ViewBinding {
	private final LinearLayout rootView;

	public final Button btnRetry;

	public final AppCompatImageView ivIcon;

	public final TextView tvMessage;

	public final TextView tvTitle;

	private ItemErrorBinding(LinearLayout rootView, Button btnRetry,
			AppCompatImageView ivIcon, TextView tvMessage, TextView tvTitle) {
		this.rootView = rootView;
		this.btnRetry = btnRetry;
		this.ivIcon = ivIcon;
		this.tvMessage = tvMessage;
		this.tvTitle = tvTitle;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ItemErrorBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ItemErrorBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the return value as the inflated root rather than parent, and the
		// addView below attaches it. With attachToParent true, parent must be non-null.
		View root = inflater.inflate(R.layout.item_error, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ItemErrorBinding bind(View rootView) {
		// Leaves the block at the first missing view; id then names that view.
		int id;
		missingId: {
			id = R.id.btnRetry;
			Button btnRetry = ViewBindings.findChildViewById(rootView, id);
			if (btnRetry == null) {
				break missingId;
			}

			id = R.id.ivIcon;
			AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivIcon == null) {
				break missingId;
			}

			id = R.id.tvMessage;
			TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
			if (tvMessage == null) {
				break missingId;
			}

			id = R.id.tvTitle;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new ItemErrorBinding((LinearLayout) rootView, btnRetry, ivIcon, tvMessage,
					tvTitle);
		}
		// getResourceName turns the int id into its package:type/entry form. If ivIcon were
		// absent, the message would end in id/ivIcon instead of a bare number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
