/*
 * Lets a caller stop work it started, without holding a coroutine scope.
 */
package ua.midanor.b2b.core_kmm.ext

public interface Cancellable {

    public fun cancel()
}
