/*
 * Builds a Query that keys each item by getKey, with fresh state and the given holder supplier,
 * then lets the configurer adjust it before returning it.
 */
package exam.support;

public class QueryBuilder {

    public static Query<QuerySource, QueryItem> create(
            HolderSupplier<Holder> holderSupplier,
            QueryConfigurer configure) {
        KeyExtractor<QueryItem> keyExtractor = new KeyExtractor<QueryItem>() {
            @Override
            public int extractKey(QueryItem item) {
                return item.getKey();
            }
        };

        QueryState state = new QueryState();

        Query query = new Query<>(
                keyExtractor, state, holderSupplier);

        // The configurer works on the fully built query.
        configure.configure(query);

        return query;
    }

}
