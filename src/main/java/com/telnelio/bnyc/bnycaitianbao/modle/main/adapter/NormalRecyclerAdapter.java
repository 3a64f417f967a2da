/*
 * Feeds an endlessly looping image banner. It reports Integer.MAX_VALUE items and maps each
 * adapter position onto urlList with a modulo, so scrolling past the last image comes back to the
 * first. Each entry is handed to Glide unchanged, with icon_banner_top used as placeholder and
 * error image. Clicks go to the banner's listener with the wrapped index, not the raw adapter
 * position.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.library.banner.RecyclerViewBannerBase;

import java.util.List;

public class NormalRecyclerAdapter extends RecyclerView.Adapter<NormalRecyclerAdapter.NormalHolder> {
    private Context context;
    private RecyclerViewBannerBase.OnBannerItemClickListener onBannerItemClickListener;
    private List<Object> urlList;

    public NormalRecyclerAdapter(Context context, List<Object> list, RecyclerViewBannerBase.OnBannerItemClickListener onBannerItemClickListener) {
        this.context = context;
        this.urlList = list;
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @NonNull
    @Override
    public NormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NormalHolder holder, final int position) {
        // With no images the row is left unbound, which also avoids a modulo by zero below.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        // With three images, adapter position 7 gives 7 % 3 = 1, which is the second image.
        Object url = urlList.get(position % urlList.size());/*这里的url可以是图片地址或resId*/
        AppCompatImageView image = holder.image;
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_banner_top)
                .placeholder(R.mipmap.icon_banner_top);
        Glide.with(context).load(url).apply(options).into(image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    // Applies the same modulo, so the listener always receives an index inside
                    // urlList.
                    onBannerItemClickListener.onItemClick(position % urlList.size());/*点击事件也做了对应的转换*/
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The huge count lets the list keep scrolling in either direction, and the modulo in
        // binding keeps every lookup within urlList.
        return Integer.MAX_VALUE;/*将总数设为最大值*/
    }

    /**
     * Banner的ViewHolder,这些都是对应的,可以根据不同的条目Layout定义不同的ViewHolder
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView image;

        NormalHolder(View itemView) {
            super(itemView);
            image = (AppCompatImageView) itemView.findViewById(R.id.image);
        }
    }
}
