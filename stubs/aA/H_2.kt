// Stand-in for the app's renamed toolkit class aA.H_2: interpolation of paints and other values.
package aA

object H_2 {
    object a_4 {
        fun a(from: Any?, to: Any?, t: Float): Any? =
            if (from is aA_2 && to is aA_2) aA_2(q_2.a(from.color, to.color, t), null)
            else if (t < 0.5f) from else to
    }
}
