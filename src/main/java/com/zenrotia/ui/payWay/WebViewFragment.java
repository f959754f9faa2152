/*
 * Shows a payment page in a web view and reports a successful payment back to the app. onCreate
 * restores the request and invoice models from JSON arguments. onViewCreated then relabels the
 * host toolbar and loads the page by posting the request parameters to its URL. After each page
 * load, a JavaScript snippet hands the page HTML to the "Android" bridge, which looks for success
 * words; the page can also call the bridge directly with an explicit result. Either success path
 * notifies the shared PaymentSuccessNotifier on the main thread, but only the explicit one also
 * logs an analytics purchase.
 */
package com.zenrotia.ui.payWay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenrotia.R;
import com.zenrotia.ui.payWay.container.PayActivity;
import com.zenrotia.ui.payWay.container.ProgressView;
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse;
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity;
import com.zenrotia.utils.PaymentSuccessNotifier;
import com.zenrotia.utils.helpers.CurrencyHelper;

import im.delight.android.webview.AdvancedWebView;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class WebViewFragment extends Fragment implements ProgressView {
    public static final String TAG = "WebViewFragment";
    private Activity activity;
    private AdvancedWebView wv;
    private CreateInvoiceResponse.WayForPay_RequestModel wayForPay_requestModel;
    private CreateInvoiceResponse.InvoiceInfoModel invoiceInfoModel;
    private LinearLayout ll_body;
    private TextView txtButton = null;
    private ImageView imgButton = null;
    private ProgressBar progressBar;

    /**
     * Set once the page reports a result through isSuccessResult; after that, the delayed HTML
     * scan on page finish is skipped.
     */
    private boolean isActionResult;
    /**
     * True after either success path; written by the bridge and read by OnClickBackButton.
     */
    private boolean isSuccessResult;
    /**
     * Resolved from Koin on the first getValue call, which happens in sendSuccessResult.
     */
    private final Lazy<PaymentSuccessNotifier> successNotifier = KoinJavaComponent.inject(PaymentSuccessNotifier.class);
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Builds the fragment with the given id stored under the key "id" in its arguments.
     */
    public static WebViewFragment newInstance(int id) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        webViewFragment.setArguments(bundle);
        Log.d(TAG, "newInstance");

        return webViewFragment;
    }

    /**
     * Replaces the contents of ll_body with a fresh web view and starts the payment load with a
     * POST. It must run after onCreate and onCreateView, since activity and ll_body are set there.
     */
    private void fillWebView(String url, CreateInvoiceResponse.ParamsModel paramsModel) {
        ll_body.removeAllViews();
        ll_body.removeAllViewsInLayout();

        wv = new AdvancedWebView(activity);
        wv.setWebViewClient(new WebViewClient());
        // Cache and history are cleared so each payment starts without leftovers from an earlier
        // session in the web view.
        wv.clearCache(true);
        wv.clearHistory();

        // JavaScript must stay on, because the result detection in onPageFinished and the
        // "Android" bridge both depend on it.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setSupportMultipleWindows(false);
        wv.getSettings().setSupportZoom(true);

        wv.setCookiesEnabled(true);
        wv.setDesktopMode(false);

        wv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The return URL is set to null on the model before the model is serialized into the UTF-8
        // form body sent with postUrl.
        paramsModel.setReturnUrl(null);
        byte[] postData = paramsModel.toPostString().getBytes(StandardCharsets.UTF_8);
        wv.postUrl(url, postData);

        wv.setListener(activity, new LestenerWebView());
        // The name "Android" is what the injected script calls as window.Android.processHTML.
        wv.addJavascriptInterface(new MyJavaScriptInterface(), "Android");

        ll_body.addView(wv);
    }

    /**
     * Reads the two models from arguments keyed by their class names. Malformed JSON is logged and
     * stops parsing at the failing model, leaving that model null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is cached here and used later for the web view and the toolbar lookups.
        activity = getActivity();
        Bundle bundle = getArguments();
        Log.d(TAG, "onCreate");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        if (bundle != null) {
            String wayForPayJson = "";
            try {
                wayForPayJson = bundle.getString(CreateInvoiceResponse.WayForPay_RequestModel.class.getName());
                Gson gson = new Gson();
                wayForPay_requestModel = gson.fromJson(wayForPayJson, CreateInvoiceResponse.WayForPay_RequestModel.class);
                invoiceInfoModel = gson.fromJson(bundle.getString(CreateInvoiceResponse.InvoiceInfoModel.class.getName()), CreateInvoiceResponse.InvoiceInfoModel.class);

            } catch (JsonSyntaxException exc) {
                Log.e(TAG, "onCreate " + exc.getMessage());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_fragment, container, false);
        ll_body = view.findViewById(R.id.ll_body);
        progressBar = view.findViewById(R.id.progressBar);
        Log.d(TAG, "onCreateView");
        return view;
    }

    /**
     * The toolbar title and back views belong to the host activity, and the back-button id differs
     * between the two hosts. The back icon becomes a close icon while this page is shown, then the
     * request model's URL and parameters are loaded.
     */
    @Override //Связан с onCreateView
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity instanceof PayActivity) {
            txtButton = activity.findViewById(R.id.toolbar_title);
            imgButton = activity.findViewById(R.id.im_back_arrow);
        } else if (activity instanceof PayInvoiceActivity) {
            txtButton = activity.findViewById(R.id.toolbar_title);
            imgButton = activity.findViewById(R.id.toolbar_back);
        }
        txtButton.setText(requireContext().getString(R.string.pay_bill_title));
        imgButton.setImageResource(R.drawable.ic_close_24dp);
        fillWebView(wayForPay_requestModel.getUrl(), wayForPay_requestModel.getParams());
    }

    /**
     * Puts back the arrow icon that onViewCreated replaced with the close icon.
     */
    @Override //Связан с onCreateView
    public void onDestroyView() {
        super.onDestroyView();
        imgButton.setImageResource(R.drawable.ic_arrow_back);
    }

    /**
     * The null checks cover calls made before onCreateView has bound the progress bar.
     */
    @Override
    public void hideProgress() {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drives the progress bar from page events and, after each finished page, pulls the page HTML
     * into the bridge.
     */
    private class LestenerWebView implements AdvancedWebView.Listener {
        @Override
        public void onPageStarted(String url, Bitmap favicon) {
            showProgress();
            Log.d(TAG, String.format("onPageStarted >>> %s", url));
        }

        @Override
        public void onPageFinished(String url) {
            hideProgress();
            Log.d(TAG, "onPageFinished URL >>> " + url);
            try {
                // One second after the page finishes, a script sends the html element's inner
                // markup, wrapped in head tags, to processHTML, unless the page has already
                // reported a result. Example: a page that called isSuccessResult(false) sets
                // isActionResult, so later pages are not scanned.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!isActionResult) {
                        wv.loadUrl("javascript:window.Android.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }
                }, 1000);
            } catch (Exception exc) {
                Log.e(TAG, "processHTML: >>> " + exc.getMessage());
            }
            Log.d(TAG, String.format("onPageFinished >>> %s", url));
        }

        @Override
        public void onPageError(int errorCode, String description, String failingUrl) {
            hideProgress();
            Log.d(TAG, "onPageError >>> errorCode : " + errorCode + "description failingUrl " + failingUrl);
            Log.d(TAG, String.format("onPageError >>> %s", failingUrl));
        }

        @Override
        public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
            Log.d(TAG, String.format("onDownloadRequested >>> %s", url));
        }

        @Override
        public void onExternalPageRequest(String url) {
            Log.d(TAG, String.format("onExternalPageRequest >>> %s", url));
        }
    }

    //Класс, который позволяем добавить возможность веб-управления
    class MyJavaScriptInterface {
        /**
         * Bridge methods are exposed to page scripts as window.Android. Android runs them on a
         * background thread, so UI and notifier work is posted to the main looper. processHTML
         * scans the lowercased HTML for success words. Example: a page reading "Payment
         * Successful" lowercases to contain "success", which sets isSuccessResult and notifies
         * success 200 ms later. Nothing happens when no word matches.
         */
        @JavascriptInterface
        public void processHTML(String html) {
            String htmlText = html.toLowerCase();
            if (htmlText.contains("success") ||
                    htmlText.contains("accept") ||
                    htmlText.contains("accepted") ||
                    htmlText.contains("успешно") ||
                    htmlText.contains("успех")) {
                isSuccessResult = true;
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> sendSuccessResult(), 200);
                } catch (Exception ex) {
                    Log.e(TAG, "processHTML: >>> " + ex.getMessage());
                }
            }
        }

        /**
         * Splits a query-style string on "&" and "=" and logs each pair that has exactly two
         * parts; pieces like "a" or "a=b=c" are skipped.
         */
        @JavascriptInterface
        public void processFormData(String url, String formData) {
            Log.d(TAG, "Url:" + url + " form data " + formData);
            Map<String, String> mapHtml = new HashMap<>();
            String[] pairs = formData.split("&");
            for (String pair : pairs) {
                String[] params = pair.split("=");
                if (params.length == 2) {
                    Log.d(TAG, "Name:" + params[0] + " value:" + params[1]);
                    mapHtml.put(params[0], params[1]);
                }
            }
        }

        /**
         * Handles an explicit result from the page. It marks the result as received so the HTML
         * scan stops. On success it logs a Firebase purchase with the request amount, the app
         * currency and the invoice number, then notifies success. It relies on both models having
         * been parsed in onCreate.
         */
        @JavascriptInterface
        public void isSuccessResult(boolean isSuccess) {
            isActionResult = true;
            isSuccessResult = isSuccess;
            if (isSuccess) {
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.VALUE, wayForPay_requestModel.getParams().getAmount());
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyHelper.getCurrency());
                bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, invoiceInfoModel.getInvoice_no());
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
                try {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> sendSuccessResult(), 200);
                } catch (Exception ex) {
                    Log.e(TAG, "processHTML: >>> " + ex.getMessage());
                }
            }
            Log.d(TAG, "successResultAndroid >>> " + isSuccess);
        }

        /**
         * Closes the host activity on the main thread whatever the result; getActivity is read
         * when the posted task runs, not when the page calls.
         */
        @JavascriptInterface
        public void OnClickBackButton() {
            if (isSuccessResult) {
                try {
                    new Handler(Looper.getMainLooper()).post(() -> getActivity().finish());
                } catch (Exception ex) {
                    Log.e(TAG, "onClickBackButtonAndroid >>> " + ex.getMessage());
                }
            } else {
                new Handler(Looper.getMainLooper()).post(() -> getActivity().finish());
            }
        }

        /**
         * Only logs the call.
         */
        @JavascriptInterface
        public void inprocessingResult() {
            Log.d(TAG, "inprocessingResult >>> inprocessingResult");
        }
    }

    /**
     * Tells listeners of the shared notifier that the payment succeeded; it is called from tasks
     * posted to the main thread.
     */
    private void sendSuccessResult() {
        successNotifier.getValue().notify(true);
    }
}
