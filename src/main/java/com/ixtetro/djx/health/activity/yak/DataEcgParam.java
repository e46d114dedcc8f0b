package com.ixtetro.djx.health.activity.yak;

import com.app.yakimplibrary.beans.control.ControlEcgResp;
import com.app.yakimplibrary.beans.control.EcgRiskInfoBean;

import java.util.List;

/**
 * 心电上传参数：采样值、心电结果、风险信息与用户 token，由 fastjson 按 getter 转成上传内容
 */
public class DataEcgParam {
    private List<String> valueList;
    private List<ControlEcgResp> controlEcgRespList;
    private List<EcgRiskInfoBean> ecgRiskInfoBeanList;
    private String token;

    public List<String> getValueList() {
        return valueList;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }

    public List<ControlEcgResp> getControlEcgRespList() {
        return controlEcgRespList;
    }

    public void setControlEcgRespList(List<ControlEcgResp> controlEcgRespList) {
        this.controlEcgRespList = controlEcgRespList;
    }

    public List<EcgRiskInfoBean> getEcgRiskInfoBeanList() {
        return ecgRiskInfoBeanList;
    }

    public void setEcgRiskInfoBeanList(List<EcgRiskInfoBean> ecgRiskInfoBeanList) {
        this.ecgRiskInfoBeanList = ecgRiskInfoBeanList;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
