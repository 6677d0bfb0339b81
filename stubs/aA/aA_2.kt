// Stand-in for the app's renamed toolkit class aA.aA_2: a solid paint of one packed colour.
package aA

data class aA_2(val color: Long, val marker: Any?) : i_2
