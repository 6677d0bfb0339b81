// Stand-in for the app's renamed toolkit class f.ai: an animation spec.
package f

class ai<T>
