package net.velrotia.owner.data.http;

/**
 * 请求方式
 */

public class RequestMethod {

    /**
     * HTTP常量
     */
    public static final int GET = 1;

    /**
     * HTTP常量
     */
    public static final int POST = 2;
}
