package exam.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Alternative name for the annotated field.
 */

@Target(ElementType.FIELD) @Retention(RetentionPolicy.RUNTIME)
public @interface FieldName2 {
    /**
     * The name; "##default" when none is given.
     */
    String value() default "##default";
}
