/*
 * Runtime-retained annotation on classes or annotations naming a Provider subclass, with Provider
 * itself as the default.
 */
package exam.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface ProviderClass {
/**
 * The provider class.
 */
Class<? extends Provider> value() default Provider.class;}
