/*
 * Shows a list of CPAddressBean.AddressItemBean entries in a dialog anchored to the bottom of the
 * screen, and passes a tapped entry back through a callback. The constructor inflates the layout
 * and attaches an inner adapter, and onCreate installs that view and sizes the window. Callers
 * register a listener and then call show(list, type). The adapter reads the shared listData and
 * type fields each time a row is bound or tapped, so the callback gets the latest type together
 * with the item's getI() and getN() values.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.test.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.modle.test.bean.CPAddressBean;

import java.util.List;

public class CPDialogView extends Dialog {

    private Context context;
    private View view;
    private ListView listView;
    private Adapter adapter;
    private List<CPAddressBean.AddressItemBean> listData;
    private int type;

    public CPDialogView(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        // Inflated with a null parent, so the root's layout_width and layout_height are not
        // applied; the window size set in onCreate governs instead.
        view = LayoutInflater.from(context).inflate(R.layout.view_cp_dialog_list, null);
        initListView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 300dp is converted to pixels by dip2px, giving for example 600 px at density 2.0.
        params.height = dip2px(context, 300);
        window.setAttributes(params);


    }

    public void show(List<CPAddressBean.AddressItemBean> listData, int type) {
        this.type = type;
        this.listData = listData;
        // Setting the adapter again makes the ListView drop its rows and query getCount for the
        // new list; the adapter itself never calls notifyDataSetChanged.
        listView.setAdapter(adapter);
        show();
    }

    /**
     * The click handler calls this listener without a null check, so it must be set before the
     * dialog is shown.
     */
    private OnItemClickIF onItemClickIF;

    public void setOnItemClickListener(OnItemClickIF onItemClickIF) {
        this.onItemClickIF = onItemClickIF;
    }

    public interface OnItemClickIF {
        void onItemClickIF(int type, String id, String name);
    }

    private void initListView() {
        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new Adapter();
        listView.setAdapter(adapter);
    }

    private class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Before the first show() the list is null and the dialog has zero rows, which lets
            // the constructor attach the adapter early.
            return listData == null ? 0 : listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder myViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_cp_dialog_list, null);
                myViewHolder = new ViewHolder(convertView);
                convertView.setTag(myViewHolder);
            } else {
                myViewHolder = (ViewHolder) convertView.getTag();
            }
            myViewHolder.title.setText(listData.get(position).getN());
            // A fresh listener is set on every bind, so a recycled row reports its current
            // position rather than the one it was first built for.
            myViewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickIF.onItemClickIF(type, listData.get(position).getI(), listData.get(position).getN());
                }
            });
            return convertView;
        }

        private class ViewHolder {
            private View view;
            private TextView title;

            public ViewHolder(View view) {
                this.view = view;
                title = (TextView) view.findViewById(R.id.title);
            }
        }

    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 300dp at density 2.625 gives
        // 787.5 + 0.5 = 788.
        return (int) (dpValue * scale + 0.5f);
    }


}
