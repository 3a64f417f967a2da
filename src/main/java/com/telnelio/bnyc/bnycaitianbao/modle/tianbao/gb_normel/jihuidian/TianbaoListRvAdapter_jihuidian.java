/*
 * Binds each scheme from the 113 response to a row showing a two-digit index, scheme number,
 * formatted time, teacher name and a state label derived from the founder and state strings. The
 * label and the isOver flag together decide which buttons appear: send and remove only on draft
 * rows while isOver is false, and edit whenever isOver is false. Preview is never hidden here.
 * Button taps go to the registered listener, and send first asks for confirmation in a yes/no
 * dialog.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.jihuidian;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_113Response;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomYesOrNoDialog;
import com.telnelio.bnyc.bnycaitianbao.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class TianbaoListRvAdapter_jihuidian extends RecyclerView.Adapter<TianbaoListRvAdapter_jihuidian.ViewHolder> {
    OnJihuidianTianbaoRvListener rvListener;
    /**
     * Replaced by reference in setDatas. getItemCount tolerates null and then reports no rows.
     */
    private List<Service_113Response.BodyBean.BaseStudentOpportunityProgrammeBean> datas = new ArrayList<>();
    private Context context;
    private boolean isOver = false;// 是否查看

    /**
     * The list and the flag are set together before the full rebind, so every row's buttons match
     * the new flag.
     */
    public void setDatas(boolean isOver, List<Service_113Response.BodyBean.BaseStudentOpportunityProgrammeBean> datas) {
        this.datas = datas;
        this.isOver = isOver;
        notifyDataSetChanged();
    }

    /**
     * Edit, preview and remove have empty default bodies, so a listener may ignore them; only
     * OnSendScheme must be implemented.
     */
    public interface OnJihuidianTianbaoRvListener {
        default void On113ItemEditClick(int position,
                                        Service_113Response.BodyBean.BaseStudentOpportunityProgrammeBean bean) {
        }

        default void On113ItemPreviewClick(int position,
                                           Service_113Response.BodyBean.BaseStudentOpportunityProgrammeBean bean) {
        }

        default void On113ItemRemoveCLick(int position,
                                          Service_113Response.BodyBean.BaseStudentOpportunityProgrammeBean bean) {
        }

        void OnSendScheme(int position, String schemeId, int chuxuan);
    }


    public TianbaoListRvAdapter_jihuidian(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tianbao_gufen, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(TianbaoListRvAdapter_jihuidian.ViewHolder holder, int position) {
        gufenItem(holder, position);
    }

    private void gufenItem(ViewHolder holder, int position) {
        // data and position are captured by this bind's click listeners, so a tap reports the
        // entry the row was last bound to.
        Service_113Response.BodyBean.BaseStudentOpportunityProgrammeBean data = datas.get(position);
        String numStr = "";
        // Pads single digits: position 0 shows "01", position 8 shows "09", position 9 shows "10",
        // and position 99 shows "100".
        if (position < 9) {
            numStr = "0" + String.valueOf(position + 1);
        } else {
            numStr = String.valueOf(position + 1);
        }
        holder.schemeNumTv.setText(numStr);
        holder.schemeCodeTv.setText(data.getSchemeNo());
        holder.schemeCreatTimeTv.setText(TimeUtils.parseAllDate(data.getTime()));

        // With founder "1", state "3" gives 已发送/已读, "2" gives 暂存, and anything else gives 已发送/未读.
        // Any other founder gives 已接收/已读 for state "3" and 已接收/未读 otherwise, so 暂存 arises only
        // from founder "1" with state "2".
        if (data.getFounder().equals("1")) {
            if (data.getState().equals("3")) {
                holder.stateTv.setText("已发送/已读");
            } else if (data.getState().equals("2")) {
                holder.stateTv.setText("暂存");
            } else {
                holder.stateTv.setText("已发送/未读");
            }
        } else {
            if (data.getState().equals("3")) {
                holder.stateTv.setText("已接收/已读");
            } else {
                holder.stateTv.setText("已接收/未读");
            }
        }

        // The check reads back the label just set, so a row counts as a draft exactly when founder
        // is "1" and state is "2". The else branch must hide both buttons, because recycled
        // holders keep the visibility left by the row they showed before.
        if (holder.stateTv.getText().toString().equals("暂存") && !isOver) {
            holder.removeBtn.setVisibility(View.VISIBLE);
            holder.schemeSendBtn.setVisibility(View.VISIBLE);
            // The send listener is attached only in this branch. On other rows the button is
            // hidden, so a listener left over from an earlier bind cannot be tapped.
            holder.schemeSendBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomYesOrNoDialog yesOrNoDialog = new CustomYesOrNoDialog(context);
                    yesOrNoDialog.setMessage("是否发送此方案");
                    yesOrNoDialog.setTitle("发送方案");
                    yesOrNoDialog.setNoOnclickListener("取消", new CustomYesOrNoDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            yesOrNoDialog.dismiss();
                        }
                    });
                    // Only the confirm button forwards the send, passing the row's id and 5;
                    // cancel just closes the dialog.
                    yesOrNoDialog.setYesOnclickListener("确定", new CustomYesOrNoDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            rvListener.OnSendScheme(position, data.getId(), 5);
                            yesOrNoDialog.dismiss();
                        }
                    });
                    yesOrNoDialog.show();
                }
            });
        } else {
            holder.schemeSendBtn.setVisibility(View.GONE);
            holder.removeBtn.setVisibility(View.GONE);
        }

        holder.producerTv.setText(data.getTeacherName());

        // Both branches are needed for the same recycling reason: isOver true hides edit, and
        // false shows it again.
        if (isOver) {
            holder.editBtn.setVisibility(View.GONE);
        } else {
            holder.editBtn.setVisibility(View.VISIBLE);
        }

        // Each tap checks rvListener at click time, so a row bound before setRvListener still
        // reaches the listener once it is set.
        holder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rvListener != null) {
                    rvListener.On113ItemEditClick(position, data);
                }
            }
        });

        holder.previewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rvListener != null) {
                    rvListener.On113ItemPreviewClick(position, data);
                }
            }
        });

        // Attached on every bind even when hidden; it can only be tapped on a draft row while
        // isOver is false.
        holder.removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rvListener != null) {
                    rvListener.On113ItemRemoveCLick(position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setRvListener(OnJihuidianTianbaoRvListener rvListener) {
        this.rvListener = rvListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView schemeNumTv;
        private AppCompatTextView schemeCreatTimeTv;
        private AppCompatTextView schemeCodeTv;
        private AppCompatTextView producerTv;
        private AppCompatTextView stateTv;
        private AppCompatButton removeBtn;
        private AppCompatButton previewBtn;
        private AppCompatButton editBtn;
        private AppCompatTextView producerTitleTv;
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
            producerTitleTv = itemView.findViewById(R.id.producer_title_tv);
            schemeSendBtn = itemView.findViewById(R.id.scheme_send_btn);
        }
    }
}
