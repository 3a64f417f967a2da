// Stand-in for Tencent IM TUIKit's com.tencent.qcloud.tim.uikit.base.BaseFragment (not served by any registry).
package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

/** The base of TUIKit's fragments: a plain AndroidX fragment. */
public class BaseFragment extends Fragment {
}
