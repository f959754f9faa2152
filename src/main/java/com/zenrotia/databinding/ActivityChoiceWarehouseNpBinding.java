/*
 * Binds the activity_choice_warehouse_np layout to typed fields: a LinearLayout root plus seven
 * required children, among them a RecyclerView, a search EditText, a ProgressBar and two Toolbars.
 * Both inflate overloads create the tree and hand its root to bind. bind resolves each child by ID
 * and either returns a fully populated instance or throws, naming the first ID it could not find.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityChoiceWarehouseNpBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. It is filled by casting the view passed to bind, so that view
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView contactsRecyclerView;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final EditText etSearchRegions;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Toolbar toolbarSearch;

    /**
     * Only bind calls this, after every lookup has returned a non-null view, so the NonNull fields
     * hold for each instance.
     */
    private ActivityChoiceWarehouseNpBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView contactsRecyclerView, @NonNull FrameLayout contentView,
            @NonNull EditText etSearchRegions, @NonNull ImageView ivBack,
            @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
            @NonNull Toolbar toolbarSearch) {
        this.rootView = rootView;
        this.contactsRecyclerView = contactsRecyclerView;
        this.contentView = contentView;
        this.etSearchRegions = etSearchRegions;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.toolbarSearch = toolbarSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChoiceWarehouseNpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout_ attributes are dropped and the
        // caller must attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChoiceWarehouseNpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view by hand keeps the return value equal to the
        // layout root. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_choice_warehouse_np, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChoiceWarehouseNpBinding bind(@NonNull View rootView) {
        // Holds the ID being tried, so that after any break the throw below reports exactly the
        // one that was missing.
        int id;
        missingId: {
            id = R.id.contactsRecyclerView;
            // findChildViewById searches beneath rootView and returns null when no view has the
            // ID. The result is assigned to the declared type, so an ID that belongs to a view of
            // another class throws ClassCastException here.
            RecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contactsRecyclerView == null) {
                break missingId;
            }

            id = R.id.contentView;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.et_search_regions;
            EditText etSearchRegions = ViewBindings.findChildViewById(rootView, id);
            if (etSearchRegions == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_search;
            Toolbar toolbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSearch == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views.
            return new ActivityChoiceWarehouseNpBinding((LinearLayout) rootView, contactsRecyclerView,
                    contentView, etSearchRegions, ivBack, progressBar, toolbar, toolbarSearch);
        }
        // Built from the resource name, such as the form ending in id/toolbar_search when that is
        // the first view absent, rather than the raw integer ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
