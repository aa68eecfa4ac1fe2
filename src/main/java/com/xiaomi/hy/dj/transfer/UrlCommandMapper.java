package com.xiaomi.hy.dj.transfer;

/**
 * Names the channel command that carries a request for a URL.
 */
public class UrlCommandMapper {

    private static final String PREFIX = "dj.http";

    /**
     * Returns PREFIX followed by the URL's path, without scheme, host, query or fragment. For
     * example "https://host/pay/order?id=1" gives "dj.http/pay/order".
     */
    public static String toCommand(String url) {
        String path = url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", "")
                .replaceFirst("[?#].*", "");
        return PREFIX + (path.isEmpty() ? "/" : path);
    }
}
