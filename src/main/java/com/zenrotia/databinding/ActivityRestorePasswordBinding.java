/*
 * Binds the activity_restore_password layout: a LinearLayout root holding a FrameLayout container
 * and a Toolbar. The inflate overloads create the tree and pass its root to bind, which finds
 * container and then toolbar by id and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityRestorePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The FrameLayout found by the container id. The binding only keeps the reference and adds
     * nothing to it.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    private ActivityRestorePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException. The root is added after inflation, so the inflated root, not parent,
     * reaches bind.
     */
    @NonNull
    public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_restore_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRestorePasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after both lookups succeed. A root of another
            // class then throws ClassCastException rather than the missing-id exception.
            return new ActivityRestorePasswordBinding((LinearLayout) rootView, container, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
