/*
 * Edits a Throwable's stack trace through a mutable copy and assigns the result back. It can also
 * push a synthetic frame on top.
 */
package ua.midanor.b2c.core.utils.platform.ext

fun Throwable.modifyStackTrace(block: (MutableList<StackTraceElement>) -> Unit) {
    stackTrace = stackTrace
        .toMutableList()
        .apply(block)
        .toTypedArray()
}

fun Throwable.addVirtualData(identifier: String, className: String) = modifyStackTrace {
    // addVirtualData("load", "Repo") makes the top frame print as "Repo.load(Repo.virtual:1)".
    it.add(0, StackTraceElement(className, identifier, "$className.virtual", 1))
}
