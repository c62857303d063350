package exam.support;

/** Base of the contexts values are read or written in: gives the config in use. */
public abstract class DatabindContext {
    /** The config of this context. */
    public abstract MapperConfig<?> getConfig();

    /** The factory of the tree nodes values are read into. */
    public abstract NodeFactory getNodeFactory();
}
