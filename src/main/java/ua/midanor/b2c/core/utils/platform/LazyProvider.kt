/*
 * Declares a delegate provider that yields a Lazy value for a delegated property.
 */
package ua.midanor.b2c.core.utils.platform

import kotlin.Lazy
import kotlin.reflect.KProperty

public interface LazyProvider<A, T> {
    public operator fun provideDelegate(thisRef: A, prop: KProperty<*>): Lazy<T>
}
