package ua.midanor.b2b.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a link in the browser. toolbarColor is the colour asked for the browser's toolbar
 * (-1 = the browser's own); onError gets the failure when no app can open the link.
 */
object ChromeTabsUtils {

    fun openUrl(
        activity: Context,
        url: String,
        toolbarColor: Int,
        completionStart: () -> Unit = {},
        onError: (Throwable) -> Unit = {},
    ) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (toolbarColor != -1) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, toolbarColor)
        }
        if (activity !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            activity.startActivity(intent)
            completionStart()
        } catch (e: Exception) {
            onError(e)
        }
    }

    private const val EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR"
}
