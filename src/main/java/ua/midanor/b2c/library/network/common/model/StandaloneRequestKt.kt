/*
 * Keeps a mutation flag inside the request's own headers, so setting it changes the shared Headers
 * object.
 */
@file:JvmName("StandaloneRequestKt")

package ua.midanor.b2c.library.network.common.model

private const val HEADER_GRAPHQL_MUTATION = "graphql-mutation"

/**
 * Reads true only when the first value is exactly "true".
 */
var StandaloneRequest.isGraphqlMutation: Boolean
    get() = headers[HEADER_GRAPHQL_MUTATION]?.firstOrNull() == "true"
    set(value) {
        if (value) {
            headers.set(HEADER_GRAPHQL_MUTATION, value.toString())
        } else {
            headers.remove(HEADER_GRAPHQL_MUTATION)
        }
    }
