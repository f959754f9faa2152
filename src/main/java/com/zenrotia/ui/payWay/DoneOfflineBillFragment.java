/*
 * Shows the confirmation screen after an offline invoice has been created, telling the user when
 * it expires and to which email it was sent. onCreate decodes the invoice and one purchase model
 * from JSON strings in the fragment arguments, using the type argument to pick the model.
 * onCreateView then binds the layout, retitles the host activity's toolbar, fills the expiry and
 * email texts, wires a button that opens an email app, and for a package offer reports a purchase
 * event to Firebase Analytics. onCreateView relies on the fields that onCreate filled.
 */
package com.zenrotia.ui.payWay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenrotia.R;
import com.zenrotia.ui.payWay.container.PayActivity;
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse;
import com.zenrotia.data.model.network.payments.CustomSumModel;
import com.zenrotia.data.model.network.payments.PackageOfferModel;
import com.zenrotia.ui.payWay.models.ProSalePackageModel;
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity;
import com.zenrotia.utils.helpers.CurrencyHelper;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ua.midanor.b2b.core.settings.domain.AppSettingsRepository;
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider;
import ua.midanor.b2b.core_kmm.date.DateFormat;
import ua.midanor.b2b.core_kmm.date.DateFormatter;
import ua.midanor.b2b.core_kmm.ext.MapperExtKt;

public class DoneOfflineBillFragment extends Fragment {

    public static final String TAG = "DoneOfflineBillFragment";

    /**
     * Host activity captured in onCreate; onCreateView checks its concrete type to find the
     * toolbar views and uses it to load strings.
     */
    private Activity ac;

    TextView tv_warning;
    TextView tv_text1;
    TextView tv_text2;
    Button button_open_email;

    /**
     * Koin resolves each of these dependencies lazily on its first getValue call.
     */
    private final Lazy<AppSettingsRepository> appSettingsRepository = KoinJavaComponent.inject(AppSettingsRepository.class);
    private final Lazy<DateFormatter> dateFormatter = KoinJavaComponent.inject(DateFormatter.class);
    private final Lazy<LanguageCodeProvider> languageCodeProvider = KoinJavaComponent.inject(LanguageCodeProvider.class);

    private CreateInvoiceResponse.InvoiceInfoModel invoiceInfoModel;
    private PackageOfferModel packageOfferModel;
    private ProSalePackageModel proSalePackageModel;
    private CustomSumModel customSumModelModel;
    /**
     * Read from the type argument; it is -1 when the key is missing, and then no purchase model is
     * decoded.
     */
    private int type;
    /**
     * Taken from whichever model the type selects; it stays 0 for any other type.
     */
    private int service_id;

    private FirebaseAnalytics mFirebaseAnalytics;

    public DoneOfflineBillFragment() {

    }

    /**
     * Stores only the id; the invoice JSON, type and model JSON that onCreate reads have to be
     * added to the arguments by the caller.
     */
    public static DoneOfflineBillFragment newInstance(int id) {
        DoneOfflineBillFragment fragment = new DoneOfflineBillFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        Log.d(TAG, "newInstance");
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ac = getActivity();
        Bundle bundle = getArguments();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

        if(bundle != null) {
            try {
                // Each model is stored under its class's fully qualified name as key and decoded
                // with Gson.
                String invoiceInfoModelStr = bundle.getString(CreateInvoiceResponse.InvoiceInfoModel.class.getName());
                invoiceInfoModel = new Gson().fromJson(invoiceInfoModelStr, CreateInvoiceResponse.InvoiceInfoModel.class);

                // 0 - package offer, 1 - ProSale package, 2 - custom sum
                type = bundle.getInt("type", -1);
                if(type == 0) {
                    String packageStr = bundle.getString(PackageOfferModel.class.getName());
                    packageOfferModel = new Gson().fromJson(packageStr, PackageOfferModel.class);
                    // The package-offer and custom-sum models return service_id as a non-int
                    // number that the cast narrows, while the ProSale model already returns an
                    // int.
                    service_id = (int) packageOfferModel.getService_id();
                } else if(type == 1) {
                    String proSaleStr = bundle.getString(ProSalePackageModel.class.getName());
                    proSalePackageModel = new Gson().fromJson(proSaleStr, ProSalePackageModel.class);
                    service_id = proSalePackageModel.getService_id();
                } else if(type == 2) {
                    String customSumStr = bundle.getString(CustomSumModel.class.getName());
                    customSumModelModel = new Gson().fromJson(customSumStr, CustomSumModel.class);
                    service_id = (int) customSumModelModel.getService_id();
                }

                Log.d(TAG, "InvoiceInfoModel >>> " + invoiceInfoModelStr);
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "onCreate " + e.getMessage());
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.done_offline_bill_fragment, container, false);

        tv_warning = (TextView) view.findViewById(R.id.tv_warning);
        tv_text1 = (TextView) view.findViewById(R.id.tv_text1);
        tv_text2 = (TextView) view.findViewById(R.id.tv_text2);
        button_open_email = (Button) view.findViewById(R.id.button_open_email);


        TextView toolbar_title = null;
        ImageView toolbar_back_btn = null;
        // The two host activities use different ids for the back button, so the toolbar views are
        // looked up per activity type; the back icon is then swapped for a close icon.
        if(ac instanceof PayActivity) {
            toolbar_title = ac.findViewById(R.id.toolbar_title);
            toolbar_back_btn = ac.findViewById(R.id.im_back_arrow);
        } else if(ac instanceof PayInvoiceActivity) {
            toolbar_title = ac.findViewById(R.id.toolbar_title);
            toolbar_back_btn = ac.findViewById(R.id.toolbar_back);
        }
        toolbar_title.setText(requireContext().getString(R.string.pay_bill_title));
        toolbar_back_btn.setImageResource(R.drawable.ic_close_24dp);

        // Converts the invoice's ISO expiry date into day-month-year form for the current language
        // code.
        String date = dateFormatter.getValue().format(
                invoiceInfoModel.getDate_expired(),
                DateFormat.ISO,
                DateFormat.DAY_MONTH_YEAR,
                languageCodeProvider.getValue().getCode()
        );
        try {
            tv_warning.setText(String.format("%s %s",
                    ac.getString(R.string.expired_text_label),
                    date
            ));

            String email = invoiceInfoModel.getEmail_recipient();
            // Without a recipient on the invoice, the text names the last login stored in app
            // settings instead.
            if(email == null) {
                email = appSettingsRepository.getValue().getLastLogin();
            }

            tv_text2.setText(String.format(getString(R.string.we_send_bill_to_email_text),
                    invoiceInfoModel.getInvoice_no(),
                    email
            ));
        } catch (Exception e) {
            Log.e(TAG, "onCreateView >>> " + e.getMessage());
        }


        button_open_email.setOnClickListener(v -> {
            try {
                // ACTION_MAIN with CATEGORY_APP_EMAIL targets email apps and the chooser lets the
                // user pick one; a failure to start is logged rather than thrown.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_APP_EMAIL);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent chooser = Intent.createChooser(intent, "Open email...");
                startActivity(chooser);
            } catch (Exception e) {
                Log.e(TAG, "button_open_email >>> " + e.getMessage());
            }
        });

        try {
            String offer_name = getString(R.string.prosale_tariff_plan_label);
            String price = "0";
            // The discounted price is used unless it parses to 0, e.g. a discount price of "0"
            // with a full price of "450" gives "450"; the analytics value in this branch is always
            // the price without discount.
            if(type == 0) {
                price = packageOfferModel.getDiscount_price();
                if(MapperExtKt.doubleFromString(price) == 0) {
                    price = packageOfferModel.getPrice_without_discount();
                }

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.VALUE, packageOfferModel.getPrice_without_discount());
                params.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyHelper.getCurrency());
                // The invoice number serves as the transaction id of the purchase event.
                params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, invoiceInfoModel.getInvoice_no());

                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);

                offer_name = packageOfferModel.getService_title();
            } else if(type == 1) {
                // The ProSale price is price minus discount as doubles, e.g. "500" and "100" give
                // "400.0"; if parsing throws, the price becomes "0.0".
                double temp_int = 0;
                try {
                    temp_int = MapperExtKt.doubleFromString(proSalePackageModel.getPrice())
                            - MapperExtKt.doubleFromString(proSalePackageModel.getDiscount());
                } catch (Exception e) {
                    Log.e(TAG, "temp_int >>> " + e.getMessage());
                }
                price = String.valueOf(temp_int);
            } else if(type == 2) {
                // A custom sum is used as the price string unchanged.
                price = customSumModelModel.getSum();
            }
        } catch (Exception e) {
            Log.e(TAG, "logPurchase >>> " + e.getMessage());
        }

        Log.d(TAG, "onCreateView");

        return view;
    }
}
