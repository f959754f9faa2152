package com.bumble.appyx.utils.customisations

import kotlin.reflect.KClass

/**
 * Allows us to add customisations at runtime.
 */
interface MutableNodeCustomisationDirectory : NodeCustomisationDirectory {

    fun <T : NodeCustomisation> put(key: KClass<T>, valueProvider: () -> T)
    fun <T : Any> putSubDirectory(key: KClass<T>, valueProvider: () -> NodeCustomisationDirectory)
}

/**
 * The reified T supplies the key, so put<Foo> { ... } stores under Foo::class. The provider is
 * noinline because it is passed on as a value.
 */
inline fun <reified T : NodeCustomisation> MutableNodeCustomisationDirectory.put(noinline valueProvider: () -> T) {
    put(T::class, valueProvider)
}

/**
 * T is bounded only by Any here, so any class can key a sub-directory.
 */
inline fun <reified T : Any> MutableNodeCustomisationDirectory.putSubDirectory(
    noinline valueProvider: () -> NodeCustomisationDirectory
) {
    putSubDirectory(T::class, valueProvider)
}
