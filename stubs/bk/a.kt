// Stand-in for the app's renamed toolkit class bk.a: a baseline shift, NaN when unset.
package bk

data class a(val value: Float) {
    companion object a {
        fun d(): Float = Float.NaN
        fun c(): Float = 0f
        fun a(x: Float, y: Float): Boolean = x.toRawBits() == y.toRawBits()
        fun d(x: Float): bk.a = a(x)
    }
}
