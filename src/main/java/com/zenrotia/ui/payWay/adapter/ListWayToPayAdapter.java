/*
 * Lists payment methods as radio buttons in a RecyclerView and keeps a single selection across
 * rows. Each bind sets the button's checked state, colour and top icon from the stored selection.
 * Icons come either from bundled drawables chosen by words in the title or from an image loaded by
 * Glide. Checking a button unchecks the previously checked one, restyles both and passes the
 * chosen model to the listener.
 */
package com.zenrotia.ui.payWay.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenrotia.R;
import com.zenrotia.ui.payWay.models.PaymentTypeModel;

import java.util.ArrayList;

public class ListWayToPayAdapter extends RecyclerView.Adapter<ListWayToPayAdapter.VHWayToPay> {
    /**
     * The button currently shown as checked. The rows are not in a RadioGroup, so this reference
     * is what lets a new check clear the old one.
     */
    public RadioButton lastChecked;
    /**
     * The selected model, compared by reference during binding so a recycled row shows the right
     * state.
     */
    private PaymentTypeModel.PaymentModel mSelected;
    public Activity mActivity;
    private final ArrayList<PaymentTypeModel.PaymentModel> mPaymentTypeModels;
    private final OnPaymentModelListener paymentModelListener;

    public interface OnPaymentModelListener {
        void onPaymentModel(PaymentTypeModel.PaymentModel paymentModel);
    }

    static class VHWayToPay extends RecyclerView.ViewHolder {
        RadioButton rb;
        /**
         * A Glide target kept per holder, so each icon load goes to this row's button.
         */
        CustomTarget<Drawable> loadtarget;

        public VHWayToPay(View view) {
            super(view);
            rb = view.findViewById(R.id.rb);

            if (loadtarget == null) {
                loadtarget = new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, Transition<? super Drawable> transition) {
                        // Bitmaps are rewrapped with the view's resources; other drawables are
                        // placed on top as they are.
                        if (drawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            handleLoadedBitmap(bitmap, view.getContext());
                        } else {
                            rb.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        }
                    }

                    // Nothing is cleared here, so the last icon stays on the button.
                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {
                    }
                };
            }
        }

        public void handleLoadedBitmap(Bitmap bitmap, Context context) {
            BitmapDrawable drawableB = new BitmapDrawable(context.getResources(), bitmap);
            rb.setCompoundDrawablesWithIntrinsicBounds(null, drawableB, null, null);
        }
    }

    public ListWayToPayAdapter(Activity activity, ArrayList<PaymentTypeModel.PaymentModel> paymentTypeModels, OnPaymentModelListener listener) {
        mActivity = activity;
        mPaymentTypeModels = paymentTypeModels;
        paymentModelListener = listener;
    }

    @Override
    public int getItemCount() {
        return mPaymentTypeModels.size();
    }

    private PaymentTypeModel.PaymentModel getItem(int position) {
        return mPaymentTypeModels.get(position);
    }

    @Override
    public void onBindViewHolder(VHWayToPay holder, int position) {
        final PaymentTypeModel.PaymentModel pm = getItem(position);
        // The listener is removed before setChecked so that restoring state while binding does not
        // count as a user choice.
        holder.rb.setOnCheckedChangeListener(null);
        final boolean selected = pm == mSelected;
        holder.rb.setChecked(selected);
        holder.rb.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), selected ? R.color.colorPrimary : R.color.black));
        // When the holder that held the checked button is rebound to another item, lastChecked is
        // dropped so a later check does not uncheck an unrelated row.
        if (selected) {
            lastChecked = holder.rb;
        } else if (lastChecked == holder.rb) {
            lastChecked = null;
        }
        holder.rb.setText(pm.getTitle());
        try {
            // The first matching title fragment wins. Only the individual and company kinds have
            // highlighted icons, and titles matching none get a remote image from the item's
            // image_url. Example: a title containing both "касс" and "Visa" gets the individual
            // icon.
            if (pm.getTitle().contains("физич") || pm.getTitle().contains("касс")) {
                setDrawableTop(holder.rb, selected ? R.drawable.ic_individual_highlighted : R.drawable.ic_individual);
            } else if (pm.getTitle().contains("юридич") || pm.getTitle().contains("езнал")) {
                setDrawableTop(holder.rb, selected ? R.drawable.ic_company_pay_highlighted : R.drawable.ic_company_pay);
            } else if (pm.getTitle().toLowerCase().contains("visa") || pm.getTitle().toLowerCase().contains("master")) {
                setDrawableTop(holder.rb, R.drawable.ic_visa);
            } else if (pm.getTitle().toLowerCase().contains("приват") || pm.getTitle().toLowerCase().contains("privat")) {
                setDrawableTop(holder.rb, R.drawable.ic_privat);
            }else if (pm.getTitle().toLowerCase().contains("yandex") || pm.getTitle().toLowerCase().contains("яндекс")) {
                setDrawableTop(holder.rb, R.drawable.ic_yandex_money);
            }else {
                Glide.with(mActivity).load("https://images.shop.example/" + pm.getImage_url()).into(holder.loadtarget);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Only a change to checked acts. Unchecking lastChecked below fires that button's own
        // listener with false, which does nothing.
        holder.rb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (lastChecked != null) {
                    lastChecked.setChecked(false);
                    lastChecked.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
                    // Only the individual and company icons are reset to their plain versions;
                    // other kinds keep their icon.
                    if ((lastChecked.getText().toString().contains("физич") || lastChecked.getText().toString().contains("касс"))) {
                        setDrawableTop(lastChecked, R.drawable.ic_individual);
                    } else if (lastChecked.getText().toString().contains("юридич") || lastChecked.getText().toString().contains("езнал")) {
                        setDrawableTop(lastChecked, R.drawable.ic_company_pay);
                    }
                }
                lastChecked = holder.rb;
                lastChecked.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
                if ((lastChecked.getText().toString().contains("физич") || lastChecked.getText().toString().contains("касс"))) {
                    setDrawableTop(lastChecked, R.drawable.ic_individual_highlighted);
                } else if (lastChecked.getText().toString().contains("юридич") || lastChecked.getText().toString().contains("езнал")) {
                    setDrawableTop(lastChecked, R.drawable.ic_company_pay_highlighted);
                }
                // The selection is stored before the listener is called, so a rebind triggered by
                // the listener shows this row as checked.
                mSelected = pm;
                paymentModelListener.onPaymentModel(pm);
            }
        });
    }

    /**
     * Loads the drawable resource at its intrinsic size and places it above the button's text.
     */
    private void setDrawableTop(RadioButton rb, int ic_rc) {
        Drawable d = ContextCompat.getDrawable(rb.getContext(), ic_rc);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ScaleDrawable sd = new ScaleDrawable(d, 0, 1.684326E07F, 1.684326E07F);
        rb.setCompoundDrawablesWithIntrinsicBounds(null, sd.getDrawable(), null, null);
    }

    /**
     * Inflates one row and wraps it in a holder that owns its own image target.
     */
    @Override
    public VHWayToPay onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_way_to_pay, parent, false);
        return new VHWayToPay(v);
    }
}
