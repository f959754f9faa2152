/*
 * Binds the item_progress_bar layout, exposing only its FrameLayout root and no child views.
 * inflate inflates the layout without attaching it and adds it to parent only when attachToParent
 * is true. It then passes the view to bind, which rejects null and casts the root.
 */
package ua.midanor.b2b.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ua.midanor.b2b.core_ui.R;

public final class ItemProgressBarBinding implements ViewBinding {
	private final FrameLayout rootView;

	private ItemProgressBarBinding(FrameLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	public FrameLayout getRoot() {
		return rootView;
	}

	public static ItemProgressBarBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ItemProgressBarBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_progress_bar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ItemProgressBarBinding bind(View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// A root that is not a FrameLayout makes this cast throw ClassCastException.
		return new ItemProgressBarBinding((FrameLayout) rootView);
	}
}
