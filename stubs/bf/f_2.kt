// Stand-in for the app's renamed toolkit class bf.f_2: a font family.
package bf

class f_2 private constructor() {
    companion object a {
        private val default = f_2()
        fun a(): f_2 = default
    }
}
