/*
 * Shows the opportunity-point scheme list. initViews finds the views; initData sets the title,
 * reads the isOver extra, wires the adapter with this activity as its row listener and loads the
 * list through service 113. A non-empty response fills the adapter, an empty one shows the no-data
 * panel, and a failed status shows the server's message. Row callbacks come back here: edit and
 * preview open their screens with the scheme id, remove calls service 140 and then reloads, and
 * send reloads when sendScheme reports "1".
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_113Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_113Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_140Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_140Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.chuxuan.SchemeEditActivity_chuxuan;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

public class TianbaoListAcitivity_jihuidian extends BaseActivity implements
        TianbaoListRvAdapter_jihuidian.OnJihuidianTianbaoRvListener {
    private String type = "";
    private AppCompatImageView backImg;
    private RecyclerView rv;
    private TextView titleTv;
    private LinearLayoutManager rvManager;
    private TianbaoListRvAdapter_jihuidian rvAdapter;
    private Button doneBtn;
    /**
     * Read from the launching intent's "isOver" extra (false if absent). It goes both to the
     * adapter, where true hides edit, send and remove, and to the preview screen.
     */
    private boolean isOver = false;// 是否查看

    private View noDataLayout;
    private TextView noDataTextTv;

    @Override
    protected void initViews() {
        backImg = findViewById(R.id.back_img);
        rv = findViewById(R.id.rv);
        titleTv = findViewById(R.id.title_tv);
        doneBtn = findViewById(R.id.done_btn);

        noDataLayout = findViewById(R.id.no_data_layout);
        // The message view is looked up inside the no-data panel rather than the whole layout, so
        // setNoData changes the panel's own text.
        noDataTextTv = noDataLayout.findViewById(R.id.no_data_text_tv);
    }

    @Override
    protected void initData() {
        titleTv.setText("机会点方案填报");
        isOver = getIntent().getBooleanExtra("isOver", false);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rvManager = new LinearLayoutManager(TianbaoListAcitivity_jihuidian.this);
        rv.setLayoutManager(rvManager);
        rvAdapter = new TianbaoListRvAdapter_jihuidian(TianbaoListAcitivity_jihuidian.this);
        rv.setAdapter(rvAdapter);
        rvAdapter.setRvListener(this);

        getNetDatas();

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The done button opens the chuxuan edit screen with no extras.
                startActivity(new Intent(TianbaoListAcitivity_jihuidian.this, SchemeEditActivity_chuxuan.class));
            }
        });
    }

    /**
     * 113  机会点方案列表展示
     */
    private void getNetDatas() {
        Service_113Request service113Request = new Service_113Request();
        service113Request.setBody(new Service_113Request.BodyBean());
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface113(service113Request), this, new HttpUtils.HttpCallBack<Service_113Response>() {
            @Override
            public void success(Service_113Response response) {
                // Only status 1 counts as success. Any other status shows the head's error message
                // and leaves the list as it was.
                if (response.getHead().getStatus() == 1) {
                    // An empty list switches to the no-data panel without clearing the adapter, so
                    // the old rows stay in it, hidden. A later non-empty load replaces them and
                    // makes the list visible again.
                    if (response.getBody().getBaseStudentOpportunityProgramme().size() > 0) {
                        rv.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);

                        // isOver is passed with every load, so the adapter's button visibility
                        // follows the intent's flag after each reload.
                        rvAdapter.setDatas(isOver, response.getBody().getBaseStudentOpportunityProgramme());
                    } else {
                        setNoData();
                    }

                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            // Network errors change nothing on screen; the previous list or panel stays.
            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    @Override
    protected void onRestart() {
        // Reloading here picks up changes made on the edit, preview or done screens once the user
        // comes back from them.
        super.onRestart();

        getNetDatas();
    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.avtivity_gufen_tianbao;
    }

    /**
     * Extra key under which the edit and preview screens receive the scheme id.
     */
    public static final String JIHUIDIAN_SCHEMEID = "JIHUIDIAN_SCHEMEID";

    @Override
    public void On113ItemEditClick(int position, Service_113Response.BodyBean.BaseStudentOpportunityProgrammeBean bean) {
        startActivity(new Intent(TianbaoListAcitivity_jihuidian.this, SchemeEditActivity_jihuidian.class)
                .putExtra(JIHUIDIAN_SCHEMEID, bean.getId()));
    }

    @Override
    public void On113ItemPreviewClick(int position, Service_113Response.BodyBean.BaseStudentOpportunityProgrammeBean bean) {
        startActivity(new Intent(TianbaoListAcitivity_jihuidian.this, SchemePerviewActivity_jihuidian.class)
                .putExtra(JIHUIDIAN_SCHEMEID, bean.getId())
                .putExtra("isOver", isOver));
    }

    /**
     * Deletes at once with no confirmation. The adapter shows the remove button only on draft rows
     * while isOver is false.
     */
    @Override
    public void On113ItemRemoveCLick(int position, Service_113Response.BodyBean.BaseStudentOpportunityProgrammeBean bean) {
        removeScheme(bean.getId());
    }

    /**
     * 140   删除方案
     */
    private void removeScheme(String opportunityId) {
        // The bean's id is sent as the opportunity id. On status 1 a toast confirms the delete and
        // the list is reloaded, so the deleted row disappears.
        Service_140Request service140Request = new Service_140Request();
        Service_140Request.BodyBean bodyBean = new Service_140Request.BodyBean();
        bodyBean.setOpportunityId(opportunityId);
        service140Request.setBody(bodyBean);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface140(service140Request), this, new HttpUtils.HttpCallBack<Service_140Response>() {
            @Override
            public void success(Service_140Response response) {
                if (response.getHead().getStatus() == 1) {
                    ToastUtil.show("删除成功");
                    getNetDatas();
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    @Override
    public void OnSendScheme(int position, String schemeId, int chuxuan) {
        // Only a callback value of "1" triggers a reload. The reload refreshes the row's state
        // label and hides its send and remove buttons if the server no longer reports it as a
        // draft.
        HttpUtils.sendScheme(this, schemeId, 1, new CallBack<String>() {
            @Override
            public void callBack(String str) {
                if (str.equals("1")) {
                    getNetDatas();
                }
            }
        });
    }

    /**
     * Shows the waiting-for-teacher message and hides the RecyclerView; the adapter's data is left
     * untouched.
     */
    private void setNoData() {
        noDataTextTv.setText("暂无方案，请等待老师生成～");

        rv.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }
}
