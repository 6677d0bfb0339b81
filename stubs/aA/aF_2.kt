// Stand-in for the app's renamed toolkit class aA.aF_2: reads two Floats packed in a Long by aG.
package aA

class aF_2 private constructor() {
    companion object a {
        fun a(): Long = aG.a(0f, 0f)
        fun a(x: Long, y: Long): Boolean = x == y
        fun a(v: Long): Float = Float.fromBits((v ushr 32).toInt())
        fun b(v: Long): Float = Float.fromBits(v.toInt())
    }
}
