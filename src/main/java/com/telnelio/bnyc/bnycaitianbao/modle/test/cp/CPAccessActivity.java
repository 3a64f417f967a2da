/*
 * Entry screen for six assessment types. Each card passes a type number from 0 to 5 into a server
 * request that returns any existing code for that type. With no code, the user goes to a login
 * screen: one is shared by types 3, 4 and 5, another serves the rest. With a code, it is saved
 * locally and handed to a helper for its group. The remaining methods turn a server progress value
 * into either the next step screen or a result page, using a fixed step total per type. Each
 * server call continues in its callback, so a step only runs after the previous response arrives.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_134Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_213Response;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.CPGetNumBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.MsgBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.ZHSZMsgBean;
import com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs.ZZZSCPLoginActivity;
import com.telnelio.bnyc.bnycaitianbao.modle.test.newcp.NewCPResultActivity;
import com.telnelio.bnyc.bnycaitianbao.net.HttpUtils;
import com.telnelio.bnyc.bnycaitianbao.net.ReaderApi;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonViewHandlerUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

/**
 * CP入口页面
 */
public class CPAccessActivity extends BaseActivity {


    /**
     * Card views bound in initViews; each maps to a fixed type number passed to gotoCpLogin.
     */
    private CardView hrp;
    private CardView zy;
    private CardView xy;
    private CardView zzzs;
    private CardView gangaotai;//港澳台升学规划测评
    private CardView zhsz;//综合素质能力测评系统
    private AppCompatImageView backImg;

    /**
     * Left empty; all setup happens in initViews.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected void initViews() {

        // These ids must exist in the layout from setLayout. Otherwise findViewById returns null
        // and the setOnClickListener calls below fail.
        backImg = findViewById(R.id.back_img);
        hrp = findViewById(R.id.hrp);
        zy = findViewById(R.id.zy);
        xy = findViewById(R.id.xy);
        zzzs = findViewById(R.id.zzzs);
        gangaotai = findViewById(R.id.gangaotai);
        zhsz = findViewById(R.id.zhsz);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Type numbers do not follow binding order. hrp is 0, xy is 1 and zy is 2, matching the
        // key in gotoCpLogin even though zy is bound before xy.
        hrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoCpLogin(0);
            }
        });

        zy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoCpLogin(2);
            }
        });

        xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoCpLogin(1);
            }
        });

        zzzs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoCpLogin(3);
            }
        });

        gangaotai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoCpLogin(4);
            }
        });

        zhsz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoCpLogin(5);
            }
        });

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cp_access;
    }


    private void gotoCpLogin(int type) {
        //0:HRP，1：XY，2:ZY,3:ZZZS,4:GANGAOTAI,5:ZHSZ
        checkIsCPCode(type);
    }

    private void checkIsCPCode(final int type) {
        Service_134Request request = new Service_134Request();

        Service_134Request.BodyBean dataBean = new Service_134Request.BodyBean();
        // The type travels to the server as text, e.g. 3 becomes "3".
        dataBean.setType(type + "");

        request.setBody(dataBean);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface134(request), this, new HttpUtils.HttpCallBack<Service_134Response>() {
            @Override
            public void success(Service_134Response retBeans) {
                // Only status 1 counts as success; any other status shows the server's error
                // message and stops.
                if (retBeans.getHead().getStatus() == 1) {
                    //成功
                    String code = retBeans.getBody().getCode();
                    // A null or empty code means none is on record for this type, so the user goes
                    // to a login screen instead.
                    if (code == null || code.equals("")) {
                        checkCPCode(type);
                    } else {
                        // The code is saved under the type's text key before the helper runs, so
                        // each type keeps its own code.
                        SharePreferenceUtil.saveStringCode(type + "", code);
                        // Types 0, 1 and 2 share one helper and all other types use the second.
                        // The helper reference is not kept, so only its construction has any
                        // effect here.
                        if (type == 0 || type == 2 || type == 1) {
                            StringCodeUtil012 stringCodeUtil012 = new StringCodeUtil012(CPAccessActivity.this, type, code);
                        } else {
                            StringCodeUtil345 stringCodeUtil345 = new StringCodeUtil345(CPAccessActivity.this, type, code);
                        }
                    }


                } else {
                    ToastUtil.show(retBeans.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    /**
     * Routes a code check by type. Type 5 takes the ZHSZ path, which needs two requests; every
     * other type takes the single-request path.
     */
    private void getCpNum2(String stringCode, int i) {

        if (5 == i) {
            checkZHSZCPCode(stringCode, i);
        } else {
            checkCPNoZHSZCode(stringCode, i);
        }

    }

    private void checkCPNoZHSZCode(final String stringCode, final int i) {

        // Type 3 goes to the ZZZS service and every other type to the GANGAOTAI one. Both use
        // checkZZZSCpCode, so only the service instance differs.
        HttpUtils.postHttp(3 == i ? ReaderApi.getInstanceZZZS().checkZZZSCpCode(stringCode)
                : ReaderApi.getInstanceGANGAOTAI().checkZZZSCpCode(stringCode), CPAccessActivity.this, new HttpUtils.HttpCallBack<MsgBean>() {
            @Override
            public void success(MsgBean value) {
                if (value != null) {
                    // A null body is treated as a network failure.
                    checkCodeContinue(value, stringCode, i);
                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }


    private void checkZHSZCPCode(final String stringCode, final int i) {
        // The first request checks the code. The second, made only after the first returns a
        // non-null body, fetches the page to resume from.
        HttpUtils.postHttp(ReaderApi.getInstanceZHSZ().ZHSZcheckStringCodeOne(stringCode), CPAccessActivity.this, new HttpUtils.HttpCallBack<ZHSZMsgBean>() {
            @Override
            public void success(final ZHSZMsgBean value) {
                if (value != null) {
                    checkZHSZCPPage(new CallBack<String>() {
                        @Override
                        public void callBack(String data) {
                            // Both results meet here: the code check's bean decides success, and
                            // the page request's data supplies the position.
                            checkZHSZCodeContinue(value, data, stringCode, i);
                        }
                    }, stringCode);

                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    private void checkZHSZCPPage(final CallBack<String> okCall, String stringCode) {

        HttpUtils.postHttp(ReaderApi.getInstanceZHSZ().ZHSZcheckQuestionPage(stringCode), CPAccessActivity.this, new HttpUtils.HttpCallBack<ZHSZMsgBean>() {
            @Override
            public void success(ZHSZMsgBean value) {
                if (value != null) {
                    // Whatever type data has, it reaches the callback as its string form, which
                    // the receiver parses as a float.
                    okCall.callBack(String.valueOf(value.getData()));

                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    private void checkZHSZCodeContinue(ZHSZMsgBean bean, String value, String stringCode, int i) {
        // ZHSZ responses signal success with the string "200", unlike MsgBean, whose int code uses
        // 1 for success.
        String success = "200";
        if (!bean.getCode().equals(success)) {
            ToastUtil.show(bean.getMsg());
        } else {
            if (bean.getData() != null) {
                // Parsing through float and truncating turns both "7" and "7.0" into 7; a
                // fractional "7.9" also becomes 7.
                int value2 = (int) Float.valueOf(value).floatValue();
                // ZHSZ uses a total of 11 steps, the same total gotoContinue uses for type 5.
                gotoContinueOrRegister2(11, value2, stringCode, i);
            }
        }
    }

    private void checkCodeContinue(MsgBean value, String stringCode, int i) {
        // Code 0 shows the message, code 1 continues, and any other code does nothing.
        int type = value.getCode();
        if (type == 0) {
            ToastUtil.show(value.getMesg());
        } else if (type == 1) {
            if (value.getData() != null) {
                // Same float-and-truncate parse as the ZHSZ path: data printing as "4.0" becomes
                // 4.
                int data = (int) Float.valueOf(value.getData().toString()).floatValue();
                // Totals per type are 13 for 3, 16 for 4 and 11 for 5; other types fall through
                // with no action.
                if (3 == i) {
                    gotoContinueOrRegister2(13, data, stringCode, i);
                } else if (4 == i) {
                    gotoContinueOrRegister2(16, data, stringCode, i);
                } else if (5 == i) {
                    gotoContinueOrRegister2(11, data, stringCode, i);
                }
            }
        }
    }


    private void gotoContinueOrRegister2(int total, int next, String stringCode, int i) {
        // Progress outside 1 to total is dropped: with total 13, a next of 0 or 14 goes nowhere.
        if (1 > next || total < next) {
            return;
        }
        gotoContinue2(next, total, stringCode, i);
    }

    private void gotoContinue2(int next, int total, String stringCode, int i) {
        // Given the guard above, this is true only when next equals total. For example, 13 of 13
        // opens the result, while 5 of 13 opens step 5 directly.
        if (next > total - 1) {
            gotoResult2(stringCode, i);
        } else {
            gotoCp2(next, stringCode, i);
        }
    }

    private void gotoCp2(int next, String stringCode, int type) {
        // Type 4, and any type other than 3 or 5, goes to the GATCP screen.
        if (3 == type) {
            CommonViewHandlerUtils.gotoZZZSCP(this, stringCode, next);
        } else if (5 == type) {
            CommonViewHandlerUtils.gotoZHSZCP(this, stringCode, next);
        } else {
            CommonViewHandlerUtils.gotoGATCP(this, stringCode, next);
        }
    }

    private void gotoResult2(String stringCode, int typeX) {
        // These defaults stay empty, so a type other than 3, 4 or 5 opens the web page with an
        // empty title and URL.
        String url = "";
        String title = "";
        if (3 == typeX) {
            url = ReaderApi.getZZZSResult(stringCode);
            title = "自主招生测评结果";
        } else if (4 == typeX) {
            url = ReaderApi.getGANGAOTAIResult(stringCode);
            title = "港澳台升学规划测评";

        } else if (5 == typeX) {
            url = ReaderApi.getZHSZResult(stringCode);
            title = "综合素质能力测评系统";
        }
        CommonViewHandlerUtils.gotoCPWeb(this, title, url);
    }

    private void getStudentInfo(final String type, String stringCode) {
        Service_213Request request = new Service_213Request();

        // The body is sent with no fields set.
        Service_213Request.BodyBean dataBean = new Service_213Request.BodyBean();

        request.setBody(dataBean);

        HttpUtils.postHttp(ReaderApi.getInstance().newInterface213(request), this, new HttpUtils.HttpCallBack<Service_213Response>() {
            @Override
            public void success(Service_213Response retBeans) {
                if (retBeans.getHead().getStatus() == 1) {
                    //成功

                    //0:HRP，1：XY，2:ZY
                    Intent intent = new Intent(CPAccessActivity.this, NewCPResultActivity.class);
                    // The type goes in as a String, while checkCPCode puts an int under the same
                    // "type" key, so a receiver must read the matching extra type.
                    intent.putExtra("type", type);
                    startActivity(intent);


                } else {
                    ToastUtil.show(retBeans.getHead().getErrorMessage());
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, false);
    }


    private void getNum(String stringCode, final int i) {
        HttpUtils.postHttp(ReaderApi.getInstance2().getCpNum(i, stringCode), this, new HttpUtils.HttpCallBack<CPGetNumBean>() {
            @Override
            public void success(CPGetNumBean value) {
                if (value != null) {

                    // An empty D counts as 0 finished steps; otherwise it is parsed as an integer,
                    // so "3" gives 3.
                    int num = TextUtils.isEmpty(value.getD()) ? 0 : Integer.valueOf(value.getD());
                    gotoContinue(num, i, stringCode);

                } else {
                    ToastUtil.showNetError();
                }
            }

            @Override
            public void error(Throwable e) {

            }
        }, true);
    }

    /**
     * num is the count already finished, so the next step is num + 1, and the result opens once
     * num >= total. For example, type 1 with num 12 opens the result, while num 5 opens step 6.
     */
    private void gotoContinue(int num, int type, String code) {
        int onLineTotal;
        if (type == 2) {
            onLineTotal = 10;
        } else if (type == 1) {
            onLineTotal = 12;
        } else if (type == 0) {
            onLineTotal = 8;
        } else if (type == 3) {
            onLineTotal = 13;
        } else if (type == 4) {
            onLineTotal = 16;
        } else if (type == 5) {
            onLineTotal = 11;
        } else {
            // Unknown types get a total of 0, so any non-negative num goes straight to the result
            // branch.
            onLineTotal = 0;
        }

        if (num >= onLineTotal) {
            if (type == 0) {
                gotoResultHRP(code);
            } else {
                // gotoResult acts only for types 1 and 2, so for any other type this branch opens
                // nothing.
                gotoResult(type);
            }

        } else {
            gotoCp(num + 1, type, code);
        }


    }

    private void gotoResultHRP(String stringCode) {

        // Uses the four-argument gotoCPWeb with 0 as the last value, unlike the three-argument
        // call in gotoResult2.
        CommonViewHandlerUtils.gotoCPWeb(this, "HRP人才测评结果", ReaderApi.getHRPResult(stringCode), 0);
    }

    private void gotoCp(int next, int type, String stringCode) {
        CommonViewHandlerUtils.gotoNewCP(this, type, stringCode, next);
    }

    private void gotoResult(int type) {
        // Passes the type as text for both arguments; getStudentInfo uses the first as the
        // intent's type extra.
        if (type == 1) {
            getStudentInfo("1", "1");
        } else if (type == 2) {
            getStudentInfo("2", "2");
        }
    }

    private void checkCPCode(int type) {
        // Types 3, 4 and 5 share ZZZSCPLoginActivity and differ only in the int type extra; all
        // other types use CPLoginActivity.
        if (4 == type) {
            Intent intent = new Intent(CPAccessActivity.this, ZZZSCPLoginActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        } else if (3 == type) {
            Intent intent = new Intent(CPAccessActivity.this, ZZZSCPLoginActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        } else if (5 == type) {
            Intent intent = new Intent(CPAccessActivity.this, ZZZSCPLoginActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            Intent intent = new Intent(CPAccessActivity.this, CPLoginActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }

    }
}
