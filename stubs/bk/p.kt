// Stand-in for the app's renamed toolkit class bk.p: a text indent.
package bk

class p
