/*
 * Binds the activity_resolve_opinion layout to typed fields, among them a MaterialEditText from
 * the com.rengwuxian library, a RadioGroup, two ScrollViews and a Button. The inflate overloads
 * create the tree and call bind. bind looks up twelve child views by id and fails with a
 * NullPointerException naming the first id not found. The root also appears as the public field
 * root, so rootView and root hold the same RelativeLayout.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ActivityResolveOpinionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialEditText noteEditText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RadioGroup rgReasons;

    /**
     * Same object as rootView. It gives callers the root as a field as well as through getRoot.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Both ScrollViews are required. If either id is absent, bind throws even when the caller
     * never uses that view.
     */
    @NonNull
    public final ScrollView rootCancellationInfo;

    @NonNull
    public final ScrollView rootCancellationList;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvCancellationText;

    @NonNull
    public final TextView tvCancellationTitle;

    @NonNull
    public final TextView tvChoiceIssue;

    /**
     * bind passes the root twice, once for rootView and once for root. Nothing checks that the two
     * arguments are the same view.
     */
    private ActivityResolveOpinionBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialEditText noteEditText, @NonNull ProgressBar progressBar,
            @NonNull RadioGroup rgReasons, @NonNull RelativeLayout root,
            @NonNull ScrollView rootCancellationInfo, @NonNull ScrollView rootCancellationList,
            @NonNull Button saveButton, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
            @NonNull TextView toolbarTitle, @NonNull TextView tvCancellationText,
            @NonNull TextView tvCancellationTitle, @NonNull TextView tvChoiceIssue) {
        this.rootView = rootView;
        this.noteEditText = noteEditText;
        this.progressBar = progressBar;
        this.rgReasons = rgReasons;
        this.root = root;
        this.rootCancellationInfo = rootCancellationInfo;
        this.rootCancellationList = rootCancellationList;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarTitle = toolbarTitle;
        this.tvCancellationText = tvCancellationText;
        this.tvCancellationTitle = tvCancellationTitle;
        this.tvChoiceIssue = tvChoiceIssue;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResolveOpinionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and, when attachToParent is true, adds the root to parent afterwards. In
     * that case parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityResolveOpinionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_resolve_opinion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResolveOpinionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out with id still naming the view it searched. Example: if
        // rg_reasons is missing, the message names rg_reasons and the root cast below never runs.
        missingId: {
            id = R.id.noteEditText;
            MaterialEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
            if (noteEditText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rg_reasons;
            RadioGroup rgReasons = ViewBindings.findChildViewById(rootView, id);
            if (rgReasons == null) {
                break missingId;
            }

            // This cast sits between the lookups. A root that is not a RelativeLayout fails here
            // with ClassCastException, but only after noteEditText, progressBar and rg_reasons
            // were found; a tree missing one of those is still reported by id.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.root_cancellation_info;
            ScrollView rootCancellationInfo = ViewBindings.findChildViewById(rootView, id);
            if (rootCancellationInfo == null) {
                break missingId;
            }

            id = R.id.root_cancellation_list;
            ScrollView rootCancellationList = ViewBindings.findChildViewById(rootView, id);
            if (rootCancellationList == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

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

            id = R.id.tv_cancellation_text;
            TextView tvCancellationText = ViewBindings.findChildViewById(rootView, id);
            if (tvCancellationText == null) {
                break missingId;
            }

            id = R.id.tv_cancellation_title;
            TextView tvCancellationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancellationTitle == null) {
                break missingId;
            }

            id = R.id.tvChoiceIssue;
            TextView tvChoiceIssue = ViewBindings.findChildViewById(rootView, id);
            if (tvChoiceIssue == null) {
                break missingId;
            }

            // root is passed in first and fifth position, filling both rootView and root.
            return new ActivityResolveOpinionBinding(root, noteEditText, progressBar, rgReasons,
                    root, rootCancellationInfo, rootCancellationList, saveButton, toolbar,
                    toolbarBack, toolbarTitle, tvCancellationText, tvCancellationTitle,
                    tvChoiceIssue);
        }
        // Reached only through a break. It converts the id that failed into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
