/*
 * Holds typed references to the views of the activity_choice_street_np layout, so callers reach
 * them without their own findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind, and bind can also be handed a root that was inflated elsewhere. bind looks up
 * nine required children by ID, throws on the first one it cannot find, and otherwise returns an
 * instance whose fields never change afterwards.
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

public final class ActivityChoiceStreetNpBinding implements ViewBinding {
    /**
     * The layout's top-level view. It is private and reachable only through getRoot, and bind
     * fills it by casting the root it was given to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView contactsRecyclerView;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final LinearLayout emptySearchView;

    @NonNull
    public final EditText etSearchRegions;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout searchView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Toolbar toolbarSearch;

    /**
     * Private, so bind is the only way to build an instance, and every view stored here has
     * already passed its null check.
     */
    private ActivityChoiceStreetNpBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView contactsRecyclerView, @NonNull FrameLayout contentView,
            @NonNull LinearLayout emptySearchView, @NonNull EditText etSearchRegions,
            @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout searchView, @NonNull Toolbar toolbar,
            @NonNull Toolbar toolbarSearch) {
        this.rootView = rootView;
        this.contactsRecyclerView = contactsRecyclerView;
        this.contentView = contentView;
        this.emptySearchView = emptySearchView;
        this.etSearchRegions = etSearchRegions;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.toolbarSearch = toolbarSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChoiceStreetNpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the layout_ attributes on the layout's root
        // element, and the new tree is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChoiceStreetNpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching layout params. Attaching is left
        // to the code below because an attaching inflate would return the parent rather than the
        // layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_choice_street_np, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChoiceStreetNpBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after it can read the ID of the lookup
        // that failed.
        int id;
        // Any break skips the return and lands on the throw. Lookups run in the order written, so
        // only the first missing view is reported.
        missingId: {
            id = R.id.contactsRecyclerView;
            RecyclerView contactsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (contactsRecyclerView == null) {
                break missingId;
            }

            id = R.id.contentView;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.emptySearchView;
            LinearLayout emptySearchView = ViewBindings.findChildViewById(rootView, id);
            if (emptySearchView == null) {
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

            id = R.id.searchView;
            LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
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

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityChoiceStreetNpBinding((LinearLayout) rootView, contactsRecyclerView,
                    contentView, emptySearchView, etSearchRegions, ivBack, progressBar, searchView,
                    toolbar, toolbarSearch);
        }
        // getResourceName turns the numeric ID into package:type/entry form. If contentView were
        // the first view missing, the message would end with id/contentView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
