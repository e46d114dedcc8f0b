package com.ixtetro.djx.health.model;

/**
 * app语音输入内容
 */
public class SpeakContentInfo {

    /**
     * 根id(单次设备交互)
     */
    public Long id;

    /**
     * 子id
     */
    public Long subId;

    /**
     * 序号
     */
    public Integer sequence;

    /**
     * 类型
     */
    public String type;

    /**
     * 识别后文字内容
     */
    public String questionText;

    /**
     * 流程模式
     */
    public String processType;
}
