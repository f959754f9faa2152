/*
 * Lists account entries in a RecyclerView, one row per entry labelled with its company name, and
 * hands the tapped entry to an ActionListener. Each bind sets the row's text and click handler,
 * and the handler looks up the entry at that row's position in the adapter's own list.
 */
package com.zenrotia.ui.account.restore.multiaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotia.R;
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationUserModel;

import java.util.ArrayList;

public class ChooseAccountRecyclerAdapter extends RecyclerView.Adapter<ChooseAccountRecyclerAdapter.ViewHolder> {

    private final ArrayList<SmsTokenVerificationUserModel> mAccountList = new ArrayList<>();
    private final ActionListener mActionListener;

    public ChooseAccountRecyclerAdapter(ArrayList<SmsTokenVerificationUserModel> accountList, ActionListener actionListener) {
        this.mActionListener = actionListener;
        // Copies the entries into the adapter's own list, so later adds or removals on the
        // caller's list do not change what is shown.
        mAccountList.addAll(accountList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row view itself.
        return new ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.rv_account_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mRvName.setText(mAccountList.get(position).getCompanyName());
        // Each bind replaces the previous click listener on the recycled row.
        holder.rlView.setOnClickListener(view -> {
            mActionListener.pickAccount(mAccountList.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return mAccountList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView mRvName;
        private final RelativeLayout rlView;

        public ViewHolder(View v) {
            super(v);
            mRvName = v.findViewById(R.id.tvName);
            rlView = v.findViewById(R.id.rlView);
        }
    }

    public interface ActionListener {

        void pickAccount(SmsTokenVerificationUserModel account);
    }
}
