package ua.midanor.b2b.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Реализация интерфейса Application.ActivityLifecycleCallbacks с методами по умолчанию, которые
 * ничего не делают. Если имеется интерес только для некоторых методов интерфейса
 * Application.ActivityLifecycleCallbacks, то от этого интерфейса можно наследоваться и
 * переопределить только нужные методы.
 */
interface ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    /**
     * Every callback returns Unit, so an anonymous object of this type reacts only to the
     * callbacks it overrides.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
