/*
 * Pairs each animation kind with its animated property, defaulting to "X".
 */
package ua.midanor.b2b.core_ui.extensions

enum class AnimationType(val effect: String = "X") {
    CenterToLeft, RightToCenter, LeftToCenter, Shake, Fade("alpha")
}
