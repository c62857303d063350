package exam.support;

/** The schema a serializer describes its output with. */
public class SerializerSchema {
}
