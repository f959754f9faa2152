/*
 * Callback for starting a purchase of a package identified by integer id.
 */
package ua.midanor.b2b.feature_prime_package_kmm

interface IBuyListener {
    fun buiPrimePackage(id: Int)
}
