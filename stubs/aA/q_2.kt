// Stand-in for the app's renamed toolkit class aA.q_2: interpolates two packed colours channel by channel.
package aA

object q_2 {
    fun a(from: Long, to: Long, t: Float): Long {
        if (from == to) return from
        var out = 0L
        for (shift in 32..56 step 8) {
            val channel = bm.d.a(((from ushr shift) and 0xFF).toInt(), ((to ushr shift) and 0xFF).toInt(), t)
            out = out or (channel.toLong() shl shift)
        }
        return out
    }
}
