/*
 * Runtime-retained annotation for fields and types that carries one double, which can be read by
 * reflection while the program runs.
 */
package exam.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface ScaleValue {

    double value();

}
