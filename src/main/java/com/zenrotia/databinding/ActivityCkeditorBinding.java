/*
 * Maps the activity_ckeditor layout onto typed fields: a RelativeLayout root with a nested editor
 * binding, paste and save buttons, a progress bar, and a toolbar with separate back and title
 * views. Either inflate overload builds the tree and calls bind. bind resolves the seven children
 * in order and throws on the first missing ID.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityCkeditorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested binding instead of a View. bind wraps the child found under R.id.ckEditor by
     * calling ContentCkeditorBinding.bind on it.
     */
    @NonNull
    public final ContentCkeditorBinding ckEditor;

    @NonNull
    public final Button pasteButton;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * An AppCompatButton, unlike pasteButton, which is a plain Button. Code treating the two the
     * same must stay within the Button API.
     */
    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Looked up by its own ID rather than through toolbar, so the layout must give it a separate
     * ID.
     */
    @NonNull
    public final AppCompatImageView toolbarBack;

    @NonNull
    public final TextView toolbarTitle;

    private ActivityCkeditorBinding(@NonNull RelativeLayout rootView,
            @NonNull ContentCkeditorBinding ckEditor, @NonNull Button pasteButton,
            @NonNull ProgressBar progressBar, @NonNull AppCompatButton saveButton,
            @NonNull Toolbar toolbar, @NonNull AppCompatImageView toolbarBack,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.ckEditor = ckEditor;
        this.pasteButton = pasteButton;
        this.progressBar = progressBar;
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
    public static ActivityCkeditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCkeditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false keeps the returned view equal to the layout root while still
        // using the parent's layout params. Attaching by hand below requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_ckeditor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCkeditorBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps past the return to the throw, with id still holding the ID that failed.
        missingId: {
            id = R.id.ckEditor;
            View ckEditor = ViewBindings.findChildViewById(rootView, id);
            if (ckEditor == null) {
                break missingId;
            }
            // Reached only when the lookup above found a view. The nested binding, not the raw
            // View, is what gets stored.
            ContentCkeditorBinding binddckEditor = ContentCkeditorBinding.bind(ckEditor);

            id = R.id.pasteButton;
            Button pasteButton = ViewBindings.findChildViewById(rootView, id);
            if (pasteButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.saveButton;
            AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_back;
            AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Requires rootView to be a RelativeLayout, or the cast throws ClassCastException.
            return new ActivityCkeditorBinding((RelativeLayout) rootView, binddckEditor, pasteButton,
                    progressBar, saveButton, toolbar, toolbarBack, toolbarTitle);
        }
        // The message carries the resource name, such as one ending in id/toolbar_title, instead
        // of the bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
