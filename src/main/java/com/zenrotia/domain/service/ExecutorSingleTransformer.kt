/*
 * Wraps a Single so its work is subscribed on the job pool and its result is delivered on the main
 * thread.
 */
package com.zenrotia.domain.service

import io.reactivex.Single
import io.reactivex.SingleTransformer

class ExecutorSingleTransformer<T>(private val executorService: ExecutorService) :
    SingleTransformer<T, T> {


    override fun apply(upstream: Single<T>): Single<T> {
        return upstream.observeOn(executorService.uiScheduler).subscribeOn(executorService.jobScheduler)
    }
}
