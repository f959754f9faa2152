/*
 * Static network checks: the Koin-injected Context supplies the ConnectivityManager, whose active
 * network decides whether the device is online. A separate test marks a Throwable as a Retrofit
 * HTTP error with status 400 or above.
 */
package com.zenrotia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

public class NetworkUtil {
	private static final Lazy<Context> context = KoinJavaComponent.inject(Context.class);

	private static NetworkInfo getNetworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager gives null, which isNetworkAvailable treats as offline.
		return cm != null ? cm.getActiveNetworkInfo() : null;
	}

	public static boolean isNetworkAvailable() {
		NetworkInfo activeNetworkInfo = getNetworkInfo(context.getValue());
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public static boolean isNetworkCodeMore400(Throwable throwable) {
		return throwable instanceof HttpException && ((HttpException) throwable).code() >= 400;
	}
}
