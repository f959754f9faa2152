/*
 * Contract for writing and reading the access token; writes accept null.
 */
package ua.midanor.b2b.core.settings.data.datastore

interface SensitiveDataStore {

    fun putAccessToken(token: String?)

    fun readAccessToken(): String?
}
