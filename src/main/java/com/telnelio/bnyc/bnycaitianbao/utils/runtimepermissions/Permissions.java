/*
 * Package-private enum with three states: granted, denied, not found.
 */
package com.telnelio.bnyc.bnycaitianbao.utils.runtimepermissions;

enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND
}
