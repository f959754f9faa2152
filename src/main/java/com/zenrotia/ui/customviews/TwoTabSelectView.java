/*
 * Renders a two-segment toggle from two TextViews inflated into this FrameLayout, taking their
 * labels from XML attributes or from defaults. Each constructor reads the labels first and only
 * then inflates and styles, so the labels exist before setupView shows them. setupView draws both
 * tabs in the neutral grey style with neither highlighted. A tap or a call to setSelectedTab
 * restyles the chosen tab in the accent color, records its id and then notifies the registered
 * listener.
 */
package com.zenrotia.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenrotia.R;
import com.zenrotia.utils.extensions.AndroidExtKt;

public class TwoTabSelectView extends FrameLayout {

    private TextView firstTabTv;
    private TextView secondTabTv;
    /**
     * Holds the id last passed to setSelectedTab; it is 0 before any selection, even though
     * setupView highlights neither tab.
     */
    private int tabSelectedId;
    private String firstTabText;
    private String secondTabText;
    /**
     * Root returned by inflate, which with this view as parent is this view itself; it is only
     * read for its Context when resolving colors.
     */
    private View view;

    /**
     * Null until setTabSelectedListener is called; setSelectedTab skips the notification while it
     * is null.
     */
    OnTabSelectListener listener;

    public TwoTabSelectView(Context context) {
        super(context);
        // Without an AttributeSet the labels fall back to fixed defaults; this call must come
        // before init because setupView reads the labels.
        obtainStyledAttributes(context, null, 0);
        init();
    }

    public TwoTabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0);
        init();
    }

    public TwoTabSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr);
        init();
    }

    public void setTabSelectedListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            // Reads the two labels by their index in the TwoTabSelectView styleable; an attribute
            // left out of the XML yields null, which setText shows as empty text.
            TypedArray styledAttributes
                    = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TwoTabSelectView, defStyle, 0);
            firstTabText = styledAttributes.getString(0);
            secondTabText = styledAttributes.getString(1);
        } else {
            firstTabText = "tab0";
            secondTabText = "tab1";
        }
    }

    private void init() {
        view = inflate(getContext(), R.layout.view_two_tab_select, this);

        firstTabTv = findViewById(R.id.firstTabTv);
        secondTabTv = findViewById(R.id.secondTabTv);

        // Taps route through setSelectedTab, so a user tap and a selection made in code style the
        // tabs and notify the listener the same way.
        firstTabTv.setOnClickListener(view -> {
            setSelectedTab(0);
        });
        secondTabTv.setOnClickListener(view -> {
            setSelectedTab(1);
        });

        setupView();
    }

    private void setupView() {
        firstTabTv.setText(firstTabText);
        secondTabTv.setText(secondTabText);

        firstTabTv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        secondTabTv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

        // The eight radii run in x,y pairs clockwise from top-left, so the left drawable rounds
        // only its top-left and bottom-left corners by getDp(2) and the right one only its
        // top-right and bottom-right, making the two tabs read as one rounded box.
        GradientDrawable bgDrawableLeft = new GradientDrawable();
        bgDrawableLeft.setStroke(AndroidExtKt.getDp(1), ContextCompat.getColor(view.getContext(), (R.color.grey_counter)));
        bgDrawableLeft.setCornerRadii(new float[] {
                AndroidExtKt.getDp(2), AndroidExtKt.getDp(2),
                0, 0,
                0, 0,
                AndroidExtKt.getDp(2), AndroidExtKt.getDp(2)
        });

        GradientDrawable bgDrawableRight = new GradientDrawable();
        bgDrawableRight.setStroke(AndroidExtKt.getDp(1),  ContextCompat.getColor(view.getContext(), (R.color.grey_counter)));
        bgDrawableRight.setCornerRadii(new float[] {
                0, 0,
                AndroidExtKt.getDp(2), AndroidExtKt.getDp(2),
                AndroidExtKt.getDp(2), AndroidExtKt.getDp(2),
                0, 0
        });

        firstTabTv.setBackground(bgDrawableLeft);
        secondTabTv.setBackground(bgDrawableRight);
        firstTabTv.setTextColor(ContextCompat.getColor(view.getContext(), (R.color.grey_counter)));
        secondTabTv.setTextColor(ContextCompat.getColor(view.getContext(), (R.color.grey_counter)));
    }

    /**
     * Any id other than 0 or 1 is still stored and passed to the listener but leaves the styling
     * unchanged. Each branch builds fresh drawables, so the chosen tab gets an accent stroke,
     * accent text and a medium typeface while the other is reset to grey, whatever was shown
     * before.
     */
    public void setSelectedTab(int id) {
        tabSelectedId = id;

        if (id == 0) {
            firstTabTv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            secondTabTv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

            GradientDrawable bgDrawableLeft = new GradientDrawable();
            bgDrawableLeft.setStroke(AndroidExtKt.getDp(1), ContextCompat.getColor(view.getContext(), (R.color.colorAccent)));
            bgDrawableLeft.setCornerRadii(new float[] {
                    AndroidExtKt.getDp(2), AndroidExtKt.getDp(2),
                    0, 0,
                    0, 0,
                    AndroidExtKt.getDp(2), AndroidExtKt.getDp(2)
            });
            firstTabTv.setBackground(bgDrawableLeft);
            firstTabTv.setTextColor(ContextCompat.getColor(view.getContext(), (R.color.colorAccent)));

            GradientDrawable bgDrawableRight = new GradientDrawable();
            bgDrawableRight.setStroke(AndroidExtKt.getDp(1), ContextCompat.getColor(view.getContext(), (R.color.grey_counter)));
            bgDrawableRight.setCornerRadii(new float[] {
                    0, 0,
                    AndroidExtKt.getDp(2), AndroidExtKt.getDp(2),
                    AndroidExtKt.getDp(2), AndroidExtKt.getDp(2),
                    0, 0
            });
            secondTabTv.setBackground(bgDrawableRight);
            secondTabTv.setTextColor(ContextCompat.getColor(view.getContext(), (R.color.grey_counter)));

        } else if (id == 1) {
            firstTabTv.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            secondTabTv.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

            GradientDrawable bgDrawableLeft = new GradientDrawable();
            bgDrawableLeft.setStroke(AndroidExtKt.getDp(1), ContextCompat.getColor(view.getContext(), (R.color.grey_counter)));
            bgDrawableLeft.setCornerRadii(new float[] {
                    AndroidExtKt.getDp(2), AndroidExtKt.getDp(2),
                    0, 0,
                    0, 0,
                    AndroidExtKt.getDp(2), AndroidExtKt.getDp(2)
            });
            firstTabTv.setBackground(bgDrawableLeft);
            firstTabTv.setTextColor(ContextCompat.getColor(view.getContext(), (R.color.grey_counter)));

            GradientDrawable bgDrawableRight = new GradientDrawable();
            bgDrawableRight.setStroke(AndroidExtKt.getDp(1), ContextCompat.getColor(view.getContext(), (R.color.colorAccent)));
            bgDrawableRight.setCornerRadii(new float[] {
                    0, 0,
                    AndroidExtKt.getDp(2), AndroidExtKt.getDp(2),
                    AndroidExtKt.getDp(2), AndroidExtKt.getDp(2),
                    0, 0
            });
            secondTabTv.setBackground(bgDrawableRight);
            secondTabTv.setTextColor(ContextCompat.getColor(view.getContext(), (R.color.colorAccent)));
        }

        // The listener fires on every call, including a repeated tap on the tab that is already
        // selected.
        if (listener != null) {
            listener.onTabSelected(id);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelected(int id);
    }

    public int getTabSelectedId() {
        return tabSelectedId;
    }
}
