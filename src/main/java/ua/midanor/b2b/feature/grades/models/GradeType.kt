/*
 * Grade segments; value holds the lowercase string the mapper matches segment text against.
 */
package ua.midanor.b2b.feature.grades.models

enum class GradeType(val value: String) {
    LOW("low"),
    MID("mid"),
    TOP("top"),
    UNKNOWN("unknown")
}
