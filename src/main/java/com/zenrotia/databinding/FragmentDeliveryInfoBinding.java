/*
 * Binds the views of the fragment_delivery_info layout, which has a LinearLayout root, to typed
 * fields, including a FreeDeliveryView. inflate builds the tree from the layout and hands the root
 * to bind. bind checks fifteen ids one after another and returns a filled object only when all
 * fifteen are present. On the first gap it throws, and the message carries the resource name of
 * that id. getRoot gives back the same LinearLayout that bind was given.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.orders.delivery.dynamic.free_delivery.FreeDeliveryView;

/**
 * Each public field is final and set once in the constructor, which only bind calls, so none of
 * them can be null on a built object.
 */
public final class FragmentDeliveryInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView addTtnNpCv;

    @NonNull
    public final ImageView deliveryIv;

    @NonNull
    public final TextView deliveryTv;

    @NonNull
    public final ImageView editTtnIv;

    /**
     * This view's own class is declared in the app, so the layout must place a FreeDeliveryView,
     * or a subclass of it, at this id.
     */
    @NonNull
    public final FreeDeliveryView freeDelivery;

    @NonNull
    public final TextView fromAddressTv;

    @NonNull
    public final ImageButton goToIb;

    @NonNull
    public final CardView headerTtnNpCv;

    @NonNull
    public final LinearLayout infoNpListLl;

    @NonNull
    public final TextView labelFromAddressTv;

    @NonNull
    public final TextView labelToAddressTv;

    @NonNull
    public final TextView numberTtnTv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusTtnTv;

    @NonNull
    public final TextView toAddressTv;

    /**
     * Takes the sixteen references in the order bind resolves them. Keep this signature and the
     * return in bind in step when a view is added or removed.
     */
    private FragmentDeliveryInfoBinding(@NonNull LinearLayout rootView,
            @NonNull CardView addTtnNpCv, @NonNull ImageView deliveryIv,
            @NonNull TextView deliveryTv, @NonNull ImageView editTtnIv,
            @NonNull FreeDeliveryView freeDelivery, @NonNull TextView fromAddressTv,
            @NonNull ImageButton goToIb, @NonNull CardView headerTtnNpCv,
            @NonNull LinearLayout infoNpListLl, @NonNull TextView labelFromAddressTv,
            @NonNull TextView labelToAddressTv, @NonNull TextView numberTtnTv,
            @NonNull ProgressBar progressBar, @NonNull TextView statusTtnTv,
            @NonNull TextView toAddressTv) {
        this.rootView = rootView;
        this.addTtnNpCv = addTtnNpCv;
        this.deliveryIv = deliveryIv;
        this.deliveryTv = deliveryTv;
        this.editTtnIv = editTtnIv;
        this.freeDelivery = freeDelivery;
        this.fromAddressTv = fromAddressTv;
        this.goToIb = goToIb;
        this.headerTtnNpCv = headerTtnNpCv;
        this.infoNpListLl = infoNpListLl;
        this.labelFromAddressTv = labelFromAddressTv;
        this.labelToAddressTv = labelToAddressTv;
        this.numberTtnTv = numberTtnTv;
        this.progressBar = progressBar;
        this.statusTtnTv = statusTtnTv;
        this.toAddressTv = toAddressTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: nothing is attached, and the root gets no layout params
     * derived from a parent.
     */
    @NonNull
    public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the LayoutInflater can size the root's layout
     * params for that parent, then adds it manually if attachToParent is true. That flag needs a
     * non-null parent, since addView is called on it unguarded.
     */
    @NonNull
    public static FragmentDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delivery_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the fifteen ids in a fixed order. The order only matters for which id the exception
     * names when several are missing.
     */
    @NonNull
    public static FragmentDeliveryInfoBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds the one that was not found.
        int id;
        // Every lookup that comes back null jumps past the return to the code after this block.
        // Falling through to the return proves all fifteen views exist.
        missingId: {
            id = R.id.addTtnNpCv;
            CardView addTtnNpCv = ViewBindings.findChildViewById(rootView, id);
            if (addTtnNpCv == null) {
                break missingId;
            }

            id = R.id.deliveryIv;
            ImageView deliveryIv = ViewBindings.findChildViewById(rootView, id);
            if (deliveryIv == null) {
                break missingId;
            }

            id = R.id.deliveryTv;
            TextView deliveryTv = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTv == null) {
                break missingId;
            }

            id = R.id.editTtnIv;
            ImageView editTtnIv = ViewBindings.findChildViewById(rootView, id);
            if (editTtnIv == null) {
                break missingId;
            }

            id = R.id.freeDelivery;
            // The lookup method is generic, so assigning its result to FreeDeliveryView inserts a
            // cast. A view of another class at this id throws ClassCastException here rather than
            // breaking out.
            FreeDeliveryView freeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (freeDelivery == null) {
                break missingId;
            }

            id = R.id.fromAddressTv;
            TextView fromAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (fromAddressTv == null) {
                break missingId;
            }

            id = R.id.goToIb;
            ImageButton goToIb = ViewBindings.findChildViewById(rootView, id);
            if (goToIb == null) {
                break missingId;
            }

            id = R.id.headerTtnNpCv;
            CardView headerTtnNpCv = ViewBindings.findChildViewById(rootView, id);
            if (headerTtnNpCv == null) {
                break missingId;
            }

            id = R.id.infoNpListLl;
            LinearLayout infoNpListLl = ViewBindings.findChildViewById(rootView, id);
            if (infoNpListLl == null) {
                break missingId;
            }

            id = R.id.labelFromAddressTv;
            TextView labelFromAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (labelFromAddressTv == null) {
                break missingId;
            }

            id = R.id.labelToAddressTv;
            TextView labelToAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (labelToAddressTv == null) {
                break missingId;
            }

            id = R.id.numberTtnTv;
            TextView numberTtnTv = ViewBindings.findChildViewById(rootView, id);
            if (numberTtnTv == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.statusTtnTv;
            TextView statusTtnTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTtnTv == null) {
                break missingId;
            }

            id = R.id.toAddressTv;
            TextView toAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (toAddressTv == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only at this point, after every lookup has
            // succeeded. A root of another type therefore fails here, and only when all children
            // were found.
            return new FragmentDeliveryInfoBinding((LinearLayout) rootView, addTtnNpCv, deliveryIv,
                    deliveryTv, editTtnIv, freeDelivery, fromAddressTv, goToIb, headerTtnNpCv,
                    infoNpListLl, labelFromAddressTv, labelToAddressTv, numberTtnTv, progressBar,
                    statusTtnTv, toAddressTv);
        }
        // id holds the first lookup that failed. For example, if numberTtnTv and statusTtnTv are
        // both absent, numberTtnTv is reported because it is checked earlier. getResourceName
        // produces the package:type/entry text used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
