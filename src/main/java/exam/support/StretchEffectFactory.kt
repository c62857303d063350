/*
 * Declares the stretch computation contract and a shared NO_OP instance exposed as a static field.
 */
package exam.support

interface StretchEffectFactory {
    fun computeStretch(
        engine: StretchEngine,
        inwards: Boolean
    ): Float

    companion object {
        @JvmField
        val NO_OP: StretchEffectFactory = NoOpStretchEffectFactory()
    }
}
