package ua.midanor.b2c.core.utils.platform

fun crc32(value: String): Long {
	return crc32(value.encodeToByteArray())
}

fun crc32(bytes: ByteArray): Long {
	// The register starts at all ones and is inverted at the end.
	var crc = -0x1
	for (byte in bytes) {
		// bits of each byte are fed starting from the least significant one
		var bits = byte.toInt() and 0xff
		repeat(8) {
			val lowBit = crc and 1
			crc = crc ushr 1
			if ((bits and 1) xor lowBit == 1) {
				crc = crc xor 0xEDB88320.toInt()
			}
			bits = bits ushr 1
		}
	}
	// The mask keeps the 32-bit result non-negative in a Long.
	return crc.inv().toLong() and 0x00000000FFFFFFFFL
}
