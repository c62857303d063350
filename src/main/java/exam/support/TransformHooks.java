package exam.support;

import java.util.List;

/**
 * 钩子的默认实现都原样返回传入的值
 */
public abstract class TransformHooks {

  /**
   * Each hook receives the result so far and returns the one to use, so an override can wrap or
   * replace it. These defaults return the very same instance.
   */
  public JsonSerializer<?> transformJump(SerializationConfig requestContext, MapType mapLike, TargetDescription context,
                                               JsonSerializer<?> result) {
    return result;
  }

  public JsonSerializer<?> transformTrace(SerializationConfig requestContext, ArrayType event, TargetDescription context,
                                                JsonSerializer<?> result) {
    return result;
  }

  public JsonSerializer<?> transformCondition(SerializationConfig requestContext, CollectionType condition,
                                                    TargetDescription context,
                                                    JsonSerializer<?> result) {
    return result;
  }

  public JsonSerializer<?> transformLabel(SerializationConfig requestContext, MapLikeType label,
                                                TargetDescription context,
                                                JsonSerializer<?> result) {
    return result;
  }

  public JsonSerializer<?> transformWrite(SerializationConfig requestContext, CollectionLikeType write, TargetDescription context,
                                                JsonSerializer<?> result) {
    return result;
  }

  /**
   * Unlike the other hooks, this one gets no request-specific argument besides the context.
   */
  public JsonSerializer<?> transformDefault(SerializationConfig requestContext,
                                                  TargetDescription context,
                                                  JsonSerializer<?> result) {
    return result;
  }

  public JsonSerializer<?> transformTry(SerializationConfig requestContext,
                                            JavaType requestMeta,
                                            TargetDescription context,
                                            JsonSerializer<?> result) {
    return result;
  }

  public JsonSerializer<?> transformResult(SerializationConfig requestContext,
                                               JavaType requestMeta,
                                               TargetDescription context,
                                               JsonSerializer<?> result) {
    return result;
  }

  /**
   * Returns the passed builder itself; an override may change it in place or return another
   * builder.
   */
  public DescriptorBuilder processDescriptor(SerializationConfig requestContext,
                                                  TargetDescription context,
                                                  DescriptorBuilder protoBase) {
    return protoBase;
  }

  /**
   * Returns the list object it was given, not a copy, so an override that edits it changes that
   * same list.
   */
  public List<PropertyWriter> filterEntries(SerializationConfig requestContext,
                                                     TargetDescription context,
                                                     List<PropertyWriter> entries) {
    return entries;
  }

  /**
   * Like filterEntries, this returns the given list object itself.
   */
  public List<PropertyWriter> filterItems(SerializationConfig requestContext,
                                                          TargetDescription context,
                                                          List<PropertyWriter> items) {
    return items;
  }

}
