package net.velrotia.owner.data.http;

/**
 * Cache-Control类
 */
public class CacheControl {

    /**
     * Don't accept an unvalidated cached response.
     */
    public static final String NO_CACHE = "no-cache";

    /**
     * Only accept a cached response, and don't validate that cached response.
     * If the server provides a cached response, it will be used, even if it is
     * stale. If it is not, a <code>504 Unsatisfiable Request</code> response is returned instead.
     */
    public static final String ONLY_IF_CACHED = "only-if-cached";

    /**
     * Cache的有效时间，单位为s
     *
     * @param maxAge 有效时间
     * @return Cache-Control取值
     */
    public static String maxAge(long maxAge) {
        // For example, maxAge(60) gives "max-age=60", in seconds; the value is not range-checked,
        // so a negative number passes through as is.
        return "max-age=" + maxAge;
    }

    /**
     * 即使Response以及过期了，只要过期时间在该参数的范围内，也接受这个Response
     * @param maxStale 可接受的过期时间
     * @return Cache-Control取值
     */
    public static String maxStale(long maxStale) {
        // For example, maxStale(300) gives "max-stale=300".
        return "max-stale=" + maxStale;
    }

}
