/*
 * Plural categories used as keys in a plurals resource's text map.
 */
package ua.midanor.b2c.core.localisation.resource

public enum class PluralsType {
    ONE,
    FEW,
    MANY,
    OTHER
}
