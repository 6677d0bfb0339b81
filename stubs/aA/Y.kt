// Stand-in for the app's renamed toolkit class aA.Y: hands out the shared default shape.
package aA

object Y {
    private val shape = ah()
    fun a(): ah = shape
}
