package exam.support;

/**
 * How soon events of a transport are to be uploaded.
 */
public enum EventPriority {
    /**
     * Declaration order fixes ordinal(). VERY_LOW sits between DEFAULT and HIGHEST there.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
