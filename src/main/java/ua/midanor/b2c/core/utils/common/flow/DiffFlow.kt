package ua.midanor.b2c.core.utils.common.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a flow of lists into a flow of changes between consecutive lists. Items are matched with
 * [areItemsTheSame]; a matched pair whose [areContentsTheSame] is false is reported as Changed.
 * The first list is only remembered, unless [triggerOnInit] is set: then all of its items are
 * reported as Added. A list equal to the previous one emits nothing.
 */
abstract class DiffFlow<T>(
    private val upstream: Flow<List<T>>,
    private val triggerOnInit: Boolean,
) : Flow<DiffFlow.Diff<T>> {

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    override suspend fun collect(collector: FlowCollector<Diff<T>>) {
        var previous: List<T>? = null
        upstream.collect { list ->
            val old = previous
            previous = list
            if (old == null) {
                if (triggerOnInit) {
                    collector.emit(Diff(list, list.map { ItemUpdate.Added(it) }))
                }
                return@collect
            }
            val updates = mutableListOf<ItemUpdate<T>>()
            old.forEach { oldItem ->
                if (list.none { areItemsTheSame(oldItem, it) }) updates += ItemUpdate.Removed(oldItem)
            }
            list.forEach { newItem ->
                val oldItem = old.firstOrNull { areItemsTheSame(it, newItem) }
                when {
                    oldItem == null -> updates += ItemUpdate.Added(newItem)
                    !areContentsTheSame(oldItem, newItem) -> updates += ItemUpdate.Changed(oldItem, newItem)
                }
            }
            if (updates.isNotEmpty()) {
                collector.emit(Diff(list, updates))
            }
        }
    }

    /** The new list and what changed against the previous one. */
    data class Diff<T>(
        val list: List<T>,
        val itemUpdates: List<ItemUpdate<T>>,
    )

    sealed class ItemUpdate<out T> {
        data class Added<T>(val newItem: T) : ItemUpdate<T>()
        data class Removed<T>(val oldItem: T) : ItemUpdate<T>()
        data class Changed<T>(val oldItem: T, val newItem: T) : ItemUpdate<T>()
    }
}
