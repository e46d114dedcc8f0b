/*
 * A general-purpose EVal record whose keys cover common response and option fields. Its equality
 * depends on the integer id alone.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 自定义EVal
 */
public class CustomEVal extends EVal<CustomEVal.TCustomEVal> {

    /**
     * 自定义EVal
     */
    public enum TCustomEVal {

        /**
         * id
         */
        id,
        /**
         * status
         */
        status,
        /**
         * code
         */
        code,
        /**
         * data
         */
        data,
        /**
         * message
         */
        message,
        /**
         * errono
         */
        errono,
        /**
         * msg
         */
        msg,
        /**
         * key
         */
        key,
        /**
         * value
         */
        value,
        /**
         * selected
         */
        selected;
    }

    /**
     * Two records are equal when their ids, read as int, match. Records that differ in every other
     * field still compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null or any non-CustomEVal object fails instanceof and gives false. For example, two
        // records with id 5 and different messages return true.
        return o instanceof CustomEVal && this.getInt(CustomEVal.TCustomEVal.id) == ((CustomEVal)o).getInt(CustomEVal.TCustomEVal.id);
    }
}
