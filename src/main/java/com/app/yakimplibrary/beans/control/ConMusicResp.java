/*
 * Carries a music control request as a raw int code and turns it into an enum on demand through
 * getControlType.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ConMusicResp extends DataBeanBase{


    private int controlCode;



    /**
     * 控制码
     *
     * @return 控制码
     */
    public int getControlCode() {
        return controlCode;
    }



    /**
     * 控制类型
     * @return 控制类型
     */
    public EnMusicControlType getControlType(){
        // Looked up again on each call; codes that are not in the enum, including the default 0,
        // come back as unknown.
        return EnMusicControlType.getType(controlCode);
    }

    @Override
    public String toString() {
        // Prints the raw code rather than the resolved type, plus the inherited commandType and
        // deviceVersion.
        return "ConMusicResp{" +
                "controlCode=" + controlCode +
                ", commandType=" + commandType +
                ", deviceVersion='" + deviceVersion + '\'' +
                '}';
    }


    /**
     * 音乐控制类型
     */
    public enum EnMusicControlType{
        /**
         * Codes 0x01 to 0x06 run in sequence; 0xFF is kept for unknown.
         */
        start(0X01),
        pause(0X02),
        pre_song(0X03),
        next(0X04),
        volume_up(0X05),
        volume_down(0X06),
        unknown(0XFF)
        ;

        private int code;

        EnMusicControlType(int code){
            this.code = code;
        }

        /**
         * Scans values() in order and the first constant with a matching code wins; 0xFF resolves
         * to unknown both by match and by fallback.
         */
        public static EnMusicControlType getType(int code){

            EnMusicControlType[] values = EnMusicControlType.values();
            for (EnMusicControlType type:values){
                if (type.code == code){
                    return type;
                }
            }

            return EnMusicControlType.unknown;
        }

    }

}
