/*
 * Builds property delegates that read an argument whose key is the property's own name, from a
 * caller-supplied Bundle, an Activity's intent extras or a Fragment's arguments. Each provider's
 * provideDelegate returns a lazy value, so the lookup runs on first access and its result is then
 * cached. Non-null variants throw IllegalStateException when the key is absent or the value is not
 * a T, while nullable variants return null in those cases.
 */
package ua.midanor.b2b.core

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * The provideArguments lambda is noinline because the returned object keeps it, and it runs with
 * the owner as receiver.
 */
inline fun <reified F, reified T : Any> argumentDelegate(
    noinline provideArguments: F.() -> Bundle?
): LazyProvider<F, T> =
    object : LazyProvider<F, T> {

        override fun provideDelegate(thisRef: F, prop: KProperty<*>): Lazy<T> = lazy {
            // For example, `val id: String by ...` reads key "id". If the Bundle holds an Int
            // there, the safe cast yields null and the elvis throws.
            provideArguments(thisRef)?.get(prop.name)
                as? T ?: throw IllegalStateException("Missing argument (${prop.name}) in $thisRef")
        }
    }

inline fun <reified F, reified T : Any> nullableArgumentDelegate(
    noinline provideArguments: F.() -> Bundle?
): NullableLazyProvider<F, T> =
    object : NullableLazyProvider<F, T> {

        override fun provideDelegate(thisRef: F, prop: KProperty<*>): Lazy<T?> = lazy {
            provideArguments(thisRef)?.get(prop.name) as? T
        }
    }

inline fun <reified T : Any> Activity.argumentDelegate(): LazyProvider<Activity, T> =
    object : LazyProvider<Activity, T> {

        override fun provideDelegate(thisRef: Activity, prop: KProperty<*>): Lazy<T> = lazy {
            // A null intent or null extras is treated the same as a missing key.
            thisRef.intent?.extras?.get(prop.name)
                as? T ?: throw IllegalStateException("Missing argument (${prop.name}) in $thisRef")
        }
    }

inline fun <reified T : Any> Activity.nullableArgumentDelegate(): NullableLazyProvider<Activity, T> =
    object : NullableLazyProvider<Activity, T> {

        override fun provideDelegate(thisRef: Activity, prop: KProperty<*>): Lazy<T?> = lazy {
            thisRef.intent?.extras?.get(prop.name) as? T
        }
    }

inline fun <reified T : Any> Fragment.argumentDelegate(): LazyProvider<Fragment, T> =
    object : LazyProvider<Fragment, T> {

        override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<T> = lazy {
            thisRef.arguments?.get(prop.name)
                as? T ?: throw IllegalStateException("Missing argument (${prop.name}) in $thisRef")
        }
    }

inline fun <reified T : Any> Fragment.nullableArgumentDelegate(): NullableLazyProvider<Fragment, T> =
    object : NullableLazyProvider<Fragment, T> {

        override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<T?> = lazy {
            thisRef.arguments?.get(prop.name) as? T
        }
    }
