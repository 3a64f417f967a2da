/*
 * Shows a paged list of courses in a pull-to-refresh RecyclerView and lets the user narrow it with
 * three drop-down popups (class, sort order, and a tag panel for course type and price) plus a
 * search keyword. Every filter lives in a field. getNetData reads all of them into one courseBasis
 * request, so each filter change sets num to 1 and reloads with isRefresh true, which replaces the
 * list, while load-more appends the next page. The tag panel stages its picks in separate fields.
 * Confirming copies them into the applied fields, and closing any popup copies the applied values
 * back into the staged ones. initData uses the views bound in initView, so those views must
 * already be bound when it runs.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.course;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;
import com.telnelio.bnyc.bnycaitianbao.bean.video.CourseBasisBean;
import com.telnelio.bnyc.bnycaitianbao.bean.video.CourseTypeListBean;
import com.telnelio.bnyc.bnycaitianbao.dialog.CommonPopupWindow;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.adapter.CourseClassListAdapter;
import com.telnelio.bnyc.bnycaitianbao.dialog.adapter.CourseTypeAdapter;
import com.telnelio.bnyc.bnycaitianbao.modle.main.adapter.VideoRvAdapter;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.video.VideoInfoActivity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the title bar and the three filter tabs, and as the dismiss
 * listener of every popup it opens.
 */
public class CourseFragment extends BaseFragment implements View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * num is the 1-based page last loaded. total is the last page number reported by the
     * server, and nextPage compares num against it.
     */
    private int num = 1;
    /**
     * Starts at 1, so nextPage refuses to load more until a successful response has reported the
     * real total.
     */
    private int total = 1;
    private RecyclerView courseRv;
    private SmartRefreshLayout refreshView;
    private ImageButton titleOpenSearchBtn;
    private TextView titleTitleTv;
    private LinearLayout titleSearchLayout;
    private TextView titleSearchEt;

    private LinearLayout courseTypeBtn;
    private TextView courseTypeTv;
    private LinearLayout courseClassBtn;
    private TextView courseClassTv;
    private VideoRvAdapter rvAdapter;
    private ArrayList<CustomTabEntity> courseTitles;
    private LinearLayout courseSelectBtn;
    private TextView courseSelectTv;
    private CustomListDialog typeDialog;
    /**
     * Sort flags sent with every request; showType keeps at most one of is_new, is_hot and
     * is_price non-zero after a recognised pick, with is_price 1 or 2 for the two price
     * directions.
     */
    private int is_price = 0;
    private int is_hot = 0;
    private int is_new = 0;
    /**
     * Id of the chosen class from showClass, sent as classify_id; it starts at 0 until a class is
     * picked.
     */
    private int classify_id = 0;
    /**
     * Applied course type and price codes that go into the request; checkTextColor and reset treat
     * 0 in both as the unfiltered state.
     */
    private int course_type = 0;
    private int is_free = 0;
    /**
     * Staged course type and price codes picked in the tag panel; they are not sent until the
     * confirm button copies them into course_type and is_free.
     */
    private int course_types;
    private int is_frees;
    /**
     * Labels of the staged tags; the tag adapters draw the tag whose text equals these in red.
     */
    private String course_types_str;
    private String is_free_str;
    // Labels of the applied course_type and is_free, used to restore the staged labels.
    private String applied_type_str;
    private String applied_free_str;
    /**
     * The most recently opened popup, replaced on every showListPop; the list item handlers and
     * the confirm button close it through this field.
     */
    private CommonPopupWindow popupWindow;

    @Override
    protected int setLayout() {
        return R.layout.main_course_fragment;
    }

    @Override
    protected void initData() {
        rvAdapter = new VideoRvAdapter(getActivity());
        courseRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseRv.setAdapter(rvAdapter);
        refreshView.setPrimaryColorsId(R.color.colorWhite);
        // Pull-down always reloads page 1 through previousPage, while pull-up asks nextPage for
        // the page after num.
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                nextPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                previousPage();
            }
        });
        // Opening a course needs a logged-in user; otherwise only a toast is shown.
        // VideoInfoActivity gets the course id and its course_type.
        rvAdapter.setOnRvItemClickListener(new VideoRvAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(int position, CourseBasisBean.DataBean.ListBean data) {
                if (!SharePreferenceUtil.isLogin()) {
                    ToastUtil.show("请登录之后再查看");
                    return;
                }

                startActivity(new Intent(getActivity(), VideoInfoActivity.class)
                        .putExtra("VIDEO_ID", data.getId())
                        .putExtra("VIDEO_TYPE", data.getCourse_type()));
            }
        });

        // The first load uses page 1 with whatever filters are already in the fields.
        getNetData(num, true);
        initTabDatas();
    }

    /**
     * Stops at the last page without a request; for example, with total 3 and num 3 it only toasts
     * and ends the load-more animation. With num 2 it requests page 3, and num becomes 3 only if
     * that response succeeds.
     */
    private void nextPage() {
        if (num >= total) {
            num = total;
            ToastUtil.show("已是最后一页");
            refreshView.finishLoadMore();
        } else {
            // num is not advanced here; getNetData sets it from page only on a code 200 reply, so
            // a failed call leaves num unchanged and the next pull-up asks for the same page
            // again.
            getNetData(num + 1, false);
        }
    }

    /**
     * Resetting to page 1 with isRefresh true replaces the list instead of appending to it.
     */
    private void previousPage() {
        num = 1;
        getNetData(num, true);
    }

    @Override
    public void onDestroyView() {
        // Closes the loading indicator that getNetData shows, in case a request is still pending
        // when the view goes away.
        getLoading().dismiss();
        super.onDestroyView();
    }

    @Override
    protected void initView(View view) {
        courseRv = (RecyclerView) findViewById(R.id.course_rv);
        refreshView = (SmartRefreshLayout) findViewById(R.id.refresh_view);

        titleOpenSearchBtn = (ImageButton) findViewById(R.id.title_open_search_btn);
        titleOpenSearchBtn.setVisibility(View.VISIBLE);
        titleTitleTv = (TextView) findViewById(R.id.title_title_tv);
        titleSearchLayout = (LinearLayout) findViewById(R.id.title_search_layout);
        titleSearchEt = (TextView) findViewById(R.id.title_search_ets);
        titleTitleTv.setText("课程");

        courseSelectBtn = (LinearLayout) findViewById(R.id.course_select_btn);
        courseSelectTv = (TextView) findViewById(R.id.course_select_tv);
        courseTypeBtn = (LinearLayout) findViewById(R.id.course_type_btn);
        courseTypeTv = (TextView) findViewById(R.id.course_type_tv);
        courseClassBtn = (LinearLayout) findViewById(R.id.course_class_btn);
        courseClassTv = (TextView) findViewById(R.id.course_class_tv);

        titleOpenSearchBtn.setOnClickListener(this);
        courseSelectBtn.setOnClickListener(this);
        courseTypeBtn.setOnClickListener(this);
        courseClassBtn.setOnClickListener(this);
        titleSearchEt.setOnClickListener(this);
    }

    /**
     * Shows the loading indicator, then posts one request that carries every filter as a string,
     * for example page 2 with is_free 2 sends "2" and "2". On code 200 it records total and num =
     * page, then replaces the list when isRefresh is true or appends to it otherwise. Success, a
     * server error message and a network error all end in stopRefresh, so the indicator and any
     * pull animation always close.
     */
    private void getNetData(final int page, boolean isRefresh) {
        getLoading().show();
        // The keyword is sent only while the search bar is visible; a hidden bar sends an empty
        // keyword even if the text view still holds text.
        HttpUtils.postHttp(ReaderApi.getInstanceVideo().courseBasis("" + page, "" + classify_id, "" + is_free,
                "" + course_type, titleSearchLayout.getVisibility() == View.GONE ? "" : "" + titleSearchEt.getText().toString(),
                "" + is_hot, "" + is_new, "" + is_price), getActivity(), new HttpUtils.HttpCallBack<CourseBasisBean>() {
            @Override
            public void success(CourseBasisBean courseBasisBean) {
                if (courseBasisBean.getCode() == 200) {
                    total = courseBasisBean.getData().getTotal();
                    num = page;
                    if (isRefresh) {
                        rvAdapter.setDatas(courseBasisBean.getData().getList());
                    } else {
                        rvAdapter.addDatas(courseBasisBean.getData().getList());
                    }
                } else {
                    Toast.makeText(getActivity(), courseBasisBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                stopRefresh();
            }

            @Override
            public void error(Throwable t) {
                stopRefresh();
            }
        }, false);
    }

    /**
     * The same path serves the first load, pull-to-refresh and load-more, so it checks the layout
     * state and finishes only the animation that is actually running.
     */
    private void stopRefresh() {
        getLoading().dismiss();
        if (refreshView.getState() == RefreshState.Loading) {
            refreshView.finishLoadMore();
        }
        if (refreshView.getState() == RefreshState.Refreshing) {
            refreshView.finishRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles between title and search bar and clears the keyword in both directions.
            // Opening also jumps straight to the search screen. Closing makes no request, so the
            // old results stay until the next load, which then goes out without a keyword.
            case R.id.title_open_search_btn:
                titleSearchEt.setText("");
                if (titleSearchLayout.getVisibility() == View.GONE) {
                    titleSearchLayout.setVisibility(View.VISIBLE);
                    titleTitleTv.setVisibility(View.GONE);
                    titleOpenSearchBtn.setImageResource(R.mipmap.close);
                    jumpSearch();
                } else {
                    titleSearchLayout.setVisibility(View.GONE);
                    titleTitleTv.setVisibility(View.VISIBLE);
                    titleOpenSearchBtn.setImageResource(R.mipmap.search_w);
                }
                break;
            case R.id.title_search_ets:
                jumpSearch();
                break;
            // Popup codes: 3 is the tag panel, 2 is the sort list and 1 is the class list.
            case R.id.course_select_btn:
                showListPop(3, v);
                break;
            case R.id.course_type_btn:
                showListPop(2, v);
                break;
            case R.id.course_class_btn:
                showListPop(1, v);
                break;
        }
    }

    /**
     * Builds a full-width drop-down under the tapped tab. Code 3 inflates the flow-tag layout and
     * the other codes inflate the plain list layout. getChildView marks the matching tab red with
     * an up arrow and fills the content. The dismiss listener is set after showing, so it runs
     * when the popup closes.
     */
    private void showListPop(final int type, View view) {
        popupWindow = new CommonPopupWindow.Builder(getActivity())
                .setView(type == 3 ? R.layout.popup_down_flow : R.layout.popup_down)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        switch (type) {
                            case 3:
                                courseSelectTv.setTextColor(Color.RED);
                                courseSelectTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.mipmap.up), null);
                                showSelect(view);
                                break;
                            case 2:
                                courseTypeTv.setTextColor(Color.RED);
                                courseTypeTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.mipmap.up), null);
                                showType(view);
                                break;
                            case 1:
                                courseClassTv.setTextColor(Color.RED);
                                courseClassTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        getResources().getDrawable(R.mipmap.up), null);
                                showClass(view);
                                break;
                        }
                    }
                }).setOutsideTouchable(true).create();
        popupWindow.showAsDropDown(view);
        popupWindow.setOnDismissListener(this);
    }


    /**
     * Fills the tag panel with two single-choice tag groups: course type and price. Taps only
     * change the staged fields and redraw the tags. The request changes only through the reset and
     * confirm buttons wired at the end.
     */
    private void showSelect(View view) {
        TagFlowLayout courseTypeFlowlayout = view.findViewById(R.id.course_type_flowlayout);
        TagFlowLayout priceFlowlayout = view.findViewById(R.id.price_flowlayout);

        final List<String> courseTyprs = new ArrayList<>();
        courseTyprs.add("直播课");
        courseTyprs.add("音频课");
        courseTyprs.add("视频课");
        courseTyprs.add("公开课");
        courseTyprs.add("套餐");
        courseTypeFlowlayout.setAdapter(new TagAdapter<String>(courseTyprs) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_provice_grid, parent, false);
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(o);
                // Redrawn on every notifyDataChanged, so only the tag matching the current staged
                // label is red and all others are grey.
                if (o.equals(course_types_str)) {
                    tv.setTextColor(getResources().getColor(R.color.colorRed));
                    tv.setBackground(getResources().getDrawable(R.drawable.circle_bg_white_line_red_s));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.colorLineGray));
                    tv.setBackground(getResources().getDrawable(R.drawable.circle_bg_white_line_gray));
                }
                return view;
            }
        });
        courseTypeFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Maps each label to the server's course type code: 直播课 1, 音频课 8, 视频课 5, 公开课 4 and
                // 套餐 9.
                switch (courseTyprs.get(position)) {
                    case "直播课":
                        course_types = 1;
                        break;
                    case "音频课":
                        course_types = 8;
                        break;
                    case "视频课":
                        course_types = 5;
                        break;
                    case "公开课":
                        course_types = 4;
                        break;
                    case "套餐":
                        course_types = 9;
                        break;
                }
                course_types_str = courseTyprs.get(position);
                courseTypeFlowlayout.getAdapter().notifyDataChanged();
                // Returning false leaves the tap to the flow layout's own handling; the highlight
                // here comes from the staged label alone.
                return false;
            }
        });
        final List<String> priceTypes = new ArrayList<>();
        priceTypes.add("免费");
        priceTypes.add("付费");
        priceTypes.add("VIP课程");

        priceFlowlayout.setAdapter(new TagAdapter<String>(priceTypes) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_provice_grid, parent, false);
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(o);
                if (o.equals(is_free_str)) {
                    tv.setTextColor(getResources().getColor(R.color.colorRed));
                    tv.setBackground(getResources().getDrawable(R.drawable.circle_bg_white_line_red_s));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.colorLineGray));
                    tv.setBackground(getResources().getDrawable(R.drawable.circle_bg_white_line_gray));
                }
                return view;
            }
        });

        priceFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Maps each price label to its code: 免费 1, 付费 2 and VIP课程 3.
                switch (priceTypes.get(position)) {
                    case "免费":
                        is_frees = 1;
                        break;
                    case "付费":
                        is_frees = 2;
                        break;
                    case "VIP课程":
                        is_frees = 3;
                        break;
                }
                is_free_str = priceTypes.get(position);
                priceFlowlayout.getAdapter().notifyDataChanged();
                return false;
            }
        });

        Button reset_btn = view.findViewById(R.id.reset_btn);
        Button affirm_btn = view.findViewById(R.id.affirm_btn);

        // Reset clears both the staged and the applied filters, redraws the tags and reloads the
        // list from page 1.
        reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                course_type = 0;
                is_free = 0;
                course_types = 0;
                is_frees = 0;
                is_free_str = "";
                course_types_str = "";
                priceFlowlayout.onChanged();
                courseTypeFlowlayout.onChanged();
                applied_type_str = "";
                applied_free_str = "";
                num = 1;
                getNetData(num, true);
            }
        });

        // Copies the staged codes and labels into the applied fields before reloading page 1, so
        // the request and the later onDismiss restore both see the new choice.
        affirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_free = is_frees;
                course_type = course_types;
                applied_free_str = is_free_str;
                applied_type_str = course_types_str;
                num = 1;
                getNetData(num, true);
                if (course_type != 0 && is_free == 0) {
                    courseSelectTv.setTextColor(getResources().getColor(R.color.colorTextBlack));
                    courseSelectTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.down), null);
                } else {
                    courseSelectTv.setTextColor(Color.RED);
                    courseSelectTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.up), null);
                }
                // checkTextColor sets the final tab color from both applied codes: red unless both
                // are 0.
                checkTextColor();
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Fetches the class list again each time this popup opens. The call runs on the io scheduler
     * and delivers on the main thread so the adapter can be filled directly. A non-200 code or an
     * error only shows a toast and leaves the list empty.
     */
    private void showClass(View view) {
        ListView listView = view.findViewById(R.id.listView);
        CourseClassListAdapter adapter = new CourseClassListAdapter(context);
        listView.setAdapter(adapter);

        ReaderApi.getInstanceVideo().courseClassify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CourseTypeListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CourseTypeListBean courseTypeListBean) {
                        if (courseTypeListBean.getCode() == 200) {
                            adapter.setListBean(courseTypeListBean.getData().getApp());
                        } else {
                            ToastUtil.show(courseTypeListBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showNetError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Picking a class applies it at once, with no confirm step. Only the 全部 entry turns the
        // tab back to black with a down arrow. Any other class keeps the red set on open, because
        // checkTextColor blackens the class tab only for 全部 or 分类.
        adapter.setOnItemClickListener(new CourseClassListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, CourseTypeListBean.DataBean.AppBean appBean) {
                classify_id = appBean.getId();
                courseClassTv.setText(appBean.getTitle());
                if (appBean.getTitle().equals("全部")) {
                    courseClassTv.setTextColor(getResources().getColor(R.color.colorTextBlack));
                    courseClassTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.down), null);
                }
                num = 1;
                getNetData(num, true);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Picking a sort order applies it at once and reloads page 1.
     */
    private void showType(View view) {
        ListView listView = view.findViewById(R.id.listView);
        CourseTypeAdapter adapter = new CourseTypeAdapter(context);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseTypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position, String string) {
                // The first row is treated as the default order, so the tab goes back to black
                // with a down arrow.
                if (position == 0) {
                    courseTypeTv.setTextColor(getResources().getColor(R.color.colorTextBlack));
                    courseTypeTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.mipmap.down), null);
                }
                courseTypeTv.setText(string);
                // Each known label sets the three flags so only one order is active; for example,
                // 价格从高到低 gives is_price 2 with the others 0. An unknown label leaves the flags as
                // they were, yet still reloads.
                switch (string) {
                    case "综合排序":
                        is_new = 0;
                        is_hot = 0;
                        is_price = 0;
                        break;
                    case "最新":
                        is_new = 1;
                        is_hot = 0;
                        is_price = 0;
                        break;
                    case "最热":
                        is_new = 0;
                        is_price = 0;
                        is_hot = 1;
                        break;
                    case "价格从低到高":
                        is_new = 0;
                        is_hot = 0;
                        is_price = 1;
                        break;
                    case "价格从高到低":
                        is_new = 0;
                        is_hot = 0;
                        is_price = 2;
                        break;
                    default:
                        break;
                }
                num = 1;
                getNetData(num, true);
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }


    @Override
    public void onDismiss() {
        // Runs for every popup, however it closed. It recomputes tab colors from the current
        // labels and applied codes and turns all three arrows back down.
        checkTextColor();
        courseTypeTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.mipmap.down), null);
        courseClassTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.mipmap.down), null);
        courseSelectTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.mipmap.down), null);
        // Restoring the staged picks from the applied ones means a popup closed without confirming
        // leaves course_type and is_free as they were, and the next confirm keeps them.
        is_frees = is_free;
        course_types = course_type;
        is_free_str = applied_free_str;
        course_types_str = applied_type_str;
    }

    /**
     * Only returns a tab to black; it never makes one red, except the tag tab. The class tab turns
     * black for 全部 or 分类 and the sort tab for 综合排序 or 排序. Other labels keep the red they got when
     * their popup opened. The tag tab is black only when both applied codes are 0, and red
     * otherwise.
     */
    private void checkTextColor() {
        if (courseClassTv.getText().toString().equals("全部") || courseClassTv.getText().toString().equals("分类")) {
            courseClassTv.setTextColor(getResources().getColor(R.color.colorTextBlack));
        }
        if (courseTypeTv.getText().toString().equals("综合排序") || courseTypeTv.getText().toString().equals("排序")) {
            courseTypeTv.setTextColor(getResources().getColor(R.color.colorTextBlack));
        }
        if (course_type == 0 && is_free == 0) {
            courseSelectTv.setTextColor(getResources().getColor(R.color.colorTextBlack));
        } else {
            courseSelectTv.setTextColor(Color.RED);
        }
    }

    private void initTabDatas() {

    }

    @Override
    protected void initWhenUserIsVisble() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SEARCH_INT is the request code used by jumpSearch. A null result means the search screen
        // returned nothing, so the current list and text are kept.
        if (requestCode == SearchActivity.SEARCH_INT) {
            if (data == null) {
                return;
            }
            String results = data.getStringExtra("SEARCH_BACK_content");
            // The returned keyword goes into the search field. It is sent with the page 1 reload
            // only if the search bar is visible.
            titleSearchEt.setText(results);
            num = 1;
            getNetData(num, true);
        }
    }


    /**
     * Passes the current keyword to the search screen as SEARCH_TEXT. Its answer comes back
     * through onActivityResult under SEARCH_INT.
     */
    private void jumpSearch() {
        Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
        searchIntent.putExtra("SEARCH_TEXT", titleSearchEt.getText().toString());
        startActivityForResult(searchIntent, SearchActivity.SEARCH_INT);
    }
}
