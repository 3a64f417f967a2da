// Stand-in for Tencent IM SDK's com.tencent.imsdk.TIMFriendshipManager (the SDK is served only as Android-native
// code). Friend lists and profiles kept in memory per signed-in user; every call answers at once. A user has no
// friends until one is added with addFriend (in the real service the back office pairs a student with a teacher).
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {

    /** Error code of the IM SDK for a call made before signing in. */
    public static final int ERR_NOT_LOGGED_IN = 6014;

    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    private final Map<String, List<TIMFriend>> friends = new HashMap<>();
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    /** The signed-in user's friends, in the order they were added. */
    public void getFriendList(TIMValueCallBack<List<TIMFriend>> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMFriend> list = friends.get(user);
        callBack.onSuccess(list == null ? new ArrayList<TIMFriend>() : new ArrayList<>(list));
    }

    /** Sets fields of the signed-in user's own profile (e.g. "Tag_Profile_IM_Image"). */
    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Map<String, Object> own = profiles.get(user);
        if (own == null) {
            own = new HashMap<>();
            profiles.put(user, own);
        }
        own.putAll(profile);
        callBack.onSuccess();
    }

    /** Makes friend a friend of user (stand-in for the service's back office, used by tests). */
    public void addFriend(String user, TIMFriend friend) {
        List<TIMFriend> list = friends.get(user);
        if (list == null) {
            list = new ArrayList<>();
            friends.put(user, list);
        }
        list.add(friend);
    }
}
