/*
 * Collects a student's exam-profile details and sends them to the server, then opens the main
 * screen. initData fills the header from the stored user, wires the picker rows and the save
 * button, and builds the fixed pick lists. Each picker sets both the visible text and backing
 * fields such as province ids, city and subject codes. Region pickers move down one level at a
 * time with repeated region requests that share the address and level fields. The subject picker
 * first asks the server whether the chosen exam province uses the multi-select scheme, and
 * saveUserInfo validates through checkIsNull, sends everything in one request, then refreshes
 * stored user info before opening MainActivity.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.login_register;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.CnRegion;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_001Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_100Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_100Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_101Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_101Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_128Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_128Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_132Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.SysStudentInfo;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListCheckBoxDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListClickDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.main.MainActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.TimeUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks for its own picker rows and save button through onClick; the school, class, score
 * and parent rows get no listeners, and those values are read straight from their edit fields at
 * save time.
 */
public class CompleteInformationActivity extends BaseActivity implements View.OnClickListener {
    private AppCompatTextView exitAppTv;
    private CircleImageView headImg;
    private AppCompatTextView userNameTv;
    private AppCompatTextView userPhoneTv;
    private AppCompatImageView editImg;
    private LinearLayout gaokaoYearBtn;
    private AppCompatTextView gaokaoYearTv;
    private LinearLayout baokaoShengfenBtn;
    private AppCompatTextView baokaoShengfenTv;
    private LinearLayout studentSexBtn;
    private AppCompatTextView studentSexTv;
    private LinearLayout studentAddressBtn;
    private AppCompatTextView studentAddressTv;
    private LinearLayout studentSchoolBtn;
    private AppCompatEditText studentSchoolEd;
    private LinearLayout studentClassBtn;
    private AppCompatEditText studentClassEd;
    private LinearLayout studentScoreBtn;
    private AppCompatEditText studentScoreEd;
    private LinearLayout parentNameBtn;
    private AppCompatEditText parentNameEd;
    private Button saveBtn;
    private LinearLayout studentWenlikeBtn;
    private AppCompatTextView studentWenlikeTv;
    private LinearLayout studentNationBtn;
    private AppCompatTextView studentNationTv;
    /**
     * Province names and ids are filled only by addressDialog when a level-1 region is picked,
     * split by which text view the chain belongs to: belong* for the student address, school* for
     * the exam province.
     */
    private String belongProvinceName = "";
    private String belongProvinceId = "";
    /**
     * Preset by initDialogData to the last year in yearList, so the year check in checkIsNull
     * passes even if the year picker is never opened.
     */
    private String gaokaoYear = "";
    private String schoolProvinceName = "";
    private String schoolProvinceId = "";
    /**
     * Maps each single-choice arts/science label to the code sent as subjectType: 文科 to 1, 理科 to
     * 2, 新高考 to 3.
     */
    private HashMap<String,String> wenlikeMap;
    /**
     * Name of the level-2 region picked in the student address chain; it stays empty if that chain
     * ends before level 2, and then checkIsNull blocks saving.
     */
    private String cityStr = "";
    /**
     * Comma-joined codes, and in subjectTypeStr the matching names, of the chosen subject options:
     * one code after the single-choice dialog, possibly several after the multi-select dialog.
     */
    private StringBuilder subjectType = new StringBuilder("");
    private StringBuilder subjectTypeStr = new StringBuilder("");
    /**
     * Dictionary value of the chosen nation, looked up by name in minzuDialog; null until a nation
     * is picked.
     */
    private String nation;
    private Service_001Response.ResponseBody.UserBean userBean;


    @Override
    protected void initViewBefore() {

    }

    @Override
    protected void initViews() {
        exitAppTv = (AppCompatTextView) findViewById(R.id.exit_app_tv);
        headImg = (CircleImageView) findViewById(R.id.head_img);
        userNameTv = (AppCompatTextView) findViewById(R.id.user_name_tv);
        userPhoneTv = (AppCompatTextView) findViewById(R.id.user_phone_tv);
        editImg = (AppCompatImageView) findViewById(R.id.edit_img);
        gaokaoYearTv = (AppCompatTextView) findViewById(R.id.gaokao_year_tv);
        gaokaoYearBtn = (LinearLayout) findViewById(R.id.gaokao_year_btn);
        baokaoShengfenTv = (AppCompatTextView) findViewById(R.id.baokao_shengfen_tv);
        baokaoShengfenBtn = (LinearLayout) findViewById(R.id.baokao_shengfen_btn);
        studentSexTv = (AppCompatTextView) findViewById(R.id.student_sex_tv);
        studentSexBtn = (LinearLayout) findViewById(R.id.student_sex_btn);
        studentAddressTv = (AppCompatTextView) findViewById(R.id.student_address_tv);
        studentAddressBtn = (LinearLayout) findViewById(R.id.student_address_btn);
        studentSchoolEd = (AppCompatEditText) findViewById(R.id.student_school_ed);
        studentSchoolBtn = (LinearLayout) findViewById(R.id.student_school_btn);
        studentClassEd = (AppCompatEditText) findViewById(R.id.student_class_ed);
        studentClassBtn = (LinearLayout) findViewById(R.id.student_class_btn);
        studentScoreEd = (AppCompatEditText) findViewById(R.id.student_score_ed);
        studentScoreBtn = (LinearLayout) findViewById(R.id.student_score_btn);
        parentNameEd = (AppCompatEditText) findViewById(R.id.parent_name_ed);
        parentNameBtn = (LinearLayout) findViewById(R.id.parent_name_btn);
        saveBtn = (Button) findViewById(R.id.save_btn);
        studentWenlikeTv = (AppCompatTextView) findViewById(R.id.student_wenlike_tv);
        studentWenlikeBtn = (LinearLayout) findViewById(R.id.student_wenlike_btn);
        studentNationTv = (AppCompatTextView) findViewById(R.id.student_nation_tv);
        studentNationBtn = (LinearLayout) findViewById(R.id.student_nation_btn);

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_complete_information;
    }

    @Override
    public void initData() {
        // Header name and phone come from the user stored in preferences, not from a fresh server
        // request.
        userBean = SharePreferenceUtil.getUserInfo();
        userNameTv.setText(userBean.getStudentName());
        userPhoneTv.setText(userBean.getMobileNo());
        gaokaoYearBtn.setOnClickListener(this);
        baokaoShengfenBtn.setOnClickListener(this);
        studentSexBtn.setOnClickListener(this);
        studentAddressBtn.setOnClickListener(this);
        studentWenlikeBtn.setOnClickListener(this);
        studentNationBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        // Builds the pick lists used by the year, sex and subject dialogs, and presets gaokaoYear.
        initDialogData();
    }
    private void saveUserInfo() {
        // checkIsNull has already shown the toast for the first missing item, so nothing more is
        // needed here.
        if (checkIsNull()) return;
        Service_100Request service_100Request = new Service_100Request();
        Service_100Request.RequestBody body = new Service_100Request.RequestBody();
        SysStudentInfo studentInfo = new SysStudentInfo();
        studentInfo.setBelongProvinceName(belongProvinceName);
        studentInfo.setBelongProvinceId(belongProvinceId);
        studentInfo.setGradeInfo(gaokaoYear);
        studentInfo.setSchoolProvinceName(schoolProvinceName);
        studentInfo.setSchoolProvinceId(schoolProvinceId);
        // The sex code is derived from the display text: "男" gives "1", and any other text,
        // including "女", gives "0".
        studentInfo.setSex(studentSexTv.getText().toString().trim().equals("男")? "1":"0");
        studentInfo.setSexName(studentSexTv.getText().toString().trim());
        studentInfo.setCity(cityStr);
        studentInfo.setSchoolName(studentSchoolEd.getText().toString().trim());
        studentInfo.setClassName(studentClassEd.getText().toString().trim());
        studentInfo.setGaokaoScore(studentScoreEd.getText().toString().trim());
        studentInfo.setParentsName(parentNameEd.getText().toString().trim());
        studentInfo.setNationString(studentNationTv.getText().toString().trim());
        studentInfo.setNations(nation);
        studentInfo.setSubjectType(subjectType.toString());
        studentInfo.setSubjectTypeName(subjectTypeStr.toString());
        studentInfo.setSubject_selected("");
        studentInfo.setMobileNo(SharePreferenceUtil.getMobile());
        // The id is parsed from the stored user info; a non-numeric value makes Long.parseLong
        // throw NumberFormatException before any request is sent.
        studentInfo.setStudentId(Long.parseLong(SharePreferenceUtil.getUserInfo().getStudentId()));
        studentInfo.setStudentName(SharePreferenceUtil.getStudentName());
        body.setStudentInfo(studentInfo);
        service_100Request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface100(service_100Request), CompleteInformationActivity.this, new HttpUtils.HttpCallBack<Service_100Response>() {
            @Override
            public void success(Service_100Response value) {
                // Status 1 means the save succeeded; any other status shows the server's message
                // and keeps the user on this screen, while transport errors reach error(), which
                // does nothing.
                if (value.getHead().getStatus() == 1) {
                    // The stored user and provinceId are reloaded (213) before MainActivity opens.
                    // This screen is not finished, so it stays on the back stack under
                    // MainActivity.
                    HttpUtils.getUserInfo(new CallBack<String>() {
                        @Override
                        public void callBack(String status) {
                            startActivity(new Intent(CompleteInformationActivity.this, MainActivity.class));
                        }
                    }, CompleteInformationActivity.this);
                } else {
                    ToastUtil.show(value.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);

    }

    /**
     * Returns true after a toast for the first missing item, checked in the fixed order below, so
     * each tap reports one problem. The address text and cityStr are checked separately because
     * addressDialog can write a partial address when a level has no regions, leaving no city.
     */
    private boolean checkIsNull() {
        if (TextUtils.isEmpty(belongProvinceName)) {
            ToastUtil.show("所在省份不可为空");
            return true;
        }
        if (TextUtils.isEmpty(gaokaoYear)) {
            ToastUtil.show("高考年份不可为空");
            return true;
        }
        if (TextUtils.isEmpty(schoolProvinceName)) {
            ToastUtil.show("报考省份不可为空");
            return true;
        }
        if (TextUtils.isEmpty(studentSexTv.getText())) {
            ToastUtil.show("性别不可为空");
            return true;
        }
        if (TextUtils.isEmpty(studentAddressTv.getText())) {
            ToastUtil.show("所在地不可为空");
            return true;
        }
        if (TextUtils.isEmpty(cityStr)) {
            ToastUtil.show("城市不可为空");
            return true;
        }
        if (TextUtils.isEmpty(studentSchoolEd.getText())) {
            ToastUtil.show("学校不可为空");
            return true;
        }
        if (TextUtils.isEmpty(studentClassEd.getText())) {
            ToastUtil.show("班级不可为空");
            return true;
        }
        if (TextUtils.isEmpty(studentScoreEd.getText())) {
            ToastUtil.show("分数不可为空");
            return true;
        }
        if (TextUtils.isEmpty(parentNameEd.getText())) {
            ToastUtil.show("家长姓名不可为空");
            return true;
        }
        if (TextUtils.isEmpty(studentNationTv.getText())) {
            ToastUtil.show("民族不可为空");
            return true;
        }
        if (TextUtils.isEmpty(subjectType.toString())) {
            ToastUtil.show("文理科不可为空");
            return true;
        }
        return false;
    }

    /**
     * Pick lists for the single-choice dialogs; initDialogData replaces them with fresh filled
     * lists.
     */
    List<String> yearList = new ArrayList<>();
    List<String> wenliList = new ArrayList<>();
    List<String> sexList = new ArrayList<>();
    private void initDialogData(){
        wenlikeMap = new HashMap<>();
        wenlikeMap.put("文科", "1");
        wenlikeMap.put("理科", "2");
        wenlikeMap.put("新高考", "3");
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        wenliList = new ArrayList<>();
        wenliList.add("文科");
        wenliList.add("理科");
        wenliList.add("新高考");
        yearList = new ArrayList<>();
        // Builds six years counting down from five years ahead: if the current year is Y, the list
        // is Y+5, Y+4, down to Y, and gaokaoYear defaults to the last entry, Y. Integer.valueOf
        // throws NumberFormatException if the returned text is not a number.
        String year = TimeUtils.getCurrentYearNumDate();
        int mYear = Integer.valueOf(year) + 5;
        for (int i = 0; i < 6; i++) {
            yearList.add(String.valueOf(mYear - i));
        }
        gaokaoYear = yearList.get(yearList.size() - 1);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the seven rows given this listener in initData reach it.
        switch (v.getId()) {
            case R.id.save_btn:
                saveUserInfo();
                break;
                case R.id.gaokao_year_btn:
                editListDialog("高考年份", yearList, new CallBack<String>() {
                    @Override
                    public void callBack(String s) {
                            gaokaoYear = s;
                            gaokaoYearTv.setText(s);
                    }
                });
                break;
                case R.id.baokao_shengfen_btn:
                // The exam province is a single-level pick (level 1 up to max 1, parent id 1), so
                // one dialog sets schoolProvinceName and schoolProvinceId and shows the name.
                shengfenDialog(baokaoShengfenTv, 1, 1, 1);
                break;
                case R.id.student_sex_btn:
                editListDialog("性别", sexList, new CallBack<String>() {
                    @Override
                    public void callBack(String s) {
                        studentSexTv.setText(s);
                    }
                });
                break;
                case R.id.student_address_btn:
                // The student address runs through three levels, each picked region's id becoming
                // the parent id of the next request; level 1 sets belongProvince*, level 2 sets
                // cityStr.
                shengfenDialog(studentAddressTv, 1, 3, 1);
                break;
                case R.id.student_wenlike_btn:
                wenlikeDialog();

                break;
                case R.id.student_nation_btn:
                minzuDialog();

                break;
            default:
                break;

        }
    }

    /**
     * Needs an exam province first because request 132 sends schoolProvinceId. A serviceType of
     * "1" in the response leads to the multi-select dialog; any other value shows the three fixed
     * options.
     */
    private void wenlikeDialog() {
        if (baokaoShengfenTv.getText().toString().equals("")) {
            ToastUtil.show("请先去选举报考省份");
            return;
        }
        Service_132Request request = new Service_132Request();
        Service_132Request.BodyBean bean = new Service_132Request.BodyBean();
        bean.setProvinceId(schoolProvinceId);
        request.setBody(bean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface132(request), this, new HttpUtils.HttpCallBack<Service_132Response>() {
            @Override
            public void success(Service_132Response value) {
                if (value.getHead().getStatus() == 1) {
                    if (value.getBody().getConfigServiceCondition().getServiceType().equals("1")) {
                        showNewGAOKAO();
                    } else {
                        editListDialog("文理倾向", wenliList, new CallBack<String>() {
                            @Override
                            public void callBack(String s) {
                                studentWenlikeTv.setText(s);
                                // s always comes from wenliList, whose entries are all keys of
                                // wenlikeMap, so the lookup finds a code; a single pick replaces
                                // any earlier multi-select result.
                                subjectType =new StringBuilder(wenlikeMap.get(s));
                                subjectTypeStr =new StringBuilder(s);
                            }
                        });
                    }
                } else {
                    ToastUtil.show(value.getHead().getErrorMessage());

                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);

    }

    /**
     * Loads the subject_new dictionary and opens the multi-select dialog with the current choices
     * pre-checked.
     */
    private void showNewGAOKAO() {
        Service_128Request request = new Service_128Request();
        Service_128Request.BodyBean bean = new Service_128Request.BodyBean();
        bean.setType("subject_new");
        request.setBody(bean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface128(request), this, new HttpUtils.HttpCallBack<Service_128Response>() {
            @Override
            public void success(Service_128Response value) {
                if (value.getHead().getStatus() == 1) {
                    List<Service_128Response.BodyBean.DictionaryItemsBean> dbaseData = value.getBody().getDictionaryItems();
                    // When the exam province name contains 浙江, items whose names contain 浙江 are
                    // dropped; i-- makes the loop re-check the same index after remove shifts the
                    // next item into it, so adjacent matches are not skipped.
                    if (schoolProvinceName.contains("浙江")) {
                        for (int i = 0; i < dbaseData.size(); i++) {
                            if (dbaseData.get(i).getName().contains("浙江")) {
                                dbaseData.remove(i);
                                i--;
                            }
                        }
                    }
                    // Pre-checked names come from splitting subjectTypeStr on commas: "X,Y" gives
                    // [X, Y]. When subjectTypeStr is empty, the list holds one empty string.
                    List<String> stringList = new ArrayList<>(Arrays.asList(subjectTypeStr.toString().split(",")));
                    checkListDialog(dbaseData, stringList);
                } else {
                    ToastUtil.show(value.getHead().getErrorMessage());

                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);

    }

    /**
     * Fetches the nation dictionary on every open and shows its names; minzuList is captured by
     * the callback and filled before the dialog is built.
     */
    private void minzuDialog() {
        List<String> minzuList = new ArrayList<>();
        Service_128Request request = new Service_128Request();
        Service_128Request.BodyBean bean = new Service_128Request.BodyBean();
        bean.setType("nation");
        request.setBody(bean);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface128(request), this, new HttpUtils.HttpCallBack<Service_128Response>() {
            @Override
            public void success(Service_128Response value) {
                if (value.getHead().getStatus() == 1) {
                    for (int i = 0;i<value.getBody().getDictionaryItems().size();i++){
                        minzuList.add(value.getBody().getDictionaryItems().get(i).getName());
                    }
                    editListDialog("民族", minzuList, new CallBack<String>() {
                        @Override
                        public void callBack(String s) {
                            studentNationTv.setText(s);
                            // Finds the picked name in the same response to get its value; the
                            // loop keeps the last match, and nation stays unchanged if none
                            // matches.
                            for (int j = 0;j<value.getBody().getDictionaryItems().size();j++){
                                if (s.equals(value.getBody().getDictionaryItems().get(j).getName())){
                                    nation = value.getBody().getDictionaryItems().get(j).getValue();
                                }
                            }
                        }
                    });
                } else {
                    ToastUtil.show(value.getHead().getErrorMessage());

                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);

    }
    /**
     * State shared by one multi-level region chain: address collects the picked names and level
     * holds the level of the request in flight. Both are fields so the recursive calls from the
     * pick callback continue the same chain.
     */
    String address = "";
    int level = 1;

    private void shengfenDialog(AppCompatTextView tv, int level, int maxLevel, long fid) {
        this.level = level;
        // Starting a new chain at level 1 clears the text built by the previous chain.
        if (this.level == 1) {
            address = "";
        }
        Service_101Request request = new Service_101Request();
        Service_101Request.RequestBody body = new Service_101Request.RequestBody();
        // fid is the parent region id, 1 for the top level; level is sent as text.
        body.setFId(fid);
        body.setLevel(this.level + "");
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface101(request), this, new HttpUtils.HttpCallBack<Service_101Response>() {
            @Override
            public void success(Service_101Response value) {
                if (value.getHead().getStatus() == 1) {
                    addressDialog(tv,value,new CallBack<CnRegion>() {
                        @Override
                        public void callBack(CnRegion s) {
                            // Each pick adds a tab before its name, so picks A, B, C build
                            // "\tA\tB\tC", which is what the text view ends up showing.
                            address = address + "\t" + s.getRegionName();
                            // Compares with the field, not the level parameter: at maxLevel the
                            // text is shown; below it the level is raised and the next level is
                            // requested with the picked region's id as parent.
                            if (maxLevel == CompleteInformationActivity.this.level) {
                                tv.setText(address);

                            } else if (CompleteInformationActivity.this.level < maxLevel) {
                                CompleteInformationActivity.this.level++;
                                shengfenDialog(tv, CompleteInformationActivity.this.level, maxLevel, Long.parseLong(s.getId()));
                            }
                        }
                    });
                } else {
                    ToastUtil.show(value.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable ex) {

            }
        }, true);
    }

    /**
     * Shows the regions of one response as a tap list; with a null or empty list it writes the
     * address built so far to tv instead, which ends the chain at that level.
     */
    private void addressDialog(TextView tv, Service_101Response value, CallBack<CnRegion> callBack) {
        if (value.getBody().getCnRegionList() != null && value.getBody().getCnRegionList().size() > 0) {
            ArrayList<CnRegion> list = new ArrayList<>(value.getBody().getCnRegionList());
            final CustomListClickDialog dialog = new CustomListClickDialog(CompleteInformationActivity.this, list);
            dialog.setNoOnclickListener("取消", new CustomListClickDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog.dismiss();
                }
            });
            dialog.setOnBeanClickListener(new CustomListClickDialog.OnClickListener<CnRegion>() {
                @Override
                public void onClick(CnRegion cnRegion) {
                    // The callback runs first and may start the next level's request; the loop
                    // below then records name and id from the tapped entry of the response.
                    callBack.callBack(cnRegion);
                    for (int i = 0; i < value.getBody().getCnRegionList().size(); i++) {
                        if (cnRegion.equals(value.getBody().getCnRegionList().get(i))) {
                            // Level-3 entries only add to the address text; level 2 sets cityStr;
                            // level 1 sets the province fields of whichever chain tv belongs to,
                            // the exam province or the student address.
                            if (!value.getBody().getCnRegionList().get(i).getLevel().equals("3")) {
                                if (value.getBody().getCnRegionList().get(i).getLevel().equals("2")) {
                                    cityStr = value.getBody().getCnRegionList().get(i).getRegionName();
                                } else if (value.getBody().getCnRegionList().get(i).getLevel().equals("1")) {
                                    if (tv.getId() == R.id.baokao_shengfen_tv) {
                                        schoolProvinceName = value.getBody().getCnRegionList().get(i).getRegionName();
                                        schoolProvinceId = value.getBody().getCnRegionList().get(i).getId();
                                    } else if (tv.getId() == R.id.student_address_tv) {
                                        belongProvinceName = value.getBody().getCnRegionList().get(i).getRegionName();
                                        belongProvinceId = value.getBody().getCnRegionList().get(i).getId();
                                    }
                                }
                            }
                        }
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            tv.setText(address);
        }
    }

    /**
     * Single-choice string dialog: a tap passes the string to callBack and closes the dialog,
     * while cancel closes it without calling back.
     */
    private void editListDialog(String title, List<String> list,CallBack<String> callBack) {
        final CustomListClickDialog dialog = new CustomListClickDialog(this, list, CustomListClickDialog.Type_String);
        dialog.setTitle(title);
        dialog.setNoOnclickListener("取消", new CustomListClickDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnStringClickListener(new CustomListClickDialog.OnClickListener<String>() {
            @Override
            public void onClick(String s) {
                callBack.callBack(s);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 选择选课制弹框
     */
    private void checkListDialog(List<Service_128Response.BodyBean.DictionaryItemsBean> itemsBeen, List<String> selectedModel) {
        // Multi-select dialog over the dictionary items, with selectedModel naming the entries to
        // pre-check.
        final CustomListCheckBoxDialog dialog = new CustomListCheckBoxDialog(CompleteInformationActivity.this, itemsBeen, selectedModel);
        dialog.setTitle("新高考选科");
        dialog.setNoOnclickListener("取消", new CustomListCheckBoxDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new CustomListCheckBoxDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(List<Service_128Response.BodyBean.DictionaryItemsBean> beans) {
                // Both builders are rebuilt from only the confirmed items, so earlier picks are
                // replaced and codes and names keep the same order. For example, items (value 4,
                // name X) and (value 7, name Y) give "4,7" and "X,Y". Confirming with nothing
                // checked leaves both empty, and checkIsNull then blocks saving.
                subjectType =new StringBuilder("");
                subjectTypeStr =new StringBuilder("");
                for (int i = 0; i < beans.size(); i++) {
                    subjectType.append((i == 0) ? "" : ",").append(beans.get(i).getValue());
                    subjectTypeStr.append((i == 0) ? "" : ",").append(beans.get(i).getName());
                }
                studentWenlikeTv.setText(subjectTypeStr);
                dialog.dismiss();

            }
        });
        dialog.show();
    }
}
