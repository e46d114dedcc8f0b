/*
 * Pairs one speech recognition result header with its payload as two public fields.
 */
package com.ixtetro.djx.health.model;

public class AliAsrResultInfo {
 public AliAsrResultHeader header;
 public AliAsrResultPayload payload;
}
