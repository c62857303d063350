package exam.support;

/**
 * Declares no members, so its instances carry no state of their own.
 */
public final class EmptyMarker {
}
