/*
 * Generic covariant resource holding one V value under each of ru and uk.
 */
package ua.midanor.b2c.core.localisation.resource

interface Resource<out V> {

    val ru: V
    val uk: V

}
