/*
 * Marks a parameter with a required name and an encoded flag that defaults to false, and keeps
 * both readable through reflection at runtime.
 */
package exam.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface NamedParam {
    boolean encoded() default false;

    String value();
}
