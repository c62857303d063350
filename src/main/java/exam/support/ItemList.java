/*
 * Message holding an int version and a list of SettingsFactory2 items. One shared default instance
 * is created and registered when the class loads. The static mutators take the target message
 * explicitly. addItem copies the list before its first write whenever the current list is
 * unmodifiable, so the shared empty list is never changed. dynamicMethod answers numbered
 * framework requests, such as supplying a new instance, a builder or the default.
 */
package exam.support;

import java.util.List;

public final class ItemList extends MessageImpl implements MessageLiteOrBuilder {
    private static final ItemList DEFAULT_INSTANCE;

    private int version_;
    private ProtobufList items_ = MessageImpl.emptyProtobufList();

    public static void addItem(ItemList message, SettingsFactory2 txn) {
        // Dereferencing txn throws NullPointerException on null before the list is touched.
        txn.getClass();
        ProtobufList tmp = message.items_;
        if (!tmp.isModifiable()) {
            message.items_ = MessageImpl.mutableCopy(tmp);
        }
        message.items_.add(txn);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Request numbers are shifted by one: 1 gives the byte 1, 3 the message info, 4 a fresh
        // ItemList, 5 a new builder and 6 the shared default. 2 and any other number give null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", SettingsFactory2.class};
                return MessageImpl.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ItemList();
            case 4:
                return new ItemListBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static void setVersion(ItemList message, int value) {
        message.version_ = value;
    }

    public final int getItemCount() {
        return this.items_.size();
    }

    public final int getVersion() {
        return this.version_;
    }

    public final List getItemList() {
        return this.items_;
    }

    public final SettingsFactory2 getItem(int index) {
        // The cast relies on addItem being the only writer, and it only adds SettingsFactory2
        // values. An index outside 0 to getItemCount()-1 fails in the list's get.
        return (SettingsFactory2) this.items_.get(index);
    }

    static {
        // This runs at class load, before getDefaultInstance, parseFrom or newBuilder can use
        // DEFAULT_INSTANCE.
        ItemList m = new ItemList();
        DEFAULT_INSTANCE = m;
        MessageImpl.registerDefaultInstance(ItemList.class, m);
    }

    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws KeyParseException {
        return (ItemList) MessageImpl.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
