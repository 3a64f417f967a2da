/*
 * Renders a list of VIP plan entries. Each row shows a formatted price, the classify name, a fixed
 * 到期日 label with end_at, and a background colour that repeats every three rows. Rows reuse their
 * view holders through the view tag, and tapping a row forwards its position and entry to the
 * registered OnVipPayGvListener. The list can be passed to the constructor or replaced later with
 * setChildBeans, which refreshes the views.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.user.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppVipListBean;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtil;

import java.util.List;

class VipPayGvAdapter extends BaseAdapter {
    Context context;
    List<AppVipListBean.DataBean.ListBean.ChildBean> childBeans;

    /**
     * Replaces the list reference and redraws. A null list is allowed and shows no rows.
     */
    public void setChildBeans(List<AppVipListBean.DataBean.ListBean.ChildBean> childBeans) {
        this.childBeans = childBeans;
        notifyDataSetChanged();
    }

    public VipPayGvAdapter(Context context) {
        this.context = context;
    }

    public VipPayGvAdapter(Context context, List<AppVipListBean.DataBean.ListBean.ChildBean> childBeans) {
        this.context = context;
        this.childBeans = childBeans;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested before a list is set.
        return childBeans == null ? 0 : childBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return childBeans == null ? null : childBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view. Otherwise the holder stored
        // in the recycled view's tag is reused, which skips the lookups in ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vip_pay, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AppVipListBean.DataBean.ListBean.ChildBean childBean = childBeans.get(position);
        String moneyStr = StringUtil.getMoneyInFloat(childBean.getPrice());
        viewHolder.moneyTv.setText(moneyStr);
        viewHolder.titleTv.setText(childBean.getClassify_name());
        viewHolder.timeTypeTv.setText("到期日");
        viewHolder.timeTv.setText(childBean.getEnd_at());
        // The background cycles by position modulo 3: 0 gives orange-yellow, 1 green and 2 red, so
        // position 4 gives 1 and is green. Every recycled row is reassigned here, so no colour
        // carries over from its previous position.
        switch (position % 3) {
            case 0:
                viewHolder.vipPayLayout.setBackgroundResource(R.drawable.round_radius_21_lr_organ_yellow);
                break;
            case 1:
                viewHolder.vipPayLayout.setBackgroundResource(R.drawable.round_radius_21_lr_green);
                break;
            case 2:
                viewHolder.vipPayLayout.setBackgroundResource(R.drawable.round_radius_21_lr_red_li);
                break;

        }
        // The listener is read when the row is tapped, and there is no null check, so it must be
        // set before any tap. The position and childBean passed are the ones captured when this
        // row was bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVipPayGvListener.onItemClick(position, childBean);
            }
        });
        return convertView;
    }


    class ViewHolder {
        private TextView moneyTv;
        private TextView timeTypeTv;
        private TextView timeTv;
        private TextView titleTv;
        private LinearLayout vipPayLayout;
        private View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            moneyTv = itemView.findViewById(R.id.money_tv);
            timeTypeTv = itemView.findViewById(R.id.time_type_tv);
            titleTv = itemView.findViewById(R.id.title_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            vipPayLayout = itemView.findViewById(R.id.vip_pay_layout);
        }
    }

    public void setOnVipPayGvListener(OnVipPayGvListener onVipPayGvListener) {
        this.onVipPayGvListener = onVipPayGvListener;
        notifyDataSetChanged();
    }

    OnVipPayGvListener onVipPayGvListener;

    public interface OnVipPayGvListener {
        void onItemClick(int position, AppVipListBean.DataBean.ListBean.ChildBean data);
    }
}
