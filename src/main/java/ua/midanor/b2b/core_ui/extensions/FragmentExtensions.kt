/*
 * Helpers that attach an arguments Bundle to a fragment and swap a fragment into a container,
 * through either a fragment's child manager or an activity's support manager. Both replace
 * variants commit right away, after an optional back-stack entry.
 */
package ua.midanor.b2b.core_ui.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T {
    arguments = Bundle().apply(argsBuilder)
    return this
}
/**
 * Works through the child fragment manager, so containerViewId must be a view inside this
 * fragment's own layout.
 */
fun <T : Fragment> T.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    tag: String,
    isAddToStack: Boolean = false
) {
    childFragmentManager.beginTransaction().replace(containerViewId, fragment, tag)
        .apply {
            if (isAddToStack) {
                addToBackStack(null)
            }
        }
        .commit()
}

fun FragmentActivity.replaceFragment(
    containerViewId: Int,
    fragment: Fragment,
    tag: String,
    isAddToStack: Boolean = false
) {
    supportFragmentManager.beginTransaction().replace(containerViewId, fragment, tag)
        .apply {
            if (isAddToStack) {
                addToBackStack(null)
            }
        }
        .commit()
}
