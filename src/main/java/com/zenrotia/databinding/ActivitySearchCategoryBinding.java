/*
 * Binds the activity_search_category layout: a RelativeLayout root with eight child views found by
 * id, among them an EditText, a RecyclerView, a ProgressBar and three LinearLayouts. Callers
 * either inflate through one of the overloads, which end in bind, or call bind on an existing
 * tree. bind fails on the first missing id with a NullPointerException naming it. The binding only
 * holds references, so showing or hiding emptyView, nothingFoundView or progressBar is left to the
 * code that uses it.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivitySearchCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView buttonBack;

    @NonNull
    public final EditText editSearch;

    /**
     * emptyView and nothingFoundView are both plain LinearLayouts. The compiler cannot catch them
     * being swapped at the constructor call; only their ids tell them apart.
     */
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout nothingFoundView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The binding sets no adapter or layout manager here. The caller must supply both before the
     * list can show items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout toolbarContainer;

    private ActivitySearchCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView buttonBack, @NonNull EditText editSearch,
            @NonNull LinearLayout emptyView, @NonNull LinearLayout nothingFoundView,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarContainer) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.editSearch = editSearch;
        this.emptyView = emptyView;
        this.nothingFoundView = nothingFoundView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, then adds the root to parent only when attachToParent is true, which
     * requires a non-null parent. Passing parent still lets the inflater give the root layout
     * params.
     */
    @NonNull
    public static ActivitySearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchCategoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id still holding the id it searched. Example: if
        // editSearch is absent, the message names editSearch even if later views such as
        // recyclerView are absent too, since they are never searched.
        missingId: {
            id = R.id.buttonBack;
            ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.editSearch;
            EditText editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.nothingFoundView;
            LinearLayout nothingFoundView = ViewBindings.findChildViewById(rootView, id);
            if (nothingFoundView == null) {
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

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // toolbarContainer is looked up separately from toolbar, and both are required.
            // Removing either id from the layout makes every bind call throw.
            id = R.id.toolbarContainer;
            LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            // The arguments are positional, and three of them are LinearLayouts. Their order must
            // follow the constructor's parameter list, or the wrong views land in emptyView,
            // nothingFoundView and toolbarContainer.
            return new ActivitySearchCategoryBinding((RelativeLayout) rootView, buttonBack,
                    editSearch, emptyView, nothingFoundView, progressBar, recyclerView, toolbar,
                    toolbarContainer);
        }
        // Reached only through a break. The last recorded id becomes its resource name in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
