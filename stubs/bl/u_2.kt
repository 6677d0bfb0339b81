// Stand-in for the app's renamed toolkit class bl.u_2: makes and interpolates text units.
package bl

object u_2 {
    fun a(n: Int): Long = (1L shl 32) or (n.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
    fun a(from: Long, to: Long, t: Float): Long {
        val value = bm.d.a(Float.fromBits(from.toInt()), Float.fromBits(to.toInt()), t)
        return (from and 0xFFFFFFFFL.inv()) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
