package ua.midanor.b2b.core

/**
 * Gives the next state for an action; must not have side effects.
 */
interface Reducer<S : State, in A : Action> {
    fun reduce(state: S, action: A): S
}
