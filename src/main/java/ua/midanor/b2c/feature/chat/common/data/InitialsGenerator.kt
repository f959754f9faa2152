/*
 * Builds up to two uppercase initials from a name, treating any non-letter as a word break.
 */
package ua.midanor.b2c.feature.chat.common.data

class InitialsGenerator {

    operator fun invoke(name: String): String {
        return name
            .replace(Regex("[^\\p{L}]"), " ")
            .split(Regex("[\\s,]+"))
            .take(MAX_INITIALS_COUNT)
            .map { it.firstOrNull()?.toString()?.uppercase() ?: " " }
            .joinToString("")
            .trim()
    }

    private companion object {
        const val MAX_INITIALS_COUNT = 2
    }
}
