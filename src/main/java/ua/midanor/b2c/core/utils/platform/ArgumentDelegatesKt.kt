/*
 * Builds property delegate providers that read a screen's launch arguments, using the property's
 * own name as the key. Each provider returns a Lazy, so the Bundle is read only on first access
 * and the value is then cached. The non-null variants throw IllegalStateException when the key is
 * absent, holds null or holds another type. The nullable variants return null in those cases. The
 * generic versions take a lambda that picks the Bundle from any receiver; the Activity versions
 * read intent extras, and the Fragment versions read arguments.
 */
package ua.midanor.b2c.core.utils.platform

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * The key is prop.name, so renaming the property changes which argument is read.
 */
inline fun <reified F, reified T> argumentDelegate(
    noinline provideArguments: F.() -> Bundle?
): LazyProvider<F, T> {
    return object : LazyProvider<F, T> {
        override fun provideDelegate(thisRef: F, prop: KProperty<*>): Lazy<T> {
            return lazy {
                // Because T is reified, as? T is a checked cast that yields null on a type
                // mismatch, and the elvis then reports it as missing. A value of the wrong type
                // and an absent key therefore raise the same message.
                provideArguments(thisRef)?.get(prop.name) as? T
                    ?: throw IllegalStateException("Missing argument (${prop.name}) in $thisRef")
            }
        }
    }
}

inline fun <reified F, reified T> nullableArgumentDelegate(
    noinline provideArguments: F.() -> Bundle?
): NullableLazyProvider<F, T> {
    return object : NullableLazyProvider<F, T> {
        override fun provideDelegate(thisRef: F, prop: KProperty<*>): Lazy<T?> {
            return lazy {
                provideArguments(thisRef)?.get(prop.name) as? T?
            }
        }
    }
}

inline fun <reified T> Activity.argumentDelegate(): LazyProvider<Activity, T> {
    return object : LazyProvider<Activity, T> {
        override fun provideDelegate(thisRef: Activity, prop: KProperty<*>): Lazy<T> {
            return lazy {
                // The lookup also returns null if the intent or its extras are null, so a missing
                // intent throws the same exception.
                thisRef.intent?.extras?.get(prop.name) as? T
                    ?: throw IllegalStateException("Missing argument (${prop.name}) in $thisRef")
            }
        }
    }
}

inline fun <reified T> Activity.nullableArgumentDelegate(): NullableLazyProvider<Activity, T> {
    return object : NullableLazyProvider<Activity, T> {
        override fun provideDelegate(thisRef: Activity, prop: KProperty<*>): Lazy<T?> {
            return lazy {
                thisRef.intent?.extras?.get(prop.name) as? T?
            }
        }
    }
}

inline fun <reified T> Fragment.argumentDelegate(): LazyProvider<Fragment, T> {
    return object : LazyProvider<Fragment, T> {
        override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<T> {
            return lazy {
                thisRef.arguments?.get(prop.name) as? T
                    ?: throw IllegalStateException("Missing argument (${prop.name}) in $thisRef")
            }
        }
    }
}

inline fun <reified T> Fragment.nullableArgumentDelegate(): NullableLazyProvider<Fragment, T> {
    return object : NullableLazyProvider<Fragment, T> {
        override fun provideDelegate(thisRef: Fragment, prop: KProperty<*>): Lazy<T?> {
            return lazy {
                thisRef.arguments?.get(prop.name) as? T?
            }
        }
    }
}
