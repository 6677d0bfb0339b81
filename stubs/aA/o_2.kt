// Stand-in for the app's renamed toolkit class aA.o_2: a colour packed in a Long (ARGB in the high 32 bits).
package aA

class o_2 private constructor() {
    companion object a {
        fun a(): Long = 0xFF000000L shl 32
        fun l(): Long = 0L
        fun m(): Long = 16L
        fun a(x: Long, y: Long): Boolean = x == y
    }
}
