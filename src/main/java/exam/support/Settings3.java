/*
 * Immutable value type with twelve properties, eleven strings and an Integer version, implemented
 * by the AutoValue-generated AutoValue_Settings3 class. Instances are made by calling builder(),
 * setting properties on the returned Builder, then calling build(). Since no property is marked
 * nullable, AutoValue's generated setters reject null and build() fails if any property was left
 * unset. The generated class also supplies equals, hashCode and toString over all properties.
 */
package exam.support;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Settings3 {
    /**
     * Each call returns a fresh, empty builder, so separate builds share no state.
     */
    public static Builder builder() {
        return new AutoValue_Settings3.Builder();
    }

    public abstract String getAuthor();

    public abstract String getCategory();

    public abstract String getDetail();

    public abstract String getHint();

    public abstract Integer getVersion();

    public abstract String getLabel();

    public abstract String getOwner();

    public abstract String getSource();

    public abstract String getSubtitle();

    public abstract String getSummary();

    public abstract String getTarget();

    public abstract String getTitle();

    /**
     * Setters return the builder so calls chain, and setting a property twice keeps the last
     * value.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setAuthor(final String author);

        public abstract Builder setCategory(final String category);

        public abstract Settings3 build();

        public abstract Builder setDetail(final String detail);

        public abstract Builder setHint(final String hint);

        public abstract Builder setLabel(final String label);

        public abstract Builder setOwner(final String owner);

        public abstract Builder setSource(final String source);

        public abstract Builder setSubtitle(final String subtitle);

        public abstract Builder setSummary(final String summary);

        public abstract Builder setTarget(final String target);

        public abstract Builder setTitle(final String title);

        public abstract Builder setVersion(final Integer version);
    }
}
