package ua.midanor.b2b.feature_write_to_us_kmm

/**
 * Gives the address of the company statistics page offered from the write-to-us screen.
 */
interface StatUrlProvider {
    fun getStatUrl(): String
}
