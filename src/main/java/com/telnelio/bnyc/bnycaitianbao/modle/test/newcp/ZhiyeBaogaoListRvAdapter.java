/*
 * Binds a list of occupation evaluation schemes into rows that show a 1-based row number, the
 * scheme number and a check button. A tap on the button is forwarded, with the row position and
 * its scheme, to the OnZYBaogaoListRvListener registered through setRvListener.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.newcp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_024Response;

import java.util.ArrayList;
import java.util.List;

class ZhiyeBaogaoListRvAdapter extends RecyclerView.Adapter<ZhiyeBaogaoListRvAdapter.ViewHolder> {

    /**
     * Starts as an empty list. setData may replace it with null, which getItemCount reports as
     * zero rows.
     */
    List<Service_024Response.BodyBean.BaseOccupationEvaluationSchemesBean> datas = new ArrayList<>();
    Context context;
    OnZYBaogaoListRvListener rvListener;

    public ZhiyeBaogaoListRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference itself and redraws every row, so later changes the caller
     * makes to that list show up after the next notify.
     */
    public void setData(List<Service_024Response.BodyBean.BaseOccupationEvaluationSchemesBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zhiye_boagao, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final Service_024Response.BodyBean.BaseOccupationEvaluationSchemesBean data = datas.get(i);
        viewHolder.schemeCodeTv.setText(data.getSchemeNo());
        // The row number shown to the user is the position plus one, so the first row reads 1.
        viewHolder.schemeNumTv.setText(String.valueOf(i + 1));
        // Final copy for the anonymous listener; a tap reports the position the row had when it
        // was bound.
        final int position = i;
        viewHolder.checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rvListener must be set before any tap, since it is called here without a null
                // check.
                rvListener.OnItemClick(position, data);
            }
        });
    }

    public void setRvListener(OnZYBaogaoListRvListener rvListener) {
        this.rvListener = rvListener;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView schemeNumTv;
        private AppCompatTextView schemeCodeTv;
        private AppCompatButton checkBtn;


        public ViewHolder(View view) {
            super(view);

            schemeNumTv = (AppCompatTextView) view.findViewById(R.id.scheme_num_tv);
            schemeCodeTv = (AppCompatTextView) view.findViewById(R.id.scheme_code_tv);
            checkBtn = (AppCompatButton) view.findViewById(R.id.check_btn);
        }
    }

    /**
     * Implemented by ZhuanyeBaoGaoListActivity, which opens the report for the tapped scheme.
     */
    interface OnZYBaogaoListRvListener {
        void OnItemClick(int position, Service_024Response.BodyBean.BaseOccupationEvaluationSchemesBean data);
    }
}
