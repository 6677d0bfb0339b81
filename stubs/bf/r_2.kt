// Stand-in for the app's renamed toolkit class bf.r_2: font synthesis, bit 0 weight and bit 1 style.
package bf

data class r_2(val value: Int) {
    companion object a {
        fun a(bits: Int): Int = bits
        fun b(): Int = 3
        fun a(x: Int, y: Int): Boolean = x == y
        fun d(x: Int): r_2 = r_2(x)
    }
}
