/*
 * Parameter annotation kept at runtime that names the parameter through a required value string,
 * with encoded false unless set.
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
public @interface ParamName {
    String value();

    /** Returns whether name is already encoded. */
    boolean encoded() default false;
}
