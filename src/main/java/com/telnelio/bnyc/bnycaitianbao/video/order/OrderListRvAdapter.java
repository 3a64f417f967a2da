/*
 * Binds a list of orders to RecyclerView rows, inflating one item layout per row. setListBeans
 * swaps in the data and rebinds every row, and onBindViewHolder fills each row from its bean. The
 * pay state picks the row's label and color through getPayState and getPayStateColor, and it also
 * decides whether the prompt line and the review button appear. Taps on a row and on its review
 * button go to the listener set with setOnItemOrderListener, together with the row's position and
 * bean.
 */
package com.telnelio.bnyc.bnycaitianbao.video.order;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.video.AppOrderBean;
import com.telnelio.bnyc.bnycaitianbao.utils.DateUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderListRvAdapter extends RecyclerView.Adapter<OrderListRvAdapter.ViewHolder> {
    /**
     * Used to inflate rows, load images and resolve color resources.
     */
    Context context;

    /**
     * Pay state codes matched against getPay_states; the same numbers drive the label, the color,
     * the prompt line and the review button.
     */
    private final static int ORDER_non_payment = 1;//未支付
    private final static int ORDER_paid = 2;//已支付
    private final static int ORDER_timeout = 3;//超时
    private final static int ORDER_del = 4;//已删除
    private final static int ORDER_refund = 5;//退款中
    private final static int ORDER_refunded = 6;//已退款
    private final static int ORDER_finish = 7;//已完成
    private final static int ORDER_cancel = 8;//已取消
    /**
     * Held by reference exactly as passed to setListBeans; it is null until then, which
     * getItemCount treats as an empty list.
     */
    List<AppOrderBean.DataBean.ListBean> listBeans;
    OnItemOrderListener onItemOrderListener;

    public void setListBeans(List<AppOrderBean.DataBean.ListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    public OrderListRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( context ).inflate( R.layout.item_order_list_rv, parent, false );
        ViewHolder holder = new ViewHolder( view );
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are reused for other positions, so visibility and listeners are set in both
        // branches of each check below.
        AppOrderBean.DataBean.ListBean listBean = listBeans.get( position );
        // 设置圆角图片
        RequestOptions options =
                new RequestOptions()
                        .transform( new RoundedCornersTransformation( UiUtil.dip2Px( context, 5 ), 0 ))
                        .error( R.mipmap.img_default )
                        .placeholder( R.mipmap.img_default );
        // Loads the cover with 5dp rounded corners, using the default picture while loading and on
        // error.
        Glide.with( context )
                .load( listBean.getCourse_cover() )
                .apply( options )
                .into( holder.orderShowImg );
        holder.orderCodeTv.setText( "订单编号: "+listBean.getOrder_number() );
        holder.orderStateTv.setText( getPayState( listBean.getPay_states() ) );
        holder.orderStateTv.setTextColor(context.getResources().getColor(getPayStateColor(listBean.getPay_states())) );
        holder.orderTitleTv.setText( listBean.getShop_name() );
        holder.orderTimeTv.setText( DateUtil.timestampToString(Integer.valueOf(listBean.getCreated_at())) );
        String moneyInFloat = StringUtil.getMoneyInFloat( listBean.getOrder_price() );
        // An amount with a decimal point gets its fraction shrunk. For "12.50", indexOf gives 2,
        // so ".50" (index 2 to 5) is drawn at 0.8 size; an amount without a point is set as is.
        if (moneyInFloat.contains( "." )){
            SpannableString spanString = new SpannableString(moneyInFloat);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
            spanString.setSpan(relativeSizeSpan, moneyInFloat.indexOf( "."), moneyInFloat.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.orderMoneyTv.setText( spanString );
        }else {
            holder.orderMoneyTv.setText( moneyInFloat );
        }
        // The prompt line shows only for unpaid orders with a non-empty prompt; otherwise it is
        // set GONE, so a reused row does not keep an old prompt.
        if (listBean.getPay_states() == ORDER_non_payment  && null != listBean.getPrompt() && !listBean.getPrompt().equals( "" )){
            holder.orderMsgTv.setVisibility( View.VISIBLE );
            holder.orderMsgTv.setText( listBean.getPrompt() );
        }else {
            holder.orderMsgTv.setVisibility( View.GONE );
        }
        // States 1 to 6 and 8 all fall through to hiding the review button, and only state 7 shows
        // it.
        switch (listBean.getPay_states()){
            case ORDER_non_payment://未支付

            case ORDER_paid://已支付

            case ORDER_timeout://超时

            case ORDER_del://已删除

            case ORDER_refund://退款中

            case ORDER_refunded://已退款

            case ORDER_cancel://已取消

                holder.orderPinglunBtnTv.setVisibility( View.GONE );
                break;
            case ORDER_finish://已完成

                holder.orderPinglunBtnTv.setVisibility( View.VISIBLE );
                // is_evaluate 1 means a review was already given, so the listener is cleared and a
                // reused row cannot open the review flow again.
                if (listBean.getIs_evaluate()==1){
                    holder.orderPinglunBtnTv.setText( "已经评价" );
                    holder.orderPinglunBtnTv.setOnClickListener( null );
                }else {
                    holder.orderPinglunBtnTv.setText( "去评价" );
                    holder.orderPinglunBtnTv.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Called without a null check, so a listener must be set before a
                            // finished, unreviewed row is tapped.
                            onItemOrderListener.OnItemEvaluation( position,listBean );
                        }
                    } );
                }
                break;
        }

        // A row tap is ignored while no listener is set; the listener receives the position
        // captured at bind time.
        holder.clickLayout.setOnClickListener( new View.OnClickListener() {//item点击
            @Override
            public void onClick(View v) {
                if (null != onItemOrderListener){
                    onItemOrderListener.OnItemClick( position,listBean );
                }
            }
        } );
    }

    @Override
    public int getItemCount() {
        return null == listBeans ? 0 : listBeans.size();
    }

    /**
     * Stores the listener and rebinds all rows.
     */
    public void setOnItemOrderListener(OnItemOrderListener onItemOrderListener){
        this.onItemOrderListener = onItemOrderListener;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per inflated item, so binding only has to set values.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder{
        private AppCompatTextView orderTimeTv;
        private AppCompatTextView orderPinglunBtnTv;
        private AppCompatTextView orderCodeTv;
        private AppCompatTextView orderMsgTv;
        private AppCompatImageView orderShowImg;
        private AppCompatTextView orderTitleTv;
        private AppCompatTextView orderMoneyTv;
        private AppCompatTextView orderStateTv;
        private LinearLayout clickLayout;

        public ViewHolder(@NonNull View itemView) {
            super( itemView );
            orderTimeTv = itemView.findViewById( R.id.order_time_tv );
            orderPinglunBtnTv = itemView.findViewById( R.id.order_pinglun_btn_tv );
            orderCodeTv = itemView.findViewById( R.id.order_code_tv );
            orderMsgTv = itemView.findViewById( R.id.order_msg_tv );
            orderShowImg = itemView.findViewById( R.id.order_show_img );
            orderTitleTv = itemView.findViewById( R.id.order_title_tv );
            orderMoneyTv = itemView.findViewById( R.id.order_money_tv );
            orderStateTv = itemView.findViewById( R.id.order_state_tv );
            clickLayout = itemView.findViewById( R.id.click_layout );
        }
    }

    /**
     * Maps a pay state to its label; any code outside 1 to 8 gives an empty string.
     */
    private String getPayState(int paySatates){
        String msg = "";
        switch (paySatates){
            case ORDER_non_payment:
                msg = "未支付";
                break;
            case ORDER_paid:
                msg = "已支付";
                break;
            case ORDER_timeout:
                msg = "已超时";
                break;
            case ORDER_del:
                msg = "已删除";
                break;
            case ORDER_refund:
                msg = "退款中";
                break;
            case ORDER_refunded:
                msg = "已退款";
                break;
            case ORDER_finish:
                msg = "已完成";
                break;
            case ORDER_cancel:
                msg = "已取消";
                break;
        }
        return msg;
    }

    /**
     * Returns a color resource id, not a color: 1 is orange, 7 is green, 2, 3 and 5 are red, and
     * 4, 6 and 8 are gray. The default case is written first but applies only when no case
     * matches, so unknown codes are red.
     */
    private Integer getPayStateColor(int paySatates){
        Integer code ;
        switch (paySatates){
            default:
                code = R.color.colorRed_FB5A64;
                break;
            case ORDER_non_payment:
                code  = R.color.colorOrg_f5a34e;
                break;
            case ORDER_finish:
                code  = R.color.colorGreen_3BD8BC;
                break;
            case ORDER_paid:
            case ORDER_timeout:
            case ORDER_refund:
                code  = R.color.colorRed_FB5A64;
                break;
            case ORDER_del:
            case ORDER_refunded:
            case ORDER_cancel:
                code  = R.color.colorTextGray_999999;
                break;

        }

        return code;
    }
    /**
     * Callbacks for row taps and review-button taps, each given the position and bean that were
     * bound.
     */
    public interface OnItemOrderListener{
        void OnItemClick(int position, AppOrderBean.DataBean.ListBean listBean);
        void OnItemEvaluation(int position, AppOrderBean.DataBean.ListBean listBean);
    }
}
