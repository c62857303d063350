package exam.support;

/**
 * Subclasses turn a request into a response future, a response payload, or a fallback future when
 * a phone request takes the other path.
 */
public abstract class RequestProcessor {
  public abstract JsonSerializer<Object> processRequest(
      RequestContext context, JavaType requestMeta, JsonSerializer<Object> future) throws JsonMappingException;

  public abstract TypeSerializer buildResponse(RequestContext context, JavaType requestMeta) throws JsonMappingException;

  public abstract JsonSerializer<Object> processFallback(SerializerProvider request, JavaType requestMeta) throws JsonMappingException;
}
