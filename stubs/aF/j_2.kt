// Stand-in for the app's renamed toolkit class aF.j_2: a shadow (packed colour, packed offset, blur radius).
package aF

data class j_2(val color: Long, val offset: Long, val blurRadius: Float)
