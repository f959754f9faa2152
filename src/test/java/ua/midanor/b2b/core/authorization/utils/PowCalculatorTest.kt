/*
 * Checks PowCalculator.getPowSolution on a prefix and a second argument such as "12:1700000000".
 * The nonce it returns must be 24 hex characters, and SHA-256 over the prefix bytes followed by
 * the nonce's decoded bytes must start with at least 12 zero bits. A null prefix or a blank second
 * argument must give an empty string. Koin is stopped after each test.
 */
package ua.midanor.b2b.core.authorization.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

// Under Robolectric like the app: kotlin.random asks android.os.Build for the SDK level, which the plain
// android-all classes cannot answer.
@RunWith(RobolectricTestRunner::class)
class PowCalculatorTest {

    @After
    fun tearDown() = stopKoin()

    private fun leadingZeroBits(hash: ByteArray): Int {
        var bits = 0
        for (b in hash) {
            val v = b.toInt() and 0xFF
            if (v == 0) { bits += 8; continue }
            // For a nonzero byte, numberOfLeadingZeros counts over a 32-bit int, so 24 is taken
            // off. For example, 0x0F gives 28 − 24 = 4, added to 8 for each whole zero byte before
            // it.
            return bits + Integer.numberOfLeadingZeros(v) - 24
        }
        return bits
    }

    @Test
    fun solutionHashHasTheAskedLeadingZeroBits() {
        val prefix = "b1d0c3a2f4e5"
        val nonce = PowCalculator.getPowSolution(prefix, "12:1700000000")
        val bytes = nonce.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val hash = MessageDigest.getInstance("SHA-256").digest(prefix.encodeToByteArray() + bytes)
        assertEquals(24, nonce.length)
        assertTrue(leadingZeroBits(hash) >= 12)
    }

    @Test
    fun noPrefixOrComplexityGivesNoSolution() {
        assertEquals("", PowCalculator.getPowSolution(null, "12"))
        assertEquals("", PowCalculator.getPowSolution("abc", " "))
    }
}
