/*
 * Gives typed, non-null access to every view of the activity_company_opinion_info layout, so
 * screen code reads fields instead of repeating id lookups. Both inflate overloads end in bind,
 * and bind can also be called on a tree inflated elsewhere. bind resolves child views by id in one
 * fixed order, stops at the first absent one and throws a NullPointerException naming it. Only
 * after every lookup succeeds does it call the private constructor. The top ConstraintLayout is
 * held twice: privately as rootView for getRoot, and publicly as root.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

/**
 * Instances exist only through bind, so a caller holding one can use any public field without a
 * null check; the fields are final and never reassigned.
 */
public final class ActivityCompanyOpinionInfoBinding implements ViewBinding {

/**
 * Backs getRoot; it is the very view passed to bind, cast to ConstraintLayout, so it and the
 * public root field refer to one object.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final CardView cvHeader;

@NonNull
public final CardView cvHeader2;

@NonNull
public final CardView cvSend;

/**
 * Typed with a class from an external edit-text library rather than a platform widget, so the
 * layout entry under this id must be that class for bind to succeed.
 */
@NonNull
public final MaterialEditText etMessage;

@NonNull
public final ImageView ivImage;

@NonNull
public final ImageView ivImage2;

@NonNull
public final ImageView ivOther;

@NonNull
public final LinearLayout llBody;

@NonNull
public final LinearLayout llBody2;

@NonNull
public final LinearLayout llComments;

@NonNull
public final LinearLayout llImage;

@NonNull
public final LinearLayout llImage2;

@NonNull
public final LinearLayout llMessage;

@NonNull
public final LinearLayout opinionParentView;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final RatingBar ratingBar;

@NonNull
public final RelativeLayout rlSendAction;

@NonNull
public final RelativeLayout rlTest;

/**
 * Not found by id like the other fields: bind fills it by casting the view it was given, so it
 * equals rootView.
 */
@NonNull
public final ConstraintLayout root;

@NonNull
public final ScrollView scrollView;

@NonNull
public final Button sendButton;

@NonNull
public final Toolbar toolbar;

/**
 * Ids written in snake_case in the layout, such as toolbar_back here, surface as camelCase fields;
 * the id names used in bind are the ones to match when editing the layout.
 */
@NonNull
public final ImageView toolbarBack;

@NonNull
public final TextView toolbarTitle;

@NonNull
public final TextView tvCase;

@NonNull
public final TextView tvCompanyName;

@NonNull
public final TextView tvDealConfirmed;

@NonNull
public final TextView tvDescription;

@NonNull
public final TextView tvDescription2;

@NonNull
public final TextView tvHideOnSite;

@NonNull
public final TextView tvLeftTime;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvOpinion;

@NonNull
public final TextView tvOrder;

@NonNull
public final TextView tvRatingLabel;

@NonNull
public final TextView tvResolveIssue;

@NonNull
public final TextView tvResolveIssue2;

@NonNull
public final TextView tvResolveIssueTimer;

@NonNull
public final TextView tvStatus;

@NonNull
public final TextView tvTime;

@NonNull
public final TextView tvTitle;

@NonNull
public final TextView tvTitle2;

/**
 * Typed as plain View, so any view class under this id satisfies bind.
 */
@NonNull
public final View vDivider;

/**
 * Private and unchecked: every argument comes from bind after its own null test, which is what
 * makes the non-null annotations hold. Argument order must match the call in bind exactly, since
 * many adjacent parameters share a type and a swap would still compile.
 */
private ActivityCompanyOpinionInfoBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull CardView cvHeader, @NonNull CardView cvHeader2,
                                          @NonNull CardView cvSend, @NonNull MaterialEditText etMessage,
                                          @NonNull ImageView ivImage, @NonNull ImageView ivImage2,
                                          @NonNull ImageView ivOther, @NonNull LinearLayout llBody,
                                          @NonNull LinearLayout llBody2, @NonNull LinearLayout llComments,
                                          @NonNull LinearLayout llImage, @NonNull LinearLayout llImage2,
                                          @NonNull LinearLayout llMessage,
                                          @NonNull LinearLayout opinionParentView,
                                          @NonNull ProgressBar progressBar, @NonNull RatingBar ratingBar,
                                          @NonNull RelativeLayout rlSendAction,
                                          @NonNull RelativeLayout rlTest, @NonNull ConstraintLayout root,
                                          @NonNull ScrollView scrollView, @NonNull Button sendButton,
                                          @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
                                          @NonNull TextView toolbarTitle, @NonNull TextView tvCase,
                                          @NonNull TextView tvCompanyName, @NonNull TextView tvDealConfirmed,
                                          @NonNull TextView tvDescription, @NonNull TextView tvDescription2,
                                          @NonNull TextView tvHideOnSite, @NonNull TextView tvLeftTime,
                                          @NonNull TextView tvName, @NonNull TextView tvOpinion,
                                          @NonNull TextView tvOrder, @NonNull TextView tvRatingLabel,
                                          @NonNull TextView tvResolveIssue, @NonNull TextView tvResolveIssue2,
                                          @NonNull TextView tvResolveIssueTimer, @NonNull TextView tvStatus,
                                          @NonNull TextView tvTime, @NonNull TextView tvTitle,
                                          @NonNull TextView tvTitle2, @NonNull View vDivider) {
    // Each field is a plain reference to its argument; the binding points into the tree that was
    // inflated or passed to bind and creates no views of its own.
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.cvHeader2 = cvHeader2;
    this.cvSend = cvSend;
    this.etMessage = etMessage;
    this.ivImage = ivImage;
    this.ivImage2 = ivImage2;
    this.ivOther = ivOther;
    this.llBody = llBody;
    this.llBody2 = llBody2;
    this.llComments = llComments;
    this.llImage = llImage;
    this.llImage2 = llImage2;
    this.llMessage = llMessage;
    this.opinionParentView = opinionParentView;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.rlSendAction = rlSendAction;
    this.rlTest = rlTest;
    this.root = root;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvCase = tvCase;
    this.tvCompanyName = tvCompanyName;
    this.tvDealConfirmed = tvDealConfirmed;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvHideOnSite = tvHideOnSite;
    this.tvLeftTime = tvLeftTime;
    this.tvName = tvName;
    this.tvOpinion = tvOpinion;
    this.tvOrder = tvOrder;
    this.tvRatingLabel = tvRatingLabel;
    this.tvResolveIssue = tvResolveIssue;
    this.tvResolveIssue2 = tvResolveIssue2;
    this.tvResolveIssueTimer = tvResolveIssueTimer;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.vDivider = vDivider;
}

/**
 * Returns the view bind received, which after inflate is the layout's own top view and never the
 * parent it was added to.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Inflates with no parent and leaves the result unattached; without a parent, LayoutInflater does
 * not apply the layout params declared on the top view.
 */
@NonNull
public static ActivityCompanyOpinionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityCompanyOpinionInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attaching, because LayoutInflater would
    // otherwise return the parent, and bind needs the layout's own root to cast. Passing parent
    // still lets the top view get layout params from it.
    View root = inflater.inflate(R.layout.activity_company_opinion_info, parent, false);
    if (attachToParent) {
        // Adds after inflation so the returned binding still wraps the new subtree; parent must be
        // non-null whenever attachToParent is true.
        parent.addView(root);
    }
    // bind runs on the new subtree either way; if it throws, a subtree already added to parent
    // stays there.
    return bind(root);
}

/**
 * Works on any view tree whose top view is a ConstraintLayout holding all 42 looked-up ids, not
 * only one produced by inflate; it neither inflates nor attaches anything.
 */
@NonNull
public static ActivityCompanyOpinionInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block works as a forward jump: any break skips the constructor call and falls
    // through to the throw below, with id still holding the last id assigned. For example, if
    // cvHeader and cvHeader2 are found but cvSend is not, id equals R.id.cvSend when the break
    // runs, and the exception names that resource.
    missingId: {
        id = R.id.cvHeader;
        // findChildViewById searches the children of rootView and their descendants, skipping
        // rootView itself. The generic result is cast to the local's type on assignment, so a view
        // of another class under this id raises ClassCastException instead of reaching the break.
        CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
        if (cvHeader == null) {
            break missingId;
        }

        id = R.id.cvHeader2;
        CardView cvHeader2 = ViewBindings.findChildViewById(rootView, id);
        if (cvHeader2 == null) {
            break missingId;
        }

        id = R.id.cvSend;
        CardView cvSend = ViewBindings.findChildViewById(rootView, id);
        if (cvSend == null) {
            break missingId;
        }

        id = R.id.etMessage;
        MaterialEditText etMessage = ViewBindings.findChildViewById(rootView, id);
        if (etMessage == null) {
            break missingId;
        }

        id = R.id.ivImage;
        ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) {
            break missingId;
        }

        id = R.id.ivImage2;
        ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
        if (ivImage2 == null) {
            break missingId;
        }

        id = R.id.ivOther;
        ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
        if (ivOther == null) {
            break missingId;
        }

        id = R.id.llBody;
        LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
        if (llBody == null) {
            break missingId;
        }

        id = R.id.llBody2;
        LinearLayout llBody2 = ViewBindings.findChildViewById(rootView, id);
        if (llBody2 == null) {
            break missingId;
        }

        id = R.id.llComments;
        LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
        if (llComments == null) {
            break missingId;
        }

        id = R.id.llImage;
        LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
        if (llImage == null) {
            break missingId;
        }

        id = R.id.llImage2;
        LinearLayout llImage2 = ViewBindings.findChildViewById(rootView, id);
        if (llImage2 == null) {
            break missingId;
        }

        id = R.id.llMessage;
        LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
        if (llMessage == null) {
            break missingId;
        }

        id = R.id.opinionParentView;
        LinearLayout opinionParentView = ViewBindings.findChildViewById(rootView, id);
        if (opinionParentView == null) {
            break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            break missingId;
        }

        id = R.id.ratingBar;
        RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
        if (ratingBar == null) {
            break missingId;
        }

        id = R.id.rlSendAction;
        RelativeLayout rlSendAction = ViewBindings.findChildViewById(rootView, id);
        if (rlSendAction == null) {
            break missingId;
        }

        id = R.id.rlTest;
        RelativeLayout rlTest = ViewBindings.findChildViewById(rootView, id);
        if (rlTest == null) {
            break missingId;
        }

        // The root needs no lookup; the cast throws ClassCastException if the given view is not a
        // ConstraintLayout. id is not updated because no break follows this step.
        ConstraintLayout root = (ConstraintLayout) rootView;

        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            break missingId;
        }

        id = R.id.sendButton;
        Button sendButton = ViewBindings.findChildViewById(rootView, id);
        if (sendButton == null) {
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

        id = R.id.tv_case;
        TextView tvCase = ViewBindings.findChildViewById(rootView, id);
        if (tvCase == null) {
            break missingId;
        }

        id = R.id.tvCompanyName;
        TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
        if (tvCompanyName == null) {
            break missingId;
        }

        id = R.id.tv_deal_confirmed;
        TextView tvDealConfirmed = ViewBindings.findChildViewById(rootView, id);
        if (tvDealConfirmed == null) {
            break missingId;
        }

        id = R.id.tvDescription;
        TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) {
            break missingId;
        }

        id = R.id.tvDescription2;
        TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription2 == null) {
            break missingId;
        }

        id = R.id.tv_hide_on_site;
        TextView tvHideOnSite = ViewBindings.findChildViewById(rootView, id);
        if (tvHideOnSite == null) {
            break missingId;
        }

        id = R.id.tv_left_time;
        TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
        if (tvLeftTime == null) {
            break missingId;
        }

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            break missingId;
        }

        id = R.id.tv_opinion;
        TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
        if (tvOpinion == null) {
            break missingId;
        }

        id = R.id.tv_order;
        TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
        if (tvOrder == null) {
            break missingId;
        }

        id = R.id.tv_rating_label;
        TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvRatingLabel == null) {
            break missingId;
        }

        id = R.id.tvResolveIssue;
        TextView tvResolveIssue = ViewBindings.findChildViewById(rootView, id);
        if (tvResolveIssue == null) {
            break missingId;
        }

        id = R.id.tvResolveIssue2;
        TextView tvResolveIssue2 = ViewBindings.findChildViewById(rootView, id);
        if (tvResolveIssue2 == null) {
            break missingId;
        }

        id = R.id.tvResolveIssueTimer;
        TextView tvResolveIssueTimer = ViewBindings.findChildViewById(rootView, id);
        if (tvResolveIssueTimer == null) {
            break missingId;
        }

        id = R.id.tv_status;
        TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvStatus == null) {
            break missingId;
        }

        id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) {
            break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        id = R.id.tvTitle2;
        TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle2 == null) {
            break missingId;
        }

        id = R.id.vDivider;
        // This is the last of 42 lookups. The order of the lookups decides which id is reported
        // when several views are absent, since only the first missing one is named.
        View vDivider = ViewBindings.findChildViewById(rootView, id);
        if (vDivider == null) {
            break missingId;
        }

        // Reached only when all 42 lookups returned a view; root and the first argument are the
        // same cast of rootView.
        return new ActivityCompanyOpinionInfoBinding((ConstraintLayout) rootView, cvHeader, cvHeader2,
                cvSend, etMessage, ivImage, ivImage2, ivOther, llBody, llBody2, llComments, llImage,
                llImage2, llMessage, opinionParentView, progressBar, ratingBar, rlSendAction, rlTest,
                root, scrollView, sendButton, toolbar, toolbarBack, toolbarTitle, tvCase, tvCompanyName,
                tvDealConfirmed, tvDescription, tvDescription2, tvHideOnSite, tvLeftTime, tvName,
                tvOpinion, tvOrder, tvRatingLabel, tvResolveIssue, tvResolveIssue2, tvResolveIssueTimer,
                tvStatus, tvTime, tvTitle, tvTitle2, vDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the exact layout entry; it throws Resources.NotFoundException if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here reports a layout that breaks the binding's non-null contract, so
    // the problem surfaces at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
