// Stand-in for the app's renamed toolkit class bk.f_2: an Int value, 0 when unset.
package bk

class f_2 private constructor() {
    companion object a {
        fun d(): Int = 0
        fun a(x: Int, y: Int): Boolean = x == y
    }
}
