package ua.midanor.core.compose.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.pop

/**
 * An Appyx back stack that can hand a result to the screen below when the top one is popped.
 * The result stays set (and is read again on each recomposition) until the next popWithResult.
 */
class BackStackWithResult<R : Any, T : Any>(
    val backStack: BackStack<T>,
) {
    val navigationResultState = NavigationResultState<R>()

    fun popWithResult(result: R) {
        navigationResultState.result = result
        backStack.pop()
    }
}

/** Observable holder of the last navigation result; null until a screen returns one. */
class NavigationResultState<R : Any> {
    var result: R? by mutableStateOf(null)
}
