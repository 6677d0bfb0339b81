// Example: a caller of the library resolves two styles, applies them over a base text style and
// interpolates them. The toolkit classes come from the stand-ins in stubs/.
package example

import app.textstyle.MutableTextStyle
import app.textstyle.StyleLerp
import app.textstyle.StyleModifier
import app.textstyle.StyleOwner
import app.textstyle.StyleScope
import be.ac

/** The weight of emphasised text, read by the style through a local. */
val emphasisWeight = Z.u_2(700)

/**
 * The style reads the weight local, sets four more values and leaves everything else unset.
 */
val emphasis = object : StyleModifier {
    override fun applyStyle(target: StyleScope) {
        // Nothing provides this local here, so it reads its default of 700.
        target.fontWeight(bf.u_2(target.localValue(emphasisWeight)))
        target.fontStyle(bf.q_2.a.b())
        target.fontSizeUnit(bl.u_2.a(20))
        // The colour is packed with ARGB in the high 32 bits, hence the shift.
        target.highlightColor(0xFFCC0000L shl 32)
        target.decoration(bk.j_2.a.a(1))
    }
}

val plain = object : StyleModifier {
    override fun applyStyle(target: StyleScope) {
        target.fontWeight(bf.u_2(400))
        target.fontSizeUnit(bl.u_2.a(12))
        target.highlightColor(0xFF0000CCL shl 32)
    }
}

fun main() {
    val owner = object : StyleOwner {}
    // Density 2 with the default font scale of 1.
    val density = bl.c_2(2f)
    val base = ac(aA.o_2.a.a(), bl.t_2.a.a(), bf.u_2(400), null, null, null, null, bl.u_2.a(14), null, null, null,
        aA.o_2.a.l(), null, null, null, 0, 0, bl.t_2.a.a(), null, null, null, 0, 0, null, null)

    val first = MutableTextStyle()
    first.resolve(emphasis, owner, density, true)
    // Compared with an empty style, this lists only the groups emphasis set.
    println("changed groups: " + first.changedGroups(MutableTextStyle()))
    println("applied: " + first.applyTo(base))

    val second = MutableTextStyle()
    second.resolve(plain, owner, density, true)
    val half = MutableTextStyle()
    // half starts as first, and mask -1 then blends every group at 0.5.
    first.copyTo(half)
    StyleLerp.lerpMasked(first, second, 0.5f, -1, half)
    println("halfway: " + half.applyTo(base))

    val none = MutableTextStyle()
    // NO_OP sets nothing, so no group is flagged; the print also compares the applied style with
    // base.
    none.resolve(StyleModifier.NO_OP, owner, density, true)
    println("NO_OP changed groups: " + none.changedGroups(MutableTextStyle()) + ", applied equals base: " + (none.applyTo(base) == base))
}
