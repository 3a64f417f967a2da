/*
 * A RecyclerView adapter that shows two lists of speciality-plan entries in one scroll: the
 * selected entries first, numbered and with a checkbox, then the remaining candidate entries.
 * Adapter positions below selectedList.size() index into selectedList, and later positions index
 * into datas after subtracting that size. Tapping any row moves its entry from one list to the
 * other and rebinds every row. setDatas and addDatas drop candidates whose speciality name matches
 * a selected entry, so the selection should be set before them for that filter to apply. Taps on
 * the school name or "more" go to the listener set through setEditRvListener.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_new.new_gaokao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.bnyc.bnycaitianbao.R;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_133Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_145Response;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.ShowDialogUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.MarqueeText;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SchemeEditRvAdapter_new extends RecyclerView.Adapter<SchemeEditRvAdapter_new.ViewHolder> {
    /**
     * View-type codes: a position below selectedList.size() gets 0, and any later position gets 1.
     */
    private final static int TYPE_SELECTED_LIST = 0;
    private final static int TYPE_DATAS = 1;
    /**
     * Candidate rows shown after the selected ones; a row's index here is its adapter position
     * minus selectedList.size().
     */
    List<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> datas = new ArrayList<>();
    String openPos = "";
    /**
     * Rebuilt on every bind and shared by both bind paths: rounded corners plus the default school
     * image as placeholder and error image.
     */
    private RequestOptions options;
    private int specialityCountForPlan = 0;
    private int universityCountForPlan = 0;
    /**
     * Selected rows, shown first. setSelectDatas replaces this reference, so row taps add to and
     * remove from the caller's own list.
     */
    List<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> selectedList = new ArrayList<>();

    /**
     * The filter removes matches from the passed-in list itself before keeping it, comparing
     * entries by speciality name only.
     */
    public void setDatas(List<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> datas) {
        // Drop entries whose speciality is already in the selected list
        for (int i = 0; i < selectedList.size(); i++) {
            for (int j = 0; j < datas.size(); j++) {
                if(selectedList.get(i).getSpecialityName().equals(datas.get(j).getSpecialityName())){
                    datas.remove(datas.get(j));
                    // Stepping back after a removal rechecks slot j, which now holds the next
                    // element. Example: datas [A,B,B,C] with B selected; at j=1 the first B goes,
                    // j returns to 0, then j=1 finds and removes the second B, leaving [A,C].
                    j--;
                }
            }
        }
        // The filtered list is kept by reference, not copied.
        this.datas = datas;
        openPos = "";
        notifyDataSetChanged();
    }

    /**
     * Same name filter as setDatas, but only the incoming page is filtered; entries already in
     * datas are not checked again.
     */
    public void addDatas(List<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> infosBeans) {
        for (int i = 0; i < selectedList.size(); i++) {
            for (int j = 0; j < infosBeans.size(); j++) {
                if(selectedList.get(i).getSpecialityName().equals(infosBeans.get(j).getSpecialityName())){
                    infosBeans.remove(infosBeans.get(j));
                    j--;
                }
            }
        }
        this.datas.addAll(infosBeans);
        notifyDataSetChanged();
    }

    /**
     * No filtering happens here, so candidates already in datas whose names match the new
     * selection stay listed until setDatas runs again.
     */
    public void setSelectDatas(List<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> datas) {
        this.selectedList = datas;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, which row taps keep changing.
     */
    public List<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> getSelectedList(){
        return selectedList;
    }

    // Selected items are shown first, followed by the remaining data items
    @Override
    public int getItemViewType(int position) {
        // Example: with 3 selected entries, position 2 is a selected row and position 3 maps to
        // datas index 0.
        if (position < selectedList.size()) {
            return TYPE_SELECTED_LIST;
        } else {
            return TYPE_DATAS;
        }
    }

    Context context;

    public SchemeEditRvAdapter_new(Context context, int universityCountForPlan, int specialityCountForPlan) {
        this.context = context;
        this.specialityCountForPlan = specialityCountForPlan;
        this.universityCountForPlan = universityCountForPlan;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scheme_edit_new, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The 10dp corner radius is converted to pixels for the current display before building
        // the transform.
        options = new RequestOptions().transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10.0f), 0))
                .error(R.mipmap.img_school_default)
                .placeholder(R.mipmap.img_school_default);

        switch (getItemViewType(position)) {
            case TYPE_SELECTED_LIST:
                selectedItem(holder, position);
                break;
            case TYPE_DATAS:
                datasItem(holder, position);
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void selectedItem(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean data = selectedList.get(position);
        Glide.with(context).load(data.getLogo()).apply(options).into(holder.schoolBadgeImg);
        holder.schemeNumTv.setVisibility(View.VISIBLE);
        holder.schemeNumTv.setText(String.valueOf(position + 1));
        holder.schoolNameTv.setText(data.getUniversityName());
        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRvListener.OnSchoolItemShow(position, data);
            }
        });
        holder.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRvListener.OnSchoolItemShow(position, data);
            }
        });
        // The score-info object is read for score, ranking and plan count, and each value passes
        // through StringUtils.IsNullStringToXiegang before display.
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeNewPlanSpecialityScoreInfo().getMinScore()));
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeNewPlanSpecialityScoreInfo().getMinRanking()));
        holder.kemuTv.setText(StringUtils.IsNullStringToXiegang(data.getSubject()));
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeNewPlanSpecialityScoreInfo().getPlanNum()));

        // Tags come from universityUnique; the old tag views are removed first because a recycled
        // holder may still hold another row's tags. An empty value hides the row as INVISIBLE, so
        // its space is kept.
        if (data.getUniversityUnique() != null && !data.getUniversityUnique().equals("")) {
            holder.tabLl.setVisibility(View.VISIBLE);
            final String ua = data.getUniversityUnique();
            // The split uses the full-width comma, so "a，b" gives two tags, while an ASCII comma
            // gives no split and one tag.
            final String[] del = ua.split("，");  //用split把字符串分割为字符串数组
            holder.tabLl.removeAllViews();
            for (String s : del) {
                View views;
                views = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                AppCompatTextView textView = views.findViewById(R.id.type_tv);
                textView.setText(s);
                holder.tabLl.addView(views);
            }
        } else {
            holder.tabLl.setVisibility(View.INVISIBLE);
        }
        // Type, nature and province are joined with slashes; String.format prints a null value as
        // "null".
        holder.schoolTypeTv.setText(String.format("%s/%s/%s", data.getUniversityType(), data.getSchoolNature(), data.getProvinceName()));
        holder.majorNameTv.setText(data.getSpecialityName());
        // Only selected rows get this long-press dialog. Returning false leaves the event
        // unconsumed.
        holder.majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ShowDialogUtil.showMajor(context, data.getSpecialityName());
                return false;
            }
        });
        holder.gailvTv.setText(String.format("概率 %s", StringUtils.IsNullGLStringToXiegang(data.getSpecialityRate())));

        // Toggling the selection: an entry already selected goes back to the front of datas, and
        // any other entry is appended to selectedList and removed from datas. Example: selected
        // [A,B], tap A gives selected [B] and datas [A, ...]. Both lists shift, so the whole list
        // is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedList.contains(data)) {
                    datas.add(0, data);
                    selectedList.remove(data);
                } else {
                    selectedList.add(data);
                    datas.remove(data);
                }
                SchemeEditRvAdapter_new.this.notifyDataSetChanged();
            }
        });
        // The checkbox shows whether selectedList holds this entry, compared with equals.
        if (selectedList.contains(data)) {
            holder.majorCheckbox.setChecked(true);
        } else {
            holder.majorCheckbox.setChecked(false);
        }

    }

    @SuppressLint("SetTextI18n")
    private void datasItem(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Example: with 2 selected entries, adapter position 5 reads datas index 3.
        Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean data = datas.get(position - selectedList.size());
        Glide.with(context).load(data.getLogo()).apply(options).into(holder.schoolBadgeImg);
        // The number is hidden with GONE because a recycled holder may have shown it as a selected
        // row.
        holder.schemeNumTv.setVisibility(View.GONE);
        holder.schoolNameTv.setText(data.getUniversityName());
        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the adapter position captured at bind time, not an index
                // into datas.
                editRvListener.OnSchoolItemShow(position, data);
            }
        });
        holder.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRvListener.OnSchoolItemShow(position, data);
            }
        });
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeNewPlanSpecialityScoreInfo().getMinScore()));
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeNewPlanSpecialityScoreInfo().getMinRanking()));
        holder.kemuTv.setText(StringUtils.IsNullStringToXiegang(data.getSubject()));
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeNewPlanSpecialityScoreInfo().getPlanNum()));

        if (data.getUniversityUnique() != null && !data.getUniversityUnique().equals("")) {
            holder.tabLl.setVisibility(View.VISIBLE);
            final String ua = data.getUniversityUnique();
            final String[] del = ua.split("，");  //用split把字符串分割为字符串数组
            holder.tabLl.removeAllViews();
            for (String s : del) {
                View views;
                views = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                AppCompatTextView textView = views.findViewById(R.id.type_tv);
                textView.setText(s);
                holder.tabLl.addView(views);
            }
        } else {
            holder.tabLl.setVisibility(View.INVISIBLE);
        }
        holder.schoolTypeTv.setText(String.format("%s/%s/%s", data.getUniversityType(), data.getSchoolNature(), data.getProvinceName()));
        holder.majorNameTv.setText(data.getSpecialityName());
        holder.gailvTv.setText(String.format("概率 %s", StringUtils.IsNullGLStringToXiegang(data.getSpecialityRate())));

        // Same toggle as for selected rows. A tapped candidate is appended to the end of
        // selectedList, so after the rebind it becomes the last numbered row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedList.contains(data)) {
                    datas.add(0, data);
                    selectedList.remove(data);
                } else {
                    selectedList.add(data);
                    datas.remove(data);
                }
                SchemeEditRvAdapter_new.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds the views of one item_scheme_edit_new row, looked up once so that binds can reuse
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView schemeNumTv, projectNumTv, minTidangScoreTv, minRankTv, kemuTv;
        private AppCompatCheckBox majorCheckbox;
        private AppCompatImageView schoolBadgeImg;
        private MarqueeText schoolNameTv;
        private LinearLayout tabLl;
        private TextView schoolTypeTv, majorNameTv, gailvTv, moreTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            schemeNumTv = itemView.findViewById(R.id.scheme_num_tv);
            majorCheckbox = itemView.findViewById(R.id.major_checkbox);
            schoolBadgeImg = itemView.findViewById(R.id.school_badge_img);
            schoolNameTv = itemView.findViewById(R.id.school_name_tv);
            tabLl = itemView.findViewById(R.id.tab_ll);
            schoolTypeTv = itemView.findViewById(R.id.school_type_tv);
            moreTv = itemView.findViewById(R.id.more_tv);
            majorNameTv = itemView.findViewById(R.id.major_name_tv);
            gailvTv = itemView.findViewById(R.id.gailv_tv);
            projectNumTv = itemView.findViewById(R.id.project_num_tv);
            minTidangScoreTv = itemView.findViewById(R.id.min_tidang_score_tv);
            minRankTv = itemView.findViewById(R.id.min_rank_tv);
            kemuTv = itemView.findViewById(R.id.kemu_tv);
        }
    }


    OnSchemeEditRvListener editRvListener;

    /**
     * The listener is read from this field when a click happens, and the call also rebinds all
     * rows.
     */
    public void setEditRvListener(OnSchemeEditRvListener editRvListener) {
        this.editRvListener = editRvListener;
        notifyDataSetChanged();
    }

    public interface OnSchemeEditRvListener {
        /**
         * In this adapter, only school-name and "more" taps call this, on both selected rows and
         * candidate rows.
         */
        void OnSchoolItemShow(int pos, Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean data);

        void OnMajorItemShow(int pos, int tabPos, Service_133Response.BodyBean.BasicSpecialityinfosBean basicSpecialityinfosBean);

        void OnFItemClick(int pos, Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean data);
    }

    @Override
    public int getItemCount() {
        // The total is the sum of both list sizes, and a null list counts as zero.
        return (datas == null ? 0 : datas.size()) + (selectedList == null ? 0 : selectedList.size());
    }

}
