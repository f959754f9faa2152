/*
 * Maps a key to an avatar style deterministically, so equal keys always get the same style.
 */
package ua.midanor.b2c.feature.chat.common.data

import kotlin.math.absoluteValue
import ua.midanor.b2c.feature.chat.common.domain.model.AvatarStyle

class AvatarStyleGenerator {
    operator fun invoke(key: String): AvatarStyle {
        val index = (key.hashCode().absoluteValue) % AvatarStyle.entries.size
        return AvatarStyle.entries[index]
    }
}
