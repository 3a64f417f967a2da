/*
 * Shows a page of quiz questions in a RecyclerView: a row for each question, followed by one
 * footer row holding back and next buttons. setQuestionList builds answerList to match
 * questionList by index, and tapping an option updates that question's answer string, then rebinds
 * all rows so the checkboxes are redrawn from it. The options are the bean's items split on "|",
 * and each option is stored by the text before its first "."; a two-choice question keeps at most
 * two keys joined by a comma. The footer buttons forward to OnQuestionListener, which
 * setOnQuestionListener must supply before a footer button is tapped.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.interfaces.OnQuestionListener;
import com.telnelio.bnyc.bnycaitianbao.net.ServerAddress;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.QuestionBean;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SujectOptionListAdapter extends RecyclerView.Adapter {


    /**
     * Empty at first, so the footer is the only row until setQuestionList runs.
     */
    List<QuestionBean.DataBean> questionList = new ArrayList<>();
    /**
     * One answer string for each question, at that question's index; it is replaced rather than
     * cleared when new data arrives.
     */
    List<String> answerList = new ArrayList<>();

    Context context;


    /**
     * Hands out the live list, so the caller sees every tap made on the options.
     */
    public List<String> getAnswerList() {
        return answerList;
    }

    static final int TYPE_NORMEL = 0x0321;
    static final int TYPE_BOTTEM = 0x0123;
    /**
     * Compared in bottemItem to decide what the next button says.
     */
    int num = 0;
    int sum = 0;

    public SujectOptionListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A missing answer is stored as "" so the click handlers can always call string methods on the
     * entry; server answers ["C", ""] stay ["C", ""].
     */
    public void setQuestionList(List<QuestionBean.DataBean> questionList, int num, int sum) {
        this.questionList = questionList;
        this.num = num;
        this.sum = sum;
        answerList = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).getAnswer() != null && !questionList.get(i).getAnswer().equals("")) {
                answerList.add(questionList.get(i).getAnswer());
            } else {
                answerList.add("");
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 questions, positions 0, 1 and 2 bind questions and position 3 binds the footer.
        if (position < questionList.size()) {
            return TYPE_NORMEL;
        } else {
            return TYPE_BOTTEM;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //问题
        TextView questionTv;
        ImageView questionImg;
        LinearLayout optionListLly;

        public ViewHolder(View v) {
            super(v);
            questionTv = v.findViewById(R.id.question_tv);
            questionImg = v.findViewById(R.id.question_img);
            optionListLly = v.findViewById(R.id.option_list_lly);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        Button nextBtn;
        Button backBtn;

        FootViewHolder(View v) {
            super(v);
            backBtn = v.findViewById(R.id.back_btn);
            nextBtn = v.findViewById(R.id.next_btn);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMEL:
                View v = LayoutInflater.from(context).inflate(R.layout.item_new_job_option_list
                        , parent, false);
                return new ViewHolder(v);
            case TYPE_BOTTEM:
                View v1 = LayoutInflater.from(context).inflate(R.layout.layout_new_question_bottom
                        , parent, false);
                return new FootViewHolder(v1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_BOTTEM:
                bottemItem((FootViewHolder) holder, position);
                break;
            case TYPE_NORMEL:
                normelItem((ViewHolder) holder, position);
                break;
        }
    }

    private void normelItem(final ViewHolder holder, final int position) {

        final QuestionBean.DataBean bean = questionList.get(position);

        String name;

        // "2" marks a two-choice question; the label puts a red bracketed tag, either two-choice
        // or single-choice, between the number and the question name.
        if (bean.getMultipleChoice().equals("2")) {
            name = bean.getNum() + ".<font color=\"#e60011\">[双项选择]</font>\t" + bean.getName();
        } else {
            name = bean.getNum() + ".<font color=\"#e60011\">[单选]</font>\t" + bean.getName();
        }
        // The Html.fromHtml overload with flags requires API 24 (N); earlier versions fall back to
        // the one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.questionTv.setText(Html.fromHtml(name, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.questionTv.setText(Html.fromHtml(name));
        }

        // The bean holds only a relative image path, so the server address is put in front of it.
        String resUrl = ServerAddress.of("http://203.0.113.10:8084/") + bean.getImage();
        Glide.with(context).load(resUrl).into(holder.questionImg);

        List<String> list = new ArrayList<>();
        // The pipe is escaped because split treats its argument as a regex; "A.Yes|B.No" yields
        // two options.
        list = Arrays.asList(bean.getItems().split("\\|"));


        // Recycled holders still hold the previous question's option rows, which must be removed
        // first.
        holder.optionListLly.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final String name1 = list.get(i);
            // The stored key is the text before the first dot, so "B.No" contributes "B".
            final String[] name1s = list.get(i).split("\\.");
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).
                    inflate(R.layout.item_new_option_lv, null);
            TextView tv = linearLayout.findViewById(R.id.option_tv);
            final CheckBox checkBox = linearLayout.findViewById(R.id.option_checkbox);
            tv.setText(name1);
            // Checked if the answer string contains the key; the answer "B" checks only option B.
            if (answerList.get(position) != null && answerList.get(position).contains(name1s[0])) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            if (bean.getMultipleChoice().equals("2")) {//多选
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Unchecking removes the key along with the comma next to it: "A,B" loses
                        // B through ",B" and becomes "A", or loses A through "A," and becomes "B".
                        if (checkBox.isChecked()) {
                            if (answerList.get(position).contains("," + name1s[0])) {
                                answerList.set(position, answerList.get(position).replace("," + name1s[0], ""));
                            } else if (answerList.get(position).contains(name1s[0] + ",")) {
                                answerList.set(position, answerList.get(position).replace(name1s[0] + ",", ""));
                            } else {
                                answerList.set(position, answerList.get(position).replace(name1s[0], ""));
                            }

                        } else {
                            // An answer shorter than 3 characters holds at most one single-letter
                            // key, so a second key may be added ("A" becomes "A,B"); at length 3
                            // or more, a toast says at most two may be chosen.
                            if (answerList.get(position).length() < 3) {
                                if (answerList.get(position) == null || answerList.get(position).equals("")) {
                                    answerList.set(position, name1s[0]);
                                } else {
                                    if (answerList.get(position).contains("," + name1s[0])) {

                                    } else if (answerList.get(position).contains(name1s[0] + ",")) {

                                    } else {
                                        answerList.set(position, answerList.get(position) + "," + name1s[0]);
                                    }
                                }

                            } else {
                                ToastUtil.show("多选最多选两项");
                            }

                        }

                        // Rebinding is what updates the CheckBoxes, because this handler only
                        // edits answerList.
                        notifyDataSetChanged();

                    }
                });

            } else {//单选
                // A single-choice tap on the checked option clears the answer; a tap on another
                // option makes that option's key the whole answer.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkBox.isChecked()) {
                            answerList.set(position, "");
                        } else {
                            answerList.set(position, name1s[0]);
                        }
                        notifyDataSetChanged();
                    }
                });
            }

            holder.optionListLly.addView(linearLayout);
        }
    }

    private void bottemItem(FootViewHolder holder, int position) {
        // When num reaches or passes sum, the button says "view results" and num is capped at sum;
        // otherwise it says "next page".
        if (num >= sum) {

            holder.nextBtn.setText("查看结果");
            num = sum;
        } else {
            holder.nextBtn.setText("下一页");

        }

        holder.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick ignores taps that arrive in quick succession, so a fast double tap
                // fires the listener only once.
                if (!CommonUtil.isFastClick()) {
                    onQuestionListener.OnBackIndex();
                }

            }
        });
        holder.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isFastClick()) {
                    onQuestionListener.OnNextIndex();

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Even without a list, the footer row is counted.
        if (questionList == null) {
            return 1;
        }
        return questionList.size() + 1;
    }

    /**
     * Used only inside the footer click handlers, at the moment of the click.
     */
    OnQuestionListener onQuestionListener;

    public void setOnQuestionListener(OnQuestionListener onQuestionListener) {
        this.onQuestionListener = onQuestionListener;
        notifyDataSetChanged();
    }

}
