/*
 * Collects text-style values written through the StyleScope callbacks into plain fields, then
 * compares, copies and merges them with other instances. A resolve pass attaches an owner and
 * density scales, lets a StyleModifier write into this object, and then detaches, so localValue
 * works only inside that window. Each setter shown ORs a group bit into changeFlags, and
 * changedGroups uses those bits to report which groups differ from another instance. Several small
 * values share packedFlags as bit groups. mergeEnhanced folds another instance's enhanced values
 * in, and applyTo overlays the values set here onto a base ac, using the base for every unset one.
 */
package app.textstyle

import aA.Y
import aA.aF_2
import aA.ah
import aA.o_2
import aA.i_2
import be.ac
import bf.f_2
import bf.q_2
import bf.r_2
import bf.u_2
import bk.k_2
import bk.p
import bl.t_2
import bk.e_2
import bk.j_2

// Mutable style state filled through [StyleScope] and merged over a base text style.
class MutableTextStyle : StyleScope {
    private var epoch: Int = 0
    private var pendingCount: Int = 0
    /**
     * Group bits that changedGroups reads: 1 layout, 8 draw, 2 color, 4 typography, and 32 and 64
     * for the enhanced fields. Setters only OR bits in. Only copyTo (and so reset) and
     * mergeEnhanced write this field wholesale here.
     */
    @JvmField
    var changeFlags: Int = 0
    /**
     * textScale and fontScale are taken from the density's c() and d() in attach and handed back
     * unchanged by the c() and d() overrides.
     */
    private var textScale: Float = 1.0f
    private var fontScale: Float = 1.0f
    private var attached: Boolean = false
    /**
     * Non-null only between attach and detach.
     */
    private var owner: StyleOwner? = null

    // Layout fields
    internal var alignX: Float = 0f
    internal var alignY: Float = 0f
    internal var offsetX: Float = 0f
    internal var offsetY: Float = 0f
    internal var paddingStart: Float = 0f
    internal var paddingTop: Float = 0f
    internal var paddingEnd: Float = 0f
    internal var paddingBottom: Float = 0f

    // Layout fields
    internal var weight: Float = 0f
    /**
     * NaN is the default for these edges and for the border and shadow fields below, so a freshly
     * reset style holds NaN here.
     */
    internal var left: Float = Float.NaN
    internal var top: Float = Float.NaN
    internal var right: Float = Float.NaN
    internal var bottom: Float = Float.NaN

    // Draw fields
    internal var borderStart: Float = Float.NaN
    internal var borderTop: Float = Float.NaN
    internal var borderEnd: Float = Float.NaN
    internal var borderBottom: Float = Float.NaN
    internal var shadowRadius: Float = Float.NaN
    internal var shadowDx: Float = Float.NaN
    internal var shadowDy: Float = Float.NaN
    internal var shadowAlpha: Float = Float.NaN

    // Color fields
    internal var color: Long = o_2.a.a()
    internal var brush: i_2? = null
    internal var backgroundColor: Long = o_2.a.l()
    internal var backgroundBrush: i_2? = null
    private var outlineColor: Long = o_2.a.m()
    internal var outlineBrush: i_2? = null
    /**
     * italic has no group bit of its own; changedGroups compares it with the typography group 4.
     */
    private var italic: Boolean = false

    // Typography fields
    internal var fontFamily: ah = Y.a()
    /**
     * textSize, textSkewX and textScaleX start at 1.0f, while the offset and spacing fields below
     * start at 0f.
     */
    internal var textSize: Float = 1.0f
    internal var textSkewX: Float = 1.0f
    internal var textScaleX: Float = 1.0f
    internal var baselineShift: Float = 0f
    internal var wordSpacing: Float = 0f
    internal var tracking: Float = 0f
    internal var indent: Float = 0f
    internal var firstLineIndent: Float = 0f
    internal var letterSpacingUnit: Long = aF_2.a.a()
    private var sizeScale: Float = 1.0f
    internal var fontSizeOffset: Float = 0f

    // Enhanced fields (change flags 0x20 and 0x40)
    internal var highlightColor: Long = o_2.a.m()
    internal var highlightBrush: i_2? = null
    internal var textDirection: f_2? = null
    internal var textAlign: p? = null
    /**
     * These three units start at t_2.a.a(); mergeEnhanced and applyTo treat a unit as set only
     * when t_2.b of it is not 0L.
     */
    internal var lineHeightUnit: Long = t_2.a.a()
    internal var textIndentUnit: Long = t_2.a.a()
    internal var fontSizeUnit: Long = t_2.a.a()
    /**
     * mergeEnhanced treats the bk.a.a.d() default as unset, while applyTo treats only NaN as
     * unset.
     */
    internal var lineHeightRaw: Float = bk.a.a.d()
    internal var textDirectionMode: Int = bk.f_2.a.d()
    /**
     * Bit layout per the accessors: 0-1 font style, 2-4 alignment, 5-7 direction, 8-9 hyphens,
     * 10-13 synthesis, 14-16 decoration and 17-26 font weight. changedGroups compares the whole
     * int under group 32.
     */
    internal var packedFlags: Int = 0          // bit-packed values, see the packed field accessors

    // Opaque references
    internal var fontFeatures: Any? = null
    internal var localeTag: Any? = null

    // --- Accessors ---
    fun getAlignX(): Float = alignX; fun setAlignX(v: Float) { alignX = v }
    fun getAlignY(): Float = alignY; fun setAlignY(v: Float) { alignY = v }
    fun getOffsetX(): Float = offsetX; fun setOffsetX(v: Float) { offsetX = v }
    fun getOffsetY(): Float = offsetY; fun setOffsetY(v: Float) { offsetY = v }
    fun getPaddingStart(): Float = paddingStart; fun setPaddingStart(v: Float) { paddingStart = v }
    fun getPaddingTop(): Float = paddingTop; fun setPaddingTop(v: Float) { paddingTop = v }
    fun getPaddingEnd(): Float = paddingEnd; fun setPaddingEnd(v: Float) { paddingEnd = v }
    fun getPaddingBottom(): Float = paddingBottom; fun setPaddingBottom(v: Float) { paddingBottom = v }
    fun getWeight(): Float = weight; fun setWeight(v: Float) { weight = v }
    fun getLeft(): Float = left; fun setLeft(v: Float) { left = v }
    fun getTop(): Float = top; fun setTop(v: Float) { top = v }
    fun getRight(): Float = right; fun setRight(v: Float) { right = v }
    fun getBottom(): Float = bottom; fun setBottom(v: Float) { bottom = v }
    fun getBorderStart(): Float = borderStart; fun setBorderStart(v: Float) { borderStart = v }
    fun getBorderTop(): Float = borderTop; fun setBorderTop(v: Float) { borderTop = v }
    fun getBorderEnd(): Float = borderEnd; fun setBorderEnd(v: Float) { borderEnd = v }
    fun getBorderBottom(): Float = borderBottom; fun setBorderBottom(v: Float) { borderBottom = v }
    fun getShadowRadius(): Float = shadowRadius; fun setShadowRadius(v: Float) { shadowRadius = v }
    fun getShadowDx(): Float = shadowDx; fun setShadowDx(v: Float) { shadowDx = v }
    fun getShadowDy(): Float = shadowDy; fun setShadowDy(v: Float) { shadowDy = v }
    fun getShadowAlpha(): Float = shadowAlpha; fun setShadowAlpha(v: Float) { shadowAlpha = v }
    fun getColor(): Long = color; fun setColor(v: Long) { color = v }
    fun getBrush(): i_2? = brush; fun setBrush(v: i_2?) { brush = v }
    fun getBackgroundColor(): Long = backgroundColor; fun setBackgroundColor(v: Long) { backgroundColor = v }
    fun getBackgroundBrush(): i_2? = backgroundBrush; fun setBackgroundBrush(v: i_2?) { backgroundBrush = v }
    fun getOutlineColor(): Long = outlineColor
    fun getOutlineBrush(): i_2? = outlineBrush; fun setOutlineBrush(v: i_2?) { outlineBrush = v }
    fun isItalic(): Boolean = italic; fun setItalic(v: Boolean) { italic = v }
    fun getFontFamily(): ah = fontFamily; fun setFontFamily(v: ah) { fontFamily = v }
    fun getTextSize(): Float = textSize; fun setTextSize(v: Float) { textSize = v }
    fun getTextSkewX(): Float = textSkewX; fun setTextSkewX(v: Float) { textSkewX = v }
    fun getTextScaleX(): Float = textScaleX; fun setTextScaleX(v: Float) { textScaleX = v }
    fun getBaselineShift(): Float = baselineShift; fun setBaselineShift(v: Float) { baselineShift = v }
    fun getWordSpacing(): Float = wordSpacing; fun setWordSpacing(v: Float) { wordSpacing = v }
    fun getTracking(): Float = tracking; fun setTracking(v: Float) { tracking = v }
    fun getIndent(): Float = indent; fun setIndent(v: Float) { indent = v }
    fun getFirstLineIndent(): Float = firstLineIndent; fun setFirstLineIndent(v: Float) { firstLineIndent = v }
    fun getLetterSpacingUnit(): Long = letterSpacingUnit; fun setLetterSpacingUnit(v: Long) { letterSpacingUnit = v }
    fun getFontSizeOffset(): Float = fontSizeOffset; fun setFontSizeOffset(v: Float) { fontSizeOffset = v }
    fun getHighlightColor(): Long = highlightColor; fun setHighlightColor(v: Long) { highlightColor = v }
    fun getHighlightBrush(): i_2? = highlightBrush; fun setHighlightBrush(v: i_2?) { highlightBrush = v }
    fun getTextAlign(): p? = textAlign; fun setTextAlign(v: p?) { textAlign = v }
    fun getLineHeightUnit(): Long = lineHeightUnit; fun setLineHeightUnit(v: Long) { lineHeightUnit = v }
    fun getTextIndentUnit(): Long = textIndentUnit; fun setTextIndentUnit(v: Long) { textIndentUnit = v }
    fun getFontSizeUnit(): Long = fontSizeUnit; fun setFontSizeUnit(v: Long) { fontSizeUnit = v }
    fun getLineHeightRaw(): Float = lineHeightRaw; fun setLineHeightRaw(v: Float) { lineHeightRaw = v }
    fun getTextDirectionMode(): Int = textDirectionMode; fun setTextDirectionMode(v: Int) { textDirectionMode = v }
    fun getTextDirection(): f_2? = textDirection; fun setTextDirection(v: f_2?) { textDirection = v }
    fun getPackedFlags(): Int = packedFlags; fun setPackedFlags(v: Int) { packedFlags = v }
    fun getFontFeatures(): Any? = fontFeatures; fun setFontFeatures(v: Any?) { fontFeatures = v }
    fun getLocaleTag(): Any? = localeTag; fun setLocaleTag(v: Any?) { localeTag = v }

    // --- Scale accessors ---
    override fun c(): Float = textScale
    override fun d(): Float = fontScale
    /**
     * owner!! throws NullPointerException when called outside an attach/detach window, so this
     * works only while resolve is running applyStyle.
     */
    override fun <T> localValue(local: Z.u_2<T>): T = aT.j_2.a(owner!!, local)

    // --- Change detection (compares fields with another style, returns the changed groups) ---
    fun changedGroups(other: MutableTextStyle, mask: Int = -1): Int {
        val flags = changeFlags
        var changed = flags xor other.changeFlags
        // mask limits only the value comparisons; groups set in just one style stay in the result
        // whatever mask holds.
        val shared = flags and other.changeFlags and mask

        // Layout fields
        if (shared and 1 != 0) {
            if (alignX != other.alignX || alignY != other.alignY ||
                offsetX != other.offsetX || offsetY != other.offsetY ||
                weight != other.weight) {
                changed = changed or 1
            }
        }

        // Draw fields
        if (shared and 8 != 0) {
            // The edges and padding are compared with !=, while the border and shadow values use
            // their raw bits.
            if (left != other.left || top != other.top || right != other.right || bottom != other.bottom ||
                paddingStart != other.paddingStart || paddingTop != other.paddingTop ||
                paddingEnd != other.paddingEnd || paddingBottom != other.paddingBottom ||
                borderStart.toRawBits() != other.borderStart.toRawBits() ||
                borderTop.toRawBits() != other.borderTop.toRawBits() ||
                borderEnd.toRawBits() != other.borderEnd.toRawBits() ||
                borderBottom.toRawBits() != other.borderBottom.toRawBits() ||
                shadowRadius.toRawBits() != other.shadowRadius.toRawBits() ||
                shadowDx.toRawBits() != other.shadowDx.toRawBits() ||
                shadowDy.toRawBits() != other.shadowDy.toRawBits() ||
                shadowAlpha.toRawBits() != other.shadowAlpha.toRawBits()) {
                changed = changed or 8
            }
        }

        // Color fields
        if (shared and 2 != 0) {
            // weight is compared here as well as in the layout group, so a different weight marks
            // group 2 too when group 2 is shared.
            if (weight != other.weight || !o_2.a(color, other.color) ||
                brush != other.brush || !o_2.a(backgroundColor, other.backgroundColor) ||
                backgroundBrush != other.backgroundBrush || outlineBrush != other.outlineBrush ||
                localeTag != other.localeTag || fontFeatures != other.fontFeatures ||
                fontFamily != other.fontFamily) {
                changed = changed or 2
            }
        }

        // Typography fields
        if (shared and 4 != 0) {
            if (textSize != other.textSize || textSkewX != other.textSkewX ||
                textScaleX != other.textScaleX || baselineShift != other.baselineShift ||
                wordSpacing != other.wordSpacing || tracking != other.tracking ||
                indent != other.indent || firstLineIndent != other.firstLineIndent ||
                !aF_2.a(letterSpacingUnit, other.letterSpacingUnit) ||
                italic != other.italic) {
                changed = changed or 4
            }
        }

        // A different fontFamily always marks groups 4 and 2
        if (fontFamily != other.fontFamily) {
            changed = changed or 4 or 2
        }

        // Enhanced fields
        if (shared and 64 != 0) {
            if (!o_2.a(highlightColor, other.highlightColor) || highlightBrush != other.highlightBrush) {
                changed = changed or 64
            }
        }

        // Enhanced (0x20) fields; a change here also marks 0x40
        if (shared and 32 != 0) {
            // A difference in any of these fields, including the packed bits, reports both 32 and
            // 64. A difference in only highlightColor or highlightBrush reports 64 alone.
            if (textDirection != other.textDirection || textAlign != other.textAlign ||
                !t_2.a(lineHeightUnit, other.lineHeightUnit) ||
                !t_2.a(textIndentUnit, other.textIndentUnit) ||
                !t_2.a(fontSizeUnit, other.fontSizeUnit) ||
                !bk.a.a(lineHeightRaw, other.lineHeightRaw) ||
                !bk.f_2.a(textDirectionMode, other.textDirectionMode) ||
                packedFlags != other.packedFlags) {
                changed = changed or (32 or 64)
            }
        }

        return changed
    }

    // --- Copy fields ---
    fun copyEnhancedTo(target: MutableTextStyle) {
        target.highlightColor = highlightColor
        target.highlightBrush = highlightBrush
        target.textDirection = textDirection
        target.textAlign = textAlign
        target.lineHeightUnit = lineHeightUnit
        target.textIndentUnit = textIndentUnit
        target.fontSizeUnit = fontSizeUnit
        target.lineHeightRaw = lineHeightRaw
        target.textDirectionMode = textDirectionMode
        target.packedFlags = packedFlags
    }

    /**
     * copyTo copies changeFlags and every style field, enhanced ones included, but leaves owner,
     * the two scales, attached, epoch and pendingCount on the target untouched.
     */
    fun copyTo(target: MutableTextStyle) {
        target.changeFlags = changeFlags
        target.borderStart = borderStart
        target.borderTop = borderTop
        target.borderEnd = borderEnd
        target.borderBottom = borderBottom
        target.shadowRadius = shadowRadius
        target.shadowDx = shadowDx
        target.shadowDy = shadowDy
        target.shadowAlpha = shadowAlpha
        target.alignX = alignX
        target.alignY = alignY
        target.offsetX = offsetX
        target.offsetY = offsetY
        target.paddingStart = paddingStart
        target.paddingTop = paddingTop
        target.paddingEnd = paddingEnd
        target.paddingBottom = paddingBottom
        target.weight = weight
        target.fontFamily = fontFamily
        target.textSize = textSize
        target.textSkewX = textSkewX
        target.textScaleX = textScaleX
        target.baselineShift = baselineShift
        target.wordSpacing = wordSpacing
        target.tracking = tracking
        target.indent = indent
        target.firstLineIndent = firstLineIndent
        target.letterSpacingUnit = letterSpacingUnit
        target.fontSizeOffset = fontSizeOffset
        target.sizeScale = sizeScale
        target.color = color
        target.brush = brush
        target.backgroundColor = backgroundColor
        target.backgroundBrush = backgroundBrush
        target.outlineBrush = outlineBrush
        target.fontFeatures = fontFeatures
        target.localeTag = localeTag
        target.italic = italic
        target.left = left
        target.top = top
        target.right = right
        target.bottom = bottom
        // Also copy enhanced fields
        copyEnhancedTo(target)
    }

    // --- Lifecycle ---
    fun reset() {
        // Resetting means overwriting this style with StyleLerp.defaultStyle through copyTo, which
        // also restores that style's changeFlags.
        StyleLerp.defaultStyle.copyTo(this)
    }

    /**
     * The order matters: attach must run before applyStyle so that localValue and the scales are
     * ready, and detach clears the owner afterwards.
     */
    fun resolve(style: StyleModifier, owner: StyleOwner, density: bl.c_2, attached: Boolean) {
        attach(owner, density, attached)
        style.applyStyle(this)
        detach()
    }

    fun mergeEnhanced(other: MutableTextStyle) {
        // 96 is 32 or 64, so nothing is merged unless the other style set an enhanced group. The
        // other style's layout, draw, color and typography fields are never read here.
        val groups = other.changeFlags and 96
        if (groups != 0) {
            // The other style's enhanced group bits are added to this style's flags and are never
            // removed.
            changeFlags = changeFlags or groups
            // 16L is the unset color value
            val otherHighlightColor = other.highlightColor
            highlightColor = if (otherHighlightColor != o_2.a.m()) otherHighlightColor else highlightColor
            // A null brush, direction or alignment in the other style keeps this style's value.
            val otherHighlightBrush = other.highlightBrush ?: highlightBrush
            highlightBrush = otherHighlightBrush
            val otherTextDirection = other.textDirection ?: textDirection
            textDirection = otherTextDirection
            val otherTextAlign = other.textAlign ?: textAlign
            textAlign = otherTextAlign
            val otherLineHeightUnit = other.lineHeightUnit
            // A unit from the other style wins only when t_2.b of it is not 0L. Otherwise the
            // current unit stays.
            lineHeightUnit = if (t_2.b(otherLineHeightUnit) != 0L) otherLineHeightUnit else lineHeightUnit
            val otherTextIndentUnit = other.textIndentUnit
            textIndentUnit = if (t_2.b(otherTextIndentUnit) != 0L) otherTextIndentUnit else textIndentUnit
            val otherFontSizeUnit = other.fontSizeUnit
            fontSizeUnit = if (t_2.b(otherFontSizeUnit) != 0L) otherFontSizeUnit else fontSizeUnit
            val otherLineHeightRaw = other.lineHeightRaw
            // The other values win only when they differ from the same defaults the fields start
            // with.
            lineHeightRaw = if (!bk.a.a(otherLineHeightRaw, bk.a.a.d())) otherLineHeightRaw else lineHeightRaw
            val otherDirectionMode = other.textDirectionMode
            textDirectionMode = if (!bk.f_2.a(otherDirectionMode, bk.f_2.a.d())) otherDirectionMode else textDirectionMode
            // Packed flags merge: each group is taken from the other style when set there
            val otherFlags = other.packedFlags
            var merged = packedFlags
            // Each packed group is copied whole from the other style when any of its bits are set
            // there; otherwise this style's bits stay. The masks cover bits 0-1 (3), 2-4 (28), 5-7
            // (224), 8-9 (768), 10-13 (15360), 14-16 (114688) and 17-26 (0x7FE0000). For example,
            // with otherFlags = 0x2 and packedFlags = 0x3, bits 0-1 become 0x2 and the other groups
            // keep their current bits.
            merged = merged and 3.inv() or (if (otherFlags and 3 != 0) otherFlags and 3 else merged and 3)
            merged = merged and 28.inv() or (if (otherFlags and 28 != 0) otherFlags and 28 else merged and 28)
            merged = merged and 224.inv() or (if (otherFlags and 224 != 0) otherFlags and 224 else merged and 224)
            merged = merged and 768.inv() or (if (otherFlags and 768 != 0) otherFlags and 768 else merged and 768)
            merged = merged and 15360.inv() or (if (otherFlags and 15360 != 0) otherFlags and 15360 else merged and 15360)
            merged = merged and 114688.inv() or (if (otherFlags and 114688 != 0) otherFlags and 114688 else merged and 114688)
            // The font weight group has no marker bit, so a weight of 0 in the other style never
            // replaces this style's weight.
            merged = merged and 0x7FE0000.inv() or (if (otherFlags and 0x7FE0000 != 0) otherFlags and 0x7FE0000 else merged and 0x7FE0000)
            packedFlags = merged
        }
    }

    // --- applyTo: merges the values set here over the given text style ---
    fun applyTo(base: ac): ac {
        // applyTo builds a new ac field by field. Each value comes from this style when it counts
        // as set and from base otherwise, and base is left unchanged.
        val defaults = StyleLerp.defaultStyle
        // The highlight color fills the first ac slot, and the unset default falls back to
        // base.g().
        val colorValue = if (highlightColor != o_2.a.m()) highlightColor else base.g()
        val lineHeightValue0 = lineHeightUnit
        val lineHeightValue = if (t_2.b(lineHeightValue0) != 0L) lineHeightValue0 else base.i()
        val fontWeightValue = if (hasFontWeight()) fontWeight() else base.j()
        // Font style, synthesis, decoration, alignment, direction and hyphens count as set only
        // when their decoded value differs from the one decoded from defaultStyle. A value equal
        // to the default's therefore can never override base.
        val fontStyleValue = if (!q_2.a(fontStyle(), defaults.fontStyle())) q_2.d(fontStyle()) else base.k()
        val fontSynthesisValue = if (!r_2.a(fontSynthesis(), defaults.fontSynthesis())) r_2.d(fontSynthesis()) else base.l()
        val textDirectionValue = textDirection ?: base.m()
        // Feature settings, geometric transform, locale list, background, shadow, draw style,
        // platform style, line height style and text motion always come from base.
        val featureSettings = base.n()
        val fontSizeValue = if (t_2.b(fontSizeUnit) != 0L) fontSizeUnit else base.o()
        // lineHeightRaw overrides only when it is not NaN, and it is passed through bk.a.d first.
        val lineHeightRawValue = if (!lineHeightRaw.isNaN()) bk.a.d(lineHeightRaw) else base.p()
        val geometricTransform = base.q()
        val localeList = base.r()
        val background = base.s()
        val decorationValue = if (decoration() != defaults.decoration()) decoration() else base.t()
        val shadow = base.u()
        val drawStyle = base.v()
        val alignmentValue = if (!bk.i_2.a(alignment(), defaults.alignment())) alignment() else base.w()
        val directionValue = if (!k_2.a(direction(), defaults.direction())) direction() else base.x()
        val textIndentValue = if (t_2.b(textIndentUnit) != 0L) textIndentUnit else base.y()
        val textAlignValue = textAlign ?: base.z()
        val platformStyle = base.c()
        val lineHeightStyle = base.A()
        val baseDirectionMode = base.C()
        // The direction mode overrides base.C() only when it differs from the bk.f_2.a.d()
        // default.
        val directionModeValue = if (!bk.f_2.a(textDirectionMode, bk.f_2.a.d())) textDirectionMode else baseDirectionMode
        val hyphensValue = if (!e_2.a(hyphens(), defaults.hyphens())) hyphens() else base.B()
        val textMotion = base.D()
        val merged = ac(colorValue, lineHeightValue, fontWeightValue, fontStyleValue, fontSynthesisValue, textDirectionValue, featureSettings, fontSizeValue, lineHeightRawValue, geometricTransform, localeList, background, decorationValue, shadow, drawStyle, alignmentValue, directionValue, textIndentValue, textAlignValue, platformStyle, lineHeightStyle, directionModeValue, hyphensValue, textMotion, null)
        // When a highlight brush is set, the merged ac goes through ac.a with the brush as its
        // second argument, and that result is returned. Otherwise merged is returned as built.
        return if (highlightBrush != null) ac.a(merged, highlightBrush, 0.0f, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 33554430, null) else merged
    }

    // --- Packed field accessors ---
    fun fontStyle(): Int {
        // Only bit 0 decides the style: 1 gives q_2.a.b() and anything else gives q_2.a.a(). The
        // marker bit 1 written by the setter is not read.
        val flags = packedFlags
        val bits = flags and 1
        return if (bits == 1) {
            q_2.a.b()
        } else {
            q_2.a.a()
        }
    }
    fun alignment(): Int {
        val flags = packedFlags
        // Bits 2-4 are shifted down and passed to bk.i_2.a.a, so the value is in 0..7.
        val bits = (flags and 28) shr 2
        return bk.i_2.a.a(bits)
    }
    fun direction(): Int {
        val flags = packedFlags
        // Bits 5-7 hold the direction (0..7) and bits 8-9 below hold the hyphens (0..3).
        val bits = (flags and 224) shr 5
        return k_2.a.a(bits)
    }
    fun hyphens(): Int {
        val flags = packedFlags
        val bits = (flags and 768) shr 8
        return e_2.a.a(bits)
    }
    fun fontWeight(): u_2 {
        val flags = packedFlags
        // Bits 17-26 give a weight in 0..1023. For example, packed bits 0x3200000 give 400.
        val bits = (flags and 0x7FE0000) shr 17
        return u_2(bits)
    }
    /**
     * A weight of 0 counts as unset, which is how applyTo decides whether to use base.j().
     */
    fun hasFontWeight(): Boolean = (packedFlags and 0x7FE0000) shr 17 != 0
    fun fontSynthesis(): Int {
        val flags = packedFlags
        // The marker bit 13 is shifted to 8 and then dropped by and 7. Example: bits 10240 give
        // 10, then 2.
        val bits = ((flags and 15360) shr 10) and 7
        return r_2.a.a(bits)
    }
    fun decoration(): j_2 {
        val flags = packedFlags
        // The marker bit 16 is dropped by and 3, so the setter's example of 81920 decodes to 1.
        val bits = ((flags and 114688) shr 14) and 3
        return j_2.a.a(bits)
    }
    /**
     * detach clears the owner and the attached state only. The scales and all style fields keep
     * their values.
     */
    fun detach() {
        owner = null
        attached = false
    }

    /**
     * Setting a highlight color also clears any highlight brush, so a later brush-or-color merge
     * sees only the color.
     */
    override fun highlightColor(l: Long) {
        changeFlags = changeFlags or 64
        highlightColor = l
        highlightBrush = null
    }

    /**
     * The decoration is flagged under group 64, but changedGroups compares packedFlags only when
     * group 32 is shared.
     */
    override fun decoration(j: j_2) {
        changeFlags = changeFlags or 64
        // 4 sets the marker bit above the two value bits, which keeps a value of 0 distinguishable
        // from unset. For example, j.a() = 1 gives (5) shl 14 = 81920.
        val bits = (4 or j.a()) shl 14
        packedFlags = packedFlags and 114688.inv() or bits
    }

    override fun textDirection(f: f_2) {
        changeFlags = changeFlags or 32
        textDirection = f
    }

    override fun lineHeightUnit(l: Long) {
        changeFlags = changeFlags or 32
        lineHeightUnit = l
    }

    override fun fontSizeUnit(value: Long) {
        changeFlags = changeFlags or 32
        fontSizeUnit = value
    }

    override fun lineHeightRaw(value: Float) {
        changeFlags = changeFlags or 32
        lineHeightRaw = value
    }

    /**
     * The marker bit 1 is ORed in and then masked to bits 0-1. Example: mode 1 stores 3, which
     * fontStyle() reads as q_2.a.b(), while mode 0 stores 2, which reads as q_2.a.a().
     */
    override fun fontStyle(mode: Int) {
        changeFlags = changeFlags or 32
        val marked = 2 or mode
        packedFlags = packedFlags and 3.inv() or (marked and 3)
    }

    /**
     * The weight is shifted into bits 17-26. Example: 400 shl 17 = 0x3200000. Bits above 1023 are
     * cut off by the mask, and a weight of 0 reads back as unset.
     */
    override fun fontWeight(u: u_2) {
        changeFlags = changeFlags or 32
        val value = u.a()
        val shifted = value shl 17
        packedFlags = packedFlags and 0x7FE0000.inv() or (shifted and 0x7FE0000)
    }

    /**
     * Example: value 2 gives (8 or 2) shl 10 = 10240, which fontSynthesis() decodes back to 2.
     */
    override fun fontSynthesis(value: Int) {
        changeFlags = changeFlags or 32
        // 8 marks the synthesis group as set, and the value is limited to 3 bits by and 7.
        packedFlags = packedFlags and 15360.inv() or ((8 or (value and 7)) shl 10)
    }

    // --- Lifecycle ---
    fun attach(owner: StyleOwner, density: bl.c_2, attached: Boolean) {
        // attach zeroes epoch and pendingCount, stores the owner and takes both scales from
        // density before resolve runs applyStyle.
        pendingCount = 0
        epoch = 0
        this.owner = owner
        textScale = density.c()
        fontScale = density.d()
        this.attached = attached
    }
}
