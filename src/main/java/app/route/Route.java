package app.route;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps the annotation in class files but not at runtime, so reflection cannot
 * read it. It is meant for build-time processing.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Route {

    /**
     * The path of route.
     */
    String path();

    /**
     * Integer.MIN_VALUE serves as the "not set" marker, so it cannot be used as a real extras
     * value.
     */
    int extras() default Integer.MIN_VALUE;

    /**
     * The descriptor of route.
     */
    String desc() default "";

    /**
     * Divide route to group.
     */
    String group() default "";

    /**
     * 优先级，默认：-1
     */
    int priority() default -1;
}
