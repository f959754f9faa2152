package ua.midanor.b2b.core

import com.badoo.reaktive.observable.Observable

/**
 * Side effects of a Store: reads the stream of actions and returns the actions to feed back.
 */
interface Middleware<A : Action> {
    fun bind(actions: Observable<A>): Observable<A>
}
