package ua.midanor.b2c.core.utils.platform

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Android actuals; each getter returns the shared kotlinx.coroutines dispatcher, with Main
 * reserved for UI work.
 */
public actual val uiDispatcher: CoroutineContext
    get() = Dispatchers.Main

public actual val defaultDispatcher: CoroutineContext
    get() = Dispatchers.Default

public actual val ioDispatcher: CoroutineContext
    get() = Dispatchers.IO
