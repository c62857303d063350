package exam.support;

/** Makes the tree nodes read values are held in. */
public class NodeFactory {
    /**
     * One shared instance; the class holds no state.
     */
    public static final NodeFactory DEFAULT = new NodeFactory();
}
