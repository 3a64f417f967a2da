/*
 * Shows one page of quiz questions in a RecyclerView: one row per question, followed by a single
 * footer row with back and next buttons. setQuestionList fills answerList so that it lines up
 * index for index with questionList, and each option tap rewrites that question's entry and then
 * rebinds every row. Option texts come from the bean's items field, split on "|", and an option's
 * key is the text before its first "."; an answer is one key, or two keys joined by a comma for
 * two-choice questions. The footer buttons pass taps on to the OnQuestionListener, so
 * setOnQuestionListener is expected to run before a footer button is tapped.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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

public class NewSujectOptionListAdapter extends RecyclerView.Adapter {


    /**
     * Starts out empty, so before any data arrives the list shows only the footer row.
     */
    List<QuestionBean.DataBean> questionList = new ArrayList<>();
    /**
     * Holds one answer string per question, at the same index as questionList; setQuestionList
     * swaps in a new list, so a list fetched earlier through getAnswerList stops following the
     * user's taps.
     */
    List<String> answerList = new ArrayList<>();

    Context context;


    /**
     * Returns the live list that the click handlers edit, so the caller reads the answers exactly
     * as the user has set them so far.
     */
    public List<String> getAnswerList() {
        return answerList;
    }

    /**
     * The two view-type values only need to differ from each other; getItemViewType and
     * onCreateViewHolder both switch on them.
     */
    static final int TYPE_NORMEL = 0x0321;
    static final int TYPE_BOTTEM = 0x0123;
    /**
     * bottemItem compares these two values to choose the next button's caption.
     */
    int num = 0;
    int sum = 0;

    public NewSujectOptionListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty answer from the server becomes "" here, which keeps every later contains,
     * length and replace call on answerList working on a string; e.g. answers [null, "B"] become
     * ["", "B"].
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
        // With 5 questions, positions 0 to 4 are question rows and position 5, the extra row
        // counted by getItemCount, is the footer.
        if (position < questionList.size()) {
            return TYPE_NORMEL;
        } else {
            return TYPE_BOTTEM;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //问题
        private AppCompatTextView questionTv;
        private AppCompatImageView questionImg;
        private LinearLayout optionListLly;
        private AppCompatImageView questionTypeImg;

        public ViewHolder(View v) {
            super(v);
            questionTv = v.findViewById(R.id.question_tv);
            questionImg = v.findViewById(R.id.question_img);
            optionListLly = v.findViewById(R.id.option_list_lly);
            questionTypeImg = v.findViewById(R.id.question_type_img);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        private AppCompatButton nextBtn;
        private AppCompatButton backBtn;

        FootViewHolder(View v) {
            super(v);
            backBtn = v.findViewById(R.id.back_btn);
            nextBtn = v.findViewById(R.id.next_btn);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns these two types, so the null fallback is never reached for
        // views it produces.
        switch (viewType) {
            case TYPE_NORMEL:
                View v = LayoutInflater.from(context).inflate(R.layout.item_question_option_list
                        , parent, false);
                return new ViewHolder(v);
            case TYPE_BOTTEM:
                View v1 = LayoutInflater.from(context).inflate(R.layout.layout_question_bottom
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

        // A value of "2" marks a two-choice question; the only difference between the branches is
        // the type icon, since both build the same label of number, dot, tab and name.
        if (bean.getMultipleChoice().equals("2")) {
            holder.questionTypeImg.setImageResource(R.mipmap.icon_question_type_double);
            name = bean.getNum() + ".<font color=\"#e60011\"></font>\t" + bean.getName();

        } else {
            holder.questionTypeImg.setImageResource(R.mipmap.icon_question_type_single);
            name = bean.getNum() + ".<font color=\"#e60011\"></font>\t" + bean.getName();
        }
        // The flags overload of Html.fromHtml exists only from API 24 (N), so older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.questionTv.setText(Html.fromHtml(name, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.questionTv.setText(Html.fromHtml(name));
        }

        // The image path from the bean is relative, so the server base address is put in front of
        // it.
        String resUrl = ServerAddress.of("http://203.0.113.10:8084/") + bean.getImage();
        Glide.with(context).load(resUrl).into(holder.questionImg);

        List<String> list = new ArrayList<>();
        // split takes a regex, so "|" must be escaped; "A.Red|B.Blue" gives ["A.Red", "B.Blue"].
        list = Arrays.asList(bean.getItems().split("\\|"));


        // Row holders are recycled, so the old question's option rows must be cleared or the new
        // ones would pile up under them.
        holder.optionListLly.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final String name1 = list.get(i);
            // The option key is the part before the first "."; "A.Red" gives key "A", which is
            // what answerList stores.
            final String[] name1s = list.get(i).split("\\.");
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).
                    inflate(R.layout.item_new_option_lv, null);
            TextView tv = linearLayout.findViewById(R.id.option_tv);
            final CheckBox checkBox = linearLayout.findViewById(R.id.option_checkbox);
            tv.setText(name1);
            // Check state comes from answerList, not from the CheckBox's own state, so recycled
            // rows show the right marks; the answer "A,C" checks both A and C.
            if (answerList.get(position) != null && answerList.get(position).contains(name1s[0])) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            if (bean.getMultipleChoice().equals("2")) {//多选
                // When tapping an already checked option, the key is removed together with its
                // neighbouring comma: from "A,C", a tap on C matches ",C" and leaves "A", and a
                // tap on A matches "A," and leaves "C".
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (checkBox.isChecked()) {
                            if (answerList.get(position).contains("," + name1s[0])) {
                                answerList.set(position, answerList.get(position).replace("," + name1s[0], ""));
                            } else if (answerList.get(position).contains(name1s[0] + ",")) {
                                answerList.set(position, answerList.get(position).replace(name1s[0] + ",", ""));
                            } else {
                                answerList.set(position, answerList.get(position).replace(name1s[0], ""));
                            }

                        } else {
                            // With single-letter keys, a length under 3 means at most one key is
                            // stored; "A" plus a tap on C becomes "A,C", while "A,C" (length 3)
                            // blocks a third pick and shows a toast saying at most two may be
                            // chosen.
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

                        // The handler never toggles the CheckBox itself; rebinding every row
                        // redraws the marks from the updated answerList.
                        notifyDataSetChanged();

                    }
                });

            } else {//单选
                // With a single choice, tapping the checked option clears the answer, and tapping
                // any other option replaces it with that option's key.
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
        // Once num reaches sum, the button reads "view results" instead of "next page", and num is
        // clamped so that it never goes past sum.
        if (num >= sum) {

            holder.nextBtn.setText("查看结果");
            num = sum;
        } else {
            holder.nextBtn.setText("下一页");

        }

        holder.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick drops repeated taps, so one quick double tap does not move back or
                // forward twice.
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
        // A null list still reports the footer row.
        if (questionList == null) {
            return 1;
        }
        return questionList.size() + 1;
    }

    /**
     * Read only when a footer button is clicked.
     */
    OnQuestionListener onQuestionListener;

    public void setOnQuestionListener(OnQuestionListener onQuestionListener) {
        this.onQuestionListener = onQuestionListener;
        notifyDataSetChanged();
    }

}
