// Stand-in for the app's renamed toolkit class aT.j_2, which reads a local from the toolkit's tree of
// nodes. The tree is not rebuilt: no provider stands above any node, so the local's default answers.
package aT

object j_2 {
    fun <T> a(node: i_2, local: Z.u_2<T>): T = local.defaultValue
}
