/*
 * Tracks one request's outstanding permissions: each result removes one from mPermissions. The
 * first denial, or the set becoming empty, fires a single callback and sets mDone.
 */
package com.telnelio.bnyc.bnycaitianbao.utils.runtimepermissions;

import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 一次权限请求的结果回调：全部授予时 onGranted()，有一项被拒时 onDenied(该权限)；只回调一次。
 * 清单里没有声明的权限（NOT_FOUND）不会阻止 onGranted。
 */
public abstract class PermissionsResultAction {

    private final Set<String> mPermissions = new HashSet<>();
    /**
     * Once true, later results are ignored and every onResult call returns true.
     */
    private boolean mDone;

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    synchronized void registerPermissions(String[] perms) {
        Collections.addAll(mPermissions, perms);
    }

    /**
     * 记下一项权限的结果；这次请求已有定论（已回调）时返回 true。
     */
    final synchronized boolean onResult(String permission, int result) {
        // Any system code other than granted counts as DENIED.
        return onResult(permission, result == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED);
    }

    final synchronized boolean onResult(String permission, Permissions result) {
        // 只处理本次请求里的权限
        if (mDone || !mPermissions.remove(permission)) {
            return mDone;
        }
        if (result == Permissions.DENIED) {
            mDone = true;
            onDenied(permission);
        } else if (mPermissions.isEmpty()) {
            mDone = true;
            onGranted();
        }
        return mDone;
    }
}
