/*
 * Lets the user edit a student's score and rank, which arrive as string extras along with a
 * display-only value and today's remaining edit count. initViews binds the widgets, and initData
 * must run after it because it fills those widgets from the intent and wires both buttons.
 * Confirming returns the two edited strings under the same keys the caller used to send them,
 * unless the remaining count is exactly "0".
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.Objects;

public class EditUserScoreActivity extends BaseActivity {

    /**
     * Intent-extra keys shared by the caller and this screen; the score and rank keys are also
     * used for the returned result.
     */
    public static String EDITUSER_SCORE_SCORE = "EDITUSER_SCORE_SCORE";
    public static String EDITUSER_SCORE_WEICI = "EDITUSER_SCORE_WEICI";
    public static String EDITUSER_SCORE_WENLI = "EDITUSER_SCORE_WENLI";
    public static String EDITUSER_SCORE_XIANZHI = "EDITUSER_SCORE_XIANZHI";

    private AppCompatImageView backImg;
    private TextView titleTv;
    private AppCompatTextView editNumTv;
    private AppCompatEditText totalScoreEd;
    private AppCompatEditText totalWeiciEd;
    private String studentScore;
    private String studentWeici;
    private AppCompatTextView wenliTv;
    private Button doneBtn;

    @Override
    protected void initViewBefore() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_edit_user_score;
    }

    @Override
    protected void initViews() {
        backImg = (AppCompatImageView) findViewById(R.id.back_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        editNumTv = (AppCompatTextView) findViewById(R.id.edit_num_tv);
        totalScoreEd = (AppCompatEditText) findViewById(R.id.total_score_ed);
        totalWeiciEd = (AppCompatEditText) findViewById(R.id.total_weici_ed);
        wenliTv = (AppCompatTextView) findViewById(R.id.wenli_tv);
        doneBtn = (Button) findViewById(R.id.done_btn);
    }

    @Override
    protected void initData() {
        studentScore = getIntent().getStringExtra(EDITUSER_SCORE_SCORE);
        totalScoreEd.setText(studentScore);
        studentWeici = getIntent().getStringExtra(EDITUSER_SCORE_WEICI);
        totalWeiciEd.setText(studentWeici);
        wenliTv.setText(getIntent().getStringExtra(EDITUSER_SCORE_WENLI));
        // Kept as the raw string: it is only shown in the label and compared with "0", never
        // parsed as a number.
        String xianzhiNum = getIntent().getStringExtra(EDITUSER_SCORE_XIANZHI);
        editNumTv.setText("今天还可修改" + xianzhiNum + "次");

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Objects.equals is null-safe, so a missing count extra (null) is not "0" and the
                // edit is allowed. Only the exact string "0" blocks it; "00", for example, would
                // pass.
                if (!Objects.equals(xianzhiNum, "0")) {
                    // The result code is the literal 1, not Activity.RESULT_OK (-1), so the caller
                    // must test for 1. The wenli value is not sent back, and the back button
                    // finishes without setting any result.
                    setResult(1, new Intent().putExtra(EDITUSER_SCORE_SCORE, totalScoreEd.getText().toString()).putExtra(EDITUSER_SCORE_WEICI, totalWeiciEd.getText().toString()));
                    finish();
                } else {
                    ToastUtil.show("今天的修改次数已达到上限");
                }
            }
        });

    }
}
