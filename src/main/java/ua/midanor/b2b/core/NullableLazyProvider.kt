/*
 * Same delegate factory as LazyProvider, but the Lazy may hold null.
 */
package ua.midanor.b2b.core

import kotlin.reflect.KProperty

interface NullableLazyProvider<A, T> {
	operator fun provideDelegate(thisRef: A, prop: KProperty<*>): Lazy<T?>
}
