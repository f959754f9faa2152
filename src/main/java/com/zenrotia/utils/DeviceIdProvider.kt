package com.zenrotia.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceIdProvider {

    /**
     * The device's Android id (Settings.Secure.ANDROID_ID); empty when the system has none.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun get(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
