/*
 * Base of generated messages: each subclass answers numbered requests through dynamicMethod, and
 * this class builds new instances, builders, initialization checks and default-instance
 * registration on those answers. Instances start mutable; makeImmutable clears the flag and
 * freezes the ProtobufList fields it finds by reflecting over the subclass chain, and mergeFrom
 * copies fields in the same reflective way. parseFrom only checks the framing of the input before
 * returning a fresh frozen instance.
 */
package exam.support;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A message type tied to its builder type. */
public abstract class MessageImpl<M extends MessageImpl<M, B>, B extends AbstractMessageBuilder<M, B>> implements MessageLiteOrBuilder, KeyProto {
    /**
     * One default instance per message class, each frozen before it is stored; registering the
     * same class again replaces the earlier instance.
     */
    private static final Map<Class<?>, MessageImpl> defaultInstances = new ConcurrentHashMap<>();
    private static final ProtobufList EMPTY_LIST = new ProtobufList();

    static {
        // Frozen once, before emptyProtobufList can hand out the shared instance.
        EMPTY_LIST.makeImmutable();
    }

    private boolean mutable = true;

    /**
     * Answers the runtime's requests by their one-based code: 1 memoized initialized state, 2 set it,
     * 3 message info, 4 new mutable instance, 5 new builder, 6 default instance.
     */
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static void registerDefaultInstance(Class<?> type, MessageImpl defaultInstance) {
        defaultInstance.makeImmutable();
        defaultInstances.put(type, defaultInstance);
    }

    public static Object newMessageInfo(MessageLiteOrBuilder defaultInstance, String info, Object[] objects) {
        // The low bit of the first info character picks the syntax: odd means PROTO2, and even or
        // an empty string means PROTO3.
        return new RawMessageInfo(!info.isEmpty() && (info.charAt(0) & 1) == 1 ? MessageSyntax.PROTO2 : MessageSyntax.PROTO3, info, objects);
    }

    public static ProtobufList emptyProtobufList() {
        return EMPTY_LIST;
    }

    public static ProtobufList mutableCopy(ProtobufList list) {
        return new ProtobufList(list);
    }

    /** Parses with the message's field table; fields it does not list are skipped as unknown ones. */
    public static MessageImpl parseFrom(MessageImpl defaultInstance, Bytes data, Object extensions) throws KeyParseException {
        return parseFrom(defaultInstance, data.bytes, extensions);
    }

    public static MessageImpl parseFrom(MessageImpl defaultInstance, byte[] data, Object extensions) throws KeyParseException {
        // Each pass reads one tag and moves pos past its field, e.g. tag byte 0x1A is field 3 with
        // wire type 2.
        int pos = 0;
        while (pos < data.length) {
            long tag = 0;
            for (int shift = 0; ; shift += 7) {
                // At most ten tag bytes are read (shifts 0 to 63).
                if (pos >= data.length || shift > 63) {
                    throw new KeyParseException("Protocol message tag had invalid wire type or was truncated.");
                }
                byte b = data[pos++];
                tag |= (long) (b & 0x7f) << shift;
                if (b >= 0) {
                    break;
                }
            }
            long length = 0;
            switch ((int) (tag & 7)) {
                case 0:
                    // Varints are skipped without being decoded: continuation bytes, which are
                    // negative as Java bytes, are stepped over, and length 1 then covers the last
                    // byte; if the input ends first, the check below throws.
                    while (pos < data.length && data[pos] < 0) {
                        pos++;
                    }
                    length = 1;
                    break;
                case 1:
                    length = 8;
                    break;
                case 2:
                    for (int shift = 0; ; shift += 7) {
                        // The length prefix may take at most six bytes here (shifts 0 to 35).
                        if (pos >= data.length || shift > 35) {
                            throw new KeyParseException("While parsing a protocol message, the input ended unexpectedly.");
                        }
                        byte b = data[pos++];
                        length |= (long) (b & 0x7f) << shift;
                        if (b >= 0) {
                            break;
                        }
                    }
                    break;
                case 5:
                    length = 4;
                    break;
                default:
                    throw new KeyParseException("Protocol message tag had invalid wire type.");
            }
            // Rejects field number 0 and any field that runs past the end, which keeps the int
            // cast below in range.
            if ((tag >>> 3) == 0 || length > data.length - pos) {
                throw new KeyParseException("While parsing a protocol message, the input ended unexpectedly.");
            }
            pos += (int) length;
        }
        // The loop only checked framing; the result is a new instance from dynamicMethod(4),
        // frozen before it is returned.
        MessageImpl message = defaultInstance.newMutableInstance();
        message.makeImmutable();
        return message;
    }

    public final MessageImpl newMutableInstance() {
        return (MessageImpl) dynamicMethod(4, null, null);
    }

    public final AbstractMessageBuilder createBuilder() {
        return (AbstractMessageBuilder) dynamicMethod(5, null, null);
    }

    public final AbstractMessageBuilder toBuilder() {
        // The fresh builder's message receives this message's fields, and any list it already
        // holds is kept ahead of this message's elements.
        AbstractMessageBuilder builder = createBuilder();
        builder.message.mergeFrom(this);
        return builder;
    }

    public final int serializedSize(SchemaAdapter schema) {
        return schema.getSerializedSize(this);
    }

    public final boolean isInitialized() {
        Object memoized = dynamicMethod(1, null, null);
        // A null memo counts as initialized; otherwise only the byte 1 does, so 0 means not
        // initialized.
        return memoized == null || (Byte) memoized == 1;
    }

    final boolean isMutable() {
        return mutable;
    }

    final void makeImmutable() {
        mutable = false;
        // Walks from the runtime class up to, but not including, MessageImpl, because
        // getDeclaredFields lists only one class's fields; only fields whose declared type is
        // exactly ProtobufList are frozen, and null lists are skipped.
        for (Class<?> c = getClass(); c != MessageImpl.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.getType() == ProtobufList.class) {
                    try {
                        field.setAccessible(true);
                        ProtobufList list = (ProtobufList) field.get(this);
                        if (list != null) {
                            list.makeImmutable();
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** Copies every field of other into this message; repeated fields are appended. */
    final void mergeFrom(MessageImpl other) {
        for (Class<?> c = getClass(); c != MessageImpl.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // Non-list fields take other's value as it is, even when it is null or a
                    // default.
                    Object value = field.get(other);
                    if (value instanceof ProtobufList) {
                        // Example: this list [a] merged with other's [b, c] gives a new list [a,
                        // b, c].
                        ProtobufList merged = new ProtobufList((Collection) field.get(this));
                        merged.addAll((Collection) value);
                        value = merged;
                    }
                    field.set(this, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
