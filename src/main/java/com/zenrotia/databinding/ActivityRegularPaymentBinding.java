/*
 * Holds typed references to the views of the activity_regular_payment layout, so callers reach
 * them without their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which looks up twenty-two child views by id and passes them, with the root, to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. The first id
 * that is not found ends the lookups and throws a NullPointerException naming that id, so a
 * binding that is returned has every field set.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityRegularPaymentBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is the view passed to bind, cast to
     * RelativeLayout, not a view found by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvNote;

    @NonNull
    public final ImageView editBtn;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The fourteen TextView fields are each filled by a lookup of their own id in bind. The
     * binding never sets their text, so all content comes from the code that uses it.
     */
    @NonNull
    public final TextView regularPaymentCreatedLabelTv;

    @NonNull
    public final TextView regularPaymentCreatedValueTv;

    @NonNull
    public final TextView regularPaymentIdLabelTv;

    @NonNull
    public final TextView regularPaymentIdValueTv;

    @NonNull
    public final TextView regularPaymentLastPaymentLabelTv;

    @NonNull
    public final TextView regularPaymentLastValueTv;

    @NonNull
    public final TextView regularPaymentMinimumBalanceLabelTv;

    @NonNull
    public final TextView regularPaymentMinimumBalanceValueTv;

    @NonNull
    public final TextView regularPaymentPriceLabelTv;

    @NonNull
    public final TextView regularPaymentPriceValueTv;

    @NonNull
    public final TextView regularPaymentStatusLabelTv;

    @NonNull
    public final TextView regularPaymentStatusValueTv;

    @NonNull
    public final TextView regularPaymentTypeLabelTv;

    @NonNull
    public final TextView regularPaymentTypeValueTv;

    @NonNull
    public final ImageView removeBtn;

    @NonNull
    public final ScrollView scrollView;

    /**
     * This must be the appcompat Toolbar. If the layout puts a view of another class under the
     * toolbar id, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final TextView toolbarTitle;

    private ActivityRegularPaymentBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvNote, @NonNull ImageView editBtn, @NonNull ProgressBar progressBar,
            @NonNull TextView regularPaymentCreatedLabelTv,
            @NonNull TextView regularPaymentCreatedValueTv,
            @NonNull TextView regularPaymentIdLabelTv, @NonNull TextView regularPaymentIdValueTv,
            @NonNull TextView regularPaymentLastPaymentLabelTv,
            @NonNull TextView regularPaymentLastValueTv,
            @NonNull TextView regularPaymentMinimumBalanceLabelTv,
            @NonNull TextView regularPaymentMinimumBalanceValueTv,
            @NonNull TextView regularPaymentPriceLabelTv,
            @NonNull TextView regularPaymentPriceValueTv,
            @NonNull TextView regularPaymentStatusLabelTv,
            @NonNull TextView regularPaymentStatusValueTv,
            @NonNull TextView regularPaymentTypeLabelTv,
            @NonNull TextView regularPaymentTypeValueTv, @NonNull ImageView removeBtn,
            @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.cvNote = cvNote;
        this.editBtn = editBtn;
        this.progressBar = progressBar;
        this.regularPaymentCreatedLabelTv = regularPaymentCreatedLabelTv;
        this.regularPaymentCreatedValueTv = regularPaymentCreatedValueTv;
        this.regularPaymentIdLabelTv = regularPaymentIdLabelTv;
        this.regularPaymentIdValueTv = regularPaymentIdValueTv;
        this.regularPaymentLastPaymentLabelTv = regularPaymentLastPaymentLabelTv;
        this.regularPaymentLastValueTv = regularPaymentLastValueTv;
        this.regularPaymentMinimumBalanceLabelTv = regularPaymentMinimumBalanceLabelTv;
        this.regularPaymentMinimumBalanceValueTv = regularPaymentMinimumBalanceValueTv;
        this.regularPaymentPriceLabelTv = regularPaymentPriceLabelTv;
        this.regularPaymentPriceValueTv = regularPaymentPriceValueTv;
        this.regularPaymentStatusLabelTv = regularPaymentStatusLabelTv;
        this.regularPaymentStatusValueTv = regularPaymentStatusValueTv;
        this.regularPaymentTypeLabelTv = regularPaymentTypeLabelTv;
        this.regularPaymentTypeValueTv = regularPaymentTypeValueTv;
        this.removeBtn = removeBtn;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers get the
     * layout class without a cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). With no parent, the root gets no layout params
     * from a parent and is not attached anywhere.
     */
    @NonNull
    public static ActivityRegularPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so that it can build layout params for the root.
     * If attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityRegularPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_regular_payment, parent, false);
        // The root is attached by hand, not through the inflater. Inflating with attachToRoot true
        // would return parent instead of the inflated root, and bind needs the root.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching. A missing view therefore throws with the root already added
        // to parent.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a RelativeLayout and that contains all twenty-two ids. The
     * root cast runs only after every lookup succeeds, so a missing id is reported before a wrong
     * root type.
     */
    @NonNull
    public static ActivityRegularPaymentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id it
        // searched, which skips the return. Example: if cv_note is found but editBtn is not, id
        // equals R.id.editBtn at the break, the later ids are never searched, and the exception
        // names editBtn.
        missingId: {
            id = R.id.cv_note;
            // findChildViewById returns the declared type through an implicit cast. If a view with
            // this id exists but has another class, a ClassCastException is thrown instead of the
            // missing-id exception.
            CardView cvNote = ViewBindings.findChildViewById(rootView, id);
            if (cvNote == null) {
                break missingId;
            }

            id = R.id.editBtn;
            ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.regularPaymentCreatedLabelTv;
            TextView regularPaymentCreatedLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentCreatedLabelTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentCreatedValueTv;
            TextView regularPaymentCreatedValueTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentCreatedValueTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentIdLabelTv;
            TextView regularPaymentIdLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentIdLabelTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentIdValueTv;
            TextView regularPaymentIdValueTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentIdValueTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentLastPaymentLabelTv;
            TextView regularPaymentLastPaymentLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentLastPaymentLabelTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentLastValueTv;
            TextView regularPaymentLastValueTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentLastValueTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentMinimumBalanceLabelTv;
            TextView regularPaymentMinimumBalanceLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentMinimumBalanceLabelTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentMinimumBalanceValueTv;
            TextView regularPaymentMinimumBalanceValueTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentMinimumBalanceValueTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentPriceLabelTv;
            TextView regularPaymentPriceLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentPriceLabelTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentPriceValueTv;
            TextView regularPaymentPriceValueTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentPriceValueTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentStatusLabelTv;
            TextView regularPaymentStatusLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentStatusLabelTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentStatusValueTv;
            TextView regularPaymentStatusValueTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentStatusValueTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentTypeLabelTv;
            TextView regularPaymentTypeLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentTypeLabelTv == null) {
                break missingId;
            }

            id = R.id.regularPaymentTypeValueTv;
            TextView regularPaymentTypeValueTv = ViewBindings.findChildViewById(rootView, id);
            if (regularPaymentTypeValueTv == null) {
                break missingId;
            }

            id = R.id.removeBtn;
            ImageView removeBtn = ViewBindings.findChildViewById(rootView, id);
            if (removeBtn == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // toolbar, toolbar_back and toolbar_title use the same ids as the other bindings in
            // this package. If an id repeats within this layout, only one matching view is bound.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_back;
            ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The arguments are positional, and fourteen of them share the TextView type. Swapping
            // two would still compile and silently bind the wrong views, so this order must follow
            // the constructor's parameter list.
            return new ActivityRegularPaymentBinding((RelativeLayout) rootView, cvNote, editBtn,
                    progressBar, regularPaymentCreatedLabelTv, regularPaymentCreatedValueTv,
                    regularPaymentIdLabelTv, regularPaymentIdValueTv,
                    regularPaymentLastPaymentLabelTv, regularPaymentLastValueTv,
                    regularPaymentMinimumBalanceLabelTv, regularPaymentMinimumBalanceValueTv,
                    regularPaymentPriceLabelTv, regularPaymentPriceValueTv,
                    regularPaymentStatusLabelTv, regularPaymentStatusValueTv,
                    regularPaymentTypeLabelTv, regularPaymentTypeValueTv, removeBtn, scrollView,
                    toolbar, toolbarBack, toolbarTitle);
        }
        // Reached only through a break. getResourceName turns the last recorded id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never receive a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
