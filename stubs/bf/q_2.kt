// Stand-in for the app's renamed toolkit class bf.q_2: a font style, normal (0) or italic (1).
package bf

data class q_2(val value: Int) {
    companion object a {
        fun a(): Int = 0
        fun b(): Int = 1
        fun a(x: Int, y: Int): Boolean = x == y
        fun d(x: Int): q_2 = q_2(x)
    }
}
