package exam.support;

/**
 * Told of the hits, misses and puts of the image caches, and of the caches it should watch.
 */
public interface PlayerController {
    void onBreak();

    /**
     * Only onCase and onFor receive the sending source; the other callbacks take no argument.
     */
    void onCase(Source<?, ?> sender);

    void onCatch();

    void onClass();

    void onConst();

    void onDo();

    void onElse();

    void onFor(Source<?, ?> sender);

    void onGoto();

    void onIf();

    void onNew();

    void onThis();

    void onTry();
}
