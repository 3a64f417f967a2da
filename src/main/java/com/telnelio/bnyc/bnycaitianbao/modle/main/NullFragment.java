/*
 * Placeholder fragment that inflates fragment_null and does no view setup or data loading;
 * MainActivity shows it for tab values without a dedicated fragment.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main;

import android.view.View;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;

public class NullFragment extends BaseFragment {

    @Override
    protected int setLayout() {
        return R.layout.fragment_null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWhenUserIsVisble() {

    }
}
