/*
 * Carries per-property format settings: a shape, and two sets of write features that the format
 * forces on or off. A feature in neither set is left to whatever default the caller applies.
 */
package exam.support;

import java.util.EnumSet;
import java.util.Set;

/** Format settings a property can carry: which write features its format turns on or off. */
public final class JsonFormat {
    public enum Feature {
        WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED
    }

    /** The JSON shape a value is written as. */
    public enum Shape {
        ANY, STRING, NUMBER, OBJECT, ARRAY
    }

    public static final class Overrides {
        public final Shape shape;
        public final Set<Feature> enabled;
        public final Set<Feature> disabled;

        /**
         * Null arguments become ANY and new empty sets, so getShape and getFeature never meet
         * null; non-null sets are kept as passed.
         */
        public Overrides(Shape shape, Set<Feature> enabled, Set<Feature> disabled) {
            this.shape = (shape == null) ? Shape.ANY : shape;
            this.enabled = (enabled == null) ? EnumSet.noneOf(Feature.class) : enabled;
            this.disabled = (disabled == null) ? EnumSet.noneOf(Feature.class) : disabled;
        }

        /** Settings that set nothing. */
        public static Overrides defaults() {
            return new Overrides(null, null, null);
        }

        public Shape getShape() {
            return shape;
        }

        /** TRUE or FALSE where the format sets the feature; null where it leaves it to the defaults. */
        public Boolean getFeature(Feature f) {
            // Enabled is checked first, so a feature in both sets reads as TRUE. On defaults(),
            // WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED is in neither set and reads as null.
            if (enabled.contains(f)) {
                return Boolean.TRUE;
            }
            return disabled.contains(f) ? Boolean.FALSE : null;
        }
    }
}
