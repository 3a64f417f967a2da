/*
 * Shows offline downloads from the SDK's DownloadManager in two tabs, finished and in progress.
 * initData builds the list and adapter, then asks for the permissions in DownloadManagerUtil.pers.
 * Once they are granted, it points the manager at disk_path if that folder exists and loads the
 * first list. The shared field type, set by tab selection, picks which half getRvData returns. A
 * grant, a tab change or an adapter callback each reload with loadDownloadInfo(type), then pass
 * getRvData(type) to setAllTasks.
 */
package com.telnelio.bnyc.bnycaitianbao.video.download;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.video.TabEntity;
import com.telnelio.bnyc.bnycaitianbao.utils.runtimepermissions.PermissionsManager;
import com.telnelio.bnyc.bnycaitianbao.utils.runtimepermissions.PermissionsResultAction;
import com.telnelio.bnyc.bnycaitianbao.video.IntentUtil;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerActivity extends BaseActivity implements View.OnClickListener{
    private DownloadManagerActivity instance;

    public DownloadManagerActivity getInstance() {
        return instance == null ? new DownloadManagerActivity() : instance;
    }

    private TextView titleTitleTv;
    private Button allDeteleBtn;
    private ImageView titleBackImg;
    private RecyclerView downloadRv;
    private Button allStopBtn;
    private Button allStartBtn;
    private CommonTabLayout downloadTablayout;

    /**
     * 管理器
     */
    private DownloadManager manager;
    /**
     * rv 的adapter
     */
    private DownloadManagerAdapter managerAdapter;

    /**
     * Status codes compared with each task's status type: 0 for downloading, 4 for finished.
     */
    private static Integer Downloading = 0;
    private static Integer Finish = 4;
    /**
     * Starts as Finish so the first tab, 下载完成, matches the initial list.
     */
    private Integer type = Finish;
    private ArrayList<CustomTabEntity> mTabEntities;

    @Override
    protected int setLayout() {
        return R.layout.activity_download_manager;
    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected void initViews() {
        titleTitleTv = findViewById(R.id.title_title_tv);
        allDeteleBtn = findViewById(R.id.all_detele_btn);
        titleBackImg = findViewById(R.id.title_back_img);
        downloadRv = findViewById(R.id.download_rv);
        allStopBtn = findViewById(R.id.all_stop_btn);
        allStartBtn = findViewById(R.id.all_start_btn);
        downloadTablayout = findViewById(R.id.download_tablayout);

        titleTitleTv.setText("离线中心");
        // Only the back image is routed to onClick here.
        titleBackImg.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initTabData();
        managerAdapter = new DownloadManagerAdapter(this);
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        downloadRv.setLayoutManager(lm);
        downloadRv.setAdapter(managerAdapter);

        // Fetched before the permission request, because the onGranted callback uses it.
        manager = DownloadManager.getInstance(this);
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                DownloadManagerUtil.pers, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        // If the folder check fails, the manager keeps its default target folder.
                        if (DownloadManagerUtil.isFolderExists(DownloadManagerUtil.disk_path)) {
                            manager.setTargetFolder(DownloadManagerUtil.disk_path);
                        }

                        manager.loadDownloadInfo(type);
                        managerAdapter.setAllTasks(getRvData(type));
                    }

                    // Denial does nothing, so the list stays empty and the target folder is not
                    // set.
                    @Override
                    public void onDenied(String permission) {

                    }
                });
        // The adapter calls back here to reload after its own changes, and to play a finished
        // file.
        managerAdapter.setDownloadManagerListener(new DownloadManagerAdapter.DownloadManagerListener() {
            @Override
            public void mnotifyDataSetChanged() {
                manager.loadDownloadInfo(type);//每次刷新的时候,先加载值
                managerAdapter.setAllTasks(getRvData(type));
            }

            @Override
            public void videoPlay(DownloadTask task) {
                // Concatenating with "" turns a null session id or path into the text "null"
                // rather than passing null.
                IntentUtil.jumpLocalVideo(DownloadManagerActivity.this,task.getDownloadInfo().sessionId+"",
                        task.getVideoFilePath()+"",task.getFileName());

            }
        });

    }

    /**
     * Reloads with argument 0 whatever type is, then splits getAllTasks by status. A task whose
     * status type is 4 goes to finish; any other, such as 2, goes to down and shows on the 正在下载
     * tab.
     */
    private List<DownloadTask> getRvData(Integer type) {
        manager.loadDownloadInfo(0);
        List<DownloadTask> allTasks = manager.getAllTasks();

        List<DownloadTask> down = new ArrayList<>();
        List<DownloadTask> finish = new ArrayList<>();
        for (int i = 0; i < allTasks.size(); i++) {
            DownloadTask task = allTasks.get(i);
            if(task.getTaskStatus().getType() == Finish){
                finish.add(task);
            }else {
                down.add(task);
            }
        }
        // Compares by value, so any type other than 4 returns the in-progress list.
        if(Finish.equals(type)){
            return finish;
        }
        return down;
    }

    private void initTabData() {
        mTabEntities = new ArrayList<>();
        // Tab order must match the switch in onTabSelect: position 0 is finished, 1 is
        // downloading.
        mTabEntities.add(new TabEntity("下载完成"));
        mTabEntities.add(new TabEntity("正在下载"));

        downloadTablayout.setTabData(mTabEntities);
        downloadTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any other position leaves type unchanged but still reloads the list.
                switch (position){
                    case 0:
                        type = Finish;
                        break;
                    case 1:
                        type = Downloading;
                        break;
                }
                manager.loadDownloadInfo(type);
                managerAdapter.setAllTasks(getRvData(type));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    /**
     * Passes results to PermissionsManager so the onGranted or onDenied callback from initData
     * runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions,
                grantResults);
    }
}
