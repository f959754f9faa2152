/*
 * Single-direction state container: actions enter one publish subject, are reduced in arrival
 * order against the current state, and each new distinct state is pushed to the state subject.
 * Middleware observe the same action stream, and any actions they emit are fed back in. Call
 * dispose to stop both pipelines.
 */
package ua.midanor.b2b.core

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.concatMapSingle
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.single.map
import com.badoo.reaktive.subject.Subject
import com.badoo.reaktive.subject.publish.PublishSubject

public open class Store<S : State, in A : Action>
constructor(
	reducer: Reducer<S, A>,
	middleware: Set<Middleware<A>>,
	initialState: StateProvider<S>,
	stateSubjectProvider: StateSubjectProvider<S>,
) {

	/**
	 * Reduction reads the latest state through firstOrError, so this subject must give new
	 * subscribers its current value.
	 */
	private val states: Subject<S> = stateSubjectProvider.provide(initialState)
	private val actions: PublishSubject<A> = PublishSubject<A>()
	private val disposable = CompositeDisposable()

	init {
		// Actions are reduced one by one against the latest state
		disposable += actions
			.concatMapSingle { action ->
				states
					.firstOrError()
					.map { reducer.reduce(it, action) }
			}.distinctUntilChanged()
			.subscribe(
				onNext = { states.onNext(it) },
			)

		// Actions emitted by middleware are fed back into the store
		disposable += merge(
			*middleware
				.map { function -> function.bind(actions) }
				.toTypedArray()
		).subscribe(
			onNext = { actions.onNext(it) },
		)
	}

	public fun acceptAction(action: A) {
		actions.onNext(action)
	}

	public fun states(): Observable<S> = states

	/**
	 * After this, accepted actions are no longer reduced.
	 */
	public fun dispose() {
		disposable.dispose()
	}
}
