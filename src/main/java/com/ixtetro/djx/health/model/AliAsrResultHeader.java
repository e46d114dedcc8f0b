/*
 * Holds the header of a speech recognition result as plain public fields, with a nullable Integer
 * status.
 */
package com.ixtetro.djx.health.model;

public class AliAsrResultHeader {
 public String namespace;
 public String name;

 public String status_text;
 public Integer status;
 public String message_id;
 public String task_id;

}
