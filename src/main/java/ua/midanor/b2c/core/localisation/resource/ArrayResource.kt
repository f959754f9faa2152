/*
 * Localised resource holding a list of strings for each language.
 */
package ua.midanor.b2c.core.localisation.resource

interface ArrayResource :
    Resource<List<String>>
