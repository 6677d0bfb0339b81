package app.textstyle

/** Strategy interface for applying style configuration to a mutable style. */
interface StyleModifier {
    /**
     * Apply style configuration to the target style.
     *
     * @param target The mutable style to configure into.
     */
    fun applyStyle(target: StyleScope)

    /**
     * NO_OP is typed as the object itself, so Java callers reach it as a static field.
     */
    companion object {
        /** No-op modifier that leaves the style unchanged. */
        @JvmField
        val NO_OP: NoOpModifier = NoOpModifier
    }

    /** No-op modifier implementation. */
    object NoOpModifier : StyleModifier {
        /**
         * This does nothing, so the target keeps all of its current values.
         */
        override fun applyStyle(target: StyleScope) {}
    }
}
