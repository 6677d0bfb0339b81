// Stand-in for the app's renamed toolkit class bl.c_2: the screen density a caller hands in.
package bl

class c_2(private val density: Float) {
    fun c(): Float = density
}
