/*
 * Reified helpers that turn the class-based flow lookup into a type-parameter call, optionally
 * muting outputs while banned.
 */
package ua.midanor.b2c.feature.chat.besida

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import ua.midanor.b2c.feature.chat.besida.domain.model.output.BesidaOutput

inline fun <reified Output : BesidaOutput> BesidaClient.flow(): Flow<Output> {
    return flow(Output::class)
}

inline fun <reified Output : BesidaOutput> BesidaClient.flowIfNotBanned(): Flow<Output> {
    val outputFlow = flow(Output::class)
    val isBanned = isBannedByPhone()
    // Nothing is emitted until both flows have emitted once; after that, a ban flag turning false
    // re-emits the latest output.
    return combineTransform(outputFlow, isBanned) { output, isBanned ->
        if (!isBanned) emit(output)
    }
}
