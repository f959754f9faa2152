/*
 * Gives typed, non-null access to the views of the activity_delivery_info layout, whose top view
 * is a RelativeLayout. Both inflate overloads end in bind. bind finds six children by id in a
 * fixed order, stops at the first absent one and throws a NullPointerException naming it;
 * otherwise it builds the binding through the private constructor. rootView and root refer to the
 * same top view.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityDeliveryInfoBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

@NonNull
public final FrameLayout fragmentContainer;

@NonNull
public final ProgressBar progressBar;

/**
 * Filled by casting the view bind receives, not by an id lookup, so it is the same object as
 * rootView.
 */
@NonNull
public final RelativeLayout root;

@NonNull
public final Button saveButton;

@NonNull
public final Toolbar toolbar;

@NonNull
public final ImageView toolbarBack;

@NonNull
public final TextView toolbarTitle;

private ActivityDeliveryInfoBinding(@NonNull RelativeLayout rootView,
                                    @NonNull FrameLayout fragmentContainer, @NonNull ProgressBar progressBar,
                                    @NonNull RelativeLayout root, @NonNull Button saveButton,
                                    @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
                                    @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.root = root;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand below so that inflate returns the layout's own
    // RelativeLayout, which bind casts; passing parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_delivery_info, parent, false);
    if (attachToParent) {
        // parent must be non-null whenever attachToParent is true.
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityDeliveryInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every break skips the constructor and reaches the throw below with id holding the failed
    // lookup. For example, a layout that has the first two views but lacks saveButton reports
    // saveButton.
    missingId: {
        id = R.id.fragment_container;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer == null) {
            break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            break missingId;
        }

        // Casts without a lookup and without touching id; a top view that is not a RelativeLayout
        // throws ClassCastException here.
        RelativeLayout root = (RelativeLayout) rootView;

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

        return new ActivityDeliveryInfoBinding((RelativeLayout) rootView, fragmentContainer,
                progressBar, root, saveButton, toolbar, toolbarBack, toolbarTitle);
    }
    // Resolves the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
