/*
 * Small list helpers: chaining appends on ArrayList, type-filtered searches, searches that return
 * null or an index pair instead of -1, and a bounds-checked sublist. Each search goes through
 * indexOf, indexOfFirst or indexOfLast, and a -1 result becomes null.
 */
package ua.midanor.b2c.core.utils.common.ext

infix fun <V> ArrayList<V>.append(item: V): ArrayList<V> = this.apply { add(item) }

infix fun <V> ArrayList<V>.append(items: List<V>): ArrayList<V> = this.apply { addAll(items) }

fun <V> List<V>.toArrayList(): ArrayList<V> = ArrayList(this)

/**
 * Builds a new list and swaps every matching element, not just the first.
 */
fun <T> List<T>.replace(
    newValue: T,
    condition: (T) -> Boolean,
) = map { if (condition(it)) newValue else it }

inline fun <reified T> Iterable<*>.firstInstanceOrNull(predicate: (T) -> Boolean): T? {
    for (element in this) if (element is T && predicate(element)) return element
    return null
}

/**
 * The index comes from an equality lookup of the found item, so it is the position of the first
 * element equal to it.
 */
fun <T> List<T>.findWithIndexOrNull(condition: (T) -> Boolean): Pair<T, Int>? {
    val item = firstOrNull(condition) ?: return null
    return indexOfOrNull(item)?.let { item to it }
}

inline fun <reified T> Iterable<*>.firstInstanceOrNull(): T? = find { it is T } as T?

fun List<String>.contains(value: String, ignoreCase: Boolean) =
    any { it.equals(other = value, ignoreCase = ignoreCase) }

/**
 * lastIndex is inclusive and both ends are clamped to size; on a list of 5, (1, 10) gives
 * subList(1, 5) and (7, 9) gives an empty list.
 */
fun <T> List<T>.safeSubListIncludedLast(startIndex: Int, lastIndex: Int): List<T> =
    if (startIndex >= 0 && lastIndex >= 0 && startIndex <= lastIndex && isNotEmpty()) {
        subList(
            fromIndex = startIndex.coerceAtMost(size),
            toIndex = (lastIndex + 1).coerceAtMost(size)
        )
    } else {
        emptyList()
    }

fun <T> List<T>.indexOfOrNull(element: T): Int? = indexOf(element).takeIf { it != -1 }

fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it != -1 }

fun <T> List<T>.indexOfLastOrNull(predicate: (T) -> Boolean): Int? =
    indexOfLast(predicate).takeIf { it != -1 }

fun <E : Any> List<E>.findFirstWithIndex(
    predicate: (E) -> Boolean,
    callback: (item: E, index: Int) -> Unit
) {
    // The callback never runs when nothing matches.
    val position = indexOfFirstOrNull(predicate) ?: return
    callback(getOrNull(position) ?: return, position)
}

fun <E : Any> List<E>.findFirstWithIndex(
    predicate: (E) -> Boolean
): Pair<E, Int>? {
    val position = indexOfFirstOrNull(predicate) ?: return null
    return getOrNull(position)?.let { item -> item to position }
}

fun <T> List<T>.takeIfNotEmpty(): List<T>? = if (isEmpty()) null else this
