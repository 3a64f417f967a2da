package com.telnelio.bnyc.bnycaitianbao.net;

/**
 * 服务器地址设置：系统属性 {@code bnyc.server.host} 有值时，以它替换代码中各服务器地址的主机名，端口与路径不变；
 * 未设置时原地址不变。地址可带或不带 "http://"。
 */
public final class ServerAddress {

    public static final String HOST_PROPERTY = "bnyc.server.host";

    private ServerAddress() {
    }

    public static String of(String address) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.isEmpty()) {
            return address;
        }
        int start = address.startsWith("http://") ? 7 : 0;
        int end = start;
        while (end < address.length() && address.charAt(end) != ':' && address.charAt(end) != '/') {
            end++;
        }
        return address.substring(0, start) + host + address.substring(end);
    }
}
