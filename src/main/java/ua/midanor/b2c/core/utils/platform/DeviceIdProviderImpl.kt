/*
 * Derives device identifiers from Android system values and from Settings. stableId is recomputed
 * on every read by hashing ANDROID_ID and the telephony device ID into an uppercase
 * ANDROID-xxxx-xxxx-xxxx-xxxx string; either value becomes a fixed placeholder when it can't be
 * read. notStableId is read from Settings. On the first read a new randomUUID() value is stored
 * there, and it is returned until that setting is cleared.
 */
package ua.midanor.b2c.core.utils.platform

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import ua.midanor.b2c.core.utils.platform.settings.Settings

class DeviceIdProviderImpl(
	private val settings: Settings,
	private val context: Context,
) : DeviceIdProvider {

	override val stableId: String
		get() = getUniqueID(context)

	override val notStableId: String
		get() = settings.getStringOrNull(KEY_NOT_STABLE_DEVICE_ID)
			?: randomUUID().also { settings.putString(KEY_NOT_STABLE_DEVICE_ID, it) }

	@SuppressLint("HardwareIds")
	private fun getUniqueID(context: Context): String {
		val tmDevice = runCatching {
			val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
			tm.deviceId
		}
			.getOrNull() ?: "NoTelephonyId"

		val androidId: String = runCatching {
			android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
		}
			.getOrNull() ?: "NoAndroidId"

		val devIDShort: String = runCatching {
			androidId.hashCode().hexBlocks + "-" + tmDevice.hashCode().hexBlocks
		}
			.getOrNull()
			?: "0000-0000-1111-1111"

		return "ANDROID-$devIDShort".uppercase(Locale.getDefault())
	}

	// 8 zero-padded hex digits split into two blocks of 4
	private val Int.hexBlocks: String
		get() {
			val hexString = Integer.toHexString(this)
			// Example: 0x1A2B pads to 00001a2b, which yields 0000-1a2b.
			return ("0".repeat(8 - hexString.length) + hexString).reversed().chunked(4).joinToString("-").reversed()
		}

	companion object {
		private const val KEY_NOT_STABLE_DEVICE_ID = "not_stable_device_id"
	}
}
