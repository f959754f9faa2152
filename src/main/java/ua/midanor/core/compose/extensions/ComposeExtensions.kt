/*
 * Wraps a Flow so it emits only while a lifecycle is started, and finds the AppCompatActivity
 * behind a Context, which the property below also exposes.
 */
package ua.midanor.core.compose.extensions

import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

/**
 * Keyed on flow and owner, so recomposition reuses the wrapper; a new one, and a restarted
 * collection, comes only when either key changes.
 */
@Composable
fun <T> rememberFlow(
    flow: Flow<T>,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
) = remember(flow, owner) { flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED) }

/**
 * Recurses through baseContext until it finds an AppCompatActivity; another Activity is still a
 * ContextWrapper, so the walk goes past it and returns null.
 */
fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/** Property form of getActivity(), for callers that read it as `context.activity`. */
@get:JvmName("activityOrNull")
val Context.activity: AppCompatActivity?
    get() = getActivity()
