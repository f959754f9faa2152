package ua.midanor.core.compose.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.operation.pop

/**
 * An Appyx back stack that can hand a result to the screens below when the top one is popped.
 * The screens the pop leaves on the stack read it (again on each recomposition) until the next
 * popWithResult; once a screen is pushed after it, no screen gets it any more.
 */
class BackStackWithResult<R : Any, T : Any>(
    val backStack: BackStack<T>,
) {
    val navigationResultState = NavigationResultState<R> {
        backStack.elements.value.filter { it.targetState != BackStack.State.DESTROYED }.map { it.key }
    }

    fun popWithResult(result: R) {
        backStack.pop()
        navigationResultState.result = result
    }
}

/** Observable holder of the last navigation result; null until a screen returns one, and after a push. */
class NavigationResultState<R : Any>(private val stackKeys: () -> List<Any>) {
    private var held: R? by mutableStateOf(null)
    private var heldFor: List<Any>? = null

    var result: R?
        get() = held.takeIf { heldFor?.containsAll(stackKeys()) == true }.also { if (it == null) heldFor = null }
        set(value) {
            heldFor = stackKeys()
            held = value
        }
}
