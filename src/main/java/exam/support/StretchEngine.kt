package exam.support

/**
 * The overscroll stretch a [StretchEffectFactory] computes its value for.
 */
class StretchEngine
