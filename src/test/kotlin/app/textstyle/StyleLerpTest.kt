/*
 * Tests for StyleLerp: lerpMasked should mix two styles into an output for the groups a mask lets
 * through, and lerpObjects should mix a single shadow or an array of them with an array. Each case
 * gives an input pair and a fraction, and the expected result is worked out by hand.
 */
package app.textstyle

import aF.j_2
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StyleLerpTest {
    private fun weighted(weight: Int) = MutableTextStyle().also { it.fontWeight(bf.u_2(weight)) }

    @Test
    fun lerpMaskedInterpolatesTheMaskedGroups() {
        val a = MutableTextStyle()
        val b = MutableTextStyle()
        b.setLeft(10f)
        b.setItalic(true)
        // Groups 8 and 4 are flagged on the start style only, yet at 0.4 the left value is already
        // 10.
        a.changeFlags = 8 or 4
        val out = MutableTextStyle()
        StyleLerp.lerpMasked(a, b, 0.4f, -1, out)
        assertEquals(10f, out.getLeft())
        assertFalse(out.isItalic())
        StyleLerp.lerpMasked(a, b, 0.5f, -1, out)
        // Italic switches to the end value only once the fraction reaches 0.5.
        assertTrue(out.isItalic())

        StyleLerp.lerpMasked(weighted(700), weighted(400), 0.5f, -1, out)
        assertEquals(bf.u_2(500), out.fontWeight())
        StyleLerp.lerpMasked(weighted(0), weighted(700), 0.25f, -1, out)
        assertEquals(bf.u_2(0), out.fontWeight())

        val skipped = MutableTextStyle()
        skipped.setLeft(3f)
        val enhanced = weighted(700)
        enhanced.changeFlags = 32 or 64
        // With mask 32, skipped keeps its own left of 3, takes the union of both styles' flags
        // and, at fraction 1, the end weight.
        StyleLerp.lerpMasked(a, enhanced, 1f, 32, skipped)
        assertEquals(8 or 4 or 32 or 64, skipped.changeFlags)
        assertEquals(3f, skipped.getLeft())
        assertEquals(bf.u_2(700), skipped.fontWeight())
    }

    @Test
    fun lerpObjectsWrapsSingleValuesAndPadsTheShorterArray() {
        val offset = aA.aG.a(0f, 0f)
        val thin = j_2(aA.o_2.a.a(), offset, 2f)
        val wide = j_2(aA.o_2.a.a(), offset, 4f)
        // Blur 2 and 4 halfway give 3 with the same colour and offset; the end array's extra slot
        // comes out as wide.
        assertArrayEquals(arrayOf(j_2(aA.o_2.a.a(), offset, 3f), wide),
            StyleLerp.lerpObjects(thin, arrayOf(wide, wide), 0.5f) as Array<*>)
        // A null start at 0.25 gives one null element.
        assertArrayEquals(arrayOf<j_2?>(null), StyleLerp.lerpObjects(null, arrayOf(wide), 0.25f) as Array<*>)
    }
}
