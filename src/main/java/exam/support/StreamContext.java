package exam.support;

/** Position in a JSON stream: root, array or object, and the index within it. */
public abstract class StreamContext {
    protected int _type;
    protected int _index;

    /** The index of the current value, 0 before the first one. */
    public final int getIndex() {
        // A negative index, seen before the first value, reads as 0.
        return _index < 0 ? 0 : _index;
    }

    public abstract void setTag(Object tag);
}
