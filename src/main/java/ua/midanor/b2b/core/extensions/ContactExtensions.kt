package ua.midanor.b2b.core.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import ua.midanor.b2b.core.utils.SystemUtils

/**
 * Opens the dialer with the number filled in; nothing is called until the user confirms.
 */
fun Context.openDialActivity(phone: String) {
    SystemUtils.startActivityOrWarn(this, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) { throwable ->
        throwable.logError()
    }
}

/**
 * Opens a mail app with a new letter to the address.
 */
fun Context.openEmailActivity(email: String) {
    SystemUtils.startActivityOrWarn(this, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))) { throwable ->
        throwable.logError()
    }
}

/**
 * Opens a Viber chat with the number.
 */
fun Context.openViberActivity(phone: String) {
    val uri = Uri.parse("viber://chat?number=" + Uri.encode(phone.filter { it.isDigit() || it == '+' }))
    SystemUtils.startActivityOrWarn(this, Intent(Intent.ACTION_VIEW, uri)) { throwable ->
        throwable.logError()
    }
}

/**
 * Opens a WhatsApp chat with the number (the web link, which the app takes over when installed).
 */
fun Context.openWhatsAppActivity(phone: String) {
    val uri = Uri.parse("https://api.whatsapp.com/send?phone=" + phone.filter { it.isDigit() })
    SystemUtils.startActivityOrWarn(this, Intent(Intent.ACTION_VIEW, uri)) { throwable ->
        throwable.logError()
    }
}
