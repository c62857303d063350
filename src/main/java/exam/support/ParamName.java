/*
 * Runtime-visible annotation for method parameters that carries a required string value and an
 * encoded flag, which defaults to false.
 */
package exam.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.PARAMETER})
@Retention(value = RetentionPolicy.RUNTIME)
@Documented
public @interface ParamName {
    String value();

    boolean encoded() default false;
}
