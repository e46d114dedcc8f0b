/*
 * Wraps a raw byte payload and exposes it both as bytes and as hex text. getHexOfData builds the
 * hex with StringUtils.bytesToHex on every call and does not read the stored hexOfData field.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.bluetoothlibrary.StringUtils;
import com.app.yakimplibrary.beans.DataBeanBase;

import java.util.Arrays;

public class Bp6ADataBean extends DataBeanBase {
    private int length;
    private byte[] data;
    private String hexOfData;

    public String getHexOfData() {
        return StringUtils.bytesToHex(this.data);
    }

    /**
     * Takes the length from the data array, not the length field, so data must be non-null.
     * toString, by contrast, prints the length field.
     */
    public int getLength() {
        return data.length;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Bp6ADataBean{" +
                "length=" + length +
                ", data=" + Arrays.toString(data) +
                ", hexOfData='" + getHexOfData() + '\'' +
                ", commandType=" + commandType +
                '}';
    }
}
