/*
 * Gives any Application the process-wide Lifecycle and coroutine scope from ProcessLifecycleOwner,
 * independent of the receiver and of any single activity.
 */
package ua.midanor.b2c.core.utils.platform.ext

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

public val Application.coroutineScope: LifecycleCoroutineScope
    get() = ProcessLifecycleOwner.get().lifecycleScope

public val Application.lifecycle: Lifecycle
    get() = ProcessLifecycleOwner.get().lifecycle
