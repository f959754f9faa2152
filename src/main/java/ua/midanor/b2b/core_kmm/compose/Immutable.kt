/*
 * Marker annotation with no members, usable on classes, properties, property getters and local
 * variables.
 */
package ua.midanor.b2b.core_kmm.compose

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.PROPERTY_GETTER
)
@Suppress("EXPERIMENTAL_ANNOTATION_ON_WRONG_TARGET")
annotation class Immutable {

}
