// Stand-in for the app's renamed toolkit class f.k_2: makes an animation spec.
package f

object k_2 {
    fun a(): ai<Float> = ai()
}
