/*
 * Shows package offers as a horizontal list of cards, with a null entry at each end of mItems that
 * draws as a fixed-size empty spacer. Binding sends each position to setDescription, which either
 * fills a card or shrinks the holder to a spacer. A filled card gets its title, a price pair, an
 * icon loaded by Glide and a feature checklist that addLayout inflates row by row. A tap on the
 * buy area logs two analytics events. Holders are recycled, so binding sets visibility, layout
 * size, paint flags and feature rows again each time instead of relying on earlier state.
 */
package com.zenrotia.ui.payWay.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrotia.R;
import com.zenrotia.data.model.network.payments.FeatureModel;
import com.zenrotia.data.model.network.payments.PackageOfferModel;
import com.zenrotia.ui.payWay.models.PackageOffersModel;
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper;
import com.zenrotia.utils.ExFunctionsKt;
import com.zenrotia.utils.extensions.AndroidExtKt;
import com.zenrotia.utils.helpers.CurrencyHelper;

import java.util.ArrayList;

public class PackagesLayoutAdapter extends RecyclerView.Adapter<PackagesLayoutAdapter.SimpleViewHolder> {


    private final static String TAG = "PackagesLayoutAdapter";
    /**
     * The Activity is used for inflating, for colour lookups, for Glide and for the second
     * analytics instance.
     */
    private final Activity mContext;
    /**
     * The first and last entries are null spacers and the offers sit between them.
     */
    private final ArrayList<PackageOfferModel> mItems;
    private final FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The order of the three steps places the offers between the two nulls: three offers give a
     * list of five, with offers at indexes 1 to 3.
     */
    public PackagesLayoutAdapter(Activity context, PackageOffersModel packageOffersModel, FirebaseAnalytics firebaseAnalytics) {
        mContext = context;
        mItems = new ArrayList<>();
        this.mFirebaseAnalytics = firebaseAnalytics;
        mItems.add(null);
        for (PackageOfferModel model : packageOffersModel.getResult()) {
            addItem(model);
        }
        mItems.add(null);
    }

    /**
     * Appends to the end of mItems, so a call made after construction places the offer after the
     * trailing spacer.
     */
    public void addItem(PackageOfferModel packageOfferModel) {
        mItems.add(packageOfferModel);
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every position because viewType is ignored; spacers reuse it with the
        // body hidden.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.package_new_a_fragment, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // A null item is passed through as is and selects the spacer branch.
        setDescription(position, mItems.get(position), holder);
    }

    private void setDescription(int pos, final PackageOfferModel mPackageOfferModel, SimpleViewHolder holder) {
        if (mPackageOfferModel != null) {
            holder.body.setVisibility(View.VISIBLE);
            // The 276dp width is set on every bind because the holder may last have shown a spacer
            // at 130dp.
            holder.root.setLayoutParams(new LinearLayout.LayoutParams(
                    AndroidExtKt.dip(276), ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            holder.text.setText(mPackageOfferModel.getService_title());

            if (mPackageOfferModel.getDiscount_percentage() != null) {
                final String discount_percentage = mPackageOfferModel.getDiscount_percentage();
                // Builds "-", then the part that substringBefore yields for '.' (the whole string
                // is passed as its third argument), then "%".
                holder.circularTextView.setText(String.format("%s%s%s", "-", ExFunctionsKt.substringBefore(discount_percentage, '.', discount_percentage), "%"));
            } else {
                // With no discount the text becomes "0%" with no minus sign.
                holder.circularTextView.setText(String.format("%s%s%s", "", 0, "%"));
            }
            // The badge is hidden on every bind, whatever text was set above.
            holder.circularTextView.setVisibility(View.GONE);

            // The listener is set again on each bind so that it captures the offer bound now and
            // not one from a recycled holder.
            holder.ll_bye.setOnClickListener(v -> {

                Bundle bundle = new Bundle();
                // The service id is cast down to int to fit putInt.
                bundle.putInt("item_id", (int) mPackageOfferModel.getService_id());
                bundle.putString("item_name", mPackageOfferModel.getService_title());
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "pro_package");
                // Both PRICE and VALUE use the undiscounted price string.
                bundle.putString(FirebaseAnalytics.Param.PRICE, mPackageOfferModel.getPrice_without_discount());
                bundle.putString(FirebaseAnalytics.Param.VALUE, mPackageOfferModel.getPrice_without_discount());
                bundle.putString("currency", CurrencyHelper.getCurrency());
                bundle.putInt("quantity", 1);

                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);

                // This second event goes through its own FirebaseAnalytics instance, starts from
                // the helper's base bundle and reports the discounted price.
                Bundle buyBundle = FirebaseAnalyticsHelper.INSTANCE.firebaseBundle();
                buyBundle.putString("item_name", mPackageOfferModel.getService_title());
                buyBundle.putString("price", mPackageOfferModel.getDiscount_price());
                buyBundle.putString("currency", CurrencyHelper.getCurrency());
                FirebaseAnalytics.getInstance(mContext).logEvent("packages_list_buy_package", buyBundle);

            });

            // Commas become dots before parsing, so "0,00" reads as 0.0 and takes this branch,
            // while "149,50" reads as 149.5 and takes the else branch. A zero discount price shows
            // only the undiscounted price.
            if (Double.parseDouble(mPackageOfferModel.getDiscount_price().replace(",", ".")) == 0.0) {
                holder.tv_price_without_discount.setText(String.format("%s %s", mPackageOfferModel.getPrice_without_discount(), "грн"));
                // INVISIBLE keeps the label's space in the layout, so the card height stays the
                // same.
                holder.tv_price_with_discount.setVisibility(View.INVISIBLE);
                holder.tv_price_with_discount.setText(String.format("%s %s", mPackageOfferModel.getDiscount_price(), "грн"));
                // Clearing the flags removes any strike-through left on a recycled holder by the
                // discounted branch.
                holder.tv_price_without_discount.setPaintFlags(0);
                holder.tv_price_without_discount.setTextColor(ContextCompat.getColor(mContext, R.color.windowBackgroundColor));

            } else {
                holder.tv_price_with_discount.setVisibility(View.VISIBLE);
                holder.tv_price_without_discount.setText(String.format("%s %s", mPackageOfferModel.getPrice_without_discount(), "грн"));
                holder.tv_price_with_discount.setText(String.format("%s %s", mPackageOfferModel.getDiscount_price(), "грн"));
                // The OR adds strike-through and keeps the other paint flags, showing the old
                // price crossed out next to the discounted one.
                holder.tv_price_without_discount.setPaintFlags(holder.tv_price_without_discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tv_price_without_discount.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
            }

            // The same drawable is shown while loading and on failure.
            Glide.with(mContext)
                    .load("https://my.marketplace.example/" + mPackageOfferModel.getIcon_url())
                    .placeholder(R.drawable.basic_01)
                    .error(R.drawable.basic_01)
                    .into(holder.iv_icon);

            addLayout(mPackageOfferModel.getFeatures(), holder);
        } else {
            // A spacer hides the card body and takes a fixed 130 by 384 dp.
            holder.body.setVisibility(View.GONE);
            holder.root.setLayoutParams(new LinearLayout.LayoutParams(
                    AndroidExtKt.dip(130), AndroidExtKt.dip(384)
            ));
        }
    }


    /**
     * Clears the holder's feature rows, then inflates one row per feature into vhItem.list. A null
     * or empty list leaves the rows empty, so a recycled holder never keeps rows from an earlier
     * offer.
     */
    private void addLayout(ArrayList<FeatureModel> map, SimpleViewHolder vhItem) {
        vhItem.list.removeAllViewsInLayout();
        vhItem.list.removeAllViews();
        TextView description;

        if (map != null && !map.isEmpty()) {
            for (int i = 0; i < map.size(); i++) {
                // Inflating with attachToRoot false takes the parent's layout params; the addView
                // below does the attaching.
                View view = LayoutInflater.from(mContext).inflate(R.layout.lv_package_description, vhItem.list, false);
                description = view.findViewById(R.id.description);
                // An available feature gets a check icon in black and an unavailable one gets an
                // uncheck icon in grey.
                if (map.get(i).is_available()) {
                    description.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_small, 0, 0, 0);
                    description.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                } else {
                    description.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uncheck_small, 0, 0, 0);
                    description.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                }
                description.setText(map.get(i).getTitle());
                vhItem.list.addView(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count includes both spacers, so n offers give n + 2.
        return mItems.size();
    }

    /**
     * Looks up every child view once, when the holder is created, so that binding only reads the
     * fields.
     */
    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView text, tv_btn_text, tv_btn_value, tv_price_without_discount, circularTextView;
        TextView tv_price_with_discount;
        LinearLayout list, root, body;
        LinearLayout ll_bye;


        SimpleViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            text = view.findViewById(R.id.text);
            tv_btn_text = view.findViewById(R.id.tv_btn_text);
            tv_btn_value = view.findViewById(R.id.tv_btn_value);
            ll_bye = view.findViewById(R.id.ll_bye);
            circularTextView = view.findViewById(R.id.circularTextView);
            list = view.findViewById(R.id.list);
            root = view.findViewById(R.id.root);
            body = view.findViewById(R.id.body);
            tv_price_without_discount = view.findViewById(R.id.tv_price_without_discount);
            tv_price_with_discount = view.findViewById(R.id.tv_price_with_discount);
        }
    }
}
