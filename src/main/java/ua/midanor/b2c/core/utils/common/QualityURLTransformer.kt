/*
 * Swaps the size token in an image URL for the given quality's width and height, leaving URLs
 * without one unchanged.
 */
package ua.midanor.b2c.core.utils.common

class QualityURLTransformer {

    fun modifyURL(urlString: String, quality: ImageQuality): String {
        val regex = DIMENSION_REGEX_PATTERN.toRegex()
        val matchValue = "w${quality.width}_h${quality.height}"
        return if (regex.containsMatchIn(urlString)) {
            // Every match is replaced, so w100_h50 becomes w640_h480 for a quality of width 640
            // and height 480.
            urlString.replace(regex, matchValue)
        } else {
            urlString
        }
    }

    companion object {
        private const val DIMENSION_REGEX_PATTERN = "w\\d+_h\\d+"
    }
}
