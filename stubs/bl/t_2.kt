// Stand-in for the app's renamed toolkit class bl.t_2: a text unit, its type in the high 32 bits and
// its Float value in the low 32; type 0 is the unset unit.
package bl

class t_2 private constructor() {
    companion object a {
        fun a(): Long = 0L
        fun a(x: Long, y: Long): Boolean = x == y
        fun b(v: Long): Long = v ushr 32
    }
}
