// Stand-in for the app's renamed toolkit class bf.u_2: a font weight.
package bf

data class u_2(val weight: Int) {
    fun a(): Int = weight

    companion object a {
        fun f(): u_2 = u_2(400)
    }
}
