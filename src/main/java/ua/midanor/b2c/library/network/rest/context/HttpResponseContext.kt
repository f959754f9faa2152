/*
 * Holds a suspending callback that receives the raw Ktor HttpResponse, typed as a ResponseContext.
 */
package ua.midanor.b2c.library.network.rest.context

import io.ktor.client.statement.HttpResponse

class HttpResponseContext(
    val onResponse: suspend (HttpResponse) -> Unit
) : ResponseContext
