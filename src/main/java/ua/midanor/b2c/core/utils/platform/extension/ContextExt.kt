/*
 * Reads device and environment facts from a Context: screen size and density, memory and storage
 * size, biometric and NFC support, system settings, carrier data and network details. Each
 * accessor queries an Android system service or setting on its own, with no shared state and no
 * required call order. Several fall back to 0, null, false, an empty string or "-" when a service
 * or value is missing.
 */
package ua.midanor.b2c.core.utils.platform.extension

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.usage.StorageStatsManager
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG
import android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_WEAK
import android.hardware.fingerprint.FingerprintManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.nfc.NfcManager
import android.os.Build
import android.os.storage.StorageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.IOException
import java.net.NetworkInterface
import java.net.SocketException
import java.util.UUID

val Context.screenWidth: Int
    get() {
        // If no WindowManager is returned, getMetrics is skipped and the new DisplayMetrics keeps
        // widthPixels at 0, so the result is 0.
        val displayMetrics = DisplayMetrics()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

val Context.screenHeight: Int
    get() {
        // As in screenWidth, a missing WindowManager leaves heightPixels at 0.
        val displayMetrics = DisplayMetrics()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

val Context.screenDensity: Int
    get() = resources.displayMetrics.densityDpi

val Context.screenColorDepth: Int?
    get() {
        // Returns the raw Configuration.colorMode bit field on API 26 and up, and null on older
        // versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            resources.configuration.colorMode
        } else {
            null
        }
    }

val Context.ramGb: Int
    @SuppressLint("KotlinPropertyAccess")
    get() {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(mi)
        // advertisedMem is read only on API 34 and up; older versions use totalMem.
        val totalMem = if (Build.VERSION.SDK_INT >= 34) {
            mi.advertisedMem
        } else {
            mi.totalMem
        }
        // Divides by 1024 cubed and truncates, so 3,900,000,000 bytes (about 3.63) gives 3.
        return (totalMem / 1073741824.toDouble()).toInt()
    }

val Context.totalStorageGb: Int?
    @SuppressLint("KotlinPropertyAccess")
    @Throws(IOException::class)
    get() {
        var totalSpaceInGb: Int? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val storageManager =
                getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val storageStatsManager =
                getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            // Only the first storage volume is measured, and first() throws NoSuchElementException
            // if the list is empty.
            val storageVolumes = storageManager.storageVolumes.first()
            // A null volume UUID maps to StorageManager.UUID_DEFAULT; any other value is parsed
            // with UUID.fromString.
            val uuid =
                if (storageVolumes.uuid == null) StorageManager.UUID_DEFAULT else UUID.fromString(
                    storageVolumes.uuid
                )
            // Uses decimal gigabytes and truncates, so 127,999,000,000 bytes gives 127.
            totalSpaceInGb =
                (storageStatsManager.getTotalBytes(uuid) / 1000.0 / 1000.0 / 1000.0).toInt()
        }
        // Stays null below API 26.
        return totalSpaceInGb
    }

fun Context.isBiometricAvailable(): Boolean {
    // On API 30 and up, returns true if either the combined strong-or-weak check or the
    // strong-only check succeeds. A null BiometricManager makes both comparisons false.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val biometricManager = getSystemService(Context.BIOMETRIC_SERVICE) as? BiometricManager
        biometricManager?.canAuthenticate(
            BIOMETRIC_STRONG or BIOMETRIC_WEAK
        ) == BiometricManager.BIOMETRIC_SUCCESS
                || biometricManager?.canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    } else {
        // Below API 30, only the fingerprint manager is consulted.
        val fingerprintManager =
            getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
        // Elvis binds tighter than &&. Both sensor hardware and an enrolled fingerprint are
        // required.
        fingerprintManager?.isHardwareDetected ?: false
                && fingerprintManager?.hasEnrolledFingerprints() ?: false
    }
}

fun Context.isNfcSensorAvailable(): Boolean {
    val nfcAdapter =
        getSystemService(Context.NFC_SERVICE) as? NfcManager
    // A missing NfcManager means no NFC. Otherwise the result is true only when defaultAdapter is
    // non-null; whether NFC is switched on is not checked.
    nfcAdapter ?: return false
    return nfcAdapter.defaultAdapter != null
}

@SuppressLint("HardwareIds")
fun Context.getDeviceName(): String {
    // Returns an empty string when the global device-name setting is unset.
    return Settings.Global.getString(contentResolver, Settings.Global.DEVICE_NAME) ?: ""
}

fun Context.isDeveloperOptionsEnabled(): Boolean {
    // A missing setting defaults to 0, and only the exact value 1 counts as enabled.
    return Settings.Secure.getInt(
        contentResolver, Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0
    ) == 1
}

@SuppressLint("MissingPermission")
fun Context.getNetworkType(): String {
    // Stays "-" when the connectivity service, the active network or its capabilities are
    // unavailable.
    var report = "-"
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    connectivityManager ?: return report
    val network = connectivityManager.activeNetwork ?: return report
    val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return report
    // The checks run in this order, so a network with both Wi-Fi and cellular transports reports
    // "WIFI". Any other transport gives "UNKNOWN".
    report = when {
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->"CELLULAR"
        else -> "UNKNOWN"
    }
    return report
}

@SuppressLint("HardwareIds")
fun Context.getCarrierName(): String? {
    val telephonyManager =
        getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    // Null when no TelephonyManager is returned.
    return telephonyManager?.networkOperatorName
}

fun Context.getCarrierCountry(): String? {
    val telephonyManager =
        getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    // Returns the network country code, or null when TelephonyManager is absent.
    return telephonyManager?.networkCountryIso
}

@SuppressLint("HardwareIds")
fun Context.getVpnIp(): String? {
    // Walks the interfaces in enumeration order and returns the first non-loopback address found
    // on any interface whose name contains "tun". A SocketException while listing ends the search
    // with null.
    try {
        val interfaces = NetworkInterface.getNetworkInterfaces()
        while (interfaces.hasMoreElements()) {
            val networkInterface = interfaces.nextElement()

            // VPN interfaces are named like "tun0"
            if (networkInterface.name.contains("tun")) {

                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()

                    if (!address.isLoopbackAddress) {
                        return address.hostAddress
                    }
                }
            }
        }
    } catch (e: SocketException) {
    }
    // Reached when no matching interface or address exists, or when listing failed.
    return null
}

@SuppressLint("HardwareIds")
fun Context.getLocalIp(): String? {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    connectivityManager ?: return null
    val linkProperties: LinkProperties? =
        connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
    return linkProperties?.linkAddresses?.firstOrNull()?.toString()
}
