/*
 * Declares a field annotation kept at runtime that carries an int and a long value, both
 * defaulting to Integer.MIN_VALUE.
 */
package lib.extend.model.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SuppressWarnings("all")
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BindInit
{
    int asInt()        default Integer.MIN_VALUE ;
    long asLong()   default Integer.MIN_VALUE ;

}
