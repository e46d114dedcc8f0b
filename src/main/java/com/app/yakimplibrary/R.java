package com.app.yakimplibrary;

/**
 * 资源自动生成类<br/>
 *
 * <pre>
 * class :com.app.yakimplibrary.R
 * </pre>

 */
public final class R {

    /**
     * 私有构造函数
     */
    private R() {
        super();
    }
}
