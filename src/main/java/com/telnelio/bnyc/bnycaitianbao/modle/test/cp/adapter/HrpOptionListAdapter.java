/*
 * Shows a page of questionnaire questions in a RecyclerView. Each question is a row with up to
 * five single-choice options, and a footer row with a next button follows the last question.
 * setQuestionList replaces the questions and resets answerList to one empty string per question.
 * Each option tap writes that option's number into answerList at the question's position, then
 * rebinds every row so the checkboxes match the list. The footer label depends on num and sum, and
 * its tap goes to the OnQuestionListener, which has to be set through setOnQuestionListener before
 * the footer is tapped.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.interfaces.OnQuestionListener;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.HrpQuestionBean;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class HrpOptionListAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * answerList runs parallel to questionList: entry i holds the answer for question i, and ""
     * means no choice yet.
     */
    List<HrpQuestionBean.DataBean> questionList = new ArrayList<>();
    List<String> answerList = new ArrayList<>();
    OnQuestionListener onQuestionListener;
    /**
     * num and sum only affect the footer label; num at or past sum marks the last page.
     */
    int num = 0;
    int sum = 0;

    public HrpOptionListAdapter(Context context) {
        this.context = context;
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    /**
     * The previous answers are dropped, not carried over to the new page.
     */
    public void setQuestionList(List<HrpQuestionBean.DataBean> questionList,int num,int sum) {
        this.questionList = questionList;
        this.num = num;
        this.sum = sum;
        answerList = new ArrayList<>();

        // Pre-filling with "" keeps answerList.get(position) and set(position, ...) in range for
        // every question row.
        for (int i = 0; i < questionList.size(); i++) {
            answerList.add("");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the last question is the footer, so with 3 questions, position 3 is
        // the footer.
        if (position < questionList.size()) {
            return TYPE_NORMEL;
        }
        return TYPE_BOTTEM;
    }

    /**
     * Distinct view-type ids; onCreateViewHolder switches on them to pick the row or footer
     * layout.
     */
    static final int TYPE_NORMEL = 0x321;
    static final int TYPE_BOTTEM = 0x123;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (i) {
            case TYPE_NORMEL:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_job_option_list, viewGroup, false));
            case TYPE_BOTTEM:
                return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_new_question_bottom, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_BOTTEM:
                FootViewHolder footViewHolder = (FootViewHolder) _holder;
                bottemItem(footViewHolder, position);
                break;
            case TYPE_NORMEL:
                ViewHolder viewHolder = (ViewHolder) _holder;
                normelItem(viewHolder, position);
                break;
        }

    }

    /**
     * Builds the numbered title, one tappable row per non-empty choice, and each row's checked
     * state from answerList.
     */
    private void normelItem(ViewHolder holder, int position) {
        HrpQuestionBean.DataBean bean = questionList.get(position);

        // The [单选] (single choice) tag sits inside a font tag so Html.fromHtml colours it, and a
        // tab separates it from the question text.
        String questionStr = bean.getQuestionnaireNo() + ".<font color=\"#e60011\">[单选]</font>\t" + bean.getQuestionnaireNm();
        // The flags overload of Html.fromHtml exists only from API 24 (N), so older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.questionTv.setText(Html.fromHtml(questionStr, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.questionTv.setText(Html.fromHtml(questionStr));
        }

        // Questions here have no image, so the shared layout's image view is hidden.
        holder.questionImg.setVisibility(View.GONE);

        // Empty choices are skipped but the rest keep their fixed numbers, so if choice 2 is empty
        // the rows read "1.", "3.", and so on.
        List<String> options = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getChoiceAnswer1())){
            options.add("1." + bean.getChoiceAnswer1());
        }

        if (!TextUtils.isEmpty(bean.getChoiceAnswer2())){
            options.add("2." + bean.getChoiceAnswer2());
        }

        if (!TextUtils.isEmpty(bean.getChoiceAnswer3())){
            options.add("3." + bean.getChoiceAnswer3());
        }

        if (!TextUtils.isEmpty(bean.getChoiceAnswer4())){
            options.add("4." + bean.getChoiceAnswer4());
        }

        if (!TextUtils.isEmpty(bean.getChoiceAnswer5())){
            options.add("5." + bean.getChoiceAnswer5());
        }

        // The holder may be recycled from another question, so its old option rows are cleared
        // before new ones are added.
        holder.optionListLly.removeAllViews();

        for (int i = 0; i < options.size(); i++) {
            String option = options.get(i);
            // The text before the first '.' is the option number, e.g. "3.Often" gives "3", and
            // that number is what gets stored as the answer.
            final String[] optionStr = options.get(i).split("\\.");


            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_option_lv,null);
            TextView textView = linearLayout.findViewById(R.id.option_tv);
            CheckBox checkBox = linearLayout.findViewById(R.id.option_checkbox);
            textView.setText(option);

            // A row is checked when the stored answer contains its number; the stored answer is a
            // single digit or "".
            if (answerList.get(position) != null && answerList.get(position).contains(optionStr[0]))
                checkBox.setChecked(true);
            else checkBox.setChecked(false);

            // Tapping the checked row clears the answer, and tapping any other row replaces it, so
            // the question keeps one choice at most.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        answerList.set(position, "");
                    } else {
                        answerList.set(position, optionStr[0]);
                    }
                    // Rebinding all rows redraws every checkbox from answerList, which unchecks
                    // the previously chosen row.
                    notifyDataSetChanged();

                }
            });

            holder.optionListLly.addView(linearLayout);
        }

    }

    private void bottemItem(FootViewHolder viewHolder, int position) {
        // On the last page (num >= sum, e.g. 3 of 3) the button reads "查看结果" (view results) and
        // num is clamped to sum; otherwise it reads "下一页" (next page).
        if (num >= sum){
            num = sum;
            viewHolder.nextBtn.setText("查看结果");
        }else {
            viewHolder.nextBtn.setText("下一页");
        }
        // The back button is hidden and its listener removed, so only forward navigation is
        // offered.
        viewHolder.backBtn.setVisibility(View.GONE);
        viewHolder.backBtn.setOnClickListener(null);
        viewHolder.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that CommonUtil.isFastClick reports as fast clicks are ignored, so a quick
                // double press does not advance twice.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                onQuestionListener.OnNextIndex();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra item is counted for the footer; with a null list only the footer is counted.
        if (questionList != null)
            return questionList.size() + 1;
        else return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView questionTv;
        ImageView questionImg;
        LinearLayout optionListLly;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            questionTv = itemView.findViewById(R.id.question_tv);
            questionImg = itemView.findViewById(R.id.question_img);
            optionListLly = itemView.findViewById(R.id.option_list_lly);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        Button backBtn, nextBtn;

        FootViewHolder(View view) {
            super(view);
            backBtn = view.findViewById(R.id.back_btn);
            nextBtn = view.findViewById(R.id.next_btn);
        }
    }

    /**
     * Also rebinds every row so the footer's next button is bound again.
     */
    public void setOnQuestionListener(OnQuestionListener onQuestionListener) {
        this.onQuestionListener = onQuestionListener;
        notifyDataSetChanged();
    }
}
