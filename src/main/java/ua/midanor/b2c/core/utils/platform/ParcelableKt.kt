/*
 * Aliases Android's Parcelable interface so callers can refer to it as CommonParcelable.
 */
package ua.midanor.b2c.core.utils.platform

import android.os.Parcelable

public typealias CommonParcelable = Parcelable
