package web.request;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The method has no default and must be given; path defaults to empty.
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {
    /** Returns HTTP method that will be used. */
    String method();

    String path() default "";

    /** Returns whether method will have a body. */
    boolean hasBody() default false;
}
