/*
 * Shows one page of questions as a RecyclerView list, with a footer row after the last question.
 * The questions can be single-choice or multiple-choice, and answers are kept in one of three
 * string formats, depending on the question. setQuestionList supplies the page and resets one
 * answer slot per question. Each question row splits its "|"-separated items into option rows, and
 * a tap turns the option's letter into the stored format through the converter helpers at the end.
 * The click then rebinds the whole list so the checkboxes redraw from answerList. The footer's
 * next button calls OnQuestionListener.OnNextIndex, and the caller reads the results with
 * getAnswerList.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.interfaces.OnQuestionListener;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.QuestionBean;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NewJobOptionListAdapter extends RecyclerView.Adapter {

    Context context;
    OnQuestionListener onQuestionListener;

    /**
     * Question rows, indexed by adapter position; answerList below runs parallel to it.
     */
    List<QuestionBean.DataBean> questionList = new ArrayList<>();
    /**
     * One encoded answer per question, "" when unset. A single-choice question numbered 80 or
     * lower stores a digit "1" to "5". A higher-numbered single-choice question stores "1,0" or
     * "0,1". A multiple-choice question stores one comma-separated 0/1 flag per option, for
     * example "1,0,1".
     */
    List<String> answerList = new ArrayList<>();
    /**
     * Converts an option index to its letter, 0 to "A" through 8 to "I", so it covers at most nine
     * options.
     */
    private HashMap<Integer, String> numStringMap;
    private HashMap<String, Integer> stringNumMap;
    /**
     * Page number and page count, both set by setQuestionList; the footer compares them to choose
     * its button label.
     */
    int num = 0;
    int sum = 0;

    public List<String> getAnswerList() {
        return answerList;
    }

    public NewJobOptionListAdapter(Context context) {
        numStringMap = new HashMap<>();
        numStringMap.put(0, "A");
        numStringMap.put(1, "B");
        numStringMap.put(2, "C");
        numStringMap.put(3, "D");
        numStringMap.put(4, "E");
        numStringMap.put(5, "F");
        numStringMap.put(6, "G");
        numStringMap.put(7, "H");
        numStringMap.put(8, "I");

        stringNumMap = new HashMap<>();
        stringNumMap.put("A", 0);
        stringNumMap.put("B", 1);
        stringNumMap.put("C", 2);
        stringNumMap.put("D", 3);
        stringNumMap.put("E", 4);
        stringNumMap.put("F", 5);
        stringNumMap.put("G", 6);
        stringNumMap.put("H", 7);
        stringNumMap.put("I", 8);
        this.context = context;
    }

    /**
     * Replaces the page and discards all earlier selections: answerList is rebuilt with one "" per
     * question, so its size matches questionList. Call this before the list binds, because
     * getItemViewType and normelItem read both lists by position.
     */
    public void setQuestionList(List<QuestionBean.DataBean> questionListnew, int num, int sum) {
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
        // Only the two known view types produce a holder; any other type returns null.
        RecyclerView.ViewHolder myViewHolder = null;
        switch (viewType) {
            case TYPE_NORMEL:
                View mView = LayoutInflater.from(context).inflate(R.layout.item_question_option_list, parent, false);
                return myViewHolder = new NewJobOptionListAdapter.ViewHolder(mView);
            case TYPE_BOTTEM:
                View fView = LayoutInflater.from(context).inflate(R.layout.layout_question_bottom, parent, false);
                return myViewHolder = new NewJobOptionListAdapter.FootViewHolder(fView);
        }

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_NORMEL:
                normelItem((NewJobOptionListAdapter.ViewHolder) holder, position);
                break;
            case TYPE_BOTTEM:
                bottemItem((NewJobOptionListAdapter.FootViewHolder) holder, position);
                break;
        }
    }

    private void normelItem(NewJobOptionListAdapter.ViewHolder holder, int position) {
        QuestionBean.DataBean questionBean = questionList.get(position);
        String questiontxt = "";
        // getMultipleChoice() "2" marks a multiple-choice question, and any other value is treated
        // as single-choice. Both branches build the same label and differ only in the type icon.
        if (questionBean.getMultipleChoice().equals("2")) {
            holder.questionTypeImg.setImageResource(R.mipmap.icon_question_type_double);
            questiontxt = questionBean.getNum() + ".<font color=\"#e60011\"></font>" + "\t" + questionBean.getName();
        } else {
            holder.questionTypeImg.setImageResource(R.mipmap.icon_question_type_single);
            questiontxt = questionBean.getNum() + ".<font color=\"#e60011\"></font>" + "\t" + questionBean.getName();
        }
        // The two-argument Html.fromHtml exists only from API 24 (N); older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.questionTv.setText(Html.fromHtml(questiontxt, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.questionTv.setText(Html.fromHtml(questiontxt));
        }

        Glide.with(context).load(questionBean.getImage()).into(holder.questionImg);

        List<String> optionList = new ArrayList<>();
        // Items are "|"-separated, so "A.Yes|B.No" gives two option rows.
        optionList = Arrays.asList(questionBean.getItems().split("\\|"));

        // Rows are reused, so old option views are cleared before new ones are added.
        holder.optionListLly.removeAllViews();
        for (int i = 0; i < optionList.size(); i++) {
            String optionStr = optionList.get(i);
            // options[0] is the text before the first dot, the option letter such as "A", which
            // every converter below takes as its key.
            String[] options = optionList.get(i).split("\\.");

            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_option_lv, null);

            TextView tv_item = (TextView) linearLayout.findViewById(R.id.option_tv);
            CheckBox checkBox = (CheckBox) linearLayout.findViewById(R.id.option_checkbox);

            tv_item.setText(optionStr);

            // Checkboxes follow answerList only when the bean's getAnswer() is non-null; otherwise
            // every option is shown unchecked.
            if (questionBean.getAnswer() != null) {
                if (questionBean.getMultipleChoice().equals("1")) {
                    // Single-choice questions numbered 80 or lower compare digits: answer "2"
                    // checks the option whose letter maps to "2", which is "B".
                    if (Integer.parseInt(questionBean.getNum()) <= 80) {
                        if (answerList.get(position).contains(getNumOfStr(options[0]))) {
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setChecked(false);
                        }
                    }else {
                        // Higher-numbered single-choice questions decode "1,0" to "A" and "0,1" to
                        // "B" before comparing the letter.
                        if (getSingleAnswerOfNumAnswer(answerList.get(position)).contains(options[0])) {
                            checkBox.setChecked(true);
                        } else {
                            checkBox.setChecked(false);
                        }
                    }
                } else {
                    // Multiple-choice answers are decoded from flags to letters, so "1,0,1"
                    // becomes "A,C", which checks rows A and C.
                    if (getMultipleAnswerOfNumAnswer(answerList.get(position)).contains(options[0])) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
            }else {
                checkBox.setChecked(false);
            }

            if (questionBean.getMultipleChoice().equals("2")) {
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Works on the letter form of the current answer and re-encodes it into
                        // flags after each change, using the option count as the flag count.
                        String multipleAnswer = getMultipleAnswerOfNumAnswer(answerList.get(position));
                        if (checkBox.isChecked()) {
                            // Removing a letter also removes its comma: with "A,C", tapping
                            // checked C strips ",C" to leave "A", and tapping checked A strips
                            // "A," to leave "C".
                            if (multipleAnswer.contains("," + options[0])) {
                                multipleAnswer = multipleAnswer.replace("," + options[0], "");
                            } else if (multipleAnswer.contains(options[0] + ",")) {
                                multipleAnswer = multipleAnswer.replace(options[0] + ",", "");
                            } else {
                                multipleAnswer = multipleAnswer.replace(options[0], "");
                            }
                            answerList.set(position, getNumAnswerOfMultipleAnswer(multipleAnswer, (questionBean.getItems().split("\\|")).length));
                        } else {
                            // At most two letters are kept: "A" has length 1 and "A,C" has length
                            // 3. With one letter, a new letter is appended, so "A" then C gives
                            // "A,C", encoded as "1,0,1" for three options. A third selection is
                            // refused with a toast instead.
                            if (multipleAnswer.length() < 3) {
                                if (multipleAnswer.equals("")) {
                                    multipleAnswer = options[0];
                                    answerList.set(position, getNumAnswerOfMultipleAnswer(multipleAnswer, (questionBean.getItems().split("\\|")).length));
                                } else if (multipleAnswer.contains("," + options[0]) || multipleAnswer.contains(options[0] + ",")) {

                                } else {
                                    multipleAnswer = multipleAnswer + "," + options[0];
                                    answerList.set(position, getNumAnswerOfMultipleAnswer(multipleAnswer, (questionBean.getItems().split("\\|")).length));
                                }
                            } else {
                                ToastUtil.show("多选最多选两项");
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the checked option clears the answer. Tapping another option
                        // stores it in the format this question number uses: a digit for numbers
                        // 80 or lower, and "1,0" or "0,1" above that.
                        if (Integer.parseInt(questionBean.getNum()) <= 80) {
                            if (checkBox.isChecked()) {
                                answerList.set(position, "");
                            } else {
                                answerList.set(position, getNumOfStr(options[0]));
                            }
                        }else {
                            if (checkBox.isChecked()) {
                                answerList.set(position, "");
                            } else {
                                answerList.set(position, getNumAnswerOfSingleAnswer(options[0]));
                            }
                        }
                        // Rebinds every row so all checkboxes, not only the tapped one, follow
                        // answerList.
                        notifyDataSetChanged();
                    }
                });
            }

            holder.optionListLly.addView(linearLayout);
        }
    }

    private void bottemItem(NewJobOptionListAdapter.FootViewHolder holder, int position) {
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
        // Always one row more than the question count, for the footer.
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

    /**
     * Maps letters "A" to "E" to digits "1" to "5"; any other input gives "".
     */
    private String getNumOfStr(String str) {
        switch (str) {
            case "A":
                return "1";
            case "B":
                return "2";
            case "C":
                return "3";
            case "D":
                return "4";
            case "E":
                return "5";
        }
        return "";
    }

    private String getStrOfNum(String numstr) {
        switch (numstr) {
            case "1":
                return "A";
            case "2":
                return "B";
            case "3":
                return "C";
            case "4":
                return "D";
            case "5":
                return "E";
        }
        return "";
    }

    /**
     * Decodes the two-option flag form back to a letter; any other string, including "", gives "".
     */
    private String getSingleAnswerOfNumAnswer(String numstr) {
        switch (numstr) {
            case "1,0":
                return "A";
            case "0,1":
                return "B";
        }
        return "";
    }

    /**
     * Encodes a letter as two flags: "A" gives "1,0" and "B" gives "0,1"; other letters give "".
     */
    private String getNumAnswerOfSingleAnswer(String singlestr) {
        switch (singlestr) {
            case "A":
                return "1,0";
            case "B":
                return "0,1";
        }
        return "";
    }

    /**
     * Turns comma-separated flags into letters by position: each "1" at index i adds
     * numStringMap's letter for i, so "0,1,1" becomes "B,C" and "" or all zeros becomes "".
     */
    private String getMultipleAnswerOfNumAnswer(String numAnswer) {
        StringBuilder multipleAnswer = new StringBuilder();
        String[] numas = numAnswer.split(",");
        for (int i = 0; i < numas.length; i++) {
            if (numas[i].equals("1")) {
                if (multipleAnswer.toString().equals("")) {
                    multipleAnswer = new StringBuilder(numStringMap.get(i));
                } else {
                    multipleAnswer.append(",").append(numStringMap.get(i));
                }
            }
        }
        return multipleAnswer.toString();
    }

    /**
     * Builds optionCount flags, "1" where the option's letter appears in multipleAnswer and "0"
     * elsewhere. "A,C" with 3 options gives "1,0,1". An empty multipleAnswer splits to one empty
     * element, so it yields all zeros, "0,0,0".
     */
    private String getNumAnswerOfMultipleAnswer(String multipleAnswer, int optionCount) {
        boolean isInsert = true;
        String[] options = multipleAnswer.split(",");
        String[] optionAnswers = new String[optionCount];
        StringBuilder answerStr = new StringBuilder();
        if (options.length > 0) {
            for (int i = 0; i < optionCount; i++) {
                isInsert = true;
                for (int j = 0; j < options.length; j++) {
                    if (options[j].equals(numStringMap.get(i))) {
                        optionAnswers[i] = "1";
                        isInsert = false;
                        break;
                    }
                }
                if (isInsert) {
                    optionAnswers[i] = "0";
                }
            }
        } else {
            return "";
        }
        // Joins the flags with commas and puts no comma before the first flag.
        for (int i = 0; i < optionCount; i++) {
            if (i == 0) {
                if (optionAnswers[i].equals("0")) {
                    answerStr.append("0");
                } else {
                    answerStr.append("1");
                }
            } else {
                if (optionAnswers[i].equals("0")) {
                    answerStr.append(",").append("0");
                } else {
                    answerStr.append(",").append("1");
                }
            }
        }
        return answerStr.toString();
    }
}
