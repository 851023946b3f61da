/*
 * A request parameter map that is simply a HashMap from names to values of any type.
 */
package net.velrotia.owner.bean;

import java.util.HashMap;

/**
 * 请求参数表：键为参数名，值可以是文字、数字或要上传的文件
 */
public class MapBean extends HashMap<String, Object> {

    /**
     * Fixed serial id for this serializable HashMap subclass.
     */
    private static final long serialVersionUID = 1L;
}
