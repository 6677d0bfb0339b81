/*
 * Blends two MutableTextStyle values at fraction t into a caller-supplied output style, one group
 * of properties at a time. lerpMasked is the entry point: it ORs both inputs' changeFlags, stores
 * that union in out, and runs only the group functions whose bit is also set in the mask. Each
 * group writes its fields directly into out, so fields of skipped groups, and unit fields whose
 * guard fails, keep whatever out already held. Brushes, locale and feature objects and font family
 * go through the private helpers lerpPaint, lerpObjects and lerpOptional. configureDefaults runs
 * once, when StyleLerp is first initialized.
 */
package app.textstyle

import aA.H_2
import aA.Y
import aA.aA_2
import aA.aF_2
import aA.aG
import aA.ah
import aA.i_2
import aA.o_2
import aA.q_2

import aF.j_2
import aF.l_2

import bf.r_2

import bl.t_2
import bl.u_2

import f.ai
import f.k_2

/**
 * Interpolation between two [MutableTextStyle]s.
 * Float properties that are NaN on one side take the other side's value.
 * Discrete properties switch at a 0.5 threshold.
 */
object StyleLerp {

    private val floatSpec: ai<Float> = k_2.a()
    /**
     * One shared instance: StyleLerp is an object, so any mutation of this style is seen by every
     * caller.
     */
    val defaultStyle: MutableTextStyle = MutableTextStyle()
    /**
     * Evaluated eagerly during object initialization, which is what makes configureDefaults run
     * exactly once.
     */
    private val defaultsApplied: Unit = StyleConfigurator.configure(MutableTextStyle(), ::configureDefaults)

    /**
     * Each of the fourteen padding, border, edge and shadow floats uses from*(1-t)+to*t, with no
     * clamping, so t outside 0..1 extrapolates. For example, from 2 and to 10 at t 0.25 give
     * 1.5+2.5 = 4. When both sides are NaN, the first branch returns the other NaN, so out gets
     * NaN.
     */
    fun lerpScalars(a: MutableTextStyle, b: MutableTextStyle, t: Float, out: MutableTextStyle) {
        val fromPaddingStart = a.paddingStart
        val toPaddingStart = b.paddingStart
        out.paddingStart = when {
            fromPaddingStart.isNaN() -> toPaddingStart
            toPaddingStart.isNaN() -> fromPaddingStart
            else -> fromPaddingStart * (1f - t) + toPaddingStart * t
        }
        val fromPaddingTop = a.paddingTop
        val toPaddingTop = b.paddingTop
        out.paddingTop = when {
            fromPaddingTop.isNaN() -> toPaddingTop
            toPaddingTop.isNaN() -> fromPaddingTop
            else -> fromPaddingTop * (1f - t) + toPaddingTop * t
        }
        val fromPaddingEnd = a.paddingEnd
        val toPaddingEnd = b.paddingEnd
        out.paddingEnd = when {
            fromPaddingEnd.isNaN() -> toPaddingEnd
            toPaddingEnd.isNaN() -> fromPaddingEnd
            else -> fromPaddingEnd * (1f - t) + toPaddingEnd * t
        }
        val fromPaddingBottom = a.paddingBottom
        val toPaddingBottom = b.paddingBottom
        out.paddingBottom = when {
            fromPaddingBottom.isNaN() -> toPaddingBottom
            toPaddingBottom.isNaN() -> fromPaddingBottom
            else -> fromPaddingBottom * (1f - t) + toPaddingBottom * t
        }
        val fromBorderStart = a.borderStart
        val toBorderStart = b.borderStart
        out.borderStart = when {
            fromBorderStart.isNaN() -> toBorderStart
            toBorderStart.isNaN() -> fromBorderStart
            else -> fromBorderStart * (1f - t) + toBorderStart * t
        }
        val fromBorderTop = a.borderTop
        val toBorderTop = b.borderTop
        out.borderTop = when {
            fromBorderTop.isNaN() -> toBorderTop
            toBorderTop.isNaN() -> fromBorderTop
            else -> fromBorderTop * (1f - t) + toBorderTop * t
        }
        val fromBorderEnd = a.borderEnd
        val toBorderEnd = b.borderEnd
        out.borderEnd = when {
            fromBorderEnd.isNaN() -> toBorderEnd
            toBorderEnd.isNaN() -> fromBorderEnd
            else -> fromBorderEnd * (1f - t) + toBorderEnd * t
        }
        val fromBorderBottom = a.borderBottom
        val toBorderBottom = b.borderBottom
        out.borderBottom = when {
            fromBorderBottom.isNaN() -> toBorderBottom
            toBorderBottom.isNaN() -> fromBorderBottom
            else -> fromBorderBottom * (1f - t) + toBorderBottom * t
        }
        val fromLeft = a.left
        val toLeft = b.left
        out.left = when {
            fromLeft.isNaN() -> toLeft
            toLeft.isNaN() -> fromLeft
            else -> fromLeft * (1f - t) + toLeft * t
        }
        val fromTop = a.top
        val toTop = b.top
        out.top = when {
            fromTop.isNaN() -> toTop
            toTop.isNaN() -> fromTop
            else -> fromTop * (1f - t) + toTop * t
        }
        val fromRight = a.right
        val toRight = b.right
        out.right = when {
            fromRight.isNaN() -> toRight
            toRight.isNaN() -> fromRight
            else -> fromRight * (1f - t) + toRight * t
        }
        val fromBottom = a.bottom
        val toBottom = b.bottom
        out.bottom = when {
            fromBottom.isNaN() -> toBottom
            toBottom.isNaN() -> fromBottom
            else -> fromBottom * (1f - t) + toBottom * t
        }
        val fromShadowDy = a.shadowDy
        val toShadowDy = b.shadowDy
        out.shadowDy = when {
            fromShadowDy.isNaN() -> toShadowDy
            toShadowDy.isNaN() -> fromShadowDy
            else -> fromShadowDy * (1f - t) + toShadowDy * t
        }
        val fromShadowAlpha = a.shadowAlpha
        val toShadowAlpha = b.shadowAlpha
        out.shadowAlpha = when {
            fromShadowAlpha.isNaN() -> toShadowAlpha
            toShadowAlpha.isNaN() -> fromShadowAlpha
            else -> fromShadowAlpha * (1f - t) + toShadowAlpha * t
        }
        val fromShadowRadius = a.shadowRadius
        val toShadowRadius = b.shadowRadius
        out.shadowRadius = when {
            fromShadowRadius.isNaN() -> toShadowRadius
            toShadowRadius.isNaN() -> fromShadowRadius
            else -> fromShadowRadius * (1f - t) + toShadowRadius * t
        }
        val fromShadowDx = a.shadowDx
        val toShadowDx = b.shadowDx
        out.shadowDx = when {
            fromShadowDx.isNaN() -> toShadowDx
            toShadowDx.isNaN() -> fromShadowDx
            else -> fromShadowDx * (1f - t) + toShadowDx * t
        }
    }

    /**
     * Passes the two alignment values and the two offsets, each with t, to bm.d.a and writes the
     * results to out.
     */
    fun lerpInsets(a: MutableTextStyle, b: MutableTextStyle, t: Float, out: MutableTextStyle) {
        out.alignX = bm.d.a(a.alignX, b.alignX, t)
        out.alignY = bm.d.a(a.alignY, b.alignY, t)
        out.offsetX = bm.d.a(a.offsetX, b.offsetX, t)
        out.offsetY = bm.d.a(a.offsetY, b.offsetY, t)
    }

    /**
     * Colors go to q_2.a. Each brush is blended with its own side's color as the fallback, so a
     * brush that exists on only one side still blends.
     */
    fun lerpTransform(a: MutableTextStyle, b: MutableTextStyle, t: Float, out: MutableTextStyle) {
        out.weight = bm.d.a(a.weight, b.weight, t)
        out.color = q_2.a(a.color, b.color, t)
        out.brush = lerpPaint(a.brush, a.color, b.brush, b.color, t)
        out.backgroundColor = q_2.a(a.backgroundColor, b.backgroundColor, t)
        out.backgroundBrush = lerpPaint(a.backgroundBrush, a.backgroundColor, b.backgroundBrush, b.backgroundColor, t)
        // Outline brushes have no color field of their own, so o_2.a.m() serves as the fallback
        // color on both sides.
        out.outlineBrush = lerpPaint(a.outlineBrush, o_2.a.m(), b.outlineBrush, o_2.a.m(), t)
        out.localeTag = lerpObjects(a.localeTag, b.localeTag, t)
        out.fontFeatures = lerpObjects(a.fontFeatures, b.fontFeatures, t)
    }

    /**
     * Passes every numeric size and spacing field to bm.d.a, resolves font family through
     * lerpOptional, and picks italic from one side.
     */
    fun lerpBounds(a: MutableTextStyle, b: MutableTextStyle, t: Float, out: MutableTextStyle) {
        out.textSize = bm.d.a(a.textSize, b.textSize, t)
        out.textSkewX = bm.d.a(a.textSkewX, b.textSkewX, t)
        out.textScaleX = bm.d.a(a.textScaleX, b.textScaleX, t)
        out.baselineShift = bm.d.a(a.baselineShift, b.baselineShift, t)
        out.wordSpacing = bm.d.a(a.wordSpacing, b.wordSpacing, t)
        out.tracking = bm.d.a(a.tracking, b.tracking, t)
        out.indent = bm.d.a(a.indent, b.indent, t)
        out.firstLineIndent = bm.d.a(a.firstLineIndent, b.firstLineIndent, t)
        // The packed unit is split by aF_2.a and aF_2.b, each part is blended separately, and aG.a
        // packs the two results back together.
        out.letterSpacingUnit = aG.a(
            bm.d.a(aF_2.a(a.letterSpacingUnit), aF_2.a(b.letterSpacingUnit), t),
            bm.d.a(aF_2.b(a.letterSpacingUnit), aF_2.b(b.letterSpacingUnit), t)
        )
        out.fontSizeOffset = bm.d.a(a.fontSizeOffset, b.fontSizeOffset, t)
        out.fontFamily = lerpOptional(a.fontFamily, b.fontFamily, t)
        // At exactly t = 0.5 the comparison is false, so b's italic value wins.
        out.setItalic(if (t < 0.5f) a.isItalic() else b.isItalic())
    }

    fun lerpOffsets(a: MutableTextStyle, b: MutableTextStyle, t: Float, out: MutableTextStyle) {
        out.highlightColor = q_2.a(a.highlightColor, b.highlightColor, t)
        out.highlightBrush = lerpPaint(a.highlightBrush, a.highlightColor, b.highlightBrush, b.highlightColor, t)
    }

    /**
     * The three unit fields are blended only under a guard. The discrete fields are copied from
     * one side, and then one bit field inside packedFlags is blended.
     */
    fun lerpMetrics(a: MutableTextStyle, b: MutableTextStyle, t: Float, out: MutableTextStyle) {
        // If t_2.b returns 0 for either side, out.lineHeightUnit is not written and keeps its
        // previous value. The same holds for the next two units.
        if (t_2.b(a.lineHeightUnit) != 0L && t_2.b(b.lineHeightUnit) != 0L) {
            out.lineHeightUnit = u_2.a(a.lineHeightUnit, b.lineHeightUnit, t)
        }
        if (t_2.b(a.textIndentUnit) != 0L && t_2.b(b.textIndentUnit) != 0L) {
            out.textIndentUnit = u_2.a(a.textIndentUnit, b.textIndentUnit, t)
        }
        if (t_2.b(a.fontSizeUnit) != 0L && t_2.b(b.fontSizeUnit) != 0L) {
            out.fontSizeUnit = u_2.a(a.fontSizeUnit, b.fontSizeUnit, t)
        }
        out.textAlign = if (t < 0.5f) a.textAlign else b.textAlign
        out.textDirection = if (t < 0.5f) a.textDirection else b.textDirection
        out.lineHeightRaw = if (t < 0.5f) a.lineHeightRaw else b.lineHeightRaw
        out.textDirectionMode = if (t < 0.5f) a.textDirectionMode else b.textDirectionMode
        // The whole flag word is copied first, so all bits outside the stepped field follow the
        // threshold side.
        out.packedFlags = if (t < 0.5f) a.packedFlags else b.packedFlags
        // The field in bits 17..26 is interpolated and rounded down to a multiple of 100.
        val fromStep = (a.packedFlags and 134086656) shr 17
        val toStep = (b.packedFlags and 134086656) shr 17
        // If either side's field is 0, the copied field from the threshold side stays. For
        // example, with steps 400 and 700, a blended value of 550 becomes 5*100 = 500.
        if (fromStep > 0 && toStep > 0) {
            val lerped = bm.d.a(fromStep, toStep, t)
            val stepped = (lerped / 100) * 100
            // Masking after the shift drops any high bits of stepped, so the other bits of
            // packedFlags stay unchanged.
            out.packedFlags = (out.packedFlags and 134086656.inv()) or ((stepped shl 17) and 134086656)
        }
    }

    /**
     * Bit 8 runs lerpScalars, 1 lerpInsets, 2 lerpTransform, 4 lerpBounds, 0x40 lerpOffsets and
     * 0x20 lerpMetrics. For example, a.changeFlags 8, b.changeFlags 0x20 and mask 0x28 resolve to
     * 0x28, which runs lerpScalars and lerpMetrics.
     */
    fun lerpMasked(a: MutableTextStyle, b: MutableTextStyle, t: Float, mask: Int, out: MutableTextStyle) {
        val combined = a.changeFlags or b.changeFlags
        // out.changeFlags gets the full union, not the masked value, even when no group runs.
        out.changeFlags = combined
        val resolved = combined and mask
        if ((resolved and 8) != 0) lerpScalars(a, b, t, out)
        if ((resolved and 1) != 0) lerpInsets(a, b, t, out)
        if ((resolved and 2) != 0) lerpTransform(a, b, t, out)
        if ((resolved and 4) != 0) lerpBounds(a, b, t, out)
        if ((resolved and 0x40) != 0) lerpOffsets(a, b, t, out)
        if ((resolved and 0x20) != 0) lerpMetrics(a, b, t, out)
    }

    /**
     * Returns null only when both sides are null. If either side is an array, the result is an
     * array; otherwise l_2.b receives the two values.
     */
    fun lerpObjects(fromObj: Any?, toObj: Any?, t: Float): Any? {
        if (fromObj == null && toObj == null) return null
        val fromIsArray = fromObj is Array<*>
        val toIsArray = toObj is Array<*>
        if (fromIsArray || toIsArray) {
            // A single value paired with an array is wrapped as a one-element array.
            val fromArray = if (fromIsArray) fromObj as Array<j_2?> else arrayOf<j_2?>(fromObj as j_2?)
            val toArray = if (toIsArray) toObj as Array<j_2?> else arrayOf<j_2?>(toObj as j_2?)
            return lerpArrays(fromArray, toArray, t)
        }
        // Here the safe cast turns a non-j_2 value into null instead of throwing.
        return l_2.b(fromObj as? j_2, toObj as? j_2, t)
    }

    /**
     * The result has the longer length, and the missing positions of the shorter array are passed
     * as null. For example, sizes 3 and 1 produce 3 entries, and indices 1 and 2 get a null from
     * the shorter side.
     */
    fun lerpArrays(from: Array<j_2?>, to: Array<j_2?>, t: Float): Array<j_2?> {
        val maxSize = maxOf(from.size, to.size)
        val result = arrayOfNulls<j_2>(maxSize)
        for (index in 0 until maxSize) {
            result[index] = l_2.b(from.getOrNull(index), to.getOrNull(index), t)
        }
        return result
    }

    // A missing brush on one side is replaced by a solid paint of that side's color.
    private fun lerpPaint(aBrush: i_2?, aColor: Long, bBrush: i_2?, bColor: Long, t: Float): i_2? {
        // When neither side has a brush, the result is null and the colors are ignored.
        if (aBrush == null && bBrush == null) return null
        val fromPaint = aBrush ?: aA_2(aColor, null)
        val toPaint = bBrush ?: aA_2(bColor, null)
        // If H_2.a_4.a returns something that is not an i_2, the safe cast makes the result null.
        return H_2.a_4.a(fromPaint, toPaint, t) as? i_2
    }

    /**
     * A null result, or one that is not an ah, is replaced by Y.a(), so this never returns null.
     */
    private fun lerpOptional(aVal: ah?, bVal: ah?, t: Float): ah {
        return H_2.a_4.a(aVal, bVal, t) as? ah ?: Y.a()
    }

    /**
     * Passed to StyleConfigurator.configure together with a fresh MutableTextStyle when the object
     * initializes.
     */
    private fun configureDefaults(scope: StyleScope) {
        scope.fontSizeUnit(u_2.a(14))
        scope.lineHeightUnit(u_2.a(0))
        scope.highlightColor(o_2.a.a())
        scope.fontWeight(bf.u_2.a.f())
        scope.fontStyle(bf.q_2.a.a())
        scope.fontSynthesis(r_2.a.b())
        scope.textDirection(bf.f_2.a.a())
        scope.lineHeightRaw(bk.a.a.c())
        scope.decoration(bk.j_2.a.a())
    }
}
