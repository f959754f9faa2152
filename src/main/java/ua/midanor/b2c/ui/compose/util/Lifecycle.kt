/*
 * Forwards each lifecycle event of the owner to onEvent while this composable stays in
 * composition.
 */
package ua.midanor.b2c.ui.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun ComposableLifecycle(
    owner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (Lifecycle.Event) -> Unit
) {
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(event)
        }

        owner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when a new owner restarts the effect, stops events
        // reaching a left composable.
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
