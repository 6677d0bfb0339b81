// Stand-in for the app's renamed toolkit class bl.c_2: the screen density and font scale a caller hands in.
package bl

class c_2(private val density: Float, private val fontScale: Float = 1f) {
    fun c(): Float = density
    fun d(): Float = fontScale
}
