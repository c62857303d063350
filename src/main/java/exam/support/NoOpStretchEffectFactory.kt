package exam.support

/**
 * A [StretchEffectFactory] that never stretches.
 */
class NoOpStretchEffectFactory : StretchEffectFactory {
    /**
     * Zero in either direction, so content never stretches.
     */
    override fun computeStretch(engine: StretchEngine, inwards: Boolean): Float = 0f
}
