/*
 * Runtime-retained, documented parameter annotation that carries an encoding name, which defaults
 * to "binary", and a value string.
 */
package exam.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncodedParam {
    String encoding() default "binary";

    String value() default "";
}
