/*
 * Parameter annotation kept at runtime so reflection can read it; encoded stays false unless set
 * explicitly.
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
public @interface EncodedParam {
    /** Returns whether values are already encoded. */
    boolean encoded() default false;
}
