/*
 * Sealed parcelable base for the values DialogActivity returns to callers.
 */
package com.zenrotia.ui.dialogs

import android.os.Parcelable

sealed class DialogResult: Parcelable
