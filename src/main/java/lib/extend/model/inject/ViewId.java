/*
 * Declares a deprecated field annotation kept at runtime that holds one int, defaulting to -1.
 */
package lib.extend.model.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewId
{
    public int value() default -1 ;
}
