// Stand-in for the app's renamed toolkit class be.ac: a text style, holding its values in the
// constructor's order and, last, the brush that paints its text.
package be

import aA.i_2

data class ac(
    private val g: Long, private val i: Long, private val j: bf.u_2?, private val k: bf.q_2?,
    private val l: bf.r_2?, private val m: bf.f_2?, private val n: String?, private val o: Long,
    private val p: bk.a?, private val q: Any?, private val r: Any?, private val s: Long,
    private val t: bk.j_2?, private val u: aF.j_2?, private val v: Any?, private val w: Int,
    private val x: Int, private val y: Long, private val z: bk.p?, private val c: Any?,
    private val A: Any?, private val C: Int, private val B: Int, private val D: Any?,
    private val brush: i_2?
) {
    fun g() = g; fun i() = i; fun j() = j; fun k() = k; fun l() = l; fun m() = m; fun n() = n
    fun o() = o; fun p() = p; fun q() = q; fun r() = r; fun s() = s; fun t() = t; fun u() = u
    fun v() = v; fun w() = w; fun x() = x; fun y() = y; fun z() = z; fun c() = c; fun A() = A
    fun B() = B; fun C() = C; fun D() = D

    companion object {
        /**
         * A copy of [style] that takes [brush] and the values after it; bit 0 of [mask] stands for the
         * brush, bit 1 for [alpha] (not held here), then one bit a value in order, and a set bit keeps
         * that one from [style].
         */
        fun a(
            style: ac, brush: i_2?, alpha: Float, i: Long, j: bf.u_2?, k: bf.q_2?, l: bf.r_2?, m: bf.f_2?,
            n: String?, o: Long, p: bk.a?, q: Any?, r: Any?, s: Long, t: bk.j_2?, u: aF.j_2?, v: Any?,
            w: Int, x: Int, y: Long, z: bk.p?, c: Any?, A: Any?, C: Int, B: Int, D: Any?, mask: Int, marker: Any?
        ): ac {
            fun kept(bit: Int) = mask and (1 shl bit) != 0
            return ac(
                style.g, if (kept(2)) style.i else i, if (kept(3)) style.j else j, if (kept(4)) style.k else k,
                if (kept(5)) style.l else l, if (kept(6)) style.m else m, if (kept(7)) style.n else n,
                if (kept(8)) style.o else o, if (kept(9)) style.p else p, if (kept(10)) style.q else q,
                if (kept(11)) style.r else r, if (kept(12)) style.s else s, if (kept(13)) style.t else t,
                if (kept(14)) style.u else u, if (kept(15)) style.v else v, if (kept(16)) style.w else w,
                if (kept(17)) style.x else x, if (kept(18)) style.y else y, if (kept(19)) style.z else z,
                if (kept(20)) style.c else c, if (kept(21)) style.A else A, if (kept(22)) style.C else C,
                if (kept(23)) style.B else B, if (kept(24)) style.D else D, if (kept(0)) style.brush else brush
            )
        }
    }
}
