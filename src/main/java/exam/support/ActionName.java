/*
 * Runtime-retained annotation for methods or other annotations, carrying one optional string value
 * that reflection can read at run time.
 */
package exam.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD})
public @interface ActionName {
    /**
     * The name of the action.
     */
    String value() default "";}
