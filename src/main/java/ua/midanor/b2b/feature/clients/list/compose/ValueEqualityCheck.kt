/*
 * Compares two values with ==, so two nulls match and equals decides the rest.
 */
package ua.midanor.b2b.feature.clients.list.compose

internal object ValueEqualityCheck : (Any?, Any?) -> Boolean {

    override fun invoke(p1: Any?, p2: Any?): Boolean = p1 == p2
}
