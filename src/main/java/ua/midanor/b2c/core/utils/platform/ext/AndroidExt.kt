/*
 * Launches external apps through implicit intents for mail, browser, dialer and maps. Context and
 * Fragment variants mostly resolve an activity and delegate to the Activity versions. Start
 * failures are swallowed or routed to an onError callback.
 */
package ua.midanor.b2c.core.utils.platform.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ua.midanor.b2c.core.utils.platform.R

/**
 * Walks ContextWrapper.baseContext until it finds an AppCompatActivity. It returns null when the
 * chain ends first, as for an Application context or a plain Activity.
 */
public fun Context.getActivity(): AppCompatActivity? {
    return if (this is AppCompatActivity) this
    else if (this is ContextWrapper) this.baseContext.getActivity()
    else null
}

public fun Activity.mailTo(
    email: String,
    copy: Array<String>? = null,
    subject: String? = null,
    body: String? = null,
) {
    val uri = Uri.parse("mailto:$email")
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        type = "message/rfc822"
        data = uri
        copy?.let { putExtra(Intent.EXTRA_CC, it) }
        subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        body?.let { putExtra(Intent.EXTRA_TEXT, it) }
    }
    // Any start failure is dropped silently, since no onError is passed.
    safelyStartActivity(intent)
}

public fun Context.mailTo(
    email: String,
    copy: Array<String>? = null,
    subject: String? = null,
    body: String? = null,
) {
    // Unlike the Activity version, this starts from the Context itself instead of resolving an
    // activity.
    try {
        val uri = Uri.parse("mailto:$email")
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            type = "message/rfc822"
            data = uri
            copy?.let { putExtra(Intent.EXTRA_CC, it) }
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            body?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }

        startActivity(intent)
    } catch (e: Throwable) {
        // Failure to start the activity is ignored
    }
}

public fun Fragment.mailTo(
    email: String,
    copy: Array<String>? = null,
    subject: String? = null,
    body: String? = null,
) {
    // Uses the Fragment's host activity, so nothing happens while the Fragment is not attached.
    getActivity()?.mailTo(email = email, copy = copy, subject = subject, body = body)
}

/**
 * The default onError shows the no_browser toast on this Activity when no app can open the link;
 * pass null to ignore failures.
 */
@JvmOverloads
public fun Activity.openLink(
    uri: Uri,
    onError: (() -> Unit)? = { noBrowserDefaultAction() },
) {
    safelyStartActivity(Intent(Intent.ACTION_VIEW, uri), onError)
}

@JvmOverloads
public fun Activity.openLink(
    link: String,
    onError: (() -> Unit)? = { noBrowserDefaultAction() },
) {
    openLink(Uri.parse(link), onError)
}

@JvmOverloads
public fun Context.openLink(
    uri: Uri,
    onError: (() -> Unit)? = { noBrowserDefaultAction() },
) {
    // Does nothing, not even onError, when no AppCompatActivity is found in the context chain.
    getActivity()?.openLink(uri, onError)
}

@JvmOverloads
public fun Context.openLink(
    link: String,
    onError: (() -> Unit)? = { noBrowserDefaultAction() },
) {
    getActivity()?.openLink(link = link, onError = onError)
}

public fun Context.callPhone(phone: String) {
    try {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        this.startActivity(intent)
    } catch (e: Throwable) {
        // Failure to start the activity is ignored
    }
}

public fun Context.navigateToLocation(lng: Float, lat: Float, name: String) {
    try {
        // With lat 50.45, lng 30.52 and name Shop, the query becomes 50.45,30.52 (Shop), latitude
        // first.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=$lat,$lng ($name)"))
        this.startActivity(intent)
    } catch (e: Throwable) {
        // Failure to start the activity is ignored
    }
}

private fun Context.noBrowserDefaultAction() {
    this.toast(R.string.no_browser)
}

/**
 * Catches every Throwable from startActivity, including ActivityNotFoundException when no app
 * handles the intent.
 */
public fun Activity.safelyStartActivity(
    intent: Intent,
    onError: (() -> Unit)? = null,
) {
    try {
        startActivity(intent)
    } catch (e: Throwable) {
        onError?.invoke()
    }
}
