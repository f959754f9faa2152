/*
 * Passes an ActivityResult back through a result Intent, keyed by its class's simple name so the
 * reader can look it up by type.
 */
package ua.midanor.b2c.core.utils.platform.activityResult

import android.app.Activity
import android.content.Intent

public fun Activity.setResultOk(result: ActivityResult) {
    val intent = Intent().putExtra(result::class.simpleName, result)
    setResult(Activity.RESULT_OK, intent)
}

public inline fun <reified V : ActivityResult> Intent.getActivityResult(): V? {
    return getParcelableExtra(V::class.simpleName)
}
