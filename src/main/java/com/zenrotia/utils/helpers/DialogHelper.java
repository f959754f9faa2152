/*
 * Shows app dialogs and custom toasts through static methods. Error and package dialogs use the
 * Context or Activity the caller passes in. Every toast reuses one Toast built at class load from
 * the Koin-injected Context, so each call resets its view, gravity and duration before showing it.
 * Dialog failures are caught and only logged.
 */
package com.zenrotia.utils.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenrotia.R;
import com.zenrotia.ui.payWay.container.PayActivity;
import com.zenrotia.utils.extensions.AndroidExtKt;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class DialogHelper {
	private static final String TAG = "DialogHelper";
	/**
	 * Holds the last error dialog so ShowErrorDialog can dismiss it before opening another,
	 * keeping at most one on screen.
	 */
	private static Dialog dialog = null;

	private static final Lazy<Context> context = KoinJavaComponent.inject(Context.class);
	/**
	 * Built when the class loads, so Koin must already provide a Context before DialogHelper is
	 * first used.
	 */
	private static final Toast toast = new Toast(context.getValue());

	public static void ShowErrorDialog(String message, Context context) {
		try {
			if (dialog != null && dialog.isShowing()) dialog.dismiss();

			dialog = new AlertDialog.Builder(context).setTitle(R.string.error_title)
					.setMessage(message)
					.setNeutralButton(R.string.ok_button, (dialog, which) -> dialog.cancel())
					.create();
			// The title and message views are looked up only after show(), once the dialog's
			// content exists. If either is null, the typeface call throws and the catch below logs
			// it.
			dialog.show();
			TextView textView = dialog.findViewById(android.R.id.title);
			TextView messageT = dialog.findViewById(android.R.id.message);

			textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.roboto_regular));
			messageT.setTypeface(ResourcesCompat.getFont(messageT.getContext(), R.font.roboto_regular));
		} catch (Exception e) {
			Log.e(TAG, "Error >>> " + e.getMessage());
		}
	}

	public static void ShowPackageDialog(Activity context, String message) {
		try {
			MaterialDialog materialDialog = new MaterialDialog.Builder(context)
					.customView(R.layout.package_dialog_layout, false)
					.typeface(ResourcesCompat.getFont(context, R.font.roboto_medium),
							ResourcesCompat.getFont(context, R.font.roboto_regular))
					.positiveText(R.string.dialog_btn_description)
					.negativeText(R.string.dialog_btn_dismiss)
					.positiveColorRes(R.color.colorPrimary)
					.negativeColorRes(R.color.grey)
					.onPositive(((dialog, which) -> {
						// Opens the packages payment screen with request code 1003, which the
						// calling Activity sees again in its result callback.
						context.startActivityForResult(PayActivity.Companion.newIntent(context,
								PayActivity.PayType.Packages.INSTANCE), 1003);
						context.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
						dialog.dismiss();
					}))
					.onNegative(((dialog, which) -> {
						dialog.dismiss();
					}))
					.build();
			final View view = materialDialog.getCustomView();
			// If getCustomView returns null, the layout's own fonts and text stay and the message
			// is never shown.
			if (view != null) {
				TextView textView = view.findViewById(R.id.tv_title);
				TextView messageT = view.findViewById(R.id.tv_description);
				textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), R.font.roboto_regular));
				messageT.setTypeface(ResourcesCompat.getFont(messageT.getContext(), R.font.roboto_regular));
				messageT.setText(message);
			}
			materialDialog.show();
		} catch (Exception e) {
			Log.e(TAG, "Error ShowPackageDialog>>> " + e.getMessage());
		}
	}

	//MARK: Toast messages
	public static void toast(String message, int duration) {
		// Null or empty messages show nothing; the resource-id overloads skip this check.
		if (message == null || message.isEmpty()) return;
		TextView view = initToastLayout();
		view.setText(message);
		configToast(view, duration);
		toast.show();
		// show() above displays the toast once; a duration of 9 also starts the repeating timer.
		showWithLongDuration(duration);
	}

	public static void toast(int textRes, int duration) {
		TextView view = initToastLayout();
		view.setText(textRes);
		configToast(view, duration);
		toast.show();
		showWithLongDuration(duration);
	}

	public static void toast(int messageResId) {
		toast(messageResId, Toast.LENGTH_SHORT);
	}

	public static void toast(String message) {
		if (message == null || message.isEmpty()) return;
		toast(message, Toast.LENGTH_SHORT);
	}


	private static TextView initToastLayout() {
		// A fresh layout is inflated on each call, so the shared Toast never carries text over
		// from an earlier message.
		View container = LayoutInflater.from(context.getValue()).inflate(R.layout.toast_layout, null, false);
		return container.findViewById(R.id.text);
	}

	private static void configToast(View view, int duration) {
		// Anchored bottom-centre and lifted 56 dip above the edge.
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, AndroidExtKt.dip(56));
		toast.setDuration(duration);
		toast.setView(view);
	}

	// Duration 9 keeps re-showing the toast for ten seconds
	private static void showWithLongDuration(int duration) {
		// Each tick, one per second, shows the same Toast again, and onFinish cancels it. Any
		// other duration returns without a timer.
		if (duration == 9)
			new CountDownTimer(10000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					toast.show();
				}

				@Override
				public void onFinish() {
					toast.cancel();
				}
			}.start();
	}

}
