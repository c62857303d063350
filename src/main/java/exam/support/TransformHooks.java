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
  public ResponseFuture<?> transformJump(RequestContext requestContext, MapLikeType mapLike, TargetDescription context,
                                               ResponseFuture<?> result) {
    return result;
  }

  public ResponseFuture<?> transformTrace(RequestContext requestContext, TraceEvent event, TargetDescription context,
                                                ResponseFuture<?> result) {
    return result;
  }

  public ResponseFuture<?> transformCondition(RequestContext requestContext, ConditionSpec condition,
                                                    TargetDescription context,
                                                    ResponseFuture<?> result) {
    return result;
  }

  public ResponseFuture<?> transformLabel(RequestContext requestContext, MapLikeType2 label,
                                                TargetDescription context,
                                                ResponseFuture<?> result) {
    return result;
  }

  public ResponseFuture<?> transformWrite(RequestContext requestContext, WriteTarget write, TargetDescription context,
                                                ResponseFuture<?> result) {
    return result;
  }

  /**
   * Unlike the other hooks, this one gets no request-specific argument besides the context.
   */
  public ResponseFuture<?> transformDefault(RequestContext requestContext,
                                                  TargetDescription context,
                                                  ResponseFuture<?> result) {
    return result;
  }

  public ResponseFuture<?> transformTry(RequestContext requestContext,
                                            JavaType requestMeta,
                                            TargetDescription context,
                                            ResponseFuture<?> result) {
    return result;
  }

  public ResponseFuture<?> transformResult(RequestContext requestContext,
                                               JavaType requestMeta,
                                               TargetDescription context,
                                               ResponseFuture<?> result) {
    return result;
  }

  /**
   * Returns the passed builder itself; an override may change it in place or return another
   * builder.
   */
  public DescriptorBuilder processDescriptor(RequestContext requestContext,
                                                  TargetDescription context,
                                                  DescriptorBuilder protoBase) {
    return protoBase;
  }

  /**
   * Returns the list object it was given, not a copy, so an override that edits it changes that
   * same list.
   */
  public List<PropertyWriter> filterEntries(RequestContext requestContext,
                                                     TargetDescription context,
                                                     List<PropertyWriter> entries) {
    return entries;
  }

  /**
   * Like filterEntries, this returns the given list object itself.
   */
  public List<PropertyWriter> filterItems(RequestContext requestContext,
                                                          TargetDescription context,
                                                          List<PropertyWriter> items) {
    return items;
  }

}
