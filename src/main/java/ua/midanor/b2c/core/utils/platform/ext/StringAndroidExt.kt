/*
 * Runs text through EmojiCompat when it has loaded. Otherwise it falls back to stripping
 * characters that older platforms may not draw.
 */
package ua.midanor.b2c.core.utils.platform.ext

import android.os.Build
import androidx.emoji2.text.EmojiCompat
import java.io.IOException

@Throws(IOException::class)
fun CharSequence.formatEmojiCompat(): CharSequence {
    return try {
        val emojiCompat = EmojiCompat.get()
        // Both a missing EmojiCompat instance and an unfinished load throw here, so the catch
        // takes the fallback path.
        check(emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED)
        emojiCompat.process(this) ?: this
    } catch (_: Exception) {
        removeUnsupportedEmoji()
    }
}

@Throws(IOException::class)
fun CharSequence.removeUnsupportedEmoji(): CharSequence {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this
    } else {
        val stringBuilder = StringBuilder()
        // Below API 26, every surrogate char is dropped, so all characters outside the Basic
        // Multilingual Plane are lost, for example "Hi😀" becomes "Hi".
        for (char in this) {
            if (!char.isSurrogate()) {
                stringBuilder.append(char)
            }
        }
        stringBuilder
    }
}
