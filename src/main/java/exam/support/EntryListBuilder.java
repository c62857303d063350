/*
 * Builder for an EventBatch message that it holds in the inherited message field. Every mutator
 * first calls ensureMutable, then applies one static EventBatch operation, then returns this so
 * calls can be chained. Getters read the held message directly and do not call ensureMutable. Both
 * constructors start from EventBatch's default instance.
 */
package exam.support;

import java.util.Collections;
import java.util.List;

public final class EntryListBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public EntryListBuilder() {
        super(EventBatch.getDefaultInstance());
    }

    public final EntryListBuilder setTimestamp(long value) {
        // Every mutator calls ensureMutable before it writes to message; any new mutator should
        // keep that order.
        ensureMutable();
        // setTimestamp writes the batch's creation time, which hasTimestamp and getTimestamp read
        // back.
        EventBatch.setCreationTime((EventBatch) this.message, value);
        return this;
    }

    public final EntryListBuilder setDuration(long value) {
        ensureMutable();
        // setDuration writes the batch's update time, which getDuration reads back.
        EventBatch.setUpdateTime((EventBatch) this.message, value);
        return this;
    }

    public final EntryListBuilder setName(String name) {
        ensureMutable();
        EventBatch.setName((EventBatch) this.message, name);
        return this;
    }

    public final List getEntriesList() {
        // The list is read-only, so callers have to change entries through the builder's mutators.
        return Collections.unmodifiableList(((EventBatch) this.message).getEntriesList());
    }

    public final EntryListBuilder setEntry(int index, ValueBuilder builder) {
        ensureMutable();
        // The ValueBuilder is built once, at this call, and the built ValueMessage is what gets
        // stored at index.
        EventBatch.setEntry((EventBatch) this.message, index, (ValueMessage) builder.build());
        return this;
    }

    public final EntryListBuilder setEntry(int index, ValueMessage value) {
        ensureMutable();
        EventBatch.setEntry((EventBatch) this.message, index, value);
        return this;
    }

    public final EntryListBuilder addAllEntries(Iterable values) {
        ensureMutable();
        // Appends every element of values in one call.
        EventBatch.addAllEntries((EventBatch) this.message, values);
        return this;
    }

    public final EntryListBuilder addEntry(ValueBuilder builder) {
        ensureMutable();
        // As in setEntry, the builder is built at the time of the call, before the entry is
        // appended.
        EventBatch.addEntry((EventBatch) this.message, (ValueMessage) builder.build());
        return this;
    }

    public final EntryListBuilder addEntry(ValueMessage value) {
        ensureMutable();
        EventBatch.addEntry((EventBatch) this.message, value);
        return this;
    }

    public final EntryListBuilder clearEntries() {
        ensureMutable();
        EventBatch.clearEntries((EventBatch) this.message);
        return this;
    }

    public final EntryListBuilder removeEntry(int index) {
        ensureMutable();
        // Whether index is in range is checked by EventBatch, not by this builder.
        EventBatch.removeEntry((EventBatch) this.message, index);
        return this;
    }

    /**
     * Starts from the same default instance as the no-argument constructor.
     */
    public EntryListBuilder(ExtensionRegistryLite registry) {
        super(EventBatch.getDefaultInstance());
    }

    public final boolean hasTimestamp() {
        return ((EventBatch) this.message).hasCreationTime();
    }

    public final long getTimestamp() {
        return ((EventBatch) this.message).getCreationTime();
    }

    public final long getDuration() {
        return ((EventBatch) this.message).getUpdateTime();
    }

    public final ValueMessage getEntry(int index) {
        return ((EventBatch) this.message).getEntry(index);
    }

    public final String getName() {
        return ((EventBatch) this.message).getName();
    }

    public final int getEntriesCount() {
        // Reports the entry count of the held message, which can change after each addEntry,
        // removeEntry or clearEntries.
        return ((EventBatch) this.message).getEntryCount();
    }
}
