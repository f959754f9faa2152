/*
 * Declares a delegate provider whose Lazy value may be null.
 */
package ua.midanor.b2c.core.utils.platform

import kotlin.Lazy
import kotlin.reflect.KProperty

public interface NullableLazyProvider<A, T> {
    public operator fun provideDelegate(thisRef: A, prop: KProperty<*>): Lazy<T?>
}
