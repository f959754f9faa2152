package ua.midanor.b2b.core

import com.badoo.reaktive.subject.Subject
import com.badoo.reaktive.subject.behavior.BehaviorSubject

/**
 * Makes the subject that holds a Store's states, seeded from the initial state.
 */
interface StateSubjectProvider<S> {
    fun provide(initial: StateProvider<S>): Subject<S>
}

/**
 * A BehaviorSubject, so every subscriber gets the latest state first.
 */
class DefaultStateSubjectProvider<S> : StateSubjectProvider<S> {
    override fun provide(initial: StateProvider<S>): Subject<S> = BehaviorSubject(initial.get())
}
