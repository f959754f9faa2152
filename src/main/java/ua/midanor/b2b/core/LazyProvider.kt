/*
 * Delegate factory that returns a Lazy value for each property declared with by.
 */
package ua.midanor.b2b.core

import kotlin.reflect.KProperty

interface LazyProvider<A, T> {
	operator fun provideDelegate(thisRef: A, prop: KProperty<*>): Lazy<T>
}
