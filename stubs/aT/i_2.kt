// Stand-in for the app's renamed toolkit class aT.i_2: a node of the toolkit's tree.
package aT

interface i_2
