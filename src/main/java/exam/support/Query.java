package exam.support;

/**
 * A query over items of type I read from a source of type S: keeps how items are keyed, the query's
 * state and where its holders come from.
 */
public class Query<S, I> {
    public final KeyExtractor<I> keyExtractor;
    public final QueryState state;
    public final HolderSupplier<Holder> holderSupplier;

    /**
     * The fields are stored as given, and none is checked for null.
     */
    public Query(KeyExtractor<I> keyExtractor, QueryState state, HolderSupplier<Holder> holderSupplier) {
        this.keyExtractor = keyExtractor;
        this.state = state;
        this.holderSupplier = holderSupplier;
    }
}
