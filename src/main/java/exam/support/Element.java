package exam.support;

/**
 * Implementations set the valid index ranges; this interface enforces none.
 */
public interface Element {
    int length();

    Request get(int index);

    int peek(int from);

    int advance(int from);

    TrackGroup iterator();
}
