/*
 * Shows one page of single-choice questions as a RecyclerView list, with a footer row after the
 * last question. setQuestionList supplies the page, its page number and the page count, and resets
 * one answer slot per question. Each question row rebuilds its option rows from up to five choice
 * fields. Tapping an option writes that option's digit into answerList at the question's position
 * and then rebinds the whole list, so the checkboxes redraw from answerList. The footer's next
 * button hands control back through OnQuestionListener.OnNextIndex, and the caller can read the
 * selections with getAnswerList.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.interfaces.OnQuestionListener;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.HrpQuestionBean;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class NewHrpOptionListAdapter extends RecyclerView.Adapter {

    Context context;
    OnQuestionListener onQuestionListener;

    /**
     * Question rows, indexed by adapter position; answerList below runs parallel to it.
     */
    List<HrpQuestionBean.DataBean> questionList = new ArrayList<>();
    /**
     * One entry per question at the same index: "" means unanswered, otherwise it holds the chosen
     * option's digit, "1" to "5".
     */
    List<String> answerList = new ArrayList<>();
    /**
     * Page number and page count, both set by setQuestionList; the footer compares them to choose
     * its button label.
     */
    int num = 0;
    int sum = 0;

    public List<String> getAnswerList() {
        return answerList;
    }

    public NewHrpOptionListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the page and discards every earlier selection: answerList is rebuilt with one ""
     * per question, so its size always matches questionList. Call this before the list binds,
     * because getItemViewType and normelItem read questionList.size() and answerList by position.
     */
    public void setQuestionList(List<HrpQuestionBean.DataBean> questionListnew, int num, int sum) {
        this.questionList = questionListnew;
        this.num = num;
        this.sum = sum;
        answerList = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            answerList.add("");
        }
        notifyDataSetChanged();
    }

    /**
     * Row type ids: positions below questionList.size() are questions and the one extra position
     * is the footer. With 5 questions, positions 0 to 4 are question rows and position 5 is the
     * footer.
     */
    static final int TYPE_NORMEL = 801;
    static final int TYPE_BOTTEM = 291;

    @Override
    public int getItemViewType(int position) {
        if (position < questionList.size()) {
            return TYPE_NORMEL;
        }

        return TYPE_BOTTEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two known view types produce a holder; any other type falls through and returns
        // null.
        RecyclerView.ViewHolder myViewHolder = null;
        switch (viewType) {
            case TYPE_NORMEL:
                View mView = LayoutInflater.from(context).inflate(R.layout.item_question_option_list, parent, false);
                return myViewHolder = new NewHrpOptionListAdapter.ViewHolder(mView);
            case TYPE_BOTTEM:
                View fView = LayoutInflater.from(context).inflate(R.layout.layout_question_bottom, parent, false);
                return myViewHolder = new NewHrpOptionListAdapter.FootViewHolder(fView);
        }

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_NORMEL:
                normelItem((NewHrpOptionListAdapter.ViewHolder) holder, position);
                break;
            case TYPE_BOTTEM:
                bottemItem((NewHrpOptionListAdapter.FootViewHolder) holder, position);
                break;
        }
    }

    private void normelItem(NewHrpOptionListAdapter.ViewHolder holder, int position) {
        HrpQuestionBean.DataBean questionBean = questionList.get(position);
        String questiontxt = "";
        holder.questionTypeImg.setImageResource(R.mipmap.icon_question_type_single);
        // Label is the question number, an empty red font tag, a tab and the question name,
        // rendered as HTML below.
        questiontxt = questionBean.getQuestionnaireNo() + ".<font color=\"#e60011\"></font>" + "\t" + questionBean.getQuestionnaireNm();

        // The two-argument Html.fromHtml exists only from API 24 (N); older devices fall back to
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.questionTv.setText(Html.fromHtml(questiontxt, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.questionTv.setText(Html.fromHtml(questiontxt));
        }
        // Questions in this adapter never show an image.
        holder.questionImg.setVisibility(View.GONE);
        // Only non-empty choices are listed, each prefixed with its fixed digit, so a question
        // with choices 1, 2 and 4 filled shows "1.", "2." and "4." and skips 3.
        List<String> optionList = new ArrayList<>();
        if (!TextUtils.isEmpty(questionBean.getChoiceAnswer1())) {
            optionList.add("1." + questionBean.getChoiceAnswer1());
        }
        if (!TextUtils.isEmpty(questionBean.getChoiceAnswer2())) {
            optionList.add("2." + questionBean.getChoiceAnswer2());
        }
        if (!TextUtils.isEmpty(questionBean.getChoiceAnswer3())) {
            optionList.add("3." + questionBean.getChoiceAnswer3());
        }
        if (!TextUtils.isEmpty(questionBean.getChoiceAnswer4())) {
            optionList.add("4." + questionBean.getChoiceAnswer4());
        }
        if (!TextUtils.isEmpty(questionBean.getChoiceAnswer5())) {
            optionList.add("5." + questionBean.getChoiceAnswer5());
        }
        // Rows are reused, so old option views are cleared before new ones are added.
        holder.optionListLly.removeAllViews();
        for (int i = 0; i < optionList.size(); i++) {
            String optionStr = optionList.get(i);
            // options[0] is the digit before the first dot, for example "2" from "2.Often", and
            // serves as the option's answer code.
            String[] options = optionList.get(i).split("\\.");

            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_option_lv, null);

            TextView tv_item = (TextView) linearLayout.findViewById(R.id.option_tv);
            CheckBox checkBox = (CheckBox) linearLayout.findViewById(R.id.option_checkbox);

            tv_item.setText(optionStr);

            // An option is checked when the stored answer for this question contains its digit;
            // with answer "3", only the "3." row is checked.
            if (answerList.get(position) != null) {

                if (answerList.get(position).contains(options[0])) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

            } else {
                checkBox.setChecked(false);
            }

            // The checkbox state read here is the one set during binding. Tapping a checked option
            // clears the answer to "", and tapping any other option replaces the answer with its
            // digit, which keeps one choice per question. notifyDataSetChanged then rebinds every
            // row so all the checkboxes follow answerList.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        answerList.set(position, "");
                    } else {
                        answerList.set(position, options[0]);
                    }
                    notifyDataSetChanged();
                }
            });

            holder.optionListLly.addView(linearLayout);
        }
    }

    private void bottemItem(NewHrpOptionListAdapter.FootViewHolder holder, int position) {
        // On the last page (num >= sum) the button reads "查看结果" and num is clamped to sum; on
        // other pages it reads "下一页".
        if (num >= sum) {
            num = sum;
            holder.nextBtn.setText("查看结果");
        } else {
            holder.nextBtn.setText("下一页");
        }
        // The back button is always hidden, and any listener left on a reused footer is removed.
        holder.backBtn.setVisibility(View.GONE);
        holder.backBtn.setOnClickListener(null);
        holder.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OnNextIndex runs only when CommonUtil.isFastClick() returns false.
                if (!CommonUtil.isFastClick()) {
                    onQuestionListener.OnNextIndex();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row more than the question count, for the footer; a null list still yields
        // the footer alone.
        if (questionList != null) {
            return 1 + questionList.size();
        }
        return 1;
    }

    /**
     * 自定义ViewHolder 控件初始化
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView questionTv;
        private AppCompatImageView questionImg;
        private LinearLayout optionListLly;
        private AppCompatImageView questionTypeImg;

        public ViewHolder(View itemView) {
            super(itemView);
            questionTv = itemView.findViewById(R.id.question_tv);
            questionImg = itemView.findViewById(R.id.question_img);
            optionListLly = itemView.findViewById(R.id.option_list_lly);
            questionTypeImg = itemView.findViewById(R.id.question_type_img);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {

        private AppCompatButton backBtn;
        private AppCompatButton nextBtn;

        FootViewHolder(final View itemView) {
            super(itemView);
            backBtn = itemView.findViewById(R.id.back_btn);
            nextBtn = itemView.findViewById(R.id.next_btn);
        }
    }

    /**
     * Setting the listener rebinds every row; the footer's click handler reads this field at click
     * time.
     */
    public void setOnQuestionListener(OnQuestionListener onQuestionListener) {
        this.onQuestionListener = onQuestionListener;
        notifyDataSetChanged();
    }
}
