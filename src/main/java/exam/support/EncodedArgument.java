/*
 * Marks a method or constructor parameter, visible at runtime through reflection, with a flag
 * saying whether its value is encoded, false by default.
 */
package exam.support;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类 {@code EncodedArgument} 指示参数编码状态。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface EncodedArgument {

  boolean encoded() default false;
}
