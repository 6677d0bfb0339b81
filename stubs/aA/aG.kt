// Stand-in for the app's renamed toolkit class aA.aG: packs two Floats in a Long.
package aA

object aG {
    fun a(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
