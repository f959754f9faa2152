package ua.midanor.b2c.core.utils.platform.activityResult

import android.os.Parcelable

/**
 * A result a screen hands back to its caller in the result Intent (see setResultOk).
 */
interface ActivityResult : Parcelable
