/*
 * Declares a field annotation kept at runtime that names a class, which must extend EVal, with
 * EVal itself as the default.
 */
package lib.extend.model.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lib.extend.model.EVal;

@SuppressWarnings("all")
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BindObj
{
    public Class<? extends EVal> value()            default EVal.class ;
}
