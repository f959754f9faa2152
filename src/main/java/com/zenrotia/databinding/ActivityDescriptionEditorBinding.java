/*
 * Gives typed, non-null access to the views of the activity_description_editor layout: an edit
 * field, a save button and the toolbar parts, under a RelativeLayout root. The inflate overloads
 * funnel into bind, which looks up five children in a fixed order and throws a
 * NullPointerException naming the first absent id. Unlike the other bindings here, it has no
 * separate public root field, so getRoot is the only way to reach the top view.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ActivityDescriptionEditorBinding implements ViewBinding {

@NonNull
private final RelativeLayout rootView;

/**
 * Typed with the external edit-text library's class, so the view under noteEditText must be of
 * that class or the assignment in bind throws ClassCastException.
 */
@NonNull
public final MaterialEditText noteEditText;

@NonNull
public final Button saveButton;

@NonNull
public final Toolbar toolbar;

@NonNull
public final ImageView toolbarBack;

@NonNull
public final TextView toolbarTitle;

private ActivityDescriptionEditorBinding(@NonNull RelativeLayout rootView,
                                         @NonNull MaterialEditText noteEditText, @NonNull Button saveButton,
                                         @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
                                         @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.noteEditText = noteEditText;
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
public static ActivityDescriptionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityDescriptionEditorBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own RelativeLayout is returned for bind to cast;
    // attachment, if requested, is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_description_editor, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityDescriptionEditorBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break falls to the throw below with id still set to the lookup that failed; for example,
    // a missing toolbar leaves id equal to R.id.toolbar.
    missingId: {
        id = R.id.noteEditText;
        MaterialEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
        if (noteEditText == null) {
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

        // Reached only once all five lookups succeed; the cast to RelativeLayout throws
        // ClassCastException if the given top view is another class.
        return new ActivityDescriptionEditorBinding((RelativeLayout) rootView, noteEditText,
                saveButton, toolbar, toolbarBack, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
