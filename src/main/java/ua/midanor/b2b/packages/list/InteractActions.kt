/*
 * Marks the state after a successful list fetch; the reducer sets it.
 */
package ua.midanor.b2b.packages.list

import ua.midanor.b2b.core.Action

enum class InteractActions : Action {
    PACKAGES_LIST
}
