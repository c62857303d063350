/*
 * Runtime-retained annotation for fields and methods that carries one required name and an
 * optional array of alternate names, empty by default.
 */
package exam.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Alias {
  String value();
  
  String[] alternate() default {};
}
