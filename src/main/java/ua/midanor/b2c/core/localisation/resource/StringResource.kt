/*
 * Localised resource holding a single string under each of ru and uk.
 */
package ua.midanor.b2c.core.localisation.resource

public interface StringResource :
    Resource<String>
