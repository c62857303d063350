/*
 * Supplies JSON serializers for the boxed and primitive numeric types and registers them in a map
 * keyed by class name. Each adapter casts the value to its Java type and writes it through the
 * generator's writeNumber. The shared base records a NumberType, a JSON type label and whether
 * that type counts as integral. On contextual lookup, it swaps itself for a string-shaped
 * serializer when the property's format asks for STRING shape. Byte, short and float share single
 * instances, while int, long and double get one adapter per boxed and per primitive class.
 */
package exam.support;

import exam.support.JsonParser.NumberType;

import java.io.IOException;
import java.util.Map;

public class JsonTypeAdapters
{
    /**
     * Keys come from Class.getName(), so "int" and "java.lang.Integer" are separate entries; any
     * serializer already stored under one of these keys is replaced.
     */
    public static void registerAdapters(Map<String, JsonSerializer<?>> serializers)
    {
        serializers.put(Integer.class.getName(), new IntegerAdapter(Integer.class));
        serializers.put(int.class.getName(), new IntegerAdapter(int.class));
        serializers.put(Long.class.getName(), new LongAdapter(Long.class));
        serializers.put(long.class.getName(), new LongAdapter(long.class));
        // Byte and byte map to the generic adapter, which writes intValue(), so a byte is written
        // as an int number.
        StdSerializer<?> ser = GenericNumberAdapter.INSTANCE;
        serializers.put(Byte.class.getName(), ser);
        serializers.put(byte.class.getName(), ser);
        ser = ShortAdapter.INSTANCE;
        serializers.put(Short.class.getName(), ser);
        serializers.put(short.class.getName(), ser);
        serializers.put(Double.class.getName(), new DoubleAdapter(Double.class));
        serializers.put(double.class.getName(), new DoubleAdapter(double.class));
        ser = FloatAdapter.INSTANCE;
        serializers.put(Float.class.getName(), ser);
        serializers.put(float.class.getName(), ser);
    }

    /*
    /**********************************************************
    /* Number serializers
    /**********************************************************
     */

    public static abstract class NumberTypeAdapter<T>
        extends StdSerializer<T>
        implements ContextualSerializer
    {
        public final NumberType numberType;
        public final String jsonType;
        public final boolean isInteger;

        public NumberTypeAdapter(Class<?> cls, NumberType numberType,
            String jsonType) {
            super(cls, false);
            this.numberType = numberType;
            this.jsonType = jsonType;
            // True only for INT, LONG and BIG_INTEGER; FloatAdapter gets false, while ShortAdapter
            // and GenericNumberAdapter get true because they pass INT.
            isInteger = (numberType == NumberType.INT)
                || (numberType == NumberType.LONG)
                || (numberType == NumberType.BIG_INTEGER);
        }

        @Override
        public JsonSerializer<?> createContextual(SerializerProvider prov,
            BeanProperty property)
                throws JsonMappingException {
            // Only a STRING shape changes the result; any other shape, or no overrides at all,
            // keeps this adapter.
            JsonFormat.Overrides format = findFormatOverrides( prov, property, handledType());
            if (format != null) {
                switch (format.getShape()) {
                case STRING:
                    return CoreTypeAdapters.INSTANCE;
                default:
                }
            }
            return this;
        }
    }

    @SerializerAnnotation
    public static final class IntegerAdapter
        extends NumberTypeAdapter<Object> {
        public IntegerAdapter(Class<?> cls) {
            super(cls, NumberType.INT, "integer");
        }

        @Override
        public void serialize(Object value, JsonGenerator gen,
            SerializerProvider provider)
            throws IOException {
            // The value must be an Integer; any other type, such as a Long, makes this cast throw
            // ClassCastException.
            gen.writeNumber((Integer) value);
        }


        @Override
        public void serializeWithType(Object value,
            JsonGenerator gen, SerializerProvider provider,
            TypeSerializer typeSer)
            throws IOException
        {
            // The typeSer argument is not used, so this method writes the bare number and no type
            // id.
            serialize( value, gen, provider);
        }

    }

    @SerializerAnnotation
    public static final class LongAdapter
        extends NumberTypeAdapter<Object> {
        public LongAdapter(Class<?> cls) {
            // Labelled "number" while IntegerAdapter uses "integer", even though both get
            // isInteger true.
            super(cls, NumberType.LONG, "number");
        }

        @Override
        public void serialize(Object value, JsonGenerator gen,
            SerializerProvider provider) throws IOException {
            gen.writeNumber((Long) value);
        }
    }

    @SerializerAnnotation
    public static final class GenericNumberAdapter
        extends NumberTypeAdapter<Object> {
        public static final GenericNumberAdapter INSTANCE = new GenericNumberAdapter();

        public GenericNumberAdapter() {
            // Declared for Number in general with INT type, so serialize accepts any Number
            // subclass.
            super(Number.class, NumberType.INT, "integer");
        }

        @Override
        public void serialize(Object value, JsonGenerator gen, SerializerProvider provider)
            throws IOException {
            // intValue() keeps only the low 32 bits: a Byte of -5 writes -5, but a Long of
            // 4294967297 would write 1.
            gen.writeNumber(((Number) value).intValue());
        }
    }

    @SerializerAnnotation
    public static final class ShortAdapter
        extends NumberTypeAdapter<Object> {
        public static final ShortAdapter INSTANCE = new ShortAdapter();

        public ShortAdapter() {
            // Passes INT type but the "number" label, unlike IntegerAdapter's "integer".
            super(Short.class, NumberType.INT, "number");
        }

        @Override
        public void serialize(Object value, JsonGenerator gen,
            SerializerProvider provider) throws IOException {
            // Primitive short values arrive here boxed as Short, so one cast covers both
            // registered keys.
            gen.writeNumber((Short) value);
        }
    }

    @SerializerAnnotation
    public static final class FloatAdapter
        extends NumberTypeAdapter<Object> {
        public static final FloatAdapter INSTANCE = new FloatAdapter();

        public FloatAdapter() {
            // FLOAT makes isInteger false for this adapter.
            super(Float.class, NumberType.FLOAT, "number");
        }

        @Override
        public void serialize(Object value, JsonGenerator gen,
            SerializerProvider provider) throws IOException {
            gen.writeNumber((Float) value);
        }
    }

    @SerializerAnnotation
    public static final class DoubleAdapter
        extends NumberTypeAdapter<Object> {
        public DoubleAdapter(Class<?> cls) {
            super(cls, NumberType.DOUBLE, "number");
        }

        @Override
        public void serialize(Object value, JsonGenerator gen,
            SerializerProvider provider) throws IOException {
            gen.writeNumber((Double) value);
        }

        @Override
        public void serializeWithType(Object value,
            JsonGenerator gen, SerializerProvider provider,
            TypeSerializer typeSer)
            throws IOException
        {
            // Like IntegerAdapter, ignores typeSer and writes the plain double.
            serialize( value, gen, provider);
        }
    }
}
