package exam.support;

/** A response that fills itself from its JSON text. */
public interface JsonParseable {
    JsonParseable fromJson(String json) throws ResponseParseException;
}
