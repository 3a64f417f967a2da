/*
 * Runs runtime-permission requests through one shared instance. check sorts each permission into
 * undeclared, already granted or still needed, and reports the first two to the action at once.
 * Only the still-needed ones go to the system, and the action waits in mPendingActions until
 * notifyPermissionsChange delivers results that settle it.
 */
package com.telnelio.bnyc.bnycaitianbao.utils.runtimepermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 运行时权限：只请求还没授予的权限，结果经 notifyPermissionsChange 交给等待中的 PermissionsResultAction。
 * Activity / Fragment 的 onRequestPermissionsResult 要调用 notifyPermissionsChange，否则回调不会执行。
 */
public class PermissionsManager {

    /**
     * Every request uses this code, and notifyPermissionsChange doesn't look at it, so callers
     * should forward only results meant for this class.
     */
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager mInstance;

    /**
     * Holds actions waiting for system results. An action is removed only after it reaches a
     * verdict, so empty results from a cancelled dialog leave it waiting.
     */
    private final List<PermissionsResultAction> mPendingActions = new ArrayList<>();

    public static synchronized PermissionsManager getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionsManager();
        }
        return mInstance;
    }

    private PermissionsManager() {
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        if (activity == null) {
            return;
        }
        String[] needed = check(activity, permissions, action);
        if (needed.length > 0) {
            // With nothing to request, no dialog appears and the action has already been answered
            // inside check.
            ActivityCompat.requestPermissions(activity, needed, REQUEST_CODE);
        }
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Fragment fragment, String[] permissions, PermissionsResultAction action) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        String[] needed = check(activity, permissions, action);
        if (needed.length > 0) {
            // The fragment's own requestPermissions routes the answer to the fragment's
            // onRequestPermissionsResult.
            fragment.requestPermissions(needed, REQUEST_CODE);
        }
    }

    /**
     * 把已授予和清单里没有的权限先交给 action，返回还需要请求的权限；需要请求时 action 进入等待。
     */
    private String[] check(Context context, String[] permissions, PermissionsResultAction action) {
        List<String> declared = getDeclaredPermissions(context);
        List<String> needed = new ArrayList<>();
        if (action != null) {
            // All permissions are registered before any result, so the action knows the full set
            // it waits for; e.g. CAMERA granted and STORAGE missing leaves only STORAGE pending.
            action.registerPermissions(permissions);
        }
        for (String perm : permissions) {
            if (!declared.contains(perm)) {
                if (action != null) {
                    action.onResult(perm, Permissions.NOT_FOUND);
                }
            } else if (ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED) {
                if (action != null) {
                    action.onResult(perm, Permissions.GRANTED);
                }
            } else {
                needed.add(perm);
            }
        }
        // An action settled entirely here, with every permission granted or undeclared, is not
        // queued.
        if (!needed.isEmpty() && action != null) {
            mPendingActions.add(action);
        }
        return needed.toArray(new String[0]);
    }

    private List<String> getDeclaredPermissions(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup fails, every permission counts as undeclared and is reported
        // NOT_FOUND without asking.
        return new ArrayList<>();
    }

    /**
     * 把系统返回的权限结果交给等待中的各个 action；有了定论的 action 不再等待。
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        int size = Math.min(permissions.length, results.length);
        Iterator<PermissionsResultAction> iterator = mPendingActions.iterator();
        while (iterator.hasNext()) {
            PermissionsResultAction action = iterator.next();
            for (int i = 0; i < size; i++) {
                // Each action sees every result until it settles, then leaves the list; the action
                // ignores results for permissions it didn't ask for.
                if (action.onResult(permissions[i], results[i])) {
                    iterator.remove();
                    break;
                }
            }
        }
    }
}
