/*
 * Gives typed access to the activity_choose_sale_type layout. Its RelativeLayout root holds retail
 * and service price blocks, a radio group of four sale-type options, a wholesale price list, a
 * price-from switch with its label, and a save button. Inflation goes through either inflate
 * overload, both ending in bind, and bind also accepts an existing root. bind resolves 23 required
 * children by ID in a fixed order and throws on the first one absent. One child,
 * itemSaleTypeWholesale, is not stored as a plain view but wrapped in its own binding, so its
 * inner views are reached through that nested object.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

public final class ActivityChooseSaleTypeBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind obtains it by casting its argument to RelativeLayout, so a layout
     * whose top element is another class fails there.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout blockCurrencyMeasurement;

    @NonNull
    public final CardView blockRetailPrice;

    @NonNull
    public final CardView blockServicePrice;

    @NonNull
    public final LinearLayout container;

    /**
     * The retail price inputs are MaterialEditText from com.rengwuxian.materialedittext, while the
     * service price inputs below are AppCompatEditText. Code that handles both groups has to use
     * each class's own API.
     */
    @NonNull
    public final MaterialEditText editRetailPrice;

    @NonNull
    public final MaterialEditText editRetailPriceCurrency;

    @NonNull
    public final AppCompatEditText editServicePrice;

    @NonNull
    public final AppCompatEditText editServicePriceCurrency;

    /**
     * The TextInputLayout fields are looked up by their own IDs, separately from the edit fields,
     * so both must be present in the layout.
     */
    @NonNull
    public final TextInputLayout inputServicePrice;

    @NonNull
    public final TextInputLayout inputServicePriceCurrency;

    /**
     * Holds a nested binding rather than a View. bind creates it by passing the child found under
     * itemSaleTypeWholesale to ItemSaleTypeWholesaleBinding.bind.
     */
    @NonNull
    public final ItemSaleTypeWholesaleBinding itemSaleTypeWholesale;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Each radio button is found by its own ID, independently of radioGroupSaleType. This class
     * only keeps references, so the checked state is read and set through these views by the
     * caller.
     */
    @NonNull
    public final RadioButton radioButtonRetail;

    @NonNull
    public final RadioButton radioButtonRetailAndWholesale;

    @NonNull
    public final RadioButton radioButtonService;

    @NonNull
    public final RadioButton radioButtonWholesale;

    @NonNull
    public final RadioGroup radioGroupSaleType;

    /**
     * Nothing in this class sets a layout manager or adapter on this list; that is left to the
     * code using the binding.
     */
    @NonNull
    public final RecyclerView recyclerViewForWholesalePrices;

    @NonNull
    public final Button saveButton;

    /**
     * The switch and tvPriceFromLabel are separate fields with no listener wiring here, so any
     * link between them is up to the caller.
     */
    @NonNull
    public final SwitchCompat scPriceFrom;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvPriceFromLabel;

    /**
     * Private and reached only from bind. Because it runs after all 23 null checks, every NonNull
     * field is guaranteed set.
     */
    private ActivityChooseSaleTypeBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout blockCurrencyMeasurement, @NonNull CardView blockRetailPrice,
            @NonNull CardView blockServicePrice, @NonNull LinearLayout container,
            @NonNull MaterialEditText editRetailPrice,
            @NonNull MaterialEditText editRetailPriceCurrency,
            @NonNull AppCompatEditText editServicePrice,
            @NonNull AppCompatEditText editServicePriceCurrency,
            @NonNull TextInputLayout inputServicePrice,
            @NonNull TextInputLayout inputServicePriceCurrency,
            @NonNull ItemSaleTypeWholesaleBinding itemSaleTypeWholesale,
            @NonNull ProgressBar progressBar, @NonNull RadioButton radioButtonRetail,
            @NonNull RadioButton radioButtonRetailAndWholesale,
            @NonNull RadioButton radioButtonService, @NonNull RadioButton radioButtonWholesale,
            @NonNull RadioGroup radioGroupSaleType,
            @NonNull RecyclerView recyclerViewForWholesalePrices, @NonNull Button saveButton,
            @NonNull SwitchCompat scPriceFrom, @NonNull NestedScrollView scrollView,
            @NonNull Toolbar toolbar, @NonNull TextView tvPriceFromLabel) {
        this.rootView = rootView;
        this.blockCurrencyMeasurement = blockCurrencyMeasurement;
        this.blockRetailPrice = blockRetailPrice;
        this.blockServicePrice = blockServicePrice;
        this.container = container;
        this.editRetailPrice = editRetailPrice;
        this.editRetailPriceCurrency = editRetailPriceCurrency;
        this.editServicePrice = editServicePrice;
        this.editServicePriceCurrency = editServicePriceCurrency;
        this.inputServicePrice = inputServicePrice;
        this.inputServicePriceCurrency = inputServicePriceCurrency;
        this.itemSaleTypeWholesale = itemSaleTypeWholesale;
        this.progressBar = progressBar;
        this.radioButtonRetail = radioButtonRetail;
        this.radioButtonRetailAndWholesale = radioButtonRetailAndWholesale;
        this.radioButtonService = radioButtonService;
        this.radioButtonWholesale = radioButtonWholesale;
        this.radioGroupSaleType = radioGroupSaleType;
        this.recyclerViewForWholesalePrices = recyclerViewForWholesalePrices;
        this.saveButton = saveButton;
        this.scPriceFrom = scPriceFrom;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvPriceFromLabel = tvPriceFromLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseSaleTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so layout_ attributes on the root element are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseSaleTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater create fitting layout params while still
        // returning the layout root. Attaching, if requested, happens in the next step, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_choose_sale_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseSaleTypeBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so the throw can read the last ID tried.
        int id;
        // Every failed lookup breaks out of this block, skipping the return and reaching the
        // throw. The checks run top to bottom, so for example a missing blockRetailPrice is
        // reported even if later views are also absent.
        missingId: {
            id = R.id.blockCurrencyMeasurement;
            // The generic lookup assigns straight to the declared type, so the view with this ID
            // must really be that class, or a ClassCastException is thrown instead of the
            // null-driven message below.
            RelativeLayout blockCurrencyMeasurement = ViewBindings.findChildViewById(rootView, id);
            if (blockCurrencyMeasurement == null) {
                break missingId;
            }

            id = R.id.blockRetailPrice;
            CardView blockRetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (blockRetailPrice == null) {
                break missingId;
            }

            id = R.id.blockServicePrice;
            CardView blockServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (blockServicePrice == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.editRetailPrice;
            MaterialEditText editRetailPrice = ViewBindings.findChildViewById(rootView, id);
            if (editRetailPrice == null) {
                break missingId;
            }

            id = R.id.editRetailPriceCurrency;
            MaterialEditText editRetailPriceCurrency = ViewBindings.findChildViewById(rootView, id);
            if (editRetailPriceCurrency == null) {
                break missingId;
            }

            id = R.id.editServicePrice;
            AppCompatEditText editServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (editServicePrice == null) {
                break missingId;
            }

            id = R.id.editServicePriceCurrency;
            AppCompatEditText editServicePriceCurrency = ViewBindings.findChildViewById(rootView, id);
            if (editServicePriceCurrency == null) {
                break missingId;
            }

            id = R.id.inputServicePrice;
            TextInputLayout inputServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (inputServicePrice == null) {
                break missingId;
            }

            id = R.id.inputServicePriceCurrency;
            TextInputLayout inputServicePriceCurrency = ViewBindings.findChildViewById(rootView, id);
            if (inputServicePriceCurrency == null) {
                break missingId;
            }

            id = R.id.itemSaleTypeWholesale;
            // Found as a plain View, because only its ID is checked here. Its inner structure is
            // handled by the nested binding created next.
            View itemSaleTypeWholesale = ViewBindings.findChildViewById(rootView, id);
            if (itemSaleTypeWholesale == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always receives a real
            // view. Its result, not the View, is what the constructor stores.
            ItemSaleTypeWholesaleBinding binditemSaleTypeWholesale = ItemSaleTypeWholesaleBinding.bind(itemSaleTypeWholesale);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.radioButtonRetail;
            RadioButton radioButtonRetail = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonRetail == null) {
                break missingId;
            }

            id = R.id.radioButtonRetailAndWholesale;
            RadioButton radioButtonRetailAndWholesale = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonRetailAndWholesale == null) {
                break missingId;
            }

            id = R.id.radioButtonService;
            RadioButton radioButtonService = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonService == null) {
                break missingId;
            }

            id = R.id.radioButtonWholesale;
            RadioButton radioButtonWholesale = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonWholesale == null) {
                break missingId;
            }

            id = R.id.radioGroupSaleType;
            RadioGroup radioGroupSaleType = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupSaleType == null) {
                break missingId;
            }

            id = R.id.recyclerViewForWholesalePrices;
            RecyclerView recyclerViewForWholesalePrices = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewForWholesalePrices == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.scPriceFrom;
            SwitchCompat scPriceFrom = ViewBindings.findChildViewById(rootView, id);
            if (scPriceFrom == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvPriceFromLabel;
            TextView tvPriceFromLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceFromLabel == null) {
                break missingId;
            }

            // All 23 lookups succeeded. The rootView cast requires a RelativeLayout.
            return new ActivityChooseSaleTypeBinding((RelativeLayout) rootView,
                    blockCurrencyMeasurement, blockRetailPrice, blockServicePrice, container,
                    editRetailPrice, editRetailPriceCurrency, editServicePrice,
                    editServicePriceCurrency, inputServicePrice, inputServicePriceCurrency,
                    binditemSaleTypeWholesale, progressBar, radioButtonRetail,
                    radioButtonRetailAndWholesale, radioButtonService, radioButtonWholesale,
                    radioGroupSaleType, recyclerViewForWholesalePrices, saveButton, scPriceFrom,
                    scrollView, toolbar, tvPriceFromLabel);
        }
        // If saveButton were the first view missing, id would hold R.id.saveButton, and
        // getResourceName would make the message end with id/saveButton.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
