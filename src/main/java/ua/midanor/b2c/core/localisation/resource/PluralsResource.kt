/*
 * Localised resource mapping each plural category to its text, for each language.
 */
package ua.midanor.b2c.core.localisation.resource

interface PluralsResource :
    Resource<Map<PluralsType, String>>
