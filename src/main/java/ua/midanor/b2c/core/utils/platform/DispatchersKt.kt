/*
 * Exposes the Main, Default and IO coroutine dispatchers as plain CoroutineContext values, read
 * from Dispatchers on each access.
 */
package ua.midanor.b2c.core.utils.platform

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

public val uiDispatcher: CoroutineContext
    get() = Dispatchers.Main

public val defaultDispatcher: CoroutineContext
    get() = Dispatchers.Default

public val ioDispatcher: CoroutineContext
    get() = Dispatchers.IO
