/*
 * Lets the user edit a search text passed in through the SEARCH_TEXT extra and returns whatever
 * the field holds to the caller as the SEARCH_BACK_content extra. Because finish is overridden to
 * store the result, every path that finishes the activity, not only the search button, delivers
 * the current text.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.course;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.base.BaseActivity;

public class SearchActivity extends BaseActivity implements View.OnClickListener{
    private TextView titleSearchBtn;
    private EditText titleSearchEt;
    private LinearLayout titleSearchLayout;
    /**
     * Passed to setResult as the result code, so a caller checks for 327 rather than RESULT_OK.
     */
    public static final int SEARCH_INT=327;
    private ImageButton titleOpenSearchBtn;

    @Override
    protected void initViewBefore() {

    }


    @Override
    protected int setLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        titleSearchLayout =findViewById(R.id.title_search_layout);
        titleSearchBtn = findViewById(R.id.title_search_btn);
        titleSearchEt = findViewById(R.id.title_search_et);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra yields null, which setText shows as an empty field.
        String searchContent = intent.getStringExtra("SEARCH_TEXT");
        titleSearchEt.setText(searchContent);
        titleSearchBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_search_btn){
            //通知搜索
            searchBack();
            finish();
        }
    }

    @Override
    public void finish() {
        // the result has to be set before the activity finishes to be delivered
        searchBack();
        super.finish();
    }

    /**
     * Only stores the result; the caller receives it once the activity finishes.
     */
    private void searchBack(){
        Intent intent = new Intent();
        intent.putExtra("SEARCH_BACK_content",titleSearchEt.getText().toString());
        setResult(SEARCH_INT,intent);
    }
}
