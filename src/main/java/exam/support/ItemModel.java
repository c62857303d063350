package exam.support;

/**
 * A model whose key identifies the data loaded for it.
 */
public interface ItemModel {
    Object getKey();
}
