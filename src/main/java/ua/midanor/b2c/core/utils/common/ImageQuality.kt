package ua.midanor.b2c.core.utils.common

/** Image size in pixels that a CDN url is rewritten to (the w{width}_h{height} part). */
data class ImageQuality(
    val width: Int,
    val height: Int,
)
