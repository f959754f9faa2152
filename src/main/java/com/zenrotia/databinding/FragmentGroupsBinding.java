/*
 * Binds the views of the fragment_groups layout to fields: an empty-state layout, a progress bar,
 * a list and a save button under a RelativeLayout root. inflate creates the tree from the layout
 * and passes it to bind. bind resolves the four children in order and returns a filled object, or
 * throws naming the first id it could not find.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class FragmentGroupsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button saveButton;

    /**
     * Only bind calls this, after all four lookups have returned non-null views.
     */
    private FragmentGroupsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout emptyView, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; the parent is used during inflation only for
     * layout params.
     */
    @NonNull
    public static FragmentGroupsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_groups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupsBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the one that was not found.
        int id;
        // Each lookup first stores its id, so a break out of this block leaves the failing id
        // ready for the message below.
        missingId: {
            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only here, after all four children are found.
            return new FragmentGroupsBinding((RelativeLayout) rootView, emptyView, progressBar,
                    recyclerView, saveButton);
        }
        // For example, with recyclerView and saveButton both absent, recyclerView is reported
        // because its lookup comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
