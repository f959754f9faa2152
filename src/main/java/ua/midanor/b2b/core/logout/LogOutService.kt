/*
 * Contract for signing the user out, as a suspending call given the current Activity.
 */
package ua.midanor.b2b.core.logout

import android.app.Activity

interface LogOutService {
    suspend fun logOut(activity: Activity)
}
