// Stand-in for the app's renamed toolkit class bk.k_2: an Int value read from packed bits.
package bk

class k_2 private constructor() {
    companion object a {
        fun a(bits: Int): Int = bits
        fun a(x: Int, y: Int): Boolean = x == y
    }
}
