// Stand-in for the app's renamed toolkit class Z.u_2: a local value with a default.
package Z

class u_2<T>(val defaultValue: T)
