/*
 * Builds a StructMessage starting from its default instance. addEntry calls ensureMutable before
 * each change and appends a partially built FieldEntry; getEntry reads entries back by index.
 */
package exam.support;

public final class StructBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
  public StructBuilder() {
    super(StructMessage.getDefaultInstance());
  }

  public final StructBuilder addEntry(FieldEntryBuilder fieldEntryBuilder) {
    ensureMutable();
    StructMessage.addEntry((StructMessage) message, (FieldEntry) fieldEntryBuilder.buildPartial());
    return this;
  }

  public StructBuilder(ExtensionRegistryLite extensionRegistry) {
    super(StructMessage.getDefaultInstance());
  }

  public final FieldEntry getEntry(int n) {
    return ((StructMessage) message).getEntry(n);
  }
}
