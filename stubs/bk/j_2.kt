// Stand-in for the app's renamed toolkit class bk.j_2: a text decoration, a mask of 2 bits.
package bk

data class j_2(val mask: Int) {
    fun a(): Int = mask

    companion object a {
        fun a(): j_2 = j_2(0)
        fun a(bits: Int): j_2 = j_2(bits)
    }
}
