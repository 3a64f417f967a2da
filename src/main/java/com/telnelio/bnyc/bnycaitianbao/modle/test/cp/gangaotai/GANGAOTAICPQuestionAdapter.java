/*
 * Renders one page of test questions in a RecyclerView, with a footer row after the last question.
 * setQuestionList supplies the questions and builds answerList, which has one entry per question
 * at the same index. Each question's getQuestionType picks how its row is drawn: "0" gives plain
 * choice rows, "1" gives record-and-score rows, and any other value gives audio rows with a
 * picture and a play button. Option clicks and finished recordings replace the answer at that
 * position, and option clicks then rebind the whole list. Playback goes out through
 * AudioPlayListener, and footer clicks go out through OnQuestionListener.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.cp.gangaotai;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.Log;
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
import com.telnelio.bnyc.bnycaitianbao.audio.AudioPlayerManager;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
import com.telnelio.bnyc.bnycaitianbao.interfaces.OnQuestionListener;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.ZhiLingGsonBean;
import com.telnelio.bnyc.bnycaitianbao.utils.CommonUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.WidgetUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIRecorderParam;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GANGAOTAICPQuestionAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Replaced as a whole by setQuestionList; the bind methods index it by adapter position.
     */
    private List<GANGAOTAICPQuestionBean.DataBean> questionList = new ArrayList<>();
    /**
     * Kept the same size as questionList; the bind methods read answerList.get(position) for each
     * question row.
     */
    private List<AnwserInfoGANGAOTAI> answerList = new ArrayList<>();

    // 底部
    private static final int TYPE_BOTTEM = 291;
    // 普通单选
    private static final int TYPE_NORMEL_SINGLE = 801;
    //音频
    private static final int TYPE_AUDIO_SINGLE = 293;
    //录音给分
    private static final int TYPE_RECORD_AUDIO = 297;

    /**
     * Must be set before a footer button is clicked, because bottemItem's listeners call it
     * without a null check.
     */
    private OnQuestionListener onQuestionListener;

    /**
     * Created lazily in onRecord and shared by every record row, so a click on any record row
     * while recording is running stops that session.
     */
    private TAIOralEvaluation oral;

    /**
     * Position of the row whose play button shows as selected; -1 means no row.
     */
    int startAudioPlayItem = -1;
    boolean isPlaying = false;

    /**
     * num and sum are used only by bottemItem, which compares num with 1 and with sum.
     */
    private int num = 0;
    private int sum = 0;

    public GANGAOTAICPQuestionAdapter(Context context) {
        this.context = context;
    }

    public List<AnwserInfoGANGAOTAI> getAnswerList() {
        return answerList;
    }

    public List<GANGAOTAICPQuestionBean.DataBean> getQuestionList() {
        return questionList;
    }

    /**
     * Rebinds every row so the selected play button moves to the new position.
     */
    public void setStartAudioPlayItem(int startAudioPlayItem) {
        this.startAudioPlayItem = startAudioPlayItem;
        notifyDataSetChanged();
    }

    /**
     * Any null question gets an empty ("", "") answer so answerList stays the same size as
     * questionList; e.g. three questions give three answers, each taken from getAnswerId and
     * getAnswer.
     */
    public void setQuestionList(List<GANGAOTAICPQuestionBean.DataBean> questionList, int num, int sum) {
        this.questionList = questionList;
        this.num = num;
        this.sum = sum;
        this.answerList = new ArrayList<>();
        for (int i = 0; i < this.questionList.size(); i++) {
            AnwserInfoGANGAOTAI anwserInfo = new AnwserInfoGANGAOTAI("", "");
            if (this.questionList.get(i) != null) {
                GANGAOTAICPQuestionBean.DataBean dataBean = this.questionList.get(i);
                anwserInfo = new AnwserInfoGANGAOTAI(dataBean.getAnswerId(), dataBean.getAnswer());
            }
            this.answerList.add(anwserInfo);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are questions and position size is the footer; e.g. five questions
        // give footer position 5, which matches getItemCount.
        if (position < questionList.size()) {
            if (questionList.get(position).getQuestionType().equals("0")) {
                return TYPE_NORMEL_SINGLE;
            } else if (questionList.get(position).getQuestionType().equals("1")) {
                return TYPE_RECORD_AUDIO;
            } else {
                return TYPE_AUDIO_SINGLE;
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
            case TYPE_AUDIO_SINGLE:
                return new AudioViewHolder(LayoutInflater.from(context).inflate(R.layout.item_audio_option_list, parent, false));
            case TYPE_RECORD_AUDIO:
                return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record_audio_option_list, parent, false));
            case TYPE_BOTTEM:
                return new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_new_question_bottom, parent, false));
        }
        // Reached only for a view type that getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position so each cast matches the holder class that
        // onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case TYPE_NORMEL_SINGLE:
                normelSingleItem(((ViewHolder) holder), position);
                break;
            case TYPE_AUDIO_SINGLE:
                audioSingleItem(((AudioViewHolder) holder), position);
                break;
            case TYPE_RECORD_AUDIO:
                recordAudioItem(((RecordViewHolder) holder), position);
                break;
            case TYPE_BOTTEM:
                bottemItem(((FootViewHolder) holder), position);
                break;
        }
    }

    private void recordAudioItem(final RecordViewHolder holder, final int position) {
        final GANGAOTAICPQuestionBean.DataBean question = questionList.get(position);
        // A getUsed value of "1" marks the question as already answered, and only that case starts
        // the button in the selected state.
        if (question.getUsed() != null) {
            if (question.getUsed().equals("1")) {
                holder.recordAudioBtnTv.setText("已作答,按下按钮重新作答");
                holder.recordAudioBtn.setSelected(true);
            } else {
                holder.recordAudioBtnTv.setText("按下按钮开始朗读答案");
                holder.recordAudioBtn.setSelected(false);
            }
        } else {
            holder.recordAudioBtnTv.setText("按下按钮开始朗读答案");
            holder.recordAudioBtn.setSelected(false);
        }
        // The label text is the only state for this toggle: the idle or answered label moves to
        // the recording label, and the recording label moves back to idle. A rebind resets the
        // label from getUsed.
        holder.recordAudioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.recordAudioBtnTv
                        .getText().toString().equals("按下按钮开始朗读答案")) {
                    holder.recordAudioBtnTv.setText("再次点击,结束录制");
                    holder.recordAudioBtn.setSelected(false);
                } else if (holder.recordAudioBtnTv
                        .getText().toString().equals("已作答,按下按钮重新作答")) {
                    holder.recordAudioBtnTv.setText("再次点击,结束录制");
                    holder.recordAudioBtn.setSelected(false);
                } else {
                    holder.recordAudioBtnTv.setText("按下按钮开始朗读答案");
                    holder.recordAudioBtn.setSelected(true);
                }
                // Whether onRecord starts or stops depends on oral.isRecording(), not on the
                // label; the question's answer is the reference text for scoring.
                onRecord(holder.recordAudioBtn, question.getAnswer(), new CallBack<AudioAnswerBean>() {
                    @Override
                    public void callBack(AudioAnswerBean bean) {
                        // Stores the score string as the first constructor argument and the word
                        // count as the second. This is the only place a record row's answer
                        // changes.
                        answerList.set(position, new AnwserInfoGANGAOTAI(bean.fenshu,bean.words));
                    }
                }, new RecordListener() {
                    @Override
                    public void onZhengZai() {

                    }

                    @Override
                    public void onJieShu() {

                    }

                    @Override
                    public void onChengGong(int value) {

                    }
                });
            }
        });
        // Removes the leading number and dot from the title, then adds them back in front of an
        // empty red font span. For number "3" and title "3.Read aloud" this gives
        // "3.<font…></font>\tRead aloud". replaceFirst reads its pattern as a regular expression,
        // where the dot matches any single character.
        String replace = question.getTitle().replaceFirst(question.getQuestionNo() + ".", "");
        String html = question.getQuestionNo() + "." + "<font color=\"#e60011\">" + "" + "</font>\t" + replace;
        // The flag form of Html.fromHtml exists from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.questionTv.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.questionTv.setText(Html.fromHtml(html));
        }
        List<AnwserInfoGANGAOTAI> optionList = new ArrayList<>();
        optionList = questionList.get(position).getAnswerList();
        // Holders are reused, so old option rows must be removed before new ones are added, or
        // rows would pile up.
        holder.optionListLly.removeAllViews();
        for (int h = 0; h < optionList.size(); h++) {
            AnwserInfoGANGAOTAI answerOption = optionList.get(h);
            String optionStr[] = optionList.get(h).getOptionTitle().split("\\.");
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_option_lv, null);
            TextView option_tv = ((TextView) linearLayout.findViewById(R.id.option_tv));
            final CheckBox checkBox = ((CheckBox) linearLayout.findViewById(R.id.option_checkbox));
            // The check box is hidden and no click listener is attached here, so options on record
            // rows are shown as text only.
            checkBox.setVisibility(View.GONE);
            option_tv.setText(answerOption.getOptionTitle());
            final AnwserInfoGANGAOTAI anwserInfo = getNullAnswer(question.getQuestionNo());
            anwserInfo.setId(question.getQuestionNo());
            holder.optionListLly.addView(linearLayout);
        }
    }

    private void audioSingleItem(final AudioViewHolder holder, final int position) {
        final GANGAOTAICPQuestionBean.DataBean question = questionList.get(position);

        // Loads the question picture as a bitmap into the row's image view.
        Glide.with(context)
                .asBitmap()
                .load(question.getImg())
                .into(holder.audioShowImg);

        holder.audioPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shared player state, not this row's state. While anything is playing,
                // a click on any row sends onOver with this row's position and clears the selected
                // row.
                if (AudioPlayerManager.getInstance(context).isPlaying()) {
                    audioPlayListener.onOver(position);
                    startAudioPlayItem = -1;
                } else {
                    // The third argument is true only when getMultiple equals "0.75" exactly; null
                    // or any other value gives false.
                    audioPlayListener.onPlay(question.getUrl(), position, question.getMultiple() != null && question.getMultiple().equals("0.75"));
                    startAudioPlayItem = position;
                }
                // Rebinds all rows so only startAudioPlayItem shows the selected play button.
                notifyDataSetChanged();
            }
        });
        if (position == startAudioPlayItem) {
            holder.audioPlayBtn.setSelected(true);
        } else {
            holder.audioPlayBtn.setSelected(false);
        }

        String replace = question.getTitle().replaceFirst(question.getQuestionNo() + ".", "");
        String html = question.getQuestionNo() + "." + "<font color=\"#e60011\">" + "" + "</font>\t" + replace;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.questionTv.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.questionTv.setText(Html.fromHtml(html));
        }

        List<AnwserInfoGANGAOTAI> optionList = new ArrayList<>();
        optionList = questionList.get(position).getAnswerList();
        holder.optionListLly.removeAllViews();
        for (int h = 0; h < optionList.size(); h++) {
            final AnwserInfoGANGAOTAI answerOption = optionList.get(h);
            String titleTemp = optionList.get(h).getOptionTitle();
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_option_lv_audio, null);
            final CheckBox optionCb = (CheckBox) linearLayout.findViewById(R.id.option_cb);
            optionCb.setText("答案" + answerOption.getOptionTitle());
            // An option shows as checked when the stored option title contains this option's title
            // as a substring. A null or empty stored title leaves every option unchecked.
            if (answerList.get(position).getOptionTitle() != null && !answerList.get(position).getOptionTitle().equals("")) {
                if (answerList.get(position).getOptionTitle().contains(titleTemp)) {
                    optionCb.setChecked(true);
                } else {
                    optionCb.setChecked(false);
                }
            } else {
                optionCb.setChecked(false);
            }

            // A one-element array lets the click listener below assign a new answer. The initial
            // empty answer is replaced before it is stored.
            final AnwserInfoGANGAOTAI anwserInfo[] = {getNullAnswer(question.getQuestionNo())};
            anwserInfo[0].setId(question.getQuestionNo());

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking a checked option clears the answer. Clicking any other option
                    // replaces the whole entry, so at most one option is stored per question.
                    if (optionCb.isChecked()) {
                        anwserInfo[0] = new AnwserInfoGANGAOTAI();
                    } else {
                        anwserInfo[0] = getAnswerWithNum(answerOption);
                    }
                    answerList.set(position, anwserInfo[0]);
                    notifyDataSetChanged();
                }
            });
            // Sets each option row to one third of the container's width as read at bind time.
            WidgetUtil.setLayoutWidth(linearLayout, holder.optionListLly.getWidth() / 3);
            holder.optionListLly.addView(linearLayout);
        }

    }

    private void normelSingleItem(ViewHolder holder, final int position) {
        final GANGAOTAICPQuestionBean.DataBean question = questionList.get(position);

        String replace = question.getTitle().replaceFirst(question.getQuestionNo() + ".", "");
        String html = question.getQuestionNo() + "." + "<font color=\"#e60011\">" + "" + "</font>\t" + replace;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.questionTv.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.questionTv.setText(Html.fromHtml(html));
        }

        List<AnwserInfoGANGAOTAI> optionList = new ArrayList<>();
        optionList = questionList.get(position).getAnswerList();
        holder.optionListLly.removeAllViews();
        for (int h = 0; h < optionList.size(); h++) {
            final AnwserInfoGANGAOTAI answerOption = optionList.get(h);
            // Splits on a literal dot; e.g. "B.cat" gives "B" as optionStr[0], the label used for
            // matching.
            String optionStr[] = optionList.get(h).getOptionTitle().split("\\.");
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_new_option_lv, null);
            TextView option_tv = ((TextView) linearLayout.findViewById(R.id.option_tv));
            final CheckBox checkBox = ((CheckBox) linearLayout.findViewById(R.id.option_checkbox));
            option_tv.setText(answerOption.getOptionTitle());
            if (answerList.get(position) != null && answerList.get(position).getOptionTitle() != null && !answerList.get(position).getOptionTitle().equals("")) {
                // Matches the first character of the stored answer against the option label; a
                // stored "B" checks the row "B.cat".
                if (getFirstChar(answerList.get(position).getOptionTitle()).contains(optionStr[0])) {

                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                checkBox.setChecked(false);
            }
            final AnwserInfoGANGAOTAI anwserInfo[] = {getNullAnswer(question.getQuestionNo())};
            anwserInfo[0].setId(question.getQuestionNo());

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle as on audio rows: clicking a checked row stores an empty answer,
                    // and clicking an unchecked row stores the first-character answer. The rebind
                    // then redraws the check boxes.
                    if (checkBox.isChecked()) {
                        anwserInfo[0] = new AnwserInfoGANGAOTAI();
                    } else {
                        anwserInfo[0] = getAnswerWithNum(answerOption);
                    }
                    answerList.set(position, anwserInfo[0]);
                    notifyDataSetChanged();
                }
            });
            holder.optionListLly.addView(linearLayout);
        }

    }

    /**
     * Keeps the option's id and only the first character of its title; e.g. an option titled
     * "C.dog" gives the answer "C". getFirstChar returns "" for a null or empty title.
     */
    private AnwserInfoGANGAOTAI getAnswerWithNum(AnwserInfoGANGAOTAI answerOption) {

        String answer = getFirstChar(answerOption.getOptionTitle());
        AnwserInfoGANGAOTAI anwserInfoGANGAOTAI = new AnwserInfoGANGAOTAI(answerOption.getId(), answer);
        return anwserInfoGANGAOTAI;
    }

    private void bottemItem(FootViewHolder holder, int position) {

        // num equal to 1 hides the back button.
        if (num == 1) {
            holder.backBtn.setVisibility(View.GONE);
        } else {
            holder.backBtn.setVisibility(View.VISIBLE);
        }
        // Any num past sum is pulled back to sum, and the next button then shows the result label
        // instead of the next-page label.
        if (num >= sum) {
            num = sum;
            holder.nextBtn.setText("查看结果");
        } else {
            holder.nextBtn.setText("下一页");
        }

        holder.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CommonUtil.isFastClick filters out repeated taps so one tap does not change the
                // page twice.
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
        // Always one more than the number of questions for the footer, or just the footer when the
        // list is null.
        return questionList != null ? (1 + questionList.size()) : 1;
    }

    /**
     * Joins getId of every answer with commas and no separator before the first one; ids "1", ""
     * and "3" give "1,,3".
     */
    public String getAnswerStr() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < answerList.size(); i++) {
            sb.append((i == 0 ? "" : ","));
            sb.append(answerList.get(i).getId());
        }
        return sb.toString();
    }

    public void setOnQuestionListener(OnQuestionListener onQuestionListener) {
        this.onQuestionListener = onQuestionListener;
        notifyDataSetChanged();
    }

    /**
     * Holder for plain choice rows; the option rows are added into optionListLly at bind time.
     */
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
     * Holder for audio rows: question text, play button, picture and option container.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder {

        TextView questionTv;
        ImageView audioPlayBtn;
        LinearLayout optionListLly;
        private ImageView audioShowImg;

        public AudioViewHolder(View itemView) {
            super(itemView);
            questionTv = (TextView) itemView.findViewById(R.id.question_tv);
            optionListLly = (LinearLayout) itemView.findViewById(R.id.option_list_lly);
            audioPlayBtn = (ImageView) itemView.findViewById(R.id.audio_play_btn);
            audioShowImg = (ImageView) itemView.findViewById(R.id.audio_show_img);

        }
    }

    /**
     * recordAudioBtn is a CheckBox, but the code drives its selected state rather than its checked
     * state.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {

        private TextView questionTv;
        private LinearLayout optionListLly;
        private CheckBox recordAudioBtn;
        private TextView recordAudioBtnTv;

        public RecordViewHolder(View view) {
            super(view);

            questionTv = (TextView) view.findViewById(R.id.question_tv);
            optionListLly = (LinearLayout) view.findViewById(R.id.option_list_lly);
            recordAudioBtn = (CheckBox) view.findViewById(R.id.record_audio_btn);
            recordAudioBtnTv = (TextView) view.findViewById(R.id.record_audio_btn_tv);
        }
    }

    /**
     * Footer holder; both buttons get new click listeners on every bind.
     */
    public class FootViewHolder extends RecyclerView.ViewHolder {

        Button backBtn;
        Button nextBtn;

        FootViewHolder(View itemView) {
            super(itemView);
            backBtn = (Button) itemView.findViewById(R.id.back_btn);
            nextBtn = (Button) itemView.findViewById(R.id.next_btn);
        }
    }

    /**
     * Returns "" for null or empty input, otherwise a one-character string.
     */
    private static String getFirstChar(String str) {
        if (str == null || str.equals("")) {
            return "";
        } else {
            return String.valueOf(str.charAt(0));
        }
    }

    /**
     * Returns "" for null or empty input, otherwise the last character as a string.
     */
    private static String getLastChar(String str) {
        if (str == null || str.equals("")) {
            return "";
        } else {
            return String.valueOf(str.charAt(str.length() - 1));
        }
    }

    /**
     * Answer with the given question number and an empty second value; used as the starting value
     * before any click.
     */
    private AnwserInfoGANGAOTAI getNullAnswer(String qid) {
        return new AnwserInfoGANGAOTAI(qid, "");
    }

    /**
     * Must be set before any play button is clicked, because audioSingleItem calls it without a
     * null check.
     */
    AudioPlayListener audioPlayListener;

    public interface AudioPlayListener {
        void onPlay(String url, int itemIndex, boolean frequencyModulation);

        void onOver(int itemIndex);
    }

    public void setAudioPlayListener(AudioPlayListener audioPlayListener) {
        this.audioPlayListener = audioPlayListener;
    }

    /**
     * Acts as a toggle: when a session is recording it stops it, otherwise it sets up and starts a
     * new session. Results arrive only through the listener set here, which reports through
     * callBack and recordListener.
     */
    public void onRecord(CheckBox voice_record_btn, String refText, final CallBack<AudioAnswerBean> callBack, final RecordListener recordListener) {

        if (oral == null) {
            oral = new TAIOralEvaluation();
        }

        if (oral.isRecording()) {
            // recordListener.onJieShu runs only after the SDK reports back on the stop request,
            // whatever the error code.
            oral.stopRecordAndEvaluation(new TAIOralEvaluationCallback() {
                @Override
                public void onResult(TAIError error) {
                    String json = new Gson().toJson(error);
                    Log.d("zhiling_err2", json);
                    recordListener.onJieShu();
                }
            });
        } else {
            // Set again on every start, so results always go to the latest callBack and
            // recordListener.
            oral.setListener(new TAIOralEvaluationListener() {
                @Override
                public void onEndOfSpeech() {

                }

                @Override
                public void onVolumeChanged(int volume) {

                }

                @Override
                public void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet ret, TAIError error) {
                    // A nonzero code reports onChengGong(0) and returns without calling callBack,
                    // so answerList keeps its previous entry.
                    if (error.code != 0) {
                        recordListener.onChengGong(0);

                        return;
                    } else {
                        recordListener.onChengGong(1);
                        Gson gson = new Gson();
                        String json = gson.toJson(ret);
                        // Converts the SDK result to JSON and reads it back as ZhiLingGsonBean to
                        // get its fields.
                        ZhiLingGsonBean zhiLingBean = gson.fromJson(json, ZhiLingGsonBean.class);
                        Log.d("zhiling_ret", "error.code:" + error.code + "//" + json);

                        // Joins completion, fluency and accuracy with commas; e.g. values 0.9, 85
                        // and 88 give "0.9,85,88". If the bean's numeric types are floating point,
                        // the printed text may differ in form.
                        String fenshu = zhiLingBean.getPronCompletion() + "," + zhiLingBean.getPronFluency() + "," + zhiLingBean.getPronAccuracy();

                        // Stores only how many entries the words list holds, as text; e.g. four
                        // entries give "4".
                        String words = String.valueOf(zhiLingBean.getWords().size());

                        Log.d("zhiling_score", "score:" + fenshu);
                        callBack.callBack(new AudioAnswerBean(fenshu,words));

                    }
                }
            });
            TAIOralEvaluationParam params = new TAIOralEvaluationParam();
            params.context = context;
            // Each start uses a new random session id.
            UUID uuid = UUID.randomUUID();
            params.sessionId = uuid.toString();
            params.appId = "YOUR_APP_ID";
            params.soeAppId = "";
            params.secretId = "YOUR_SECRET_ID";
            params.secretKey = "YOUR_SECRET_KEY";
            params.token = "";
            params.workMode = 0;
            params.evalMode = 2;
            params.storageMode = 0;
            params.fileType = 3;
            params.serverType = 0;
            params.textMode = 0;
            params.scoreCoeff = 1.0;
            params.refText = refText;
            params.timeout = 30;
            params.retryTimes = 0;
            // Recorder settings turn on fragments of size 1024 and voice activity detection with
            // an interval of 4000.
            TAIRecorderParam recorderParam = new TAIRecorderParam();
            recorderParam.fragSize = 1024;
            recorderParam.fragEnable = true;
            recorderParam.vadEnable = true;
            recorderParam.vadInterval = 4000;
            oral.setRecorderParam(recorderParam);
            oral.startRecordAndEvaluation(params, new TAIOralEvaluationCallback() {
                @Override
                public void onResult(TAIError error) {
                    // onZhengZai runs only when the start request returns code 0; the error is
                    // logged either way.
                    if (error.code == 0) {


                        recordListener.onZhengZai();
                    }
                    String json = new Gson().toJson(error);
                    Log.d("zhiling_err1", "error.code:" + error.code + "//" + json);
                }
            });
        }

    }

    /**
     * Progress callbacks from onRecord. The instance passed from recordAudioItem has empty bodies,
     * so these calls have no effect there.
     */
    private interface RecordListener {
        void onZhengZai();

        void onJieShu();

        void onChengGong(int value);
    }

    /**
     * Holds the two result strings from onEvaluationData; recordAudioItem passes them on as a new
     * AnwserInfoGANGAOTAI.
     */
    class AudioAnswerBean {
        String fenshu;
        String words;


        public AudioAnswerBean(String fenshu, String words) {
            this.fenshu = fenshu;
            this.words = words;
        }
    }
}
