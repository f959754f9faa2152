package ua.midanor.b2b.core_ui.extensions

/**
 * lazy without synchronisation, for values only touched from the main thread.
 */
fun <T> lazyNotSync(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
