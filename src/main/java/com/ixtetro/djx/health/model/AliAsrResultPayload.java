/*
 * Holds a speech recognition payload: a nullable Integer duration and the result text.
 */
package com.ixtetro.djx.health.model;

public class AliAsrResultPayload {

 public Integer duration;
 public String result;
}
