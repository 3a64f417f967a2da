/*
 * Shows one of two lists of fill-in plan rows in a RecyclerView: Service_206Response list beans
 * set through setDatas, or Service_115Response scheme beans set through setSchemeBeans. Each
 * setter empties the other list, and datas is checked first when both have rows. getItemViewType
 * and getItemCount pick the list that has rows. onBindViewHolder then calls zhuanyuanbiaoItem or
 * fanganbiaoItem, and both fill the same row layout. Each row gets its number, code, time and a
 * status label built from founder and status codes, and that label, the recommend flag, isOver and
 * type decide which buttons show. Taps are passed to OnGuFenTianbaoRvListener, and one 206 row at
 * a time can be marked in selectedData.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_115Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_206Response;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomYesOrNoDialog;
import com.telnelio.bnyc.bnycaitianbao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * AI填报方案RvAdapter
 *
 */
public class TianbaoListRvAdapter extends RecyclerView.Adapter<TianbaoListRvAdapter.ViewHolder> {

    /**
     * AI
     */
    private static final int AI = 4;
    /**
     * The value held in type is compared with AI, JIHUIDIAN and ZIZHU in the 206 rows. GUFEN is
     * also the view type that getItemViewType returns for 206 rows.
     */
    private static final int CHUXUAN = 1;
    private static final int GUFEN = 2;
    /**
     * NULL_TYPE and GUFEN_TYPE are view types: GUFEN_TYPE marks 115 scheme rows, and NULL_TYPE
     * means both lists are empty.
     */
    private static final int NULL_TYPE = 0;
    private static final int GUFEN_TYPE = 1;
    private static final int ZHONGGAO = 3;
    /**
     * 计划点
     */
    public static final int JIHUIDIAN = 5;
    /**
     * 自助
     */
    private static final int ZIZHU = 6;

    private static final int ZHIYUANBIAO_TYPE = 2;
    /**
     * Used to inflate rows and to build the send-confirmation dialog.
     */
    private Context context;
    /**
     * Rows for the 206 list. When it has rows it wins over schemeBeans in getItemViewType and
     * getItemCount.
     */
    private List<Service_206Response.BodyBean.PageBeanX.ListBean> datas = new ArrayList<>();
    /**
     * Rows for the 115 list. They are shown only while datas is null or empty.
     */
    private List<Service_115Response.BodyBean.SchemeBean> schemeBeans = new ArrayList<>();
    OnGuFenTianbaoRvListener rvListener;
    /**
     * When true, the send button is hidden, and outside the AI and ZIZHU cases edit and remove are
     * hidden too.
     */
    private boolean isOver = false;
    /**
     * Starts as AI and is changed only by setDatas. It picks the status mapping and edit rules in
     * 206 rows, and it is passed to OnSendScheme from both kinds of row.
     */
    private int type = AI;
    /**
     * Only 206 rows read this, to show or hide the selection image.
     */
    private boolean isSelectList = false;

    /**
     * Refreshes every row, because each bound row's image visibility and clickability depend on
     * this flag.
     */
    public void setIsSelectList(boolean isSelectList) {
        this.isSelectList = isSelectList;
        notifyDataSetChanged();
    }

    /**
     * Switches to the 115 list by storing the given list and resetting datas to empty, so
     * getItemViewType falls through to schemeBeans. The type value is left as it was.
     */
    public void setSchemeBeans(boolean isOver,List<Service_115Response.BodyBean.SchemeBean> schemeBeans) {
        this.isOver = isOver;
        this.schemeBeans = schemeBeans;
        this.datas = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Switches to the 206 list and empties schemeBeans. The new type changes the status labels and
     * button rules of every row, which is why it is stored before the refresh.
     */
    public void setDatas(boolean isOver,int type,List<Service_206Response.BodyBean.PageBeanX.ListBean> datas) {
        this.type = type;
        this.isOver = isOver;
        this.datas = datas;
        this.schemeBeans = new ArrayList<>();
        notifyDataSetChanged();
    }


    public TianbaoListRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Ignores position, so all rows share one view type. For example, with three entries in datas,
     * positions 0 to 2 all return GUFEN. NULL_TYPE comes with a count of zero, so no row is bound
     * with it.
     */
    @Override
    public int getItemViewType(int position) {
        if(this.datas != null && this.datas.size() >0){
            return GUFEN;
        }//方案
        else if (schemeBeans != null && schemeBeans.size() >0){
            return GUFEN_TYPE;
        }
        return NULL_TYPE;
    }



    /**
     * Every view type inflates the same layout, and the bind methods show or hide its parts per
     * row.
     */
    @NonNull
    @Override
    public TianbaoListRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tianbao_gufen, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Re-reads the view type instead of using holder.getItemViewType, which gives the same result
     * because the type does not depend on position.
     */
    @Override
    public void onBindViewHolder(@NonNull TianbaoListRvAdapter.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case NULL_TYPE: {
                break;
            }
            case GUFEN_TYPE: {
                //方案表
                fanganbiaoItem(holder, position);
                break;
            }

            case GUFEN: {
                //志愿表
                zhuanyuanbiaoItem(holder, position);
                break;
            }
        }
    }

    /**
     * An empty ListBean stands for "nothing selected", and selection tests compare rows to it with
     * ListBean.equals.
     */
    Service_206Response.BodyBean.PageBeanX.ListBean selectedData = new Service_206Response.BodyBean.PageBeanX.ListBean();

    /**
     * Gives back the empty bean rather than null when no row is marked.
     */
    public Service_206Response.BodyBean.PageBeanX.ListBean getSelectedData() {
        return selectedData;
    }

    /**
     * 志愿表item
     *
     * @param holder
     * @param position
     */
    private void zhuanyuanbiaoItem(@NonNull TianbaoListRvAdapter.ViewHolder holder, int position) {
        // The captured data and position are used by every click handler set below, so each
        // handler acts on the row as it was at bind time.
        Service_206Response.BodyBean.PageBeanX.ListBean data = datas.get(position);
        // Pads to two digits only below ten: position 0 shows "01", 8 shows "09", 9 shows "10" and
        // 99 shows "100".
        holder.schemeNumTv.setText(position < 9 ? "0" + String.valueOf(position + 1) : String.valueOf(position + 1));
        holder.schemeCodeTv.setText(data.getSchemeNo());
        holder.schemeCreatTimeTv.setText(TimeUtils.parseAllDate(data.getTime()));
        if (isSelectList) {
            holder.selectImg.setVisibility(View.VISIBLE);
            holder.selectImg.setClickable(true);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
            // when selection mode changes.
            holder.selectImg.setVisibility(View.INVISIBLE);
            holder.selectImg.setClickable(false);
        }
        // Tapping the marked row clears the selection, and tapping any other row marks it instead.
        // The full refresh then redraws the row that was marked before with the unchecked image,
        // so at most one row shows as checked.
        holder.selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.equals(selectedData)) {
                    selectedData = new Service_206Response.BodyBean.PageBeanX.ListBean();
                } else {
                    selectedData = data;
                }
                notifyDataSetChanged();
            }
        });
        if (data.equals(selectedData)) {
            holder.selectImg.setImageResource(R.mipmap.img_question_checked);
        } else {
            holder.selectImg.setImageResource(R.mipmap.img_question_uncheck);
        }
        // For JIHUIDIAN, rows with founder "1" read getState: "3" gives sent/read, "2" gives
        // draft, and anything else gives sent/unread. Other rows read getStatus, where "3" means
        // read. For example, founder "1" with state "2" shows 暂存.
        if(type == JIHUIDIAN){
            if (data.getFounder().equals("1")) {
                //我生成的
                if (data.getState() !=null && data.getState().equals("3")) {
                    holder.stateTv.setText("已发送/已读");
                }else if (data.getState() !=null && data.getState().equals("2")) {
                    holder.stateTv.setText("暂存");
                } else {
                    holder.stateTv.setText("已发送/未读");
                }
            }
            else {
                //非我生成
                if (data.getStatus().equals("3")) {
                    holder.stateTv.setText("已接收/已读");
                } else {
                    holder.stateTv.setText("已接收/未读");
                }
            }
        }
        else{
            // All other types read getStatus. For founder "1", "2" gives sent/read, "0" gives
            // draft and anything else gives sent/unread. For other founders, "2" gives
            // received/read.
            if (data.getFounder().equals("1")) {
                //我生成的
                if (data.getStatus().equals("2")) {
                    holder.stateTv.setText("已发送/已读");
                } else if (data.getStatus().equals("0")) {
                    holder.stateTv.setText("暂存");
                } else {
                    holder.stateTv.setText("已发送/未读");
                }
            } else {
                //非我生成
                if (data.getStatus().equals("2")) {
                    holder.stateTv.setText("已接收/已读");
                } else {
                    holder.stateTv.setText("已接收/未读");
                }
            }
        }


        // This test checks the label just written instead of the raw codes, so renaming 暂存 above
        // would also change when send and remove appear.
        if(holder.stateTv.getText().toString().equals("暂存") && !isOver){
            holder.schemeSendBtn.setVisibility(View.VISIBLE);
            holder.schemeSendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A yes/no dialog asks for confirmation, and OnSendScheme is called only on
                    // "确定"; both buttons dismiss it.
                    CustomYesOrNoDialog yesOrNoDialog  = new CustomYesOrNoDialog(context);
                    yesOrNoDialog.setMessage("是否发送此方案");
                    yesOrNoDialog.setTitle("发送方案");
                    yesOrNoDialog.setNoOnclickListener("取消", new CustomYesOrNoDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            yesOrNoDialog.dismiss();
                        }
                    });
                    yesOrNoDialog.setYesOnclickListener("确定", new CustomYesOrNoDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            rvListener.OnSendScheme(position,data.getId(),type);
                            yesOrNoDialog.dismiss();
                        }
                    });
                    yesOrNoDialog.show();
                }
            });

        }else {
            // Setting GONE here is needed because a recycled holder may still show the button from
            // an earlier draft row.
            holder.schemeSendBtn.setVisibility(View.GONE);
        }

        // Founder "1" is shown as 学生, and any other founder shows the teacher name.
        holder.producerTv.setText(data.getFounder().equals("1") ? "学生" : data.getTeacherName());
        //选择状态
        if (data.getRecommend() != null && data.getRecommend().equals("1")) {
            //已填写
            holder.doneStateLl.setVisibility(View.VISIBLE);
            // Recommended rows show the opinion: null gives 未确认, "1" gives 同意, and any other value
            // gives 拒绝. Agree and reject are shown, and edit and remove are hidden.
            if (data.getStudentOpinion() == null) {
                holder.doneStateTv.setText("未确认");
            } else {
                if (data.getStudentOpinion().equals("1")) {
                    holder.doneStateTv.setText("同意");
                } else {
                    holder.doneStateTv.setText("拒绝");
                }
            }
            holder.removeBtn.setVisibility(View.GONE);
            holder.editBtn.setVisibility(View.GONE);
            holder.jujueBtn.setVisibility(View.VISIBLE);
            holder.tongyiBtn.setVisibility(View.VISIBLE);
        }
        //未填写
        else {
            // This branch handles rows that are not recommended.
            holder.doneStateLl.setVisibility(View.GONE);
            holder.jujueBtn.setVisibility(View.GONE);
            holder.tongyiBtn.setVisibility(View.GONE);
            // For AI and ZIZHU, edit and remove both show whatever the founder, status or isOver.
            if (type == ZIZHU || type == AI) {
                holder.editBtn.setVisibility(View.VISIBLE);
                holder.removeBtn.setVisibility(View.VISIBLE);
            }
            //自己发起的可以编辑 并且能删除
            else {
                // For other types, remove shows only on the user's own drafts, and a closed list
                // (isOver) hides edit, remove and send whatever the earlier steps chose.
                if (data.getFounder().equals("1")) {
                    //暂存状态可删除
                    if(holder.stateTv.getText().toString().equals("暂存")){
                        holder.removeBtn.setVisibility(View.VISIBLE);
                    }
                    else {
                        holder.removeBtn.setVisibility(View.GONE);
                    }
                } else {
                    holder.removeBtn.setVisibility(View.GONE);
                }
                //判断是否结单了
                if (isOver) {
                    //结单了不可删除  不可编辑  除预览
                    holder.removeBtn.setVisibility(View.GONE);
                    holder.editBtn.setVisibility(View.GONE);
                    holder.schemeSendBtn.setVisibility(View.GONE);
                } else {
                    //没结单
                    holder.editBtn.setVisibility(View.VISIBLE);
                }
            }


        }
        //编辑
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handlers are set on every bind even when the button is hidden, and they read
                // rvListener at click time.
                if (rvListener != null) {
                    rvListener.On206ItemEditClick(position, data);
                }
            }
        });
        //预览
        holder.previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvListener != null) {
                    rvListener.On206ItemPreviewClick(position, data);
                }
            }
        });
        //删除
        holder.removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with founder "0" ignore remove taps even if the button is visible.
                if (data.getFounder().equals("0")) {
                    return;
                }
                if (rvListener != null) {
                    rvListener.On206ItemRemoveCLick(position, data);
                }
            }
        });
        //同意、拒绝
        holder.tongyiBtn.setOnClickListener(v -> rvListener.OnTongYiClick(position, data.getId()));
        // Unlike edit, preview and remove, agree and reject here call rvListener with no null
        // check, so setRvListener must run before these buttons can be tapped.
        holder.jujueBtn.setOnClickListener(v -> rvListener.OnJuJueClick(position, data.getId()));
    }

    /**
     * 方案表item
     */
    private void fanganbiaoItem(@NonNull TianbaoListRvAdapter.ViewHolder holder, int position) {
        // Fills the same layout as the 206 rows, but status always comes from getStatus, the
        // selection image is not touched, and the edit and remove rules do not depend on type.
        Service_115Response.BodyBean.SchemeBean data = schemeBeans.get(position);
        holder.schemeNumTv.setText(position < 9 ? "0" + String.valueOf(position + 1) : String.valueOf(position + 1));
        holder.schemeCodeTv.setText(data.getSchemeNo());
        holder.schemeCreatTimeTv.setText(TimeUtils.parseAllDate(data.getTime()));
        if (data.getFounder().equals("1")) {
            //我生成的
            if (data.getStatus().equals("2")) {
                holder.stateTv.setText("已发送/已读");
            } else if (data.getStatus().equals("0")) {
                holder.stateTv.setText("暂存");
            } else {
                holder.stateTv.setText("已发送/未读");
            }
        } else {
            //非我生成
            if (data.getStatus().equals("2")) {
                holder.stateTv.setText("已接收/已读");
            } else {
                holder.stateTv.setText("已接收/未读");
            }
        }

        // Here send calls OnSendScheme at once with no confirmation dialog. It passes the current
        // type, which is the value from the last setDatas call or AI.
        if(holder.stateTv.getText().toString().equals("暂存") && !isOver){
            holder.schemeSendBtn.setVisibility(View.VISIBLE);
            holder.schemeSendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rvListener.OnSendScheme(position,data.getId(),type);
                }
            });

        }else {
            holder.schemeSendBtn.setVisibility(View.GONE);
        }
        // Founder "1" is shown as 学生, and any other founder shows the teacher name.
        holder.producerTv.setText(data.getFounder().equals("1") ? "学生" : data.getTeacherName());
        //选择状态
        if (data.getRecommend() != null && data.getRecommend().equals("1")) {
            //已填写
            holder.doneStateLl.setVisibility(View.VISIBLE);
            // Opinion mapping: null gives 未确认, "1" gives 同意, and anything else gives 拒绝.
            if (data.getStudentOpinion() == null) {
                holder.doneStateTv.setText("未确认");
            } else {
                if (data.getStudentOpinion().equals("1")) {
                    holder.doneStateTv.setText("同意");
                } else {
                    holder.doneStateTv.setText("拒绝");
                }
            }
            holder.removeBtn.setVisibility(View.GONE);
            holder.editBtn.setVisibility(View.GONE);
            holder.jujueBtn.setVisibility(View.VISIBLE);
            holder.tongyiBtn.setVisibility(View.VISIBLE);

        }
        //未填写
        else {
            holder.doneStateLl.setVisibility(View.GONE);
            holder.jujueBtn.setVisibility(View.GONE);
            holder.tongyiBtn.setVisibility(View.GONE);
            //自己发起的可以编辑 并且能删除
            if (data.getFounder().equals("1")) {
                //暂存状态可删除
                if(holder.stateTv.getText().toString().equals("暂存")){
                    holder.removeBtn.setVisibility(View.VISIBLE);
                }
                else {
                    holder.removeBtn.setVisibility(View.GONE);
                }
            } else {
                holder.removeBtn.setVisibility(View.GONE);
            }
            //判断是否结单了
            if (isOver) {
                //结单了不可删除  不可编辑  除预览
                holder.removeBtn.setVisibility(View.GONE);
                // A closed list overrides the choices above, so only preview stays available.
                holder.editBtn.setVisibility(View.GONE);
                holder.schemeSendBtn.setVisibility(View.GONE);
            } else {
                //没结单
                holder.editBtn.setVisibility(View.VISIBLE);
            }

        }
        //编辑
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvListener != null) {
                    rvListener.On115ItemEditClick(position, data);
                }
            }
        });
        //预览
        holder.previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvListener != null) {
                    rvListener.On115ItemPreviewClick(position, data);
                }
            }
        });
        //删除
        holder.removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in 206 rows, remove taps on founder "0" rows do nothing.
                if (data.getFounder().equals("0")) {
                    return;
                }
                if (rvListener != null) {
                    rvListener.On115ItemRemoveCLick(position, data);
                }
            }
        });
        //同意
        holder.tongyiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both the agree and the reject handler here check for a listener first.
                if (rvListener != null) {
                    rvListener.OnTongYiClick(position, data.getId());
                }
            }
        });
        //拒绝
        holder.jujueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rvListener != null) {
                    rvListener.OnJuJueClick(position, data.getId());
                }
            }
        });
    }

    /**
     * Uses the same order as getItemViewType. For example, with datas empty and four scheme beans,
     * the count is 4, and with both lists empty it is 0.
     */
    @Override
    public int getItemCount() {
        if(this.datas != null && this.datas.size() >0){
            return datas != null?datas.size():0;
        }//方案
        else if (schemeBeans != null && schemeBeans.size() >0){
            return schemeBeans != null?schemeBeans.size():0;
        }
        return 0;
    }

    /**
     * Click handlers read this field when tapped, so a listener set after binding still gets taps
     * from rows already on screen.
     */
    public void setRvListener(OnGuFenTianbaoRvListener rvListener) {
        this.rvListener = rvListener;
        notifyDataSetChanged();
    }

    /**
     * Six per-list callbacks have empty defaults, so implementers override only what they use.
     * Agree, reject and send must be implemented.
     */
    public interface OnGuFenTianbaoRvListener {

        //206方案表
        default void On206ItemRemoveCLick(int index, Service_206Response.BodyBean.PageBeanX.ListBean listBean) {
        }

        default void On206ItemEditClick(int index, Service_206Response.BodyBean.PageBeanX.ListBean listBean) {
        }

        default void On206ItemPreviewClick(int index, Service_206Response.BodyBean.PageBeanX.ListBean listBean) {
        }

        //115方案表
        default void On115ItemRemoveCLick(int index, Service_115Response.BodyBean.SchemeBean listBean) {
        }

        default void On115ItemEditClick(int index, Service_115Response.BodyBean.SchemeBean listBean) {
        }

        default void On115ItemPreviewClick(int index, Service_115Response.BodyBean.SchemeBean listBean) {
        }

        /**
         * Gets the row position and the id of the row's bean, not the bean itself.
         */
        void OnTongYiClick(int index, String id);

        void OnJuJueClick(int index, String id);

        /**
         * The type argument is the adapter's current type value, for both 206 and 115 rows.
         */
        void OnSendScheme(int index, String id,int type);

    }


    /**
     * Looks up each child view of the row layout once, so binding does not repeat the findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView schemeNumTv;
        private AppCompatTextView schemeCreatTimeTv;
        private AppCompatTextView schemeCodeTv;
        private AppCompatTextView producerTv;
        private AppCompatTextView stateTv;
        private AppCompatButton removeBtn;
        private AppCompatButton previewBtn;
        private AppCompatButton editBtn;
        private AppCompatButton jujueBtn;
        private AppCompatButton tongyiBtn;
        private AppCompatTextView doneStateTv;
        private LinearLayout doneStateLl;
        private AppCompatImageView selectImg;
        private AppCompatButton schemeSendBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            schemeNumTv = itemView.findViewById(R.id.scheme_num_tv);
            schemeCreatTimeTv = itemView.findViewById(R.id.scheme_creat_time_tv);
            schemeCodeTv = itemView.findViewById(R.id.scheme_code_tv);
            producerTv = itemView.findViewById(R.id.producer_tv);
            stateTv = itemView.findViewById(R.id.state_tv);
            removeBtn = itemView.findViewById(R.id.remove_btn);
            previewBtn = itemView.findViewById(R.id.preview_btn);
            editBtn = itemView.findViewById(R.id.edit_btn);
            jujueBtn = itemView.findViewById(R.id.jujue_btn);
            tongyiBtn = itemView.findViewById(R.id.tongyi_btn);
            doneStateTv = itemView.findViewById(R.id.done_state_tv);
            doneStateLl = itemView.findViewById(R.id.done_state_ll);
            selectImg = itemView.findViewById(R.id.select_img);
            schemeSendBtn = itemView.findViewById(R.id.scheme_send_btn);
        }
    }
}
