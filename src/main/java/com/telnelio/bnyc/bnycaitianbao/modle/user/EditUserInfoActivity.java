/*
 * Shows the signed-in student's profile and lets the user edit it, then posts the edited record
 * back. initData builds fixed option lists, attaches one shared click handler to most rows and
 * calls getNetData. getNetData requests the profile, fills the views and seeds the fields that
 * saveUserInfo later sends. Each row opens a text editor, a string list picker, a chained region
 * picker, a nationality list fetched from the server, a subject multi-select or the score editor
 * screen. Picked values land in text views or in fields such as the province ids, cityStr, nation,
 * studentWeici and the two subject builders. The done button validates through checkIsNull, saves
 * through service 100 and then reloads the profile.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.SysStudentInfo;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomEditDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListCheckBoxDialog;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListClickDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.TimeUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class EditUserInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Maps each of the three track labels to its code, "1", "2" and "3"; saveUserInfo and
     * checkIsNull look up the label shown in studentWenlikeTv here.
     */
    private HashMap<String, String> wenlikeMap;
    private AppCompatImageView backImg;
    private AppCompatTextView studentNameTv, studentPhoneTv, studentSexTv;
    private AppCompatTextView parentNameTv, studentWenlikeTv, studentSchoolTv, studentAddressTv, studentClassTv, studentScoreTv;
    private AppCompatTextView studentNationTv;
    private LinearLayout studentWenlikeBtn, studentSexBtn, studentAddressBtn, studentSchoolBtn, studentClassBtn, studentScoreBtn, studentNationBtn;
    private Button doneBtn;
    /**
     * studentWeici starts as the loaded rank; both change when the score editor returns.
     */
    private String studentScore = "",studentWeici = "";
    /**
     * Request code passed to startActivityForResult for the score editor and matched again in
     * onActivityResult.
     */
    public static final int EDITUSER_SCORE = 1;

    /**
     * Last profile returned by getNetData. The score row reads its score, track name, rank and
     * remaining update count from here rather than from what is on screen.
     */
    private Service_001Response.ResponseBody.UserBean studentBean;
    /**
     * Code of the chosen nationality. Only a pick in minzuDialog assigns it, and saveUserInfo
     * sends whatever it holds.
     */
    private String nation;
    /**
     * Working state of the chained region picker. Every shengfenDialog call reads and advances
     * this same address text and level, because they are fields and not per-call values.
     */
    String address = "";
    int level = 1;
    /**
     * Seeded from the loaded profile in getNetData, overwritten by region picks in addressDialog,
     * and sent unchanged by saveUserInfo.
     */
    private String belongProvinceName = "";//生源
    private String belongProvinceId = "";//生源Id
    private String gaokaoYear = "";//高考年份
    private String schoolProvinceName = "";//报考省份
    private String schoolProvinceId = "";//报考省份Id
    private String cityStr = "";//市
    List<String> yearList = new ArrayList<>();
    List<String> wenliList = new ArrayList<>();
    /**
     * Rebuilt by initDialogData and shown by the sex row picker.
     */
    List<String> sexList = new ArrayList<>();
    private AppCompatTextView gaokaoShengfenTv;

    /**
     * subjectType holds the comma-joined values and subjectTypeStr the comma-joined names of the
     * chosen subjects. For example, picking (name P, value p) and then (name Q, value q) gives
     * "p,q" and "P,Q". Both are replaced on each load and on each confirm in checkListDialog.
     */
    private StringBuilder subjectType = new StringBuilder("");
    private StringBuilder subjectTypeStr = new StringBuilder("");
    private AppCompatTextView studentWenlikeTitleTv;
    private AppCompatImageView studentWenlikeArrowImg;

    @Override
    protected int setLayout() {
        return R.layout.activity_edit_user;
    }

    @Override
    protected void initViewBefore() {

    }

    /**
     * initData attaches listeners to these fields, so they have to be bound before it runs.
     */
    @Override
    protected void initViews() {
        backImg = findViewById(R.id.back_img);
        studentNameTv = findViewById(R.id.student_name_tv);
        studentPhoneTv = findViewById(R.id.student_phone_tv);
        studentSexTv = findViewById(R.id.student_sex_tv);
        studentSexBtn = findViewById(R.id.student_sex_btn);
        studentWenlikeTv = findViewById(R.id.student_wenlike_tv);
        studentWenlikeBtn = findViewById(R.id.student_wenlike_btn);
        studentAddressTv = findViewById(R.id.student_address_tv);
        studentAddressBtn = findViewById(R.id.student_address_btn);
        studentSchoolTv = findViewById(R.id.student_school_tv);
        studentSchoolBtn = findViewById(R.id.student_school_btn);
        studentClassTv = findViewById(R.id.student_class_tv);
        studentClassBtn = findViewById(R.id.student_class_btn);
        studentScoreTv = findViewById(R.id.student_score_tv);
        studentScoreBtn = findViewById(R.id.student_score_btn);
        parentNameTv = findViewById(R.id.parent_name_tv);
        doneBtn = findViewById(R.id.done_btn);
        studentNationTv = findViewById(R.id.student_nation_tv);
        studentNationBtn = findViewById(R.id.student_nation_btn);
        studentWenlikeTitleTv = findViewById(R.id.student_wenlike_title_tv);
        studentWenlikeArrowImg = findViewById(R.id.student_wenlike_arrow_img);
        gaokaoShengfenTv = findViewById(R.id.gaokao_shengfen_tv);
    }

    /**
     * The subject row is left out here on purpose: getNetData wires it only when the stored
     * subject type is neither 1 nor 2.
     */
    @Override
    protected void initData() {
        initDialogData();
        backImg.setOnClickListener(this);
        studentSexBtn.setOnClickListener(this);
        studentAddressBtn.setOnClickListener(this);
        studentSchoolBtn.setOnClickListener(this);
        studentClassBtn.setOnClickListener(this);
        studentScoreBtn.setOnClickListener(this);
        studentNationBtn.setOnClickListener(this);
        doneBtn.setOnClickListener(this);
        getNetData();
    }

    /**
     * Posts an empty body to service 213. On status 1 it caches the student, copies the province,
     * year, city and rank into fields and fills every view. Any other status shows the server's
     * error text. Transport errors are ignored.
     */
    private void getNetData() {
        Service_213Request request = new Service_213Request();
        request.setBody(new Service_213Request.BodyBean());
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface213(request), this, new HttpUtils.HttpCallBack<Service_213Response>() {
            @Override
            public void success(Service_213Response response) {
                if (response.getHead().getStatus() == 1) {
                    studentBean = response.getBody().getStudent();
                    // Runs before the subject-type branch below, which reads the type through
                    // SharePreferenceUtil.getUserInfo rather than from studentBean.
                    SharePreferenceUtil.saveLoginInfo(response.getBody().getStudent());
                    belongProvinceName = studentBean.getBelongProvinceName();
                    belongProvinceId = studentBean.getBelongProvinceId();
                    gaokaoYear = studentBean.getGradeInfo();
                    schoolProvinceName = studentBean.getSchoolProvinceName();
                    schoolProvinceId = studentBean.getSchoolProvinceId();
                    cityStr = studentBean.getCity();
                    // Seeding the rank from the load means a save made without opening the score
                    // editor resends the existing rank.
                    studentWeici = studentBean.getRankingNo();
                    studentNameTv.setText(studentBean.getStudentName());
                    gaokaoShengfenTv.setText(studentBean.getSchoolProvinceName());
                    //1:文科 2:理科 其他:新高考选科
                    if (SharePreferenceUtil.getUserInfo().getSubjectType().equals("1") || SharePreferenceUtil.getUserInfo().getSubjectType().equals("2")) {
                        // For types 1 and 2 the arrow is hidden and no listener is attached, so
                        // the row only displays the track. Otherwise the row opens the subject
                        // multi-select, and each successful load attaches the listener again.
                        studentWenlikeArrowImg.setVisibility(View.INVISIBLE);
                        studentWenlikeTitleTv.setText("文理倾向");
                    } else {
                        studentWenlikeArrowImg.setVisibility(View.VISIBLE);
                        studentWenlikeTitleTv.setText("科目");
                        studentWenlikeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showNewGAOKAO();
                            }
                        });
                    }
                    // Resetting both builders from the server lets the multi-select preselect the
                    // saved names. It also means saveUserInfo resends the saved codes if the user
                    // changes nothing.
                    subjectType = new StringBuilder(response.getBody().getStudent().getSubjectType());
                    subjectTypeStr = new StringBuilder(response.getBody().getStudent().getSubjectTypeName());
                    studentWenlikeTv.setText(response.getBody().getStudent().getSubjectTypeName());
                    studentPhoneTv.setText(studentBean.getMobileNo());
                    studentSexTv.setText(studentBean.getSexName());
                    // Joins province and city with no separator, so "P" and "C" show as "PC". The
                    // region picker instead writes tab-separated names into this view.
                    studentAddressTv.setText(String.format("%s%s", studentBean.getBelongProvinceName(), studentBean.getCity()));
                    studentSchoolTv.setText(studentBean.getSchoolName());
                    studentClassTv.setText(studentBean.getClassName());
                    studentScoreTv.setText(studentBean.getGaokaoScore());
                    parentNameTv.setText(studentBean.getParentsName());
                    studentNationTv.setText(studentBean.getNationString());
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.student_sex_btn:
                // The chosen text is what saveUserInfo maps to a code: "男" becomes "1" and
                // anything else becomes "0".
                editListDialog("性别", sexList, new CallBack<String>() {
                    @Override
                    public void callBack(String s) {
                        studentSexTv.setText(s);
                    }
                });
                break;
            case R.id.student_address_btn:
                // Starts the region chain at level 1 with parent id 1 and stops after level 3.
                // That covers province, city and district, as addressDialog treats the levels.
                shengfenDialog(studentAddressTv, 1, 3, 1);
                break;
            case R.id.student_school_btn:
                editDialog("学校", studentSchoolTv);
                break;
            case R.id.student_class_btn:
                editDialog("班级", studentClassTv);
                break;
            case R.id.student_score_btn:
               // An empty update count is read as no score changes left today, so only a toast is
               // shown. Otherwise the editor opens with the loaded profile values.
               if(!studentBean.getScoreUpdateNum().equals("")){
                   startActivityForResult(new Intent(EditUserInfoActivity.this, EditUserScoreActivity.class).
                            putExtra(EditUserScoreActivity.EDITUSER_SCORE_SCORE,studentBean.getGaokaoScore()).
                            putExtra(EditUserScoreActivity.EDITUSER_SCORE_WENLI,studentBean.getSubjectTypeName()).
                            putExtra(EditUserScoreActivity.EDITUSER_SCORE_WEICI,studentBean.getRankingNo()).
                            putExtra(EditUserScoreActivity.EDITUSER_SCORE_XIANZHI,studentBean.getScoreUpdateNum()),EDITUSER_SCORE);
               }else{
                   ToastUtil.show("今日分数修改已达到上限!");
               }
                break;
            case R.id.student_nation_btn:
                minzuDialog();
                break;
            case R.id.done_btn:
                saveUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a one-field text editor. The confirmed value is looked up in the returned map under
     * the same title passed in, so the title doubles as the key. Cancel leaves the view unchanged.
     */
    private void editDialog(String title, AppCompatTextView textView) {
        CustomEditDialog dialog = new CustomEditDialog(EditUserInfoActivity.this, title);
        dialog.setTitle(title);
        dialog.setYesOnclickListener("确定", new CustomEditDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(HashMap<String, String> map) {
                textView.setText(map.get(title));
                dialog.dismiss();
            }
        });

        dialog.setNoOnclickListener("取消", new CustomEditDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the "nation" dictionary on every tap and lists its names. On a pick it shows the
     * name and scans the items for an equal name to store that item's value in nation; with
     * duplicate names the last match wins. A non-success status shows the server message and no
     * picker.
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
                    for (int i = 0; i < value.getBody().getDictionaryItems().size(); i++) {
                        minzuList.add(value.getBody().getDictionaryItems().get(i).getName());
                    }
                    editListDialog("民族", minzuList, new CallBack<String>() {
                        @Override
                        public void callBack(String s) {
                            studentNationTv.setText(s);
                            for (int j = 0; j < value.getBody().getDictionaryItems().size(); j++) {
                                if (s.equals(value.getBody().getDictionaryItems().get(j).getName())) {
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
            public void error(Throwable e) {

            }
        }, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any intent returned for the score request updates the fields, whatever the result code
        // is.
        switch (requestCode){
            case EDITUSER_SCORE:
                // data is null when the editor closes without a result, and the score and rank
                // stay as they were.
                if(data!=null){
                    studentScore = data.getStringExtra(EditUserScoreActivity.EDITUSER_SCORE_SCORE);
                    // saveUserInfo reads the score back from this view and the rank from
                    // studentWeici.
                    studentScoreTv.setText(String.valueOf(studentScore));
                    studentWeici = data.getStringExtra(EditUserScoreActivity.EDITUSER_SCORE_WEICI);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the regions under parent fId at the given level and shows them. Each pick appends a
     * tab and the region name to address. Before maxlev it raises level and calls itself with the
     * picked region's id; at maxlev it writes address into addressTv. Trace from the address row:
     * pick P gives "\tP" at level 2, pick C gives "\tP\tC" at level 3, and pick D gives
     * "\tP\tC\tD", which is shown.
     */
    private void shengfenDialog(AppCompatTextView addressTv, int lev, int maxlev, long fId) {
        level = lev;
        if (level == 1) {
            // Clearing only at level 1 lets deeper levels keep appending to the same text during
            // one chain.
            address = "";
        }
        Service_101Request request = new Service_101Request();
        Service_101Request.RequestBody body = new Service_101Request.RequestBody();
        body.setFId(fId);
        body.setLevel(level + "");
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface101(request), this, new HttpUtils.HttpCallBack<Service_101Response>() {
            @Override
            public void success(Service_101Response response) {
                if (response.getHead().getStatus() == 1) {
                    addressDialog(addressTv, response, new CallBack<CnRegion>() {
                        @Override
                        public void callBack(CnRegion cnRegion) {
                            address = address + "\t" + cnRegion.getRegionName();
                            // level was assigned on entry to this call and is not changed
                            // elsewhere between calls, so it still equals this dialog's depth
                            // here.
                            if (maxlev == level) {
                                addressTv.setText(address);
                            } else if (level < maxlev) {
                                level++;
                                // Long.parseLong throws NumberFormatException if a region id is
                                // not numeric.
                                shengfenDialog(addressTv, level, maxlev, Long.parseLong(cnRegion.getId()));
                            }
                        }
                    });
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {
            }
        }, true);
    }


    /**
     * Shows a tap-to-pick list of regions. A null or empty list writes the address built so far
     * into textView and shows nothing, which ends the chain early when a region has no children.
     * On a pick, the callback runs first, then the picked item's level decides which fields to
     * record, then the dialog closes.
     */
    private void addressDialog(TextView textView, Service_101Response value, CallBack<CnRegion> callBack) {
        List<CnRegion> addressList = new ArrayList<>();
        if (value.getBody().getCnRegionList() != null && value.getBody().getCnRegionList().size() > 0) {
            addressList.addAll(value.getBody().getCnRegionList());
        } else {
            textView.setText(address);
            return;
        }
        CustomListClickDialog dialog = new CustomListClickDialog(this, addressList);
        dialog.setNoOnclickListener("取消", new CustomListClickDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnBeanClickListener(new CustomListClickDialog.OnClickListener<CnRegion>() {
            @Override
            public void onClick(CnRegion cnRegion) {
                callBack.callBack(cnRegion);
                for (int i = 0; i < value.getBody().getCnRegionList().size(); i++) {
                    // Finds the picked region in the response by equals so its level string can
                    // choose the field. Level "3" records nothing.
                    if (cnRegion.equals(value.getBody().getCnRegionList().get(i))) {
                        if (value.getBody().getCnRegionList().get(i).getLevel().equals("3")) {
                            //区县级不单独保存
                        } else if (value.getBody().getCnRegionList().get(i).getLevel().equals("2")) {
                            cityStr = value.getBody().getCnRegionList().get(i).getRegionName();
                        } else if (value.getBody().getCnRegionList().get(i).getLevel().equals("1")) {
                            // Which province fields are written depends on the view that started
                            // the chain. In this class only student_address_tv is passed, so the
                            // belong-province fields are the ones set here.
                            if (textView.getId() == R.id.baokao_shengfen_tv) {
                                schoolProvinceName = value.getBody().getCnRegionList().get(i).getRegionName();
                                schoolProvinceId = value.getBody().getCnRegionList().get(i).getId();
                            } else if (textView.getId() == R.id.student_address_tv) {
                                belongProvinceName = value.getBody().getCnRegionList().get(i).getRegionName();
                                belongProvinceId = value.getBody().getCnRegionList().get(i).getId();
                            }
                        }
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Generic single-choice list of strings. A tap hands the string to callBack and closes the
     * dialog; cancel only closes it.
     */
    private void editListDialog(String title, List<String> addressList, CallBack<String> callBack) {
        CustomListClickDialog dialog = new CustomListClickDialog(this, addressList, CustomListClickDialog.Type_String);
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
     * Stops at the first empty field reported by checkIsNull. Otherwise it builds a SysStudentInfo
     * from the fields and trimmed view text, and takes mobile, id and name from
     * SharePreferenceUtil. It then posts to service 100, and on status 1 reloads through
     * getNetData so the screen shows what was stored.
     */
    private void saveUserInfo() {
        if (checkIsNull()) {
            return;
        }
        Service_100Request request = new Service_100Request();
        Service_100Request.RequestBody body = new Service_100Request.RequestBody();
        SysStudentInfo studentInfo = new SysStudentInfo();
        studentInfo.setBelongProvinceName(belongProvinceName);
        studentInfo.setBelongProvinceId(belongProvinceId);
        studentInfo.setGradeInfo(gaokaoYear);
        studentInfo.setSchoolProvinceName(schoolProvinceName);
        studentInfo.setSchoolProvinceId(schoolProvinceId);
        studentInfo.setSex(studentSexTv.getText().toString().equals("男") ? "1" : "0");
        studentInfo.setSexName(studentSexTv.getText().toString().trim());
        studentInfo.setCity(cityStr);
        studentInfo.setSchoolName(studentSchoolTv.getText().toString().trim());
        studentInfo.setClassName(studentClassTv.getText().toString().trim());
        studentInfo.setGaokaoScore(studentScoreTv.getText().toString().trim());
        // Holds either the loaded rank or the one returned by the score editor.
        studentInfo.setRankingNo(studentWeici);
        studentInfo.setParentsName(parentNameTv.getText().toString().trim());
        studentInfo.setNationString(studentNationTv.getText().toString().trim());
        studentInfo.setNations(nation);
        //1:文科 2:理科 其他:新高考选科
        if (SharePreferenceUtil.getUserInfo().getSubjectType().equals("1") || SharePreferenceUtil.getUserInfo().getSubjectType().equals("2")) {
            // Track students send the code for the shown label, so "理科" becomes "2". A label not
            // in wenlikeMap yields null.
            studentInfo.setSubjectType(wenlikeMap.get(studentWenlikeTv.getText().toString().trim()));
        } else {
            // Other students send the comma-joined subject values built by checkListDialog or
            // loaded by getNetData.
            studentInfo.setSubjectType(subjectType.toString());
        }
        studentInfo.setSubjectTypeName(studentWenlikeTv.getText().toString());
        studentInfo.setSubject_selected("");
        studentInfo.setMobileNo(SharePreferenceUtil.getMobile());
        // Long.valueOf throws NumberFormatException if the stored student id is not numeric.
        studentInfo.setStudentId(Long.valueOf(SharePreferenceUtil.getUserInfo().getStudentId()));
        studentInfo.setStudentName(SharePreferenceUtil.getStudentName());
        body.setStudentInfo(studentInfo);
        request.setBody(body);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface100(request), this, new HttpUtils.HttpCallBack<Service_100Response>() {
            @Override
            public void success(Service_100Response response) {
                if (response.getHead().getStatus() == 1) {
                    ToastUtil.show("保存成功");
                    getNetData();
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {
            }
        }, true);
    }

    /**
     * Checks fields in a fixed order and returns true after a toast for the first empty one, so
     * only one problem is reported per tap. Returns false when all are present.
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
        // cityStr comes either from the load or from a level-2 region pick.
        if (TextUtils.isEmpty(cityStr)) {
            ToastUtil.show("城市不可为空");
            return true;
        }
        if (TextUtils.isEmpty(studentSchoolTv.getText())) {
            ToastUtil.show("学校不可为空");
            return true;
        }
        if (TextUtils.isEmpty(studentClassTv.getText())) {
            ToastUtil.show("班级不可为空");
            return true;
        }
        if (TextUtils.isEmpty(studentScoreTv.getText())) {
            ToastUtil.show("分数不可为空");
            return true;
        }
        if (TextUtils.isEmpty(parentNameTv.getText())) {
            ToastUtil.show("家长姓名不可为空");
            return true;
        }
        if (TextUtils.isEmpty(studentNationTv.getText())) {
            ToastUtil.show("民族不可为空");
            return true;
        }
        // Passes if either the shown text is a known track label or some subject names are set. A
        // new-gaokao student with subjects "P,Q" passes through the second condition.
        if (TextUtils.isEmpty(wenlikeMap.get(studentWenlikeTv.getText())) && subjectTypeStr.toString().equals("")) {
            ToastUtil.show("文理科不可为空");
            return true;
        }
        return false;
    }
    /**
     * Fills the fixed option lists and the label-to-code map. initData calls it before any dialog
     * can open.
     */
    private void initDialogData() {
        //文理科选择
        wenlikeMap = new HashMap<>();
        wenlikeMap.put("文科", "1");
        wenlikeMap.put("理科", "2");
        wenlikeMap.put("新高考", "3");

        //性别选择
        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        //文理科选择
        wenliList = new ArrayList<>();
        wenliList.add("文科");
        wenliList.add("理科");
        wenliList.add("新高考");

        //初始化高考年份的数据
        yearList = new ArrayList<>();
        // If the current year is Y, the list runs from Y+5 down to Y, six entries newest first.
        int dqYear = Integer.valueOf(TimeUtils.getCurrentYearNumDate()) + 5;
        for (int i = 0; i < 6; i++) {
            yearList.add(String.valueOf(dqYear - i));
        }
    }


    /**
     * Fetches the "subject_new" dictionary and opens the multi-select with the current names
     * preselected. When the school province name contains "浙江", items whose name contains it are
     * dropped first.
     */
    private void showNewGAOKAO() {
        Service_128Request requests128 = new Service_128Request();
        Service_128Request.BodyBean bodyBean128 = new Service_128Request.BodyBean();
        bodyBean128.setType("subject_new");
        requests128.setBody(bodyBean128);
        HttpUtils.postHttp(ReaderApi.getInstance().newInterface128(requests128), this, new HttpUtils.HttpCallBack<Service_128Response>() {
            @Override
            public void success(Service_128Response response) {
                if (response.getHead().getStatus() == 1) {
                    List<Service_128Response.BodyBean.DictionaryItemsBean> dictionaryItemsBeans = response.getBody().getDictionaryItems();
                    //报考省份为浙江时，去掉名称含浙江的科目项
                    if (schoolProvinceName.contains("浙江")) {
                        for (int i = 0; i < dictionaryItemsBeans.size(); i++) {
                            if (dictionaryItemsBeans.get(i).getName().contains("浙江")) {
                                dictionaryItemsBeans.remove(dictionaryItemsBeans.get(i));
                                // Stepping back keeps the element that shifted into index i from
                                // being skipped. With [a, Zx, Zy, b], removing Zx moves Zy to
                                // index 1, and the step back makes the loop test it next.
                                i--;
                            }
                        }
                    }
                    // Splitting an empty subjectTypeStr yields one empty string, so nothing real
                    // is preselected in that case.
                    checkListDialog(dictionaryItemsBeans, new ArrayList<>(Arrays.asList(subjectTypeStr.toString().split(","))));
                } else {
                    ToastUtil.show(response.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {
            }
        }, true);
    }

    /**
     * On confirm, both builders are rebuilt from the checked items in the order the dialog returns
     * them, comma-joined with no leading comma. The names are then shown. With none checked both
     * become empty, and checkIsNull then reports the track as missing.
     */
    private void checkListDialog(List<Service_128Response.BodyBean.DictionaryItemsBean> dictionaryItems, List<String> checkItems) {
        CustomListCheckBoxDialog dialog = new CustomListCheckBoxDialog(EditUserInfoActivity.this, dictionaryItems, checkItems);
        dialog.setTitle("新高考选科");
        dialog.setNoOnclickListener("取消", new CustomListCheckBoxDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new CustomListCheckBoxDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(List<Service_128Response.BodyBean.DictionaryItemsBean> checkItems) {
                subjectType = new StringBuilder("");
                subjectTypeStr = new StringBuilder("");
                for (int i = 0; i < checkItems.size(); i++) {
                    subjectType.append(i == 0 ? "" : ",").append(checkItems.get(i).getValue());
                    subjectTypeStr.append(i == 0 ? "" : ",").append(checkItems.get(i).getName());
                }
                studentWenlikeTv.setText(subjectTypeStr);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
