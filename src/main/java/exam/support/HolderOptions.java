package exam.support;

/**
 * Options of an {@link OptionsHolder}, made for the holder when it gets none.
 */
public class HolderOptions {
    public final OptionsOwner owner;

    /**
     * The owner these options were made for.
     */
    public HolderOptions(OptionsOwner owner) {
        this.owner = owner;
    }
}
