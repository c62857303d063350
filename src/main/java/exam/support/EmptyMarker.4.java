package exam.support;

/**
 * Declares no members, so its instances carry no state.
 */
public final class EmptyMarker {}
