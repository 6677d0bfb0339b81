/*
 * Tests for MutableTextStyle: a style is filled by running a StyleModifier through resolve, and
 * the tests then check its values, its changeFlags and packed-flag bits, how applyTo lays it over
 * a base text style, how changedGroups compares two styles, and how copyTo, reset and
 * mergeEnhanced carry flags and values. The groups each setter marks are checked as numbers:
 * highlight colour gives 64, font size 32 or 64, font family 4 or 2.
 */
package app.textstyle

import be.ac
import bl.t_2
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class MutableTextStyleTest {
    private val owner = object : StyleOwner {}
    private val density = bl.c_2(2f, 1.5f)
    private val red = 0xFFFF0000L shl 32
    private val black = aA.o_2.a.a()

    /**
     * Runs block as the style's modifier on a new style, with density 2 and font scale 1.5.
     */
    private fun resolved(block: (StyleScope) -> Unit) = MutableTextStyle().also {
        it.resolve(object : StyleModifier {
            override fun applyStyle(target: StyleScope) = block(target)
        }, owner, density, true)
    }

    /**
     * Builds a text style that matches the base except for the first value (the colour), the size
     * and the brush, so applyTo results can be compared by equality.
     */
    private fun textStyle(color: Long, size: Long, brush: aA.i_2? = null) = ac(color, t_2.a.a(), bf.u_2(400), null,
        null, null, null, size, null, null, null, aA.o_2.a.l(), null, null, null, 0, 0, t_2.a.a(), null, null, null,
        0, 0, null, brush)

    @Test
    fun resolveRunsTheStyleAndFlagsItsGroups() {
        val local = Z.u_2(700)
        var scales = 0f to 0f
        val style = resolved {
            scales = it.c() to it.d()
            it.fontWeight(bf.u_2(it.localValue(local)))
            it.fontStyle(bf.q_2.a.b())
            it.highlightColor(red)
        }
        assertEquals(bf.u_2(700), style.fontWeight())
        assertEquals(bf.q_2.a.b(), style.fontStyle())
        assertEquals(red, style.getHighlightColor())
        // Font weight, font style and highlight colour together mark only groups 32 and 64.
        assertEquals(32 or 64, style.changeFlags)
        // bl.c_2 returns its density from c() and its font scale from d(), so the block sees 2 and
        // 1.5.
        assertEquals(2f to 1.5f, scales)
        // Once resolve has returned, reading a local is expected to throw a NullPointerException.
        assertThrows(NullPointerException::class.java) { style.localValue(local) }

        val none = resolved(StyleModifier.NO_OP::applyStyle)
        assertEquals(0, none.changeFlags)
        assertEquals(0, none.getPackedFlags())
    }

    @Test
    fun packedSettersReplaceTheirGroupAndKeepTheirMarkers() {
        val style = resolved {
            it.decoration(bk.j_2.a.a(3))
            it.decoration(bk.j_2.a.a(1))
            it.fontSynthesis(3)
            it.fontSynthesis(1)
        }
        assertEquals(bk.j_2.a.a(1), style.decoration())
        assertEquals(1, style.fontSynthesis())

        // Setting font style or synthesis to 0 still leaves bits in the packed flags: 2 in the low
        // two bits and 8 in bits 10 to 13.
        val zeros = resolved {
            it.fontStyle(0)
            it.fontSynthesis(0)
        }
        assertEquals(2, zeros.getPackedFlags() and 3)
        assertEquals(8 shl 10, zeros.getPackedFlags() and 15360)
        assertEquals(bf.q_2.a.a(), zeros.fontStyle())
        assertEquals(0, zeros.fontSynthesis())

        val aligned = MutableTextStyle()
        // Packed value 4 in bits 2 and up reads back as a direction of 0.
        aligned.setPackedFlags(4 shl 2)
        assertEquals(bk.k_2.a.a(0), aligned.direction())
    }

    @Test
    fun applyToReplacesSetValuesAndKeepsTheBaseElsewhere() {
        val base = textStyle(black, bl.u_2.a(14))
        val style = resolved {
            it.fontSizeUnit(bl.u_2.a(20))
            it.highlightColor(red)
        }
        // The highlight colour takes the base's first value and the font size replaces 14; every
        // other value stays as in the base.
        assertEquals(textStyle(red, bl.u_2.a(20)), style.applyTo(base))

        val brush = aA.aA_2(red, null)
        style.setHighlightBrush(brush)
        assertEquals(textStyle(red, bl.u_2.a(20), brush), style.applyTo(base))
    }

    @Test
    fun changedGroupsReportsFlagsAndDifferingFields() {
        val style = resolved { it.fontSizeUnit(bl.u_2.a(20)) }
        val copy = MutableTextStyle()
        style.copyTo(copy)
        assertEquals(0, style.changedGroups(copy))

        assertEquals(64, resolved { it.highlightColor(red) }.changedGroups(MutableTextStyle()))
        // Both styles flag group 32, and their sizes of 20 and 12 differ, yet the result also
        // carries 64.
        assertEquals(32 or 64, style.changedGroups(resolved { it.fontSizeUnit(bl.u_2.a(12)) }))

        copy.setFontFamily(aA.ah())
        // A different font family on the copy yields 4 or 2, without the size group both styles
        // share.
        assertEquals(4 or 2, style.changedGroups(copy))
    }

    @Test
    fun copyToCarriesValuesAndResetGoesBackToTheDefault() {
        val style = resolved {
            it.fontStyle(1)
            it.highlightColor(red)
        }
        style.setLeft(5f)
        val copy = MutableTextStyle()
        style.copyTo(copy)
        assertEquals(style.changeFlags, copy.changeFlags)
        assertEquals(style.getPackedFlags(), copy.getPackedFlags())
        assertEquals(red, copy.getHighlightColor())
        assertEquals(5f, copy.getLeft())

        copy.reset()
        assertEquals(0, copy.changeFlags)
        assertEquals(0, copy.getPackedFlags())
        assertEquals(aA.o_2.a.m(), copy.getHighlightColor())
        // JUnit compares floats by their bits, so a NaN expected value matches a NaN result.
        assertEquals(Float.NaN, copy.getLeft())
    }

    @Test
    fun mergeEnhancedTakesOnlyWhatTheOtherStyleSet() {
        val style = MutableTextStyle()
        style.setPackedFlags(0x3 or (5 shl 14))
        style.setFontSizeUnit(bl.u_2.a(14))
        style.setHighlightColor(red)

        val unflagged = MutableTextStyle()
        unflagged.setPackedFlags(0x2)
        style.mergeEnhanced(unflagged)
        // A style with changeFlags 0 changes nothing, even though its packed low bits differ.
        assertEquals(0x3 or (5 shl 14), style.getPackedFlags())

        val other = resolved { it.lineHeightUnit(bl.u_2.a(18)) }
        other.setPackedFlags(0x2)
        style.mergeEnhanced(other)
        assertEquals(32, style.changeFlags)
        // The other style's low bits (0x2) replace 0x3, bits 14 and up stay 5, and the size and
        // colour it did not set are kept.
        assertEquals(0x2 or (5 shl 14), style.getPackedFlags())
        assertEquals(bl.u_2.a(18), style.getLineHeightUnit())
        assertEquals(bl.u_2.a(14), style.getFontSizeUnit())
        assertEquals(red, style.getHighlightColor())

        style.mergeEnhanced(resolved { it.decoration(bk.j_2.a.a(2)) })
        // A merged decoration of 2 turns bits 14 and up from 5 into 6.
        assertEquals(0x2 or (6 shl 14), style.getPackedFlags())
    }
}
