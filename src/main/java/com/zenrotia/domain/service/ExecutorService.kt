/*
 * Holds two RxJava schedulers: one backed by a fixed pool of worker threads, one for the Android
 * main thread.
 */
package com.zenrotia.domain.service

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExecutorService {

    val jobScheduler: Scheduler = Schedulers.from(JobExecutor())
    val uiScheduler: Scheduler = AndroidSchedulers.mainThread()
}
