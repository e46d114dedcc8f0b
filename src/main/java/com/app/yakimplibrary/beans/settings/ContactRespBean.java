/*
 * Holds one contact entry from the device: an option type, an index, a phone length, the phone
 * string and a name.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ContactRespBean extends DataBeanBase {
    private byte optionType;
    private byte index;
    /**
     * Stored as a byte, so only -128 to 127 fit; 200 cast to byte reads back as -56. Nothing here
     * checks it against phone.length().
     */
    private byte phoneLength;
    private String phone;
    private String name;

    public byte getOptionType() {
        return optionType;
    }

    public byte getIndex() {
        return index;
    }

    public byte getPhoneLength() {
        return phoneLength;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ContactRespBean{" +
                "optionType=" + optionType +
                ", index=" + index +
                ", phoneLength=" + phoneLength +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", commandType=" + commandType +
                '}';
    }
}
