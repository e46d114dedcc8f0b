/*
 * Holds a recognition result as plain fields: the best text, the result type and a nullable error
 * code.
 */
package com.ixtetro.djx.health.model;

/**
 * ASR识别结果
 */
public class AsrResultInfo {
    public String best_result;
    public String result_type;
    public Integer error;
}
