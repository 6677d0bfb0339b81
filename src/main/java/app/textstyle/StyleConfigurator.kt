package app.textstyle

/** Runs a configuration block on a style. */
object StyleConfigurator {
    /**
     * Unlike resolve, this passes no owner or density; the style itself is the scope.
     */
    fun configure(style: MutableTextStyle, block: (StyleScope) -> Unit) {
        block(style)
    }
}
