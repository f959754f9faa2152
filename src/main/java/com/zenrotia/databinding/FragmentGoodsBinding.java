/*
 * Binds the views of the fragment_goods layout to typed fields, among them a toolbar, a list and a
 * footer showing a selected-count text and an add button. inflate creates the view tree from the
 * layout and hands it to bind. bind resolves seven child ids in order and builds the object only
 * if all seven exist; otherwise it throws with the name of the first absent id. The root
 * RelativeLayout is available both through getRoot and through the public root field, which hold
 * the same instance.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * Objects exist only through bind, which checks every child before construction, so all fields are
 * non-null.
 */
public final class FragmentGoodsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout blockFooterSelectedPositions;

    @NonNull
    public final Button buttonAddPositions;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The same object as the private rootView, cast in bind, not a nested view.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView textCountPositions;

    @NonNull
    public final Toolbar toolbar;

    private FragmentGoodsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout blockFooterSelectedPositions,
            @NonNull Button buttonAddPositions, @NonNull LinearLayout emptyView,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout root, @NonNull TextView textCountPositions,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.blockFooterSelectedPositions = blockFooterSelectedPositions;
        this.buttonAddPositions = buttonAddPositions;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.root = root;
        this.textCountPositions = textCountPositions;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params while inflating, because attach is false; attaching is
     * then done by hand when requested. Passing true with a null parent fails at addView.
     */
    @NonNull
    public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoodsBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the one that was not found.
        int id;
        // A null from any lookup breaks out of this block to the error code below. The return is
        // reached only after all seven lookups succeed.
        missingId: {
            id = R.id.blockFooterSelectedPositions;
            RelativeLayout blockFooterSelectedPositions = ViewBindings.findChildViewById(rootView, id);
            if (blockFooterSelectedPositions == null) {
                break missingId;
            }

            id = R.id.buttonAddPositions;
            Button buttonAddPositions = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddPositions == null) {
                break missingId;
            }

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

            // The cast of rootView comes after five lookups, so a non-RelativeLayout root with all
            // children present fails here with ClassCastException, not the missing-view message.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.textCountPositions;
            TextView textCountPositions = ViewBindings.findChildViewById(rootView, id);
            if (textCountPositions == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentGoodsBinding((RelativeLayout) rootView, blockFooterSelectedPositions,
                    buttonAddPositions, emptyView, progressBar, recyclerView, root,
                    textCountPositions, toolbar);
        }
        // id is still the id whose lookup failed. If both emptyView and toolbar are missing,
        // emptyView is named because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
