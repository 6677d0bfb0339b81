// Stand-in for the app's renamed toolkit class aA.ah: a shape value.
package aA

class ah
