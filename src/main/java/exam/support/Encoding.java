/*
 * Parameter annotation kept at runtime that names an encoding for the annotated parameter.
 */
package exam.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Encoding {
    /**
     * An annotated parameter that sets no value gets "binary".
     */
    String encoding() default "binary";
}
