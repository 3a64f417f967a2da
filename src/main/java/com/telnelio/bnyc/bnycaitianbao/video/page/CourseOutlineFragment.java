/*
 * Shows a course outline from the parcelable list "Course_outline" through OutlineLvAdapter.
 * Child-row taps and download taps are forwarded to the OutlineCallBack set by the host.
 */
package com.telnelio.bnyc.bnycaitianbao.video.page;

import android.view.View;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;
import com.telnelio.bnyc.bnycaitianbao.bean.video.VideoInfoBean;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomProgressDialog;
import com.telnelio.bnyc.bnycaitianbao.view.NoScrollListView;

import java.util.ArrayList;

public class CourseOutlineFragment extends BaseFragment {

    private NoScrollListView outlineExLv;
    private OutlineLvAdapter lvAdapter;
    CustomProgressDialog loading;

    private int ssid;
    private OutlineCallBack callBack;

    /**
     * Must be called before any child row is tapped, because the listeners call callBack without a
     * null check.
     */
    public void setCallBack(OutlineCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_course_outline;
    }

    @Override
    protected void initView(View view) {
        outlineExLv = bindView(R.id.outline_lv);

    }

    @Override
    protected void initData() {
        ArrayList<VideoInfoBean.DataBean.ListBean> courseOutlineBeans=getArguments().getParcelableArrayList("Course_outline");
        ssid=getArguments().getInt("Course_id");
        lvAdapter = new OutlineLvAdapter(courseOutlineBeans, getActivity());
        outlineExLv.setAdapter(lvAdapter);
        lvAdapter.setOnItemOutlineListener(new OutlineLvAdapter.OnItemOutlineListener() {
            @Override
            public void onChildItemClick(int groupPosition, int childItemPosition, VideoInfoBean.DataBean.ListBean.ChildBean data) {
                // The group and child positions are dropped; the host receives only the child
                // bean.
                callBack.OutlineJumpCallBack(data);
            }

            @Override
            public void onChildItemDownloadClick(int groupPosition, int childItemPosition, VideoInfoBean.DataBean.ListBean.ChildBean data) {
                callBack.OutlineDownloadCallBack(data);
            }
        });
    }


    @Override
    protected void initWhenUserIsVisble() {

    }


    /**
     * The host implements one method for opening a child item and one for downloading it.
     */
    public interface OutlineCallBack {
        void OutlineJumpCallBack(VideoInfoBean.DataBean.ListBean.ChildBean outlineData);

        void OutlineDownloadCallBack(VideoInfoBean.DataBean.ListBean.ChildBean outlineData);
    }
}
