/*
 * Forwards activity resume and pause events to the Adjust SDK, so it can tell when any activity
 * comes to the foreground or leaves it.
 */
package com.zenrotia.activitycallback

import android.app.Activity
import com.adjust.sdk.Adjust
import ua.midanor.b2c.core.utils.platform.ActivityLifecycleCallbacksAdapter

class AdjustActivityCallback : ActivityLifecycleCallbacksAdapter {

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }
}
