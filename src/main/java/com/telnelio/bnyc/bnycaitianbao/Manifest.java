/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package com.telnelio.bnyc.bnycaitianbao;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.telnelio.bnyc.bnycaitianbao.permission.JPUSH_MESSAGE";
    }
}
