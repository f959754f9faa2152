/*
 * Rx helpers: one makes a Single do its work on the io scheduler and deliver results on the
 * Android main thread; the other adds a disposable only if it is not null.
 */
package com.zenrotia.utils.extensions

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

fun <T> Single<T>.applySchedulers() =
        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

fun CompositeDisposable.add(disposable: Disposable?) {
    // With a non-null argument, add resolves to the CompositeDisposable member, because members
    // take precedence over extensions, so this does not call itself.
    disposable?.let { add(it) }
}
