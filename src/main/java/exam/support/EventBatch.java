/*
 * Protocol-buffer lite style message holding a name, creation and update times, an int flags value
 * and a repeated list of ValueMessage entries. Static setters mutate the instance they are given
 * and mark presence bits in bitField0_. List mutators first make entries_ writable, copying it
 * when it is unmodifiable. dynamicMethod answers numbered operations by returning an initialized
 * marker, message info, a new instance, a builder or the shared default instance.
 */
package exam.support;

import java.util.List;

public final class EventBatch extends MessageImpl
        implements MessageLiteOrBuilder {

    public final ValueMessage getEntry(int index) {
        // Casts from the untyped ProtobufList, and the index is passed straight to the list.
        return (ValueMessage) entries_.get(index);
    }

    public final boolean hasFlags() {
        return (bitField0_ & 8) != 0;
    }

    /**
     * Presence bits: the setters set 1 for name, 2 for creation time and 4 for update time, and
     * hasFlags tests 8.
     */
    private int bitField0_;
    private long creationTime_;

    /**
     * Each list mutator calls ensureEntriesIsMutable first, because entries_ may still be the
     * unmodifiable list from emptyProtobufList.
     */
    public static void addAllEntries(EventBatch entryList, Iterable<? extends ValueMessage> values) {
        entryList.ensureEntriesIsMutable();
        ListUtils.addAll(values, entryList.entries_);
    }

    public static void removeEntry(EventBatch entryList, int index) {
        entryList.ensureEntriesIsMutable();
        entryList.entries_.remove(index);
    }


    public static void setEntry(EventBatch entryList, int index, ValueMessage value) {
        // value.getClass() throws NullPointerException for a null value before the list is
        // touched, so null entries are rejected.
        value.getClass();
        entryList.ensureEntriesIsMutable();
        entryList.entries_.set(index, value);
    }


    public static void addEntry(EventBatch entryList, ValueMessage value) {
        value.getClass();
        entryList.ensureEntriesIsMutable();
        entryList.entries_.add(value);
    }

    // Operation ids are 1-based; unhandled ids yield null.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // After the shift, id 1 is case 0 and id 6 is case 5, while id 2 has no case.
        switch (method - 1) {
            case 0: {
                // Returns Byte 1 without inspecting any field.
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        ValueMessage.class,
                        "",
                        "",
                        "",
                        "",
                };
                // Built against DEFAULT_INSTANCE, and ValueMessage.class is the only class
                // reference in the objects array.
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new EventBatch();
            }
            case 4: {
                return new EntryListBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public final void ensureEntriesIsMutable() {
        ProtobufList immutableList = entries_;
        // Copy-on-write: only an unmodifiable list is replaced with a mutable copy, and a list
        // that is already modifiable is reused, so a run of mutations copies once.
        if (!immutableList.isModifiable()) {
            entries_ = MessageImpl.mutableCopy(immutableList);
        }
    }

    public static void clearEntries(EventBatch entryList) {
        // Installs a fresh empty list instead of clearing the current one, so the next add goes
        // through ensureEntriesIsMutable and copies it.
        entryList.entries_ = emptyProtobufList();
    }

    public static void setName(EventBatch entryList, String value) {
        value.getClass();
        entryList.bitField0_ |= 1;
        entryList.name_ = value;
    }

    public static void setCreationTime(EventBatch entryList, long value) {
        entryList.bitField0_ |= 2;
        entryList.creationTime_ = value;
    }

    public static void setUpdateTime(EventBatch entryList, long value) {
        entryList.bitField0_ |= 4;
        entryList.updateTime_ = value;
    }

    public static EntryListBuilder newBuilder() {
        // createBuilder is called on the shared default instance, and its result is cast to
        // EntryListBuilder.
        return (EntryListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private long updateTime_;
    private int flags_;
    private ProtobufList entries_ = emptyProtobufList();

    public static EventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private String name_ = "";

    private static final EventBatch DEFAULT_INSTANCE = new EventBatch();

    public final long getUpdateTime() {
        return updateTime_;
    }

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already non-null when it is
        // registered.
        registerDefaultInstance(EventBatch.class, DEFAULT_INSTANCE);
    }

    public final long getCreationTime() {
        return creationTime_;
    }

    public final boolean hasUpdateTime() {
        return (bitField0_ & 4) != 0;
    }

    public final boolean hasCreationTime() {
        return (bitField0_ & 2) != 0;
    }

    public final int getFlags() {
        return flags_;
    }

    public final int getEntryCount() {
        return entries_.size();
    }

    public final String getName() {
        return name_;
    }

    public final List<ValueMessage> getEntriesList() {
        // Returns the live backing list, not a copy, and once ensureEntriesIsMutable replaces
        // entries_, earlier references no longer see later changes.
        return entries_;
    }
}
