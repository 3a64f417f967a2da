/*
 * Renders one page of quiz questions in a RecyclerView, with a footer row of back and next buttons
 * after them. setQuestionList loads the page's questions and seeds answerList with one record per
 * question, kept in step with the row positions. Taps on options replace the record at that
 * position and call notifyDataSetChanged, so each rebind redraws the checkboxes from answerList
 * rather than from view state. Single-choice rows store one option id, and other rows store up to
 * two ids joined by "-". getAnswers joins every record for the caller, and the footer hands page
 * navigation to OnQuestionListener.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.zhsz;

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
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Positions 0 to size-1 are question rows and position size is the footer, which is why
 * getItemCount adds one.
 */
public class ZHSZCPQuestionAdapter extends RecyclerView.Adapter {

    private static final int TYPE_NORMEL_SINGLE = 0b1100100001; //逻辑选择一题
    private static final int TYPE_NORMEL_MULTIPLE = 0b1100100011;//逻辑选择双选
    /**
     * View-type key for the footer row; the three constants only need to differ from each other.
     */
    private static final int TYPE_BOTTEM = 0b100100011;

    private Context context;
    private List<ZHSZCPQuestionBean.DataBean> questionList = new ArrayList<>();

    /**
     * Same length and order as questionList; each record's title holds the chosen option id or ids
     * for the question at that index.
     */
    List<AnwserInfoZHSZ> answerList = new ArrayList<>(); //已选答案
    /**
     * Current page number and total page count, read only by the footer: page 1 hides the back
     * button, and any page at or past sum shows the results label.
     */
    private int num = 0;
    private int sum = 0;
    OnQuestionListener onQuestionListener;
    OnQuestionDialogListener onQuestionDialogListener;

    public List<AnwserInfoZHSZ> getAnswerList() {
        return answerList;
    }

    public ZHSZCPQuestionAdapter(Context context) {
        this.context = context;
    }


    /**
     * Must run before binding, since the bind methods index answerList by position and a shorter
     * list would fail there. A question whose answerId is null or empty gets a blank record. Type
     * "0" goes through getAnsweredList, and every other type pairs the question number with the
     * answerId as it is. The list is replaced, not cleared, so a list taken earlier from
     * getAnswerList no longer sees later taps.
     */
    public void setQuestionList(List<ZHSZCPQuestionBean.DataBean> questionList, int num, int sum) {
        this.questionList = questionList;
        this.num = num;
        this.sum = sum;

        answerList = new ArrayList<>();
        for (int i = 0; i < questionList.size(); i++) {
            AnwserInfoZHSZ anwserInfoZHSZ = new AnwserInfoZHSZ();
            if (questionList.get(i).getAnswerId() != null && !questionList.get(i).getAnswerId().equals("")) {
                if (questionList.get(i).getQuestionType().equals("0")) {//客户已完成答题,选中的答案id带过来
                    anwserInfoZHSZ = getAnsweredList(questionList.get(i));
                } else {
                    anwserInfoZHSZ = new AnwserInfoZHSZ(questionList.get(i).getQuestionNo(), questionList.get(i).getAnswerId());
                }
            }
            answerList.add(anwserInfoZHSZ);
        }
        notifyDataSetChanged();
    }


    /**
     * Scans the options for one whose title starts with the answerId character, for example title
     * "B. Often" against answerId "B". On a match the record gets the question number and
     * answerId. The matched option does not feed the result, so several matches give the same
     * record and no match leaves a blank one. An option with an empty title throws at charAt(0).
     */
    private AnwserInfoZHSZ getAnsweredList(ZHSZCPQuestionBean.DataBean questionBean) {
        AnwserInfoZHSZ anwserInfoZHSZ = new AnwserInfoZHSZ();
        for (int i = 0; i < questionBean.getAnswerList().size(); i++) {
            String first = String.valueOf(questionBean.getAnswerList().get(i).getOptionTitle().charAt(0));
            if (first.equals(questionBean.getAnswerId())) {
                anwserInfoZHSZ = getAnswerWithNumT(questionBean, questionBean.getAnswerList().get(i));
            }
        }
        return anwserInfoZHSZ;
    }

    @Override
    public int getItemViewType(int position) {
        // Question types "1" and "2" render as single choice; every other type, including "0",
        // renders as two-choice.
        if (position < questionList.size()) {
            if (questionList.get(position).getQuestionType().equals("1") || questionList.get(position).getQuestionType().equals("2")) {
                return TYPE_NORMEL_SINGLE;
            } else
                return TYPE_NORMEL_MULTIPLE;

        } else
            return TYPE_BOTTEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMEL_MULTIPLE:
            case TYPE_NORMEL_SINGLE:
                View view = LayoutInflater.from(context).inflate(R.layout.item_new_job_option_list, parent, false);
                return new ViewHolder(view);
            case TYPE_BOTTEM:
                View view_f = LayoutInflater.from(context).inflate(R.layout.layout_new_question_bottom, parent, false);
                return new FootViewHolder(view_f);

            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The type is worked out again from the position, so each cast below matches the holder
        // built in onCreateViewHolder for that type.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_NORMEL_SINGLE:
                normelSingleItem((ViewHolder) holder, position);
                break;
            case TYPE_NORMEL_MULTIPLE:
                normelMultipleItem((ViewHolder) holder, position);
                break;

            case TYPE_BOTTEM:
                bottemItem((FootViewHolder) holder, position);
                break;
        }
    }


    private void normelSingleItem(ViewHolder holder, final int position) {
        final ZHSZCPQuestionBean.DataBean info = questionList.get(position);
        // For questionNo "3" and title "3.How often..." this leaves "How often...", which the next
        // line prefixes again with "3." and a red "[单选]" tag.
        String question = info.getTitle().replaceFirst(info.getQuestionNo() + ".", "");
        String str = info.getQuestionNo() + "." + "<font color=\"#e60011\">" + "[单选]" + "</font>" + "\t" + question;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //设备支持API24,使用带flags的fromHtml方法
            holder.questionTv.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT));
        } else {
            //否则还用原来的。
            holder.questionTv.setText(Html.fromHtml(str));
        }

        List<String> stringList = new ArrayList<>();
        List<AnwserInfoZHSZ> answerInfoList = questionList.get(position).getAnswerList();
        // Rows are recycled, so option views from an earlier bind must be removed before new ones
        // are added.
        holder.optionListLly.removeAllViews();
        for (int i = 0; i < answerInfoList.size(); i++) {
            final AnwserInfoZHSZ option = answerInfoList.get(i);

            // Inflated with a null parent, so the layout params on the row XML's root are not
            // applied.
            LinearLayout singleLy = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_option_lv, null);
            final TextView optionTv = (TextView) singleLy.findViewById(R.id.option_tv);
            final CheckBox checkBox = singleLy.findViewById(R.id.option_checkbox);

            optionTv.setText(option.getOptionTitle());
            // The stored value is the option id that a tap stores and the server sends back, for
            // types "1" and "2" alike.
            if (this.answerList.get(position).getOptionTitle() != null && !this.answerList.get(position).getOptionTitle().equals("") && option.getId().equals(this.answerList.get(position).getOptionTitle())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // A one-element array lets the click listener swap in a new record while the variable
            // itself stays final.
            final AnwserInfoZHSZ anwserInfoZHSZ[] = {getNullAnswer(info.getQuestionNo())};
            anwserInfoZHSZ[0].setId(info.getQuestionNo());
            singleLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches end with the tapped option's id as the title, set just below,
                    // so tapping the checked option keeps it chosen. The branch only decides what
                    // else the new record holds: a blank record, or one built by getAnswerWithNum.
                    if (checkBox.isChecked()) {
                        anwserInfoZHSZ[0] = new AnwserInfoZHSZ();
                    } else {
                        anwserInfoZHSZ[0] = getAnswerWithNum(option);
                    }
                    anwserInfoZHSZ[0].setOptionTitle(option.getId());
                    answerList.set(position, anwserInfoZHSZ[0]);
                    // setOnQuestionDialogListener must have been called before the first tap here;
                    // a non-numeric question number is reported as 0.
                    onQuestionDialogListener.showOuestionMsgDialog(Integer.parseInt(StringUtil.isNumer(info.getQuestionNo()) ? info.getQuestionNo() : "0"));
                    // Rebinding every row unchecks the previous choice, because each checkbox is
                    // redrawn from the single id now stored.
                    notifyDataSetChanged();

                }
            });

            holder.optionListLly.addView(singleLy);
        }
    }

    /**
     * Draws a two-choice question in the same way as normelSingleItem, but keeps at most two
     * option ids and shows no dialog.
     */
    private void normelMultipleItem(ViewHolder holder, final int position) {
        final ZHSZCPQuestionBean.DataBean info = questionList.get(position);
        String question = info.getTitle().replaceFirst(info.getQuestionNo() + ".", "");
        String str = info.getQuestionNo() + "." + "<font color=\"#e60011\">" + "[双选]" + "</font>" + "\t" + question;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //设备支持API24,使用带flags的fromHtml方法
            holder.questionTv.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT));
        } else {
            //否则还用原来的。
            holder.questionTv.setText(Html.fromHtml(str));
        }
        List<String> stringList = new ArrayList<>();
        List<AnwserInfoZHSZ> answerInfoList = questionList.get(position).getAnswerList();
        holder.optionListLly.removeAllViews();
        for (int i = 0; i < answerInfoList.size(); i++) {
            final AnwserInfoZHSZ option = answerInfoList.get(i);
            // The same id as option.getId(), read again from the question.
            final String selectStr = info.getAnswerList().get(i).getId();
            LinearLayout singleLy = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_option_lv, null);
            final TextView optionTv = (TextView) singleLy.findViewById(R.id.option_tv);
            final CheckBox checkBox = singleLy.findViewById(R.id.option_checkbox);
            optionTv.setText(option.getOptionTitle());

            // Two-choice answers are stored as option ids joined by "-", such as "3-5". An option
            // is checked when one of the "-"-separated ids equals its id.
            if (answerList.get(position).getOptionTitle() != null && !answerList.get(position).getOptionTitle().equals("") && Arrays.asList(answerList.get(position).getOptionTitle().split("-")).contains(option.getId())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // A new record is made for each option on each bind, and a click fills it and stores
            // it, so the earlier record at this position is replaced, not edited.
            final AnwserInfoZHSZ anwserInfoZHSZ = getNullAnswer(info.getQuestionNo());
            anwserInfoZHSZ.setId(info.getQuestionNo());

            singleLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A checked box means the stored title is non-empty, so no null check is
                    // needed here. With "3-5" stored, tapping 5 finds "-5" and leaves "3", and
                    // tapping 3 finds "3-" and leaves "5". With "3" stored, tapping 3 matches
                    // neither and leaves "".
                    if (checkBox.isChecked()) {
                        if (answerList.get(position).getOptionTitle().contains("-" + selectStr)) {
                            anwserInfoZHSZ.setOptionTitle(answerList.get(position).getOptionTitle().replace("-" + selectStr, ""));
                        } else if (answerList.get(position).getOptionTitle().contains(selectStr + "-")) {
                            anwserInfoZHSZ.setOptionTitle(answerList.get(position).getOptionTitle().replace(selectStr + "-", ""));
                        } else {
                            anwserInfoZHSZ.setOptionTitle("");
                        }
                    } else {
                        // A blank record from setQuestionList may have no title yet; setting ""
                        // lets the split and contains calls below run.
                        if (answerList.get(position).getOptionTitle() == null) {
                            answerList.get(position).setOptionTitle("");
                        }
                        // "3-5" splits into two parts, so a third choice is refused with a toast
                        // and nothing is stored. "".split("-") has one part, so an empty answer
                        // passes. With "3" stored, tapping 5 stores "3-5".
                        if (answerList.get(position).getOptionTitle().split("-").length >= 2) {
                            ToastUtil.show("多选最多选两项");
                            return;
                        } else {
                            if (answerList.get(position).getOptionTitle() == null || answerList.get(position).getOptionTitle().equals("")) {
                                anwserInfoZHSZ.setOptionTitle(selectStr);
                            } else {
                                if (answerList.get(position).getOptionTitle().contains("-" + selectStr) || answerList.get(position).getOptionTitle().contains(selectStr + "-"))
                                    //已选中的值，编辑判断，不再次赋值
                                    ;
                                else
                                    anwserInfoZHSZ.setOptionTitle(answerList.get(position).getOptionTitle() + "-" + selectStr);
                            }
                        }
                    }
                    anwserInfoZHSZ.setId(info.getQuestionNo());
                    answerList.set(position, anwserInfoZHSZ);
                    notifyDataSetChanged();

                }
            });


            holder.optionListLly.addView(singleLy);
        }
    }

    /**
     * Hands back and next taps to onQuestionListener, which must be set before the first tap; taps
     * that CommonUtil.isFastClick reports are dropped.
     */
    private void bottemItem(FootViewHolder holder, int position) {
        if (num == 1) {
            holder.backBtn.setVisibility(View.GONE);
        } else {
            holder.backBtn.setVisibility(View.VISIBLE);
        }
        // Clamps num to sum so later binds see the last page. For example, num 5 with sum 4
        // becomes 4 and the button shows "查看结果" instead of "下一页".
        if (num >= sum) {
            num = sum;
            holder.nextBtn.setText("查看结果");
        } else {
            holder.nextBtn.setText("下一页");
        }
        holder.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // One extra row for the footer; with a null list only the footer is counted.
        return questionList != null ? questionList.size() + 1 : 1;
    }

    /**
     * Joins each question's stored title with commas in question order. For example, "3", "3-5"
     * and "7" give "3,3-5,7", and a two-choice answer keeps its own "-" inside one entry.
     */
    public String getAnswers() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < answerList.size(); i++) {
            builder.append(i == 0 ? "" : ",");
            builder.append(answerList.get(i).getOptionTitle());
        }
        return builder.toString();
    }

    public void setOnQuestionListener(OnQuestionListener onQuestionListener) {
        this.onQuestionListener = onQuestionListener;
        // Rebinds all rows so the footer picks up the new listener.
        notifyDataSetChanged();
    }

    public void setOnQuestionDialogListener(OnQuestionDialogListener onQuestionDialogListener) {
        this.onQuestionDialogListener = onQuestionDialogListener;
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        Button backBtn;
        Button nextBtn;

        FootViewHolder(View view) {
            super(view);
            backBtn = (Button) view.findViewById(R.id.back_btn);
            nextBtn = (Button) view.findViewById(R.id.next_btn);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView questionTv;
        ImageView questionImg;
        LinearLayout optionListLly;

        public ViewHolder(View itemView) {
            super(itemView);
            questionTv = (TextView) itemView.findViewById(R.id.question_tv);
            questionImg = (ImageView) itemView.findViewById(R.id.question_img);
            optionListLly = (LinearLayout) itemView.findViewById(R.id.option_list_lly);
        }
    }

    /**
     * Returns "" for null or empty input instead of throwing; otherwise returns the first
     * character as a string.
     */
    private static String getFirstChar(String sourceStr) {
        String first = "";
        if (sourceStr != null && !sourceStr.equals("")) {
            first = String.valueOf(sourceStr.charAt(0));
        }
        return first;
    }

    /**
     * Pairs the option's id with the first character of its title, so a title of "A. Yes" gives
     * "A".
     */
    private AnwserInfoZHSZ getAnswerWithNum(AnwserInfoZHSZ option) {
        String first = getFirstChar(option.getOptionTitle());
        AnwserInfoZHSZ anwserInfoZHSZ = new AnwserInfoZHSZ(option.getId(), first);
        return anwserInfoZHSZ;
    }

    /**
     * The option argument is not read; the record comes only from the question's number and its
     * answerId.
     */
    private AnwserInfoZHSZ getAnswerWithNumT(ZHSZCPQuestionBean.DataBean info, AnwserInfoZHSZ option) {
        AnwserInfoZHSZ anwserInfoZHSZ = new AnwserInfoZHSZ();
        anwserInfoZHSZ.setId(info.getQuestionNo());
        anwserInfoZHSZ.setOptionTitle(info.getAnswerId());
        return anwserInfoZHSZ;
    }

    /**
     * Builds a record through the two-argument constructor from the given id and an empty string;
     * the two-choice click handler starts from it.
     */
    private AnwserInfoZHSZ getNullAnswer(String id) {
        AnwserInfoZHSZ anwserInfoZHSZ = new AnwserInfoZHSZ(id, "");
        return anwserInfoZHSZ;
    }

    /**
     * Receives the question number after each single-choice tap, or 0 when that number is not
     * numeric.
     */
    public interface OnQuestionDialogListener {
        void showOuestionMsgDialog(int questionNo);
    }


}
