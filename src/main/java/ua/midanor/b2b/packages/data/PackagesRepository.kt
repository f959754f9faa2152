/*
 * Declares the one suspending call that loads every package as a single AllPackagesResponse.
 */
package ua.midanor.b2b.packages.data

import ua.midanor.b2b.packages.dto.AllPackagesResponse

interface PackagesRepository {
    suspend fun allPackages(): AllPackagesResponse
}
