/*
 * Feeds a list of business types to a spinner, reusing each row's views through a holder stored as
 * the row's tag. The closed spinner and the dropdown both show each entry's text, but they color
 * it differently: the dropdown marks position 0, which getSpinnerType fills with the prompt.
 */
package com.zenrotia.ui.account.register.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenrotia.R;
import com.zenrotia.ui.account.register.model.dto.BusinessTypeModel;

import java.util.ArrayList;

public class SpinnerTypeAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<BusinessTypeModel> businessTypeModels;

    public SpinnerTypeAdapter(Context context, ArrayList<BusinessTypeModel> businessTypeModels) {
        this.businessTypeModels = businessTypeModels;
        this.context = context;
    }

    @Override
    public int getCount() {
        return businessTypeModels.size();
    }

    @Override
    public Object getItem(int position) {
        return businessTypeModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item ID; the model's own id is not used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries the ViewHolder set as its tag when it was first inflated,
        // so its views are not looked up again.
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null root, so the layout parameters on spinner_options' root element
            // are not applied.
            convertView = inflater.inflate(R.layout.spinner_options, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.txtTitle.setText(businessTypeModels.get(position).getText());
        // The closed spinner shows every entry, the prompt included, in the same translucent
        // white.
        holder.txtTitle.setTextColor(ContextCompat.getColor(holder.view.getContext(), R.color.white_opacity_70));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinner_options, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.txtTitle.setText(businessTypeModels.get(position).getText());
        // Only the first dropdown entry is black; every other entry, for example positions 1 to 5
        // in getSpinnerType's list, uses translucent black.
        if (position == 0) {
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        } else {
            holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.black_translucent));
        }
        return convertView;
    }


    /**
     * Caches a row's icon and title views, found once when the row is inflated.
     */
    static class ViewHolder {
        ImageView imgIcon;
        TextView txtTitle;
        View view;

        ViewHolder(View v) {
            View view = v;
            this.imgIcon = (ImageView) view.findViewById(R.id.imgIcon);
            this.txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            this.view = v;
            // The icon is always hidden, so each row shows only its title text.
            imgIcon.setVisibility(View.GONE);
        }
    }
}
