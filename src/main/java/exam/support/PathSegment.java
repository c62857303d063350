package exam.support;

/**
 * One level of a parsed path: the root, an array or an object.
 */
public final class PathSegment
    extends StreamContext
{
    public final PathSegment _parent;

    /**
     * Name of the current field, if known.
     */
    public String _currentName;

    /**
     * Token this segment was created with.
     */
    public PathToken _currentToken;

    /**
     * Value attached via {@link #setTag(Object)}.
     */
    public Object _tag;

    public int _position;

    public int _depth;

    /**
     * Type 0 is root, 1 is array, any other value is object, as toString reads it. The index
     * starts at -1, before the first element.
     */
    public PathSegment(PathSegment parent, PathToken token, int type, int position, int depth) {
        _parent = parent;
        _currentToken = token;
        _type = type;
        _position = position;
        _depth = depth;
        _index = -1;
    }

    /**
     * A root has no parent, type 0 and depth 0; its position starts at 1.
     */
    public static PathSegment fromValue(PathToken value) {
        // root segment
        return new PathSegment(null, value, 0, 1, 0);
    }

    public String getName() {
        return _currentName;
    }

    public PathSegment getParent() { return _parent; }

    @Override
    public void setTag(Object tag) {
        _tag = tag;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(64);
        switch (_type) {
        case 0: // root
            sb.append("/");
            break;
        case 1: // array
            // An array level prints as its index in brackets.
            sb.append('[').append(getIndex()).append(']');
            break;
        default:
            sb.append('{');
            // An object level prints its escaped field name quoted inside braces, or {?} before a
            // name is known.
            if (_currentName != null) {
                sb.append('"');
                TextEscaper.appendEscaped(sb, _currentName);
                sb.append('"');
            } else {
                sb.append('?');
            }
            sb.append('}');
        }
        return sb.toString();
    }

}
