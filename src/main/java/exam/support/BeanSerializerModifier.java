/*
 * Lets a subclass step into serializer building. Each hook takes the configuration, the bean
 * description and the result built so far, and returns what to use in its place. Because the
 * defaults pass every value through untouched, overriding one hook leaves all the other steps as
 * they were. Besides whole serializers, updateBuilder can change the DescriptorBuilder, and
 * filterEntries and filterItems can drop, reorder or add property writers. The class has no
 * fields, so an instance carries no state from one call to the next.
 */
package exam.support;

import java.util.List;

/**
 * 钩子的默认实现都原样返回传入的值
 */
public abstract class BeanSerializerModifier {

  /**
   * Each hook receives the result so far and returns the one to use, so an override can wrap or
   * replace it. These defaults return the very same instance.
   */
  public JsonSerializer<?> modifyMapSerializer(SerializationConfig config, MapType type, BeanDescription beanDesc,
                                               JsonSerializer<?> result) {
    return result;
  }

  /**
   * The array, collection and map hooks each receive their specific container type, so an override
   * can tell which kind of container it is handling before it wraps or replaces the result.
   */
  public JsonSerializer<?> modifyArraySerializer(SerializationConfig config, ArrayType type, BeanDescription beanDesc,
                                                JsonSerializer<?> result) {
    return result;
  }

  public JsonSerializer<?> modifyCollectionSerializer(SerializationConfig config, CollectionType type,
                                                    BeanDescription beanDesc,
                                                    JsonSerializer<?> result) {
    return result;
  }

  public JsonSerializer<?> modifyMapLikeSerializer(SerializationConfig config, MapLikeType type,
                                                BeanDescription beanDesc,
                                                JsonSerializer<?> result) {
    return result;
  }

  public JsonSerializer<?> modifyCollectionLikeSerializer(SerializationConfig config, CollectionLikeType type, BeanDescription beanDesc,
                                                JsonSerializer<?> result) {
    return result;
  }

  /**
   * Unlike the other hooks, this one gets no type argument besides the bean description.
   */
  public JsonSerializer<?> modifySerializer(SerializationConfig config,
                                                  BeanDescription beanDesc,
                                                  JsonSerializer<?> result) {
    return result;
  }

  /**
   * transformTry and transformResult take any JavaType rather than one container kind, so an
   * override must check the type itself before acting on it.
   */
  public JsonSerializer<?> transformTry(SerializationConfig config,
                                            JavaType type,
                                            BeanDescription beanDesc,
                                            JsonSerializer<?> result) {
    return result;
  }

  public JsonSerializer<?> transformResult(SerializationConfig config,
                                               JavaType type,
                                               BeanDescription beanDesc,
                                               JsonSerializer<?> result) {
    return result;
  }

  /**
   * Returns the passed builder itself; an override may change it in place or return another
   * builder.
   */
  public DescriptorBuilder updateBuilder(SerializationConfig config,
                                                  BeanDescription beanDesc,
                                                  DescriptorBuilder builder) {
    return builder;
  }

  /**
   * Returns the list object it was given, not a copy, so an override that edits it changes that
   * same list.
   */
  public List<PropertyWriter> filterEntries(SerializationConfig config,
                                                     BeanDescription beanDesc,
                                                     List<PropertyWriter> entries) {
    return entries;
  }

  /**
   * Like filterEntries, this returns the given list object itself.
   */
  public List<PropertyWriter> filterItems(SerializationConfig config,
                                                          BeanDescription beanDesc,
                                                          List<PropertyWriter> items) {
    return items;
  }

}
