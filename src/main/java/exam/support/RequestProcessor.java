package exam.support;

/**
 * Subclasses turn a request into a response future, a response payload, or a fallback future when
 * a phone request takes the other path.
 */
public abstract class RequestProcessor {
  public abstract JsonSerializer<Object> processRequest(
      SerializationConfig context, JavaType requestMeta, JsonSerializer<Object> future) throws JsonMappingException;

  public abstract TypeSerializer buildResponse(SerializationConfig context, JavaType requestMeta) throws JsonMappingException;

  public abstract JsonSerializer<Object> processFallback(SerializerProvider request, JavaType requestMeta) throws JsonMappingException;
}
