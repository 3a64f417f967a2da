/*
 * Adapter for a chat-style question-and-answer list held entirely in messageList, where each
 * entry's type picks the bubble: user questions use one layout, while plain answers and suggestion
 * lists share the answer layout. The add methods append an entry, redraw the list and then ask the
 * listener to scroll to the end, so setOnOnlineQuestionClickListener must be called before any of
 * them. Suggestion entries render each suggested problem as a tappable link, and a tap appends
 * that problem's answer as a new bubble in the same list.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main.fragment.online_question;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.OnlineQuestionBean;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_129Response;
import com.telnelio.bnyc.bnycaitianbao.utils.SharePreferenceUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OnlineQuestionAdapter extends RecyclerView.Adapter {
    /**
     * These values are stored in each bean's type and returned unchanged as view types, so
     * onCreateViewHolder and onBindViewHolder switch on them directly.
     */
    private final static int MSG_TYPE_QUESTION = 0;
    private final static int MSG_TYPE_ANSWER = 1;
    private final static int MSG_TYPE_ANSWER_LIST = 2;  //提供选择的问题

    /**
     * Sole data store for the rows; the add methods only append to it.
     */
    List<OnlineQuestionBean> messageList = new ArrayList<>();
    Context context;

    public OnlineQuestionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return messageList.get(position).getType();
    }

    public void addAnswer(String string){
        OnlineQuestionBean onlineQuestionBean = new OnlineQuestionBean();
        onlineQuestionBean.setAnswer(string);
        onlineQuestionBean.setType(MSG_TYPE_ANSWER);
        messageList.add(onlineQuestionBean);
        // Rebinds every visible row rather than only the appended one.
        notifyDataSetChanged();
        onOnlineQuestionClickListener.scrollLast();
    }


    public void addAnswerList(List<Service_129Response.BodyBean.PageBeanX.ListBean> questionList){
        OnlineQuestionBean onlineQuestionBean = new OnlineQuestionBean();
        // This fixed prompt text becomes the head of the rendered suggestion bubble; answerItem
        // appends the numbered questions after it.
        onlineQuestionBean.setAnswer("您是不是想问");
        onlineQuestionBean.setQuestionList(questionList);
        onlineQuestionBean.setType(MSG_TYPE_ANSWER_LIST);
        messageList.add(onlineQuestionBean);
        notifyDataSetChanged();
        onOnlineQuestionClickListener.scrollLast();
    }
    public void addQuesion(String string){
        OnlineQuestionBean onlineQuestionBean = new OnlineQuestionBean();
        onlineQuestionBean.setQuestion(string);
        onlineQuestionBean.setType(MSG_TYPE_QUESTION);
        messageList.add(onlineQuestionBean);
        notifyDataSetChanged();
        onOnlineQuestionClickListener.scrollLast();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both answer types inflate the same layout, so answerItem can cast to AnswerViewHolder
        // for either.
        switch (viewType) {
            case MSG_TYPE_QUESTION:
                return new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_online_question_new_question, parent, false));

            case MSG_TYPE_ANSWER:
            case MSG_TYPE_ANSWER_LIST:
                return new AnswerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_online_question_new_answer, parent, false));
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case MSG_TYPE_QUESTION:
                questionItem(holder,position);
                break;
            case MSG_TYPE_ANSWER:
            case MSG_TYPE_ANSWER_LIST:
                answerItem(holder,position);
                break;

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void answerItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
        OnlineQuestionBean onlineQuestionBean = messageList.get(position);

        if (getItemViewType(position) == MSG_TYPE_ANSWER_LIST ){
            SpannableStringBuilder spBuilder = new SpannableStringBuilder(onlineQuestionBean.getAnswer());
            // With a null or empty list the bubble shows only the prompt text, without the
            // trailing blank lines.
            if (onlineQuestionBean.getQuestionList() != null && onlineQuestionBean.getQuestionList().size()>0){
                spBuilder.append("\n\n");

                for (int i = 0; i < onlineQuestionBean.getQuestionList().size(); i++) {
                    Service_129Response.BodyBean.PageBeanX.ListBean listBean = onlineQuestionBean.getQuestionList().get(i);
                    // Numbering starts at 1 from i+1; for two suggestions A and B the finished
                    // text is the prompt, a blank line, 1.A, a blank line, 2.B and a trailing
                    // blank line.
                    SpannableStringBuilder spBuilderChlid = new SpannableStringBuilder(i+1+"."+listBean.getProblem());
                    spBuilderChlid.setSpan(new ClickableSpan() {
                                               @Override
                                               public void onClick(@NonNull View view) {
                                                   // listBean is a fresh local per iteration, so each
                                                   // link answers with its own entry; the click appends
                                                   // a new answer bubble through addAnswer, which also
                                                   // scrolls to the end.
                                                   addAnswer(listBean.getAnswer());
                                               }

                                               @Override
                                               public void updateDrawState(@NonNull TextPaint ds) {
                                                   // Overrides the default link style so every
                                                   // suggestion is drawn red and underlined.
                                                   ds.setColor(context.getResources().getColor(R.color.colorRed_FF647D));
                                                   ds.setUnderlineText(true);
                                               }
                                           }, 0,
                            spBuilderChlid.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The span covers exactly the child text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
                    // it from growing over the separator appended after it.
                    spBuilder.append(spBuilderChlid).append("\n\n");
                }
            }
            answerViewHolder.robotTextTv.setText(spBuilder);
            // Without LinkMovementMethod the TextView does not dispatch touches to ClickableSpan,
            // so the suggestions would not respond to taps.
            answerViewHolder.robotTextTv.setMovementMethod(LinkMovementMethod.getInstance());
        }else {
            answerViewHolder.robotTextTv.setText(onlineQuestionBean.getAnswer());
        }



    }


    private void questionItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
        // Every question bubble shows the current user's avatar from stored user info, not
        // anything kept in the bean; the default head image covers loading, failed loads and a
        // null avatar value through fallback.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new RoundedCornersTransformation(UiUtil.dip2Px(context,10),0))
                .error(R.mipmap.img_head_default)
                .fallback(R.mipmap.img_head_default)
                .placeholder(R.mipmap.img_head_default);
        //加载图片
        Glide.with(context)
                .load(SharePreferenceUtil.getUserInfo().getAvatar())
                .apply(options)
                .into(questionViewHolder.manHeadImg);
        OnlineQuestionBean onlineQuestionBean = messageList.get(position);
        questionViewHolder.manTextTv.setText(onlineQuestionBean.getQuestion());
    }

    @Override
    public int getItemCount() {
        return messageList == null ? 0 : messageList.size();
    }

    /**
     * Holder for the user's question bubble: avatar image and text.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView manHeadImg;
        private AppCompatTextView manTextTv;
        public QuestionViewHolder(View itemView) {
            super(itemView);
            manTextTv = (AppCompatTextView) itemView.findViewById(R.id.man_text_tv);
            manHeadImg = (CircleImageView) itemView.findViewById(R.id.man_head_img);
        }
    }

    /**
     * Holder shared by plain answers and suggestion lists; only robotTextTv is filled in
     * answerItem.
     */
    public class AnswerViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView robotHeadImg;
        private AppCompatTextView robotTextTv;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            robotHeadImg = (CircleImageView) itemView.findViewById(R.id.robot_head_img);
            robotTextTv = (AppCompatTextView) itemView.findViewById(R.id.robot_text_tv);
        }
    }

    /**
     * Receives scroll requests after every append; null until setOnOnlineQuestionClickListener is
     * called.
     */
    OnOnlineQuestionClickListener onOnlineQuestionClickListener;

    public void setOnOnlineQuestionClickListener(OnOnlineQuestionClickListener onOnlineQuestionClickListener) {
        this.onOnlineQuestionClickListener = onOnlineQuestionClickListener;
    }

    /**
     * Callbacks from the adapter to its host; scrollLast is invoked after each add method.
     */
    public interface OnOnlineQuestionClickListener {
        void ItemClick(int position, Service_129Response.BodyBean.PageBeanX.ListBean listBean);

        void scrollLast();
    }
}
