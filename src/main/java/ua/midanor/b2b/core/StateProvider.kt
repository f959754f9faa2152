package ua.midanor.b2b.core

/**
 * Gives the state a Store starts with.
 */
interface StateProvider<S> {
    fun get(): S
}
