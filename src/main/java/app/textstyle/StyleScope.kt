package app.textstyle

/** What a [StyleModifier] can read and set while it fills a [MutableTextStyle]. */
interface StyleScope {
    /**
     * c() and d() give the density and font scale handed to resolve, which the test reads as 2 and
     * 1.5.
     */
    fun c(): Float
    fun d(): Float
    fun <T> localValue(local: Z.u_2<T>): T
    fun highlightColor(l: Long)
    fun decoration(j: bk.j_2)
    fun textDirection(f: bf.f_2)
    fun lineHeightUnit(l: Long)
    fun fontSizeUnit(value: Long)
    fun lineHeightRaw(value: Float)
    fun fontStyle(mode: Int)
    fun fontWeight(u: bf.u_2)
    fun fontSynthesis(value: Int)
}
