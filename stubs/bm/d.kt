// Stand-in for the app's renamed toolkit class bm.d: linear interpolation.
package bm

import kotlin.math.roundToInt

object d {
    fun a(from: Float, to: Float, t: Float): Float = from + (to - from) * t
    fun a(from: Int, to: Int, t: Float): Int = (from + (to - from) * t).roundToInt()
}
