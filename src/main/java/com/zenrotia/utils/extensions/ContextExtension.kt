/*
 * Extension functions on Context that open external support chats, an email intent or another app,
 * and that create image files, copy text and build locale-specific contexts. The launch helpers
 * share one pattern: build a Uri, try to start an ACTION_VIEW intent through
 * SystemUtils.startActivityOrWarn, and put the next attempt inside the lambda given to that call.
 * Attempts therefore run in order, and only the last one logs its throwable. The functions share
 * no state and can be called in any order.
 */
package com.zenrotia.utils.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.res.Configuration
import android.net.Uri
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.midanor.b2b.core.extensions.logError
import ua.midanor.b2b.core.utils.SystemUtils

/**
 * Builds but does not start the ACTION_SEND intent, so the caller decides how to launch it. The
 * address goes in an array because EXTRA_EMAIL holds a list of recipients, and the empty defaults
 * still add subject and text extras.
 */
fun Context.createEmailIntent(
    email: String,
    subject: String = "",
    text: String = ""
): Intent =
    Intent(Intent.ACTION_SEND).apply {
        type = "plain/text"
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }

/**
 * Tries three targets in turn: a chat Uri, a second chat Uri, then the store page of the app; only
 * a failure of the last one is logged.
 */
fun Context.openViberSupport() {
    val viberSuppUri = Uri.parse("viber://pa?chatURI=sampledeskgamma")
    val viberProUri = Uri.parse("viber://pa?chatURI=sampledeskgamma")
    val playMarketUri = Uri.parse("market://details?id=com.viber.voip")
    SystemUtils.startActivityOrWarn(this, Intent(ACTION_VIEW, viberSuppUri)) {
        SystemUtils.startActivityOrWarn(this, Intent(ACTION_VIEW, viberProUri)) {
            SystemUtils.startActivityOrWarn(this, Intent(ACTION_VIEW, playMarketUri)) { throwable ->
                throwable.logError()
            }
        }
    }
}

fun Context.openSatuTelegramSupport() {
    // Use the tg:// scheme when a Telegram client is installed, otherwise the web link
    val uri = try {
        // getPackageInfo throws when the package is missing, so reaching the next line means this
        // client exists. Otherwise the second client is checked before the web link is used.
        packageManager.getPackageInfo("org.telegram.messenger", 0)
        Uri.parse("tg://resolve?domain=SampleDeskAlphaBot")
    } catch (e: Exception) {
        try {
            packageManager.getPackageInfo("org.thunderdog.challegram", 0)
            Uri.parse("tg://resolve?domain=SampleDeskAlphaBot")
        } catch (e: Exception) {
            Uri.parse("http://www.telegram.me/SampleDeskAlphaBot")
        }
    }
    // There is no further fallback here, so a failed start is only logged.
    SystemUtils.startActivityOrWarn(this, Intent(ACTION_VIEW, uri)) { throwable ->
        throwable.logError()
    }
}

/**
 * Same lookup as openSatuTelegramSupport, but for a different bot and a shorter web host.
 */
fun Context.openPromTelegramSupport() {
    // Use the tg:// scheme when a Telegram client is installed, otherwise the web link
    val uri = try {
        packageManager.getPackageInfo("org.telegram.messenger", 0)
        Uri.parse("tg://resolve?domain=SampleDeskBetaBot")
    } catch (e: Exception) {
        try {
            packageManager.getPackageInfo("org.thunderdog.challegram", 0)
            Uri.parse("tg://resolve?domain=SampleDeskBetaBot")
        } catch (e: Exception) {
            Uri.parse("http://t.me/SampleDeskBetaBot")
        }
    }
    SystemUtils.startActivityOrWarn(this, Intent(ACTION_VIEW, uri)) { throwable ->
        throwable.logError()
    }
}

fun Context.openSatuWhatsAppSupport() {
    val uri = Uri.parse("https://api.whatsapp.com/send?phone=15550100000")
    val playMarketUri = Uri.parse("market://details?id=com.whatsapp")
    // Opens the chat web link first and falls back to the store page if it cannot be started.
    SystemUtils.startActivityOrWarn(this, Intent(ACTION_VIEW, uri)) {
        SystemUtils.startActivityOrWarn(this, Intent(ACTION_VIEW, playMarketUri)) { throwable ->
            throwable.logError()
        }
    }
}


fun Context.navigateToB2cApp() {
    val playMarketUri =
        Uri.parse(
            "market://details?id=ua.midanor.b2c&referrer=utm_source%3DCabinet_app_link%26utm_medium%3Dcross_link"
        )
    val b2cLink =
        Uri.parse(
            "https://play.google.com/store/apps/details?id=ua.midanor.b2c&referrer=utm_source%3DCabinet_app_link%26utm_medium%3Dcross_link"
        )
    // A non-null launch intent means the app is installed. It is started directly with
    // startActivity, without failure handling. Otherwise the store link is tried, then the same
    // page over https; both carry the same encoded referrer parameters.
    val launchAppIntent = packageManager.getLaunchIntentForPackage("ua.midanor.b2c")
    if (launchAppIntent != null) {
        startActivity(launchAppIntent)
    } else {
        SystemUtils.startActivityOrWarn(this, Intent(ACTION_VIEW, playMarketUri)){
            SystemUtils.startActivityOrWarn(this, Intent(ACTION_VIEW, b2cLink)) { throwable ->
                throwable.logError()
            }
        }
    }

}

fun Context.createImageFile(): File {
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val imageFileName = "prom_$timeStamp"
    val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // Creates the empty file at once, so its path can be handed to whatever writes the image.
    // createTempFile inserts a random part between the prefix and .jpg, so calls in the same
    // second still get distinct names. A null storageDir makes it use the default temporary
    // directory.
    return File.createTempFile(imageFileName, ".jpg", storageDir)
}

fun Context.copyToClipboard(text: String?) {
    // Null and empty text are ignored, and the current clip stays in place.
    if (!text.isNullOrEmpty()) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("copy ", text)
        clipboard.setPrimaryClip(clip)
    }
}

fun Context.createLocalizedContext(lang: String): Context {
    val newLocale = Locale(lang)
    // The configuration is copied so the app's own resources stay unchanged. Only the returned
    // context resolves resources for lang, given as a language code.
    val config = Configuration(resources.configuration)
    config.setLocale(newLocale)
    return createConfigurationContext(config)
}
