// Stand-in for the app's renamed toolkit class aF.l_2: interpolates two shadows.
package aF

import aA.aF_2
import aA.aG

object l_2 {
    fun b(from: j_2?, to: j_2?, t: Float): j_2? {
        if (from == null || to == null) return if (t < 0.5f) from else to
        val offset = aG.a(bm.d.a(aF_2.a(from.offset), aF_2.a(to.offset), t), bm.d.a(aF_2.b(from.offset), aF_2.b(to.offset), t))
        return j_2(aA.q_2.a(from.color, to.color, t), offset, bm.d.a(from.blurRadius, to.blurRadius, t))
    }
}
