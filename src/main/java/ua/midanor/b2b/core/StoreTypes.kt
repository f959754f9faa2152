package ua.midanor.b2b.core

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.Subject
import com.badoo.reaktive.subject.behavior.BehaviorSubject

/** Marker of everything a Store accepts. */
interface Action

/** Marker of a Store's state. */
interface State

/** Marker of a network/domain model that an IAdapterViewModel maps. */
interface Model

/** Marker of a model prepared for display. */
interface ViewModel

/** Maps one domain model to its display model. */
interface IAdapterViewModel<M, VM> {
    fun map(model: M): VM
}

/** Pure function from the current state and an action to the next state. */
interface Reducer<S : State, in A : Action> {
    fun reduce(state: S, action: A): S
}

/** Turns the stream of actions into further actions (side effects: network, storage). */
interface Middleware<A : Action> {
    fun bind(actions: Observable<A>): Observable<A>
}

/** Supplies the state a Store starts from. */
interface StateProvider<S> {
    fun get(): S
}

/** Creates the subject a Store keeps its states in; it must replay the latest state. */
interface StateSubjectProvider<S> {
    fun provide(initial: StateProvider<S>): Subject<S>
}

/** A BehaviorSubject seeded with the initial state. */
class DefaultStateSubjectProvider<S> : StateSubjectProvider<S> {
    override fun provide(initial: StateProvider<S>): Subject<S> = BehaviorSubject(initial.get())
}
