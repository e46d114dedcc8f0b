/*
 * Declares a field annotation kept at runtime that holds one class of any type, defaulting to
 * void.class.
 */
package lib.extend.model.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SuppressWarnings("all")
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BindList
{
    public Class value()            default void.class ;
}
