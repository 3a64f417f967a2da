/*
 * Shows one page of test questions in a RecyclerView, followed by a footer row with back and next
 * buttons. setQuestionList loads the page and builds answerList, which holds one AnwserInfo per
 * question at the same position, prefilled from any stored result. getItemViewType picks a
 * single-choice, multiple-choice or sort layout from the question type string, and uses the footer
 * for the position after the last question. Each bind method rebuilds that question's option rows.
 * Their click handlers replace or change the entry in answerList, then call notifyDataSetChanged
 * to redraw. Callers read the collected answers with getAnswerList, and footer clicks go to the
 * OnQuestionListener.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zzzs;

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
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ZZZSCPQuestionAdapter extends RecyclerView.Adapter {
    /**
     * View type ids are only compared with each other, so any four distinct values work.
     */
    private static final int TYPE_NORMEL_SINGLE = 0x321;
    private static final int TYPE_NORMEL_SORT = 0x322;
    private static final int TYPE_NORMEL_MULTIPLE = 0x323;
    private static final int TYPE_BOTTEM = 0x123;

    private Context context;
    private List<ZZZSCPQuestionBean.DataBean> questionList = new ArrayList<>();

    /**
     * Indexed by adapter position, in step with questionList. Every bind and click handler calls
     * answerList.get(position), so the two lists must have the same size.
     */
    List<AnwserInfo> answerList = new ArrayList<>();

    OnQuestionListener onQuestionListener;

    /**
     * num is the current page and sum the page count. bottemItem uses them to decide which footer
     * buttons and labels to show.
     */
    private int num = 0;
    private int sum = 0;

    public ZZZSCPQuestionAdapter(Context context) {
        this.context = context;
    }

    public List<AnwserInfo> getAnswerList() {
        return answerList;
    }

    /**
     * Stores the caller's list reference and rebuilds every answer. Type "0" (single choice) takes
     * its score from the matching option. Other types take the result string as it stands, with
     * score "0". For example, a single-choice result "B" with option "B.xxx" gives
     * AnwserInfo(questionNo, "B", that option's score).
     */
    public void setQuestionList(List<ZZZSCPQuestionBean.DataBean> list, int num, int sum) {
        this.questionList = list;
        this.num = num;
        this.sum = sum;
        // A new list is assigned rather than the old one cleared, so a list obtained earlier from
        // getAnswerList is not updated.
        answerList = new ArrayList<AnwserInfo>();
        for (int i = 0; i < list.size(); i++) {
            AnwserInfo a = new AnwserInfo();
            // A null or empty result leaves the no-argument AnwserInfo in place, so the question
            // shows as unanswered.
            if (list.get(i).getResult() != null && !list.get(i).getResult().equals("")) {
                if (list.get(i).getQuestionType().equals("0")) {
                    a = getAnsweredList(list.get(i));
                } else {
                    ZZZSCPQuestionBean.DataBean data = list.get(i);
                    a = new AnwserInfo(data.getQuestionNo(), data.getResult(), "0");
                }
            }
            answerList.add(a);
        }
        notifyDataSetChanged();
    }

    /**
     * Compares the first character of each option's text with the stored result. A later match
     * overwrites an earlier one, and no match returns a default AnwserInfo. charAt(0) throws if an
     * option's text is empty.
     */
    private AnwserInfo getAnsweredList(ZZZSCPQuestionBean.DataBean list) {
        AnwserInfo a = new AnwserInfo();
        for (int i = 0; i < list.getAnwserInfoList().size(); i++) {
            String key = String.valueOf(list.getAnwserInfoList().get(i).getAnswers().charAt(0));
            if (key.equals(list.getResult())) {
                a = getAnswerWithNumT(list, list.getAnwserInfoList().get(i));
            }
        }
        return a;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount reports one more than the question count, so the last position falls here
        // and gets the footer.
        if (position < questionList.size()) {
            if (questionList.get(position).getQuestionType().equals("1")) {
                return TYPE_NORMEL_SORT;
            } else if (questionList.get(position).getQuestionType().equals("0")) {
                return TYPE_NORMEL_SINGLE;
            } else {
                // Any type other than "1" or "0" is treated as multiple choice.
                return TYPE_NORMEL_MULTIPLE;
            }
        } else {
            return TYPE_BOTTEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMEL_SINGLE:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_job_option_list, parent, false));
            case TYPE_NORMEL_SORT:
                return new SortViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_sort_list, parent, false));
            case TYPE_NORMEL_MULTIPLE:
                // Single and multiple choice share the same layout and ViewHolder; only the bind
                // method differs.
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_job_option_list, parent, false));
            case TYPE_BOTTEM:
                return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_new_question_bottom, parent, false));
        }
        // Not reached for the types getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_NORMEL_SINGLE:
                normelSingleItem((ViewHolder) holder, position);
                break;
            case TYPE_NORMEL_SORT:
                normelSortItem((SortViewHolder) holder, position);
                break;
            case TYPE_NORMEL_MULTIPLE:
                normelMultipleItem((ViewHolder) holder, position);
                break;
            case TYPE_BOTTEM:
                bottemItem((FootViewHolder) holder, position);
                break;
        }
    }

    private void normelSortItem(SortViewHolder holder, int position) {
        ZZZSCPQuestionBean.DataBean data = questionList.get(position);
        // Strips the leading number prefix from the question name, because it is added back with a
        // coloured label. replaceFirst reads its argument as a regex, so the "." matches any
        // character. For example, number "3" and name "3.Pick" give "Pick".
        String qusetionName = data.getQuestionName().replaceFirst(data.getQuestionNo() + ".", "");
        String str = data.getQuestionNo() + ".<font color=\"#e60011\">[排序]</font>\t" + qusetionName;
        // From API 24 the flagged fromHtml overload is used; older versions fall back to the
        // single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.questionTvsort.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.questionTvsort.setText(Html.fromHtml(str));
        }
        // Only sort questions prefix the image path with a server base from ServerAddress.of. The
        // single and multiple binders load getImgUrl as it stands.
        Glide.with(context).load(ServerAddress.of("http://203.0.113.10:8084/") + data.getImgUrl()).into((ImageView) holder.questionImgsort);
        List<AnwserInfo> optionList = new ArrayList<>();
        optionList = questionList.get(position).getAnwserInfoList();
        // Holders are recycled, so old rows must be removed or they would pile up on each rebind.
        holder.sortAnswerLv.removeAllViews();
        // The answer holds option keys joined by commas in the order they were clicked, e.g.
        // "C,A". Each key becomes one row in the order strip.
        if (answerList.get(position).getAnswers() != null && !answerList.get(position).getAnswers().equals("")) {
            String splitList[] = answerList.get(position).getAnswers().split(",");
            for (int i = 0; i < splitList.length; i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_sort_list, null);
                TextView textView = view.findViewById(R.id.tv);
                textView.setText(splitList[i]);
                holder.sortAnswerLv.addView(view);
            }
        }
        holder.optionListLlysort.removeAllViews();
        for (int i = 0; i < optionList.size(); i++) {
            AnwserInfo info = optionList.get(i);
            // Splits on a literal dot, so split[0] is the option key, e.g. "A.Red" gives "A".
            final String[] split = optionList.get(i).getAnswers().split("\\.");
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_option_lv, null);
            final TextView optionTv = linearLayout.findViewById(R.id.option_tv);
            final CheckBox checkBox = linearLayout.findViewById(R.id.option_checkbox);
            optionTv.setText(info.getAnswers());

            // An option shows as checked when its key appears anywhere in the stored order string.
            if (answerList.get(position).getAnswers() != null && answerList.get(position).getAnswers().length() > 0 &&
                    answerList.get(position).getAnswers().contains(split[0])) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // na is the object already held in answerList, so the setters below change it
                    // in place.
                    AnwserInfo na = answerList.get(position);
                    if (checkBox.isChecked()) {
                        //选中 移除
                        if (answerList.get(position).getAnswers().contains("," + split[0])) {
                            na.setAnswers(answerList.get(position).getAnswers().replace("," + split[0], ""));
                        } else if (answerList.get(position).getAnswers().contains(split[0] + ",")) {
                            na.setAnswers(answerList.get(position).getAnswers().replace(split[0] + ",", ""));
                        } else {
                            na.setAnswers(answerList.get(position).getAnswers().replace(split[0], ""));
                        }
                    } else {//未选中 添加
                        // Adding appends at the end, which records click order: "A" plus C gives
                        // "A,C". An empty answer becomes just the key.
                        if (answerList.get(position) != null && answerList.get(position).getAnswers() != null && !answerList.get(position).getAnswers().equals("")) {
                            if (!answerList.get(position).getAnswers().contains("," + split[0]) && !answerList.get(position).getAnswers().contains(split[0] + ",")) {
                                na.setAnswers(answerList.get(position).getAnswers() + "," + split[0]);
                            }
                        } else {
                            na.setAnswers(split[0]);
                        }
                    }
                    na.setNum(data.getQuestionNo());
                    answerList.set(position, na);
                    // A full refresh redraws both the checkboxes and the order strip from the
                    // updated string.
                    notifyDataSetChanged();
                }
            });
            holder.optionListLlysort.addView(linearLayout);

        }
    }

    private void normelSingleItem(ViewHolder holder, int position) {
        ZZZSCPQuestionBean.DataBean data = questionList.get(position);
        String qusetionName = data.getQuestionName().replaceFirst(data.getQuestionNo() + ".", "");
        String str = data.getQuestionNo() + ".<font color=\"#e60011\">[单选]</font>\t" + qusetionName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.questionTv.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.questionTv.setText(Html.fromHtml(str));
        }
        Glide.with(context).load(data.getImgUrl()).into((ImageView) holder.questionImg);
        List<AnwserInfo> optionList = new ArrayList<>();
        optionList = questionList.get(position).getAnwserInfoList();
        holder.optionListLly.removeAllViews();
        for (int i = 0; i < optionList.size(); i++) {
            final AnwserInfo info = optionList.get(i);
            String[] split = optionList.get(i).getAnswers().split("\\.");

            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_option_lv, null);
            final TextView optionTv = linearLayout.findViewById(R.id.option_tv);
            final CheckBox checkBox = linearLayout.findViewById(R.id.option_checkbox);
            optionTv.setText(info.getAnswers());

            // Single choice compares the first character of the stored answer with the option key.
            if (answerList.get(position).getAnswers() != null && !answerList.get(position).getAnswers().equals("") &&
                    getFirstChar(answerList.get(position).getAnswers()).contains(split[0])) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // A one-element array lets the listener reassign the answer while the captured
            // variable stays final. The value set here is replaced on each click before it is
            // stored.
            final AnwserInfo[] anwserInfo = {getNullAnswer(data.getQuestionNo())};
            anwserInfo[0].setNum(data.getQuestionNo());
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the checked option clears the answer. Clicking another option
                    // stores only that option's key and score, so at most one option stays
                    // checked.
                    if (checkBox.isChecked()) {
                        anwserInfo[0] = new AnwserInfo();
                    } else {
                        anwserInfo[0] = getAnswerWithNum(info);
                    }
                    anwserInfo[0].setNum(data.getQuestionNo());
                    answerList.set(position, anwserInfo[0]);
                    notifyDataSetChanged();
                }
            });
            holder.optionListLly.addView(linearLayout);
        }
    }

    private void normelMultipleItem(ViewHolder holder, int position) {
        ZZZSCPQuestionBean.DataBean data = questionList.get(position);
        String qusetionName = data.getQuestionName().replaceFirst(data.getQuestionNo() + ".", "");
        String str = data.getQuestionNo() + ".<font color=\"#e60011\">[多选]</font>\t" + qusetionName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.questionTv.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.questionTv.setText(Html.fromHtml(str));
        }
        Glide.with(context).load(data.getImgUrl()).into((ImageView) holder.questionImg);
        List<AnwserInfo> optionList = new ArrayList<>();
        optionList = questionList.get(position).getAnwserInfoList();
        holder.optionListLly.removeAllViews();
        for (int i = 0; i < optionList.size(); i++) {
            final AnwserInfo info = optionList.get(i);
            // The option key is the first character of the option text, e.g. "B.Often" gives "B".
            final String selectStr = getFirstChar(info.getAnswers());//截取字符串第一个字母
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_option_lv, null);
            final TextView optionTv = linearLayout.findViewById(R.id.option_tv);
            final CheckBox checkBox = linearLayout.findViewById(R.id.option_checkbox);
            optionTv.setText(info.getAnswers());

            if (answerList.get(position).getAnswers() != null && !answerList.get(position).getAnswers().equals("") &&
                    answerList.get(position).getAnswers().contains(selectStr)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // Each option row gets its own AnwserInfo at bind time. On click it takes the new
            // answer string and replaces the object in answerList.
            final AnwserInfo anwserInfo = getNullAnswer(data.getQuestionNo());
            anwserInfo.setNum(data.getQuestionNo());
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If neither ",key" nor "key," is present, the key was the only entry and the
                    // answer becomes empty. For example, "A,B" minus A gives "B", and "B" minus B
                    // gives "".
                    if (checkBox.isChecked()) {
                        if (answerList.get(position).getAnswers().contains("," + selectStr)) {
                            anwserInfo.setAnswers(answerList.get(position).getAnswers().replace("," + selectStr, ""));
                        } else if (answerList.get(position).getAnswers().contains(selectStr + ",")) {
                            anwserInfo.setAnswers(answerList.get(position).getAnswers().replace(selectStr + ",", ""));
                        } else {
                            anwserInfo.setAnswers("");
                        }
                    } else {
                        // A null answer is turned into "" on the stored object so the checks below
                        // can call string methods.
                        if (answerList.get(position).getAnswers() == null) {
                            answerList.get(position).setAnswers("");
                        }
                        if (answerList.get(position).getAnswers() != null && !answerList.get(position).getAnswers().equals("")) {
                            // Appends only if the key is not already present in comma form: "A"
                            // plus C gives "A,C".
                            if (!answerList.get(position).getAnswers().contains("," + selectStr) && !answerList.get(position).getAnswers().contains(selectStr + ",")) {
                                anwserInfo.setAnswers(answerList.get(position).getAnswers() + "," + selectStr);
                            }
                        } else {
                            anwserInfo.setAnswers(selectStr);
                        }
                    }
                    anwserInfo.setNum(data.getQuestionNo());
                    answerList.set(position, anwserInfo);
                    notifyDataSetChanged();
                }
            });
            holder.optionListLly.addView(linearLayout);
        }
    }

    /**
     * The back button is hidden on page 1. From the last page on, num is clamped to sum and the
     * next button shows the results label instead of the next-page label.
     */
    private void bottemItem(FootViewHolder holder, int position) {

        if (num == 1) {
            holder.backBtn.setVisibility(View.GONE);
        } else {
            holder.backBtn.setVisibility(View.VISIBLE);
        }
        if (num >= sum) {
            num = sum;
            holder.nextBtn.setText("查看结果");
        } else {
            holder.nextBtn.setText("下一页");
        }
        holder.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is skipped when CommonUtil.isFastClick returns true, which filters
                // out repeated taps.
                if (!CommonUtil.isFastClick()) {
                    onQuestionListener.OnBackIndex();
                }
            }
        });
        holder.nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastClick()) {
                    onQuestionListener.OnNextIndex();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer, so a null question list still shows the footer alone.
        return questionList != null ? questionList.size() + 1 : 1;
    }

    /**
     * Footer clicks read this field when they happen, not when the row is bound.
     */
    public void setOnQuestionListener(OnQuestionListener onQuestionListener) {
        this.onQuestionListener = onQuestionListener;
        notifyDataSetChanged();
    }

    /**
     * Holds the views for single- and multiple-choice rows. Options are added at bind time into
     * optionListLly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView questionTv;
        ImageView questionImg;
        LinearLayout optionListLly;

        public ViewHolder(View itemView) {
            super(itemView);
            questionTv = itemView.findViewById(R.id.question_tv);
            questionImg = itemView.findViewById(R.id.question_img);
            optionListLly = itemView.findViewById(R.id.option_list_lly);
        }
    }

    /**
     * Adds sortAnswerLv, which displays the chosen order above the options.
     */
    public class SortViewHolder extends RecyclerView.ViewHolder {
        TextView questionTvsort;
        ImageView questionImgsort;
        LinearLayout optionListLlysort;
        LinearLayout sortAnswerLv;

        SortViewHolder(View view) {
            super(view);
            questionTvsort = view.findViewById(R.id.question_tv);
            questionImgsort = view.findViewById(R.id.question_img);
            optionListLlysort = view.findViewById(R.id.option_list_lly);
            sortAnswerLv = view.findViewById(R.id.sort_lv);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        Button backBtn;
        Button nextBtn;

        FootViewHolder(View view) {
            super(view);
            backBtn = view.findViewById(R.id.back_btn);
            nextBtn = view.findViewById(R.id.next_btn);
        }
    }

    //截取字符串第一个字母
    private static String getFirstChar(String str) {
        // Returns "" for null or empty input, which is why callers check for "" and not for null.
        String s = "";
        if (str != null && !str.equals("")) {
            char a = str.charAt(0);
            s = String.valueOf(a);
        }
        return s;
    }

    /**
     * Keeps only the option's key letter, along with its num and score. Callers overwrite num with
     * the question number.
     */
    private AnwserInfo getAnswerWithNum(AnwserInfo answerInfo) {
        String selectStr = getFirstChar(answerInfo.getAnswers());//截取字符串第一个字母
        AnwserInfo a = new AnwserInfo(answerInfo.getNum(), selectStr, answerInfo.getScore());
        return a;
    }

    /**
     * Combines the question's number and stored result with the score of the matched option.
     */
    private AnwserInfo getAnswerWithNumT(ZZZSCPQuestionBean.DataBean answerInfo, AnwserInfo list) {
        AnwserInfo a = new AnwserInfo();
        a.setNum(answerInfo.getQuestionNo());
        a.setAnswers(answerInfo.getResult());
        a.setScore(list.getScore());
        return a;
    }

    /**
     * An answer with empty text and score, used as the starting value for an option row's
     * listener.
     */
    private AnwserInfo getNullAnswer(String num) {
        AnwserInfo a = new AnwserInfo(num, "", "");
        return a;
    }
}
