/*
 * Binds the views of the fragment_company_opinions layout to typed fields, so callers can reach
 * them without looking each one up. inflate builds the view tree from the layout and passes its
 * root to bind. bind looks up each required child by id in a fixed order and builds the object
 * only when every one is found; otherwise it throws an exception naming the first id it could not
 * find. getRoot returns the RelativeLayout that bind received, and the public root field holds
 * that same object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenrotia.R;

/**
 * Holds one reference per required view. Instances come only from bind, so every field is non-null
 * once an object exists.
 */
public final class FragmentCompanyOpinionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout containerView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final AppCompatImageView ivEmpty;

    @NonNull
    public final LinearLayout llTabs;

    @NonNull
    public final RecyclerView opinionsRecyclerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is not a separate child: bind casts rootView itself into this field, so root and
     * getRoot() return one instance.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvEmptyText;

    @NonNull
    public final TextView tvEmptyTitle;

    /**
     * Private so that bind is the only way in; each argument has already passed its null check
     * before it is stored.
     */
    private FragmentCompanyOpinionsBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout containerView, @NonNull LinearLayout emptyView,
            @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayout llTabs,
            @NonNull RecyclerView opinionsRecyclerView, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout root, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TabLayout tabLayout, @NonNull TextView tvEmptyText,
            @NonNull TextView tvEmptyTitle) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.emptyView = emptyView;
        this.ivEmpty = ivEmpty;
        this.llTabs = llTabs;
        this.opinionsRecyclerView = opinionsRecyclerView;
        this.progressBar = progressBar;
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.tvEmptyText = tvEmptyText;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
     * derived from a parent.
     */
    @NonNull
    public static FragmentCompanyOpinionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so the layout root gets layout
     * params that suit parent but is not attached yet; it is attached here only if asked.
     * attachToParent true needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static FragmentCompanyOpinionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_company_opinions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, id is set to the id being searched, so a failed check can break out with
     * the right value still in id.
     */
    @NonNull
    public static FragmentCompanyOpinionsBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the one that was not found.
        int id;
        // Any failed lookup breaks out of this labeled block to the error code after it. Reaching
        // the return means all ten lookups found their view.
        missingId: {
            id = R.id.containerView;
            FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.ivEmpty;
            AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.ll_tabs;
            LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
            if (llTabs == null) {
                break missingId;
            }

            id = R.id.opinionsRecyclerView;
            RecyclerView opinionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (opinionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Not a lookup. If rootView is not a RelativeLayout, this cast throws
            // ClassCastException after the first six lookups, instead of the missing-view message.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvEmptyText;
            TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyText == null) {
                break missingId;
            }

            id = R.id.tvEmptyTitle;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            return new FragmentCompanyOpinionsBinding((RelativeLayout) rootView, containerView,
                    emptyView, ivEmpty, llTabs, opinionsRecyclerView, progressBar, root,
                    swipeRefreshLayout, tabLayout, tvEmptyText, tvEmptyTitle);
        }
        // Reached only through a break. id still holds the failed lookup: if both ivEmpty and
        // tabLayout are absent, ivEmpty is reported because it is checked first. getResourceName
        // turns the int into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
