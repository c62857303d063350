/*
 * Builder for ItemList messages that starts from ItemList's default instance; it has no setters of
 * its own.
 */
package exam.support;

/** Builds {@link ItemList} messages. */
public final class ItemListBuilder extends AbstractMessageBuilder {
    public ItemListBuilder(BuilderMarker marker) {
        super(ItemList.getDefaultInstance());
    }
}
