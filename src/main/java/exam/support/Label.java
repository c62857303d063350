/*
 * Annotation with one optional string value, kept at runtime and allowed on methods and other
 * annotation types.
 */
package exam.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD})
public @interface Label {
    String value() default "";
}
