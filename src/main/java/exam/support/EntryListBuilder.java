package exam.support;

import java.util.Collections;
import java.util.List;

public final class EntryListBuilder extends MessageBuilder implements Completable {
    public EntryListBuilder() {
        super(EntryMessage.getDefaultInstance());
    }

    public final EntryListBuilder setTimestamp(long value) {
        ensureMutable();
        EntryMessage.setTimestamp((EntryMessage) this.message, value);
        return this;
    }

    public final EntryListBuilder setDuration(long value) {
        ensureMutable();
        EntryMessage.setDuration((EntryMessage) this.message, value);
        return this;
    }

    public final EntryListBuilder setName(String name) {
        ensureMutable();
        EntryMessage.setName((EntryMessage) this.message, name);
        return this;
    }

    public final List getEntriesList() {
        return Collections.unmodifiableList(((EntryMessage) this.message).getEntriesList());
    }

    public final EntryListBuilder setEntry(int index, ValueBuilder builder) {
        ensureMutable();
        EntryMessage.setEntry((EntryMessage) this.message, index, (ValueMessage) builder.build());
        return this;
    }

    public final EntryListBuilder setEntry(int index, ValueMessage value) {
        ensureMutable();
        EntryMessage.setEntry((EntryMessage) this.message, index, value);
        return this;
    }

    public final EntryListBuilder addAllEntries(Iterable values) {
        ensureMutable();
        EntryMessage.addAllEntries((EntryMessage) this.message, values);
        return this;
    }

    public final EntryListBuilder addEntry(ValueBuilder builder) {
        ensureMutable();
        EntryMessage.addEntry((EntryMessage) this.message, (ValueMessage) builder.build());
        return this;
    }

    public final EntryListBuilder addEntry(ValueMessage value) {
        ensureMutable();
        EntryMessage.addEntry((EntryMessage) this.message, value);
        return this;
    }

    public final EntryListBuilder clearEntries() {
        ensureMutable();
        EntryMessage.clearEntries((EntryMessage) this.message);
        return this;
    }

    public final EntryListBuilder removeEntry(int index) {
        ensureMutable();
        EntryMessage.removeEntry((EntryMessage) this.message, index);
        return this;
    }

    public EntryListBuilder(ExtensionRegistry registry) {
        super(EntryMessage.getDefaultInstance());
    }

    public final boolean hasTimestamp() {
        return ((EntryMessage) this.message).hasTimestamp();
    }

    public final long getTimestamp() {
        return ((EntryMessage) this.message).getTimestamp();
    }

    public final long getDuration() {
        return ((EntryMessage) this.message).getDuration();
    }

    public final ValueMessage getEntry(int index) {
        return ((EntryMessage) this.message).getEntry(index);
    }

    public final String getName() {
        return ((EntryMessage) this.message).getName();
    }

    public final int getEntriesCount() {
        return ((EntryMessage) this.message).getEntriesCount();
    }
}
