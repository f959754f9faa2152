/*
 * Turns a flow of lists into a DiffFlow that reports item-level updates between emitted lists,
 * judged by caller-supplied identity and content comparisons. The three collectors below all build
 * on it with plain equality as identity. collectProductUpdates forwards each added or removed id
 * to its own callback and ignores changes. The other two gather updates into lists per emission
 * and pass triggerOnInit as true.
 */
package ua.midanor.b2c.core.utils.common.flow

import kotlinx.coroutines.flow.Flow

fun<T> Flow<List<T>>.toDiffFlow(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean = { old, new -> old == new },
    triggerOnInit: Boolean = false
): DiffFlow<T> {
    // The anonymous subclass hands the receiver flow and triggerOnInit to DiffFlow and routes its
    // two comparison hooks to the given lambdas.
    return object : DiffFlow<T>(this, triggerOnInit) {
        // invoke calls the lambda parameters; a plain call would resolve to these members.
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return areItemsTheSame.invoke(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return areContentsTheSame.invoke(oldItem, newItem)
        }
    }
}

suspend fun Flow<List<Long>>.collectProductUpdates(onItemAdded: (Long) -> Unit, onItemRemoved: (Long) -> Unit) {
    // Identity and content both use ==, so two ids count as one item only when equal.
    toDiffFlow({ old, new -> old == new }).collect { data ->
        data.itemUpdates.forEach { itemUpdate ->
            when(itemUpdate) {
                is DiffFlow.ItemUpdate.Added -> onItemAdded(itemUpdate.newItem)
                is DiffFlow.ItemUpdate.Removed -> onItemRemoved(itemUpdate.oldItem)
                is DiffFlow.ItemUpdate.Changed -> {}
            }
        }
    }
}

suspend fun Flow<List<Long>>.collectProductUpdatesListWithInitValue(onListUpdate: suspend (newList: List<Long>, removed: List<Long>) -> Unit) {
    toDiffFlow({ old, new -> old == new }, triggerOnInit = true).collect { data ->
        onListUpdate(
            data.itemUpdates.mapNotNull { (it as? DiffFlow.ItemUpdate.Added)?.newItem },
            data.itemUpdates.mapNotNull { (it as? DiffFlow.ItemUpdate.Removed)?.oldItem }
        )
    }
}

suspend fun<T> Flow<List<T>>.collectNewItems(onListUpdate: suspend (newList: List<T>) -> Unit) {
    // Removals are discarded here; with == as identity, data classes are matched by value.
    toDiffFlow({ old, new -> old == new }, triggerOnInit = true).collect { data ->
        onListUpdate(data.itemUpdates.mapNotNull { (it as? DiffFlow.ItemUpdate.Added)?.newItem })
    }
}
