/*
 * Runs the online-question chat screen: it wires a RecyclerView to OnlineQuestionAdapter, seeds it
 * with a greeting and turns each tap on the search icon into a user question bubble plus a keyword
 * lookup through newInterface129. A successful lookup with status 1 appends the returned questions
 * as a tappable suggestion bubble; any other status shows the error message as a toast. The
 * fragment also serves as the adapter's listener so new bubbles scroll into view.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.online_question;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseFragment;
import com.telnelio.bnyc.bnycaitianbao.bean.GetOnlineAnswerListBean;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_129Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_129Response;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OnlineQuestionFragment extends BaseFragment implements OnlineQuestionAdapter.OnOnlineQuestionClickListener {
    private RecyclerView recycleView;
    private AppCompatEditText searchEd;
    private AppCompatImageView searhImg;
    private OnlineQuestionAdapter adapter;
    private List<GetOnlineAnswerListBean.DataBean> listData = new ArrayList<>();
    private int page = 1;
    private int size =10;
    private AppCompatImageView backImg;

    @Override
    public int setLayout() {
        return R.layout.activity_online_question;
    }

    @Override
    protected void initView(View view) {
        recycleView = (RecyclerView) findViewById(R.id.recycleView);
        searchEd = (AppCompatEditText) findViewById(R.id.search_ed);
        searhImg = (AppCompatImageView) findViewById(R.id.searh_img);
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
    }

    @Override
    protected void initData() {

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OnlineQuestionAdapter(getActivity());
        recycleView.setAdapter(adapter);
        // Must precede the greeting below, since every adapter add calls back into scrollLast.
        adapter.setOnOnlineQuestionClickListener(this);

        searhImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read for both calls before the field is cleared; an empty field
                // still adds an empty question and sends the request.
                adapter.addQuesion(searchEd.getText().toString());
                searchFQAs(searchEd.getText().toString());
                searchEd.setText("");
            }
        });

        // fristMessage is a field initializer, so it is already set when initData runs even though
        // it is declared below.
        adapter.addAnswer(fristMessage);
    }

    private String fristMessage = "您好，我是智能机器人小A，有高考志愿填报相关问题可以问我，我会努力扩大知识库，竭诚为您服务!";

    private void searchFQAs(String keyWord) {
        Service_129Request request = new Service_129Request();
        Service_129Request.BodyBean body = new Service_129Request.BodyBean();
        body.setKeyWord(keyWord);
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface129(request, 1), getActivity(), new HttpUtils.HttpCallBack<Service_129Response>() {
            @Override
            public void success(Service_129Response response) {
                // Only status 1 is treated as success; the page list may be null or empty, in
                // which case the adapter shows only its prompt text.
                if (response.getHead().getStatus() ==1){
                    adapter.addAnswerList(response.getBody().getPage().getList());
                }else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        },true);
    }

    @Override
    protected void initWhenUserIsVisble() {

    }

    @Override
    public void scrollLast() {
        // Called after each append, so the list follows the newest bubble.
        recycleView.smoothScrollToPosition(adapter.getItemCount());
    }

    @Override
    public void ItemClick(int position, Service_129Response.BodyBean.PageBeanX.ListBean listBean) {

    }
}
