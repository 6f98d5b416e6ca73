/*
 * Parameter annotation kept at runtime that carries a required value string and an encoding name,
 * which is "binary" when omitted.
 */
package web.request;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingParam {
    String value();

    String encoding() default "binary";
}
