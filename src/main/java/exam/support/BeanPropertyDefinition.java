/*
 * Supplies everything a property writer is built from: the property name, the member its values
 * are read through, an optional wrapper name, the inclusion rule, the views and a serializer
 * source.
 */
package exam.support;

/** Describes a property that a writer is built for. */
public abstract class BeanPropertyDefinition {
    public abstract SerializerSource getSerializerSource();

    public abstract String getName();

    /** The name of the element wrapping the property's values, or null. */
    public abstract PropertyName getWrapperName();

    /** The member the property is read through. */
    public abstract TypedMember getPrimaryMember();

    /** Which of the property's values are written. */
    public abstract InclusionRule.Value findInclusion();

    /** The views the property is written in; null for all. */
    public abstract Class<?>[] getViews();
}
