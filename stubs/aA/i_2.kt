// Stand-in for the app's renamed toolkit class aA.i_2: a brush that paints text.
package aA

interface i_2
