/*
 * Shows a page of test questions in a RecyclerView. Each question row has an image and options
 * parsed from a '|'-separated item string, and a footer with a next button follows the last
 * question. Answers live in answerList, one string per question position, in one of three
 * encodings chosen per question. Single choice up to question 80 stores the option's digit (1 to
 * 5). Single choice above 80 stores a "1,0"/"0,1" pair. Two-choice questions store one
 * comma-separated 0/1 flag per option. Each option tap re-encodes the answer into answerList and
 * rebinds all rows, and binding decodes it back into option letters to set the checkboxes.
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

import androidx.annotation.NonNull;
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

public class JobOptionListAdapter extends RecyclerView.Adapter {

    Context context;
    List<QuestionBean.DataBean> questionList = new ArrayList<>();
    List<String> answerList = new ArrayList<>();
    OnQuestionListener onQuestionListener;
    /**
     * Maps an option index to its letter, from 0 → A to 8 → I; the multi-answer converters use it
     * to turn flag positions into letters and back.
     */
    private HashMap<Integer, String> numStringMap = new HashMap<>();
    {
        numStringMap.put(0, "A");
        numStringMap.put(1, "B");
        numStringMap.put(2, "C");
        numStringMap.put(3, "D");
        numStringMap.put(4, "E");
        numStringMap.put(5, "F");
        numStringMap.put(6, "G");
        numStringMap.put(7, "H");
        numStringMap.put(8, "I");
    };
    /**
     * The reverse mapping, letter → index, for the same nine letters.
     */
    private HashMap<String, Integer> stringNumMap = new HashMap<>();

    {
        stringNumMap.put("A", 0);
        stringNumMap.put("B", 1);
        stringNumMap.put("C", 2);
        stringNumMap.put("D", 3);
        stringNumMap.put("E", 4);
        stringNumMap.put("F", 5);
        stringNumMap.put("G", 6);
        stringNumMap.put("H", 7);
        stringNumMap.put("I", 8);

    }
    /**
     * num and sum only set the footer label; num at or past sum marks the last page.
     */
    int num = 0;
    int sum = 0;

    public JobOptionListAdapter(Context context) {
        this.context = context;
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    /**
     * The previous answers are dropped, not carried over to the new page.
     */
    public void setQuestionList(List<QuestionBean.DataBean> questionList,int num,int sum) {
        this.questionList = questionList;
        this.num = num;
        this.sum = sum;
        answerList = new ArrayList<>();

        // One "" per question keeps answerList.get(position) in range for every row; the decoders
        // below turn "" into an empty letter string.
        for (int i = 0; i < questionList.size(); i++) {
            answerList.add("");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last question are the footer, e.g. with 5 questions, position 5 is
        // the footer.
        if (position < questionList.size()) {
            return TYPE_NORMEL;
        }
        return TYPE_BOTTEM;
    }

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
     * Builds the tagged title, the image, and one tappable row per item, and gives each row a
     * click handler that matches the question's answer encoding.
     */
    private void normelItem(ViewHolder holder, int position) {
        QuestionBean.DataBean bean = questionList.get(position);
        String questionStr = null;

        // multipleChoice "2" marks a two-choice question tagged [双项选择]; any other value is tagged
        // [单选] (single choice).
        if (bean.getMultipleChoice().equals("2")){
            questionStr = bean.getNum() + ".<font color=\"#e60011\">[双项选择]</font>\t" + bean.getName();

        }else {
             questionStr = bean.getNum() + ".<font color=\"#e60011\">[单选]</font>\t" + bean.getName();

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.questionTv.setText(Html.fromHtml(questionStr, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.questionTv.setText(Html.fromHtml(questionStr));
        }
        // Glide loads the question image into questionImg, so a recycled holder shows this
        // question's image.
        Glide.with(context).load(bean.getImage()).into(holder.questionImg);

        List<String> options = new ArrayList<>();
        // Items come from splitting on '|', e.g. "A.Yes|B.No" gives two rows; each item is
        // expected to start with its letter and a '.'.
        List<String> optionItem = Arrays.asList(bean.getItems().split("\\|"));
        options.addAll(optionItem);

        // A recycled holder still carries another question's option rows, so they are cleared
        // first.
        holder.optionListLly.removeAllViews();

        for (int i = 0; i < options.size(); i++) {
            String option = options.get(i);
            // optionStr[0] is the option letter, e.g. "B" from "B.No".
            final String[] optionStr = options.get(i).split("\\.");


            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_option_lv,null);
            TextView textView = linearLayout.findViewById(R.id.option_tv);
            CheckBox checkBox = linearLayout.findViewById(R.id.option_checkbox);
            textView.setText(option);

            // Checked state is decoded from answerList only when the bean carries an answer;
            // otherwise every option is shown unchecked.
            if (bean.getAnswer() != null){
                if (bean.getMultipleChoice().equals("1")){
                    // Single-choice questions numbered up to 80 store the letter as its digit (B →
                    // "2"), so the check compares digits.
                    if (Integer.parseInt(bean.getNum()) <= 80){
                        if (answerList.get(position).contains(getNumOfStr(optionStr[0]))){
                            checkBox.setChecked(true);
                        }else {
                            checkBox.setChecked(false);
                        }
                    }else {
                        // Above 80 the stored flag pair is decoded back to a letter first, e.g.
                        // "0,1" → "B".
                        if (getSingleAnswerOfNumAnswer(answerList.get(position)).contains(optionStr[0])){
                            checkBox.setChecked(true);
                        }else {
                            checkBox.setChecked(false);
                        }
                    }
                }else {
                    // Stored flags such as "1,0,1" decode to "A,C", and a row is checked when its
                    // letter appears there.
                    if (getMultipleAnswerOfNumAnswer(answerList.get(position)).contains(optionStr[0])){
                        checkBox.setChecked(true);
                    }else {
                        checkBox.setChecked(false);
                    }
                }
            }else {
                checkBox.setChecked(false);
            }



            // Two-choice questions toggle a letter within a set of at most two; every other
            // question replaces its single answer.
            if (bean.getMultipleChoice().equals("2")){
                //预先将int型的答案转化为str型才能用来判断选中状态
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit works on the letter form of the stored flags, e.g. "1,0,1" →
                        // "A,C".
                        String currentStr = getMultipleAnswerOfNumAnswer(answerList.get(position));
                        if (checkBox.isChecked()){
                            // 如果是选择过的，执行去除的操作
                            if (currentStr.contains("," + optionStr[0])){
                                // Removal tries ",X" first, then "X,", then the bare letter, so
                                // the commas stay well formed: removing C from "A,C" gives "A",
                                // and removing A gives "C".
                                currentStr = currentStr.replace("," + optionStr[0], "");
                            }else {
                                if (currentStr.contains(optionStr[0] + ",")){
                                    currentStr = currentStr.replace(optionStr[0] + ",", "");
                                }else {
                                    currentStr = currentStr.replace(optionStr[0], "");
                                }
                            }
                            // The result is re-encoded with one flag per item, so an emptied
                            // selection becomes all zeros, e.g. "0,0,0" for three items.
                            answerList.set(position,getNumAnswerOfMultipleAnswer(currentStr, bean.getItems().split("\\|").length));
                        }else {
                            // 如果是没选择过的，判断是否多项选择
                            if (currentStr.length() < 3){
                                // This branch runs only when currentStr has under 3 characters,
                                // i.e. at most one letter ("A" but not "A,C"), so a second choice
                                // can still be added.
                                if (currentStr.equals("")){
                                    answerList.set(position,getNumAnswerOfMultipleAnswer(optionStr[0], bean.getItems().split("\\|").length));
                                }else {
                                    // The new letter is appended only if it is not already in the
                                    // comma-separated form.
                                    if (!currentStr.contains("," + optionStr[0]) && !currentStr.contains(optionStr[0] + ",")){
                                        //多项选择增加答案
                                        answerList.set(position,getNumAnswerOfMultipleAnswer(currentStr + "," + optionStr[0], bean.getItems().split("\\|").length));
                                    }

                                }
                            }else {
                                // With two letters already chosen, a third tap only shows
                                // "多选最多选两项" (at most two choices) and leaves the answer unchanged.
                                ToastUtil.show("多选最多选两项");
                            }

                        }
                        notifyDataSetChanged();
                    }
                });
            }else {
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the checked row clears the answer; otherwise the letter is
                        // stored in the encoding for the question number, "2" for B up to 80 and
                        // "0,1" above 80.
                        if (Integer.parseInt(bean.getNum()) <= 80){
                            if (checkBox.isChecked()) {
                                answerList.set(position, "");
                            } else {
                                answerList.set(position, getNumOfStr(optionStr[0]));
                            }
                        }else {
                            if (checkBox.isChecked()) {
                                answerList.set(position, "");
                            } else {
                                answerList.set(position, getNumAnswerOfSingleAnswer(optionStr[0]));
                            }
                        }

                        // Rebinding redraws every checkbox from answerList, which unchecks the
                        // previous single choice.
                        notifyDataSetChanged();

                    }
                });

            }

            holder.optionListLly.addView(linearLayout);
        }

    }

    private void bottemItem(FootViewHolder viewHolder, int position) {
        // On the last page (num >= sum) num is clamped to sum and the button reads "查看结果" (view
        // results); otherwise it reads "下一页" (next page).
        if (num >= sum){
            num = sum;
            viewHolder.nextBtn.setText("查看结果");
        }else {
            viewHolder.nextBtn.setText("下一页");
        }
        // The back button is hidden and has no listener, so only forward navigation is offered.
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

    public void setOnQuestionListener(OnQuestionListener onQuestionListener) {
        this.onQuestionListener = onQuestionListener;
        notifyDataSetChanged();
    }


    /**
     * Any letter outside A–E gives "".
     */
    private String getNumOfStr(String str) {
        //传入A、B、C、D、E，输出1、2、3、4、5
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
            default:
                return "";
        }
    }

    /**
     * Any other input gives "".
     */
    private String getStrOfNum(String num) {
        //传入1、2、3、4、5，输出A、B、C、D、E
        switch (num) {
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

            default:
                return "";
        }
    }

    /**
     * Any other string, including "" or "1,1", gives "".
     */
    private String getSingleAnswerOfNumAnswer(String num) {
        //传入1,0、0,1，输出A、B
        switch (num) {
            case "1,0":
                return "A";
            case "0,1":
                return "B";

            default:
                return "";
        }
    }

    /**
     * Only A and B have a pair encoding; other letters give "".
     */
    private String getNumAnswerOfSingleAnswer(String str) {
        //传入A、B，输出1,0、0,1
        switch (str) {
            case "A":
                return "1,0";
            case "B":
                return "0,1";

            default:
                return "";
        }
    }

    /**
     * An empty input splits into one empty element, which is not "1", so it gives "".
     */
    private String getMultipleAnswerOfNumAnswer(String num) {
        //传入逗号分隔的0、1标记，输出选中项的字母，如1,0,1 -> A,C
        String[] answer = num.split(",");
        StringBuilder stringBuilder = new StringBuilder();

        // Flag position i selects the letter numStringMap.get(i), so "0,1,1" gives "B,C".
        for (int i = 0; i < answer.length; i++) {
            if (answer[i].equals("1")){

                // The first letter starts the builder and later letters get a leading comma, so
                // the result never starts with a comma.
                if (stringBuilder.toString().equals("")){
                    stringBuilder = new StringBuilder(numStringMap.get(i));
                }else {
                    stringBuilder.append(",");
                    stringBuilder.append(numStringMap.get(i));
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * An empty input splits into one empty element that matches no letter, so the result is all
     * zeros, e.g. "0,0,0" for length 3.
     */
    private String getNumAnswerOfMultipleAnswer(String str, int length) {
        //传入逗号分隔的字母，输出length个逗号分隔的0、1标记，如A,C -> 1,0,1
        String[] answer = str.split(",");
        String[] answer1 = new String[length];
        StringBuilder stringBuilder = new StringBuilder();
        // String.split drops trailing empty strings, so this branch is reached only when the input
        // is made of commas alone.
        if (answer.length > 0){
            // Each option index is marked "1" when its letter appears among the input letters,
            // e.g. "A,C" with length 4 gives 1,0,1,0.
            for (int i = 0; i < length; i++) {
                boolean is0 = true;
                for (int j = 0; j < answer.length; j++) {
                    if (answer[j].equals(numStringMap.get(i))){
                        is0 = false;
                        answer1[i] = "1";
                        break;
                    }
                }
                if (is0){
                    answer1[i] = "0";
                }
            }
            // The flags are joined with commas and have no leading or trailing comma.
            for (int i = 0; i < length; i++) {
                if (i == 0){
                    if (answer1[i].equals("0")){
                        stringBuilder.append("0");
                    }else {
                        stringBuilder.append("1");
                    }
                }else {
                    if (answer1[i].equals("0")){
                        stringBuilder.append(",");
                        stringBuilder.append("0");
                    }else {
                        stringBuilder.append(",");
                        stringBuilder.append("1");
                    }
                }


            }
            return stringBuilder.toString();
        }else {
            return "";
        }

    }
}
