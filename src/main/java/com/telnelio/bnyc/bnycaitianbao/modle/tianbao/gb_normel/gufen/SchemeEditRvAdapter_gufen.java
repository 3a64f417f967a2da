/*
 * Shows a two-part list of school cards for editing a plan: schools already chosen come first and
 * are numbered from 1, and the remaining candidate schools follow them. Tapping a card's expand
 * icon stores that school's name in openPos, empties zhuanyeList and asks the listener for majors;
 * the majors arrive through setZhuanyeList and are drawn under the one open card. On a candidate
 * card, tapping a major moves the school into selectedList with that major, within
 * universityCountForPlan. On a chosen card, tapping a major toggles it within
 * specialityCountForPlan, and a school left with no majors, or removed with its icon, goes back to
 * the top of datas. Each change ends in notifyDataSetChanged, so all rows and the positions their
 * listeners capture are rebuilt.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.gufen;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_116Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_133Response;
import com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util.ShowDialogUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.StringUtils;
import com.telnelio.bnyc.bnycaitianbao.utils.ToastUtil;
import com.telnelio.bnyc.bnycaitianbao.utils.UiUtil;
import com.telnelio.bnyc.bnycaitianbao.view.MarqueeText;
import com.telnelio.bnyc.bnycaitianbao.view.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SchemeEditRvAdapter_gufen extends RecyclerView.Adapter<SchemeEditRvAdapter_gufen.ViewHolder> {
    /**
     * Candidate schools not yet chosen. They are shown after every entry of selectedList, so
     * adapter position p maps to datas index p minus selectedList.size().
     */
    List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas = new ArrayList<>();
    /**
     * Receives every click and expand event. Handlers call it without a null check, so it must be
     * set before any row can be tapped.
     */
    OnSchemeEditRvListener editRvListener;
    /**
     * University name of the single expanded card, or an empty string when no card is open.
     * Because only one name is kept, opening a card collapses any other.
     */
    String openPos = "";
    Context context;
    /**
     * Glide request options. They are rebuilt on every bind and shared by both row kinds.
     */
    private RequestOptions options;
    /**
     * Maximum number of majors one chosen school may hold. Adding is allowed only while this is
     * greater than that school's current major count.
     */
    private int specialityCountForPlan = 0;
    /**
     * Maximum number of chosen schools. A candidate can be promoted only while this is greater
     * than selectedList.size().
     */
    private int universityCountForPlan = 0;
    /**
     * Chosen schools, kept in order. Each one carries its picked majors in
     * getSchemeEstimateSpecialityInfoList(), and its index here is also its adapter position.
     */
    List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> selectedList = new ArrayList<>();
    /**
     * Majors of the currently expanded school, supplied by setZhuanyeList. They are drawn under
     * whichever card's name equals openPos.
     */
    List<Service_133Response.BodyBean.BasicSpecialityinfosBean> zhuanyeList = new ArrayList<>();

    /**
     * Note the argument order: the school limit comes before the major limit, which is the reverse
     * of the field order.
     */
    public SchemeEditRvAdapter_gufen(Context context, int universityCountForPlan, int specialityCountForPlan) {
        this.context = context;
        this.specialityCountForPlan = specialityCountForPlan;
        this.universityCountForPlan = universityCountForPlan;
    }

    /**
     * Replaces the candidate list and collapses any open card. Schools already chosen are first
     * removed from the given list by university name, so the caller's list object is itself
     * changed and becomes datas.
     */
    public void setDatas(List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> list) {
        for (int i = 0; i < selectedList.size(); i++) {
            for (int y = 0; y < list.size(); y++) {
                if (selectedList.get(i).getUniversityName().equals(list.get(y).getUniversityName())) {
                    // After a removal the next item slides into index y, and the y-- makes the
                    // loop look at that same index again. For example, removing index 2 of [A, B,
                    // C, D] leaves D at 2, which is then checked.
                    list.remove(list.get(y));
                    y--;
                }
            }
        }
        datas = list;
        openPos = "";
        notifyDataSetChanged();
    }

    /**
     * Appends a further page of candidates and filters out chosen names the same way setDatas
     * does. Unlike setDatas, it keeps openPos, so an open card stays expanded.
     */
    public void addDatas(List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> list) {
        for (int i = 0; i < selectedList.size(); i++) {
            for (int y = 0; y < list.size(); y++) {
                if (selectedList.get(i).getUniversityName().equals(list.get(y).getUniversityName())) {
                    list.remove(list.get(y));
                    y--;
                }
            }
        }
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces selectedList with the given list object. datas is not filtered against it here;
     * only later setDatas or addDatas calls remove the overlap.
     */
    public void setSelectDatas(List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> list) {
        this.selectedList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list object rather than a copy, so changes made by the caller show up in
     * this adapter.
     */
    public List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> getSelectedList() {
        return this.selectedList;
    }

    private static final int TYPE_SELECTED_LIST = 0;
    private static final int TYPE_DATAS = 1;

    /**
     * Chosen schools fill positions 0 through selectedList.size() - 1, and candidates fill the
     * rest. With 3 chosen schools, position 2 is a chosen row and position 3 is the first
     * candidate.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < this.selectedList.size()) {
            return TYPE_SELECTED_LIST;
        } else {
            return TYPE_DATAS;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both row kinds use the same layout; the bind methods show or hide the parts that differ.
        View view = LayoutInflater.from(context).inflate(R.layout.item_scheme_edit, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rounds the badge corners by 10dp and shows the default school image while loading and
        // when the load fails.
        options = new RequestOptions()
                .transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10), 0))
                .error(R.mipmap.img_school_default)
                .placeholder(R.mipmap.img_school_default);
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_SELECTED_LIST: {
                selectedItem(holder, position);
                break;
            }
            case TYPE_DATAS: {
                datasItem(holder, position);
                break;
            }
        }

    }


    /**
     * Binds a chosen school. Its number and click handlers use position directly as the
     * selectedList index, which holds because chosen rows come first.
     */
    private void selectedItem(ViewHolder holder, int position) {
        Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data = selectedList.get(position);
        holder.itemView.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(data.getLogo())
                .apply(options)
                .into(holder.schoolBadgeImg);
        holder.schemeNumTv.setVisibility(View.VISIBLE);
        // Numbering is 1-based, so the school at position 0 is shown as 1.
        holder.schemeNumTv.setText(String.valueOf(position + 1));
        holder.schoolNameTv.setText(data.getUniversityName());
        // The school name and the more link raise the same OnSchoolItemShow event.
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

        // Empty score fields are passed through IsNullStringToXiegang, while the year is shown as
        // it is.
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinScore()));
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinRanking()));
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinDifference()));
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getPlanNum()));
        holder.yearTv.setText(data.getSchemeUniversityScoreInfo().getYear());

        /*学校概率背景*/
        if (data.getUniversityRate() != null && !data.getUniversityRate().equals("")) {
            // A non-empty rate is parsed as a whole number; text that is not a plain integer makes
            // Integer.valueOf throw NumberFormatException. A rate of 50 or more gets the green
            // background, so "50" is green and "49" is orange. A missing or empty rate also gets
            // orange.
            if (Integer.valueOf(data.getUniversityRate()) >= 50) {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_green);
            } else {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
            }
        } else {
            holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
        }
        holder.probabilityTv.setText(String.format("概率 %s", StringUtils.IsNullGLStringToXiegang(data.getUniversityRate())));

        /*院校标签内容*/
        if (data.getUniversityUnique() != null && !data.getUniversityUnique().equals("")) {
            holder.tabLl.setVisibility(View.VISIBLE);
            // Tags are split on the full-width comma, so "A，B" gives two tag views. The layout is
            // cleared first because a recycled holder may still hold tags from another school.
            String[] strings = data.getUniversityUnique().split("，");
            holder.tabLl.removeAllViews();
            for (String item : strings) {
                View tableView = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                AppCompatTextView text = tableView.findViewById(R.id.type_tv);
                text.setText(item);
                holder.tabLl.addView(tableView);
            }

        } else {
            // INVISIBLE rather than GONE keeps the tag row's space, so cards without tags stay the
            // same height.
            holder.tabLl.setVisibility(View.INVISIBLE);
        }

        holder.schoolTypeTv.setText(String.format("%s/%s/%s", data.getUniversityType(), data.getSchoolNature(), data.getProvinceName()));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRvListener.OnSelectedFItemClick(position, data);
            }
        });

        // This card is the expanded one. Each major row is rebuilt from zhuanyeList, and its
        // checkbox shows whether the school already holds a major with the same name.
        if (data.getUniversityName().equals(openPos)) {
            holder.majorLl.removeAllViews();
            for (int i = 0; i < zhuanyeList.size(); i++) {
                Service_133Response.BodyBean.BasicSpecialityinfosBean childData = zhuanyeList.get(i);
                View majorView = LayoutInflater.from(context).inflate(R.layout.item_scheme_edit_child, null);
                AppCompatTextView majorNameTv = majorView.findViewById(R.id.major_name_tv);
                AppCompatTextView childProjectNumTv = majorView.findViewById(R.id.project_num_tv);
                AppCompatTextView childMinScoreTv = majorView.findViewById(R.id.min_tidang_score_tv);
                AppCompatTextView childWeiciTv = majorView.findViewById(R.id.weici_tv);
                AppCompatCheckBox majorCheckbox = majorView.findViewById(R.id.major_checkbox);
                View lastLine = majorView.findViewById(R.id.last_line);
                majorNameTv.setText(childData.getSpecialityName());
                TextView gailvTv = majorView.findViewById(R.id.gailv_tv);
                gailvTv.setText("概率" + StringUtils.IsNullGLStringToXiegang(childData.getSpecialityRate()) );
                // Copy of the loop index, effectively final, so the click listener can capture it.
                int finalZhuanyePos = i;
                majorNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editRvListener.OnMajorItemShow(position, finalZhuanyePos, childData);
                    }
                });
                /*专业名称长按点击*/
                majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ShowDialogUtil.showMajor(context, childData.getSpecialityName());
                        // Returning false leaves the long press unconsumed after the dialog is
                        // shown.
                        return false;
                    }
                });

                childProjectNumTv.setText(StringUtils.IsNullStringToXiegang(childData.getPlanNum()));
                childMinScoreTv.setText(StringUtils.IsNullStringToXiegang(childData.getMinScore()));
                childWeiciTv.setText(StringUtils.IsNullStringToXiegang(childData.getMinRanking()));
                majorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //判断选取中是否存在
                        if (getHasSpecialityInfoList(data, childData)) {
                            //存在 删除
                            removeSpecialityForZhuanyeList(position, childData);
                        } else {//不存在选取数量是否到达最大值
                            if (specialityCountForPlan > data.getSchemeEstimateSpecialityInfoList().size()) {
                                //未达到最大值,添加
                                setSpecialityForZhuanyeList(position, childData);
                            } else {
                                ToastUtil.show("已达当前院校选取专业数量最大值");
                            }
                        }

                        //如果专业数量为0删除院校.
                        if (data.getSchemeEstimateSpecialityInfoList().size() <= 0) {
                            removeSchoolInSelectedList(data.getUniversityName());
                        }

                        notifyDataSetChanged();
                    }
                });

                if (getHasSpecialityInfoList(data, childData)) {
                    majorCheckbox.setChecked(true);
                } else {
                    majorCheckbox.setChecked(false);
                }
                // The last major row hides its bottom divider.
                if (i == zhuanyeList.size() - 1) {
                    lastLine.setVisibility(View.INVISIBLE);
                } else {
                    lastLine.setVisibility(View.VISIBLE);
                }
                holder.majorLl.addView(majorView);
            }
            holder.majorListOnoff.setImageResource(R.mipmap.info_close);
            holder.majorLl.setVisibility(View.VISIBLE);
        } else {
            holder.majorLl.removeAllViews();
            holder.majorListOnoff.setImageResource(R.mipmap.info_open);
            holder.majorLl.setVisibility(View.GONE);
        }
        // Tapping the icon of the open card collapses it. Tapping any other card opens that card
        // and asks the listener for its majors.
        holder.majorListOnoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getUniversityName().equals(openPos)) {
                    openPos = "";
                } else {
                    openPos = data.getUniversityName();
                    editRvListener.OnSelectedOpenOnoff(true, position, data);
                }
                zhuanyeList = new ArrayList<>();
                notifyDataSetChanged();

            }
        });
        // Moves the school back to the top of the candidates no matter how many majors it holds.
        // The majors stay attached to the school object.
        holder.removeSchoolImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeSchoolInSelectedList(data.getUniversityName());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 专业取出
     */
    private void removeSpecialityForZhuanyeList(int position, Service_133Response.BodyBean.BasicSpecialityinfosBean speciality) {
        for (int i = 0; i < selectedList.get(position).getSchemeEstimateSpecialityInfoList().size(); i++) {
            if (selectedList.get(position).getSchemeEstimateSpecialityInfoList().get(i).getSpecialityName().equals(speciality.getSpecialityName())) {
                selectedList.get(position).getSchemeEstimateSpecialityInfoList().remove(selectedList.get(position).getSchemeEstimateSpecialityInfoList().get(i));
            }
        }
    }

    /**
     * 专业增加
     */
    private void setSpecialityForZhuanyeList(int position, Service_133Response.BodyBean.BasicSpecialityinfosBean speciality) {
        // Builds a new entry from the speciality and appends it. The list is set back on the
        // school after it has already been changed in place.
        List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean> specialityInfoList = selectedList.get(position).getSchemeEstimateSpecialityInfoList();
        Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean specialityInfoListBean = getSpecialityForZhuanyeList(speciality);
        specialityInfoList.add(specialityInfoListBean);
        selectedList.get(position).setSchemeEstimateSpecialityInfoList(specialityInfoList);
    }

    /**
     * 专业选取中是否包含
     */
    private boolean getHasSpecialityInfoList(Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data, Service_133Response.BodyBean.BasicSpecialityinfosBean childData) {
        for (int y = 0; y < data.getSchemeEstimateSpecialityInfoList().size(); y++) {
            if (childData.getSpecialityName().equals(data.getSchemeEstimateSpecialityInfoList().get(y).getSpecialityName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 学校取出
     */
    private void removeSchoolInSelectedList(String universityName) {
        // Only the first school with the given name is moved; the early return stops the loop
        // right after the removal, so index shifts do not matter. The school is put at index 0 of
        // datas, so it shows first among the candidates.
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getUniversityName().equals(universityName)) {
                datas.add(0, selectedList.get(i));
                selectedList.remove(selectedList.get(i));
                return;
            }
        }
    }

    /***
     * 由专业信息生成方案专业条目
     */
    private Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean getSpecialityForZhuanyeList(Service_133Response.BodyBean.BasicSpecialityinfosBean speciality) {
        Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean specialityInfoListBean = new Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean();
        Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean.SchemeEstimateSpecialityScoreInfoBean schemeEstimateSpecialityScoreInfoBean = new Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeEstimateSpecialityInfoListBean.SchemeEstimateSpecialityScoreInfoBean();

        specialityInfoListBean.setId(speciality.getId());
        specialityInfoListBean.setOrderNum("");
        specialityInfoListBean.setRemark(speciality.getRemark());
        specialityInfoListBean.setSchemeId("");
        specialityInfoListBean.setSchemeUniversityId("");
        specialityInfoListBean.setSpecialityCode(speciality.getSpecialityCode());
        specialityInfoListBean.setSpecialityName(speciality.getSpecialityName());
        specialityInfoListBean.setSpecialityRate(speciality.getSpecialityRate());

        schemeEstimateSpecialityScoreInfoBean.setId(speciality.getId());
        schemeEstimateSpecialityScoreInfoBean.setSchemeEstimateSpecialityId("");
        schemeEstimateSpecialityScoreInfoBean.setAverageDifference(speciality.getAverageDifference());
        schemeEstimateSpecialityScoreInfoBean.setAverageRanking(speciality.getAverageRanking());
        schemeEstimateSpecialityScoreInfoBean.setAverageScore(speciality.getAverageScore());
        schemeEstimateSpecialityScoreInfoBean.setMinDifference(speciality.getMinDifference());
        schemeEstimateSpecialityScoreInfoBean.setMinRanking(speciality.getMinRanking());
        schemeEstimateSpecialityScoreInfoBean.setMinScore(speciality.getMinScore());
        schemeEstimateSpecialityScoreInfoBean.setOrderNum("");
        schemeEstimateSpecialityScoreInfoBean.setPlanNum(speciality.getPlanNum());
        schemeEstimateSpecialityScoreInfoBean.setRemark(speciality.getRemark());
        schemeEstimateSpecialityScoreInfoBean.setSpecialityCode(speciality.getSpecialityCode());
        schemeEstimateSpecialityScoreInfoBean.setSpecialityName(speciality.getSpecialityName());
        schemeEstimateSpecialityScoreInfoBean.setYear(speciality.getYears());

        specialityInfoListBean.setSchemeEstimateSpecialityScoreInfo(schemeEstimateSpecialityScoreInfoBean);
        return specialityInfoListBean;
    }

    /**
     * Binds a candidate school. With 3 chosen schools, position 5 reads datas index 2.
     */
    private void datasItem(ViewHolder holder, int position) {
        Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data = datas.get(position - selectedList.size());
        Glide.with(context)
                .load(data.getLogo())
                .apply(options)
                .into(holder.schoolBadgeImg);
        // Candidates show no rank number and no remove icon.
        holder.schemeNumTv.setVisibility(View.GONE);
        holder.removeSchoolImg.setVisibility(View.GONE);
        holder.schoolNameTv.setText(data.getUniversityName());

        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinScore()));
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinRanking()));
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinDifference()));
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getPlanNum()));
        holder.yearTv.setText(data.getSchemeUniversityScoreInfo().getYear());

        /*学校概率背景*/
        if (data.getUniversityRate() != null && !data.getUniversityRate().equals("")) {
            if (Integer.valueOf(data.getUniversityRate()) >= 50) {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_green);
            } else {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
            }
        } else {
            holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
        }
        holder.probabilityTv.setText(String.format("概率 %s", StringUtils.IsNullGLStringToXiegang(data.getUniversityRate())));

        holder.schoolTypeTv.setText(String.format("%s/%s/%s", data.getUniversityType(), data.getSchoolNature(), data.getProvinceName()));

         /*院校标签内容*/
        if (data.getUniversityUnique() != null && !data.getUniversityUnique().equals("")) {
            holder.tabLl.setVisibility(View.VISIBLE);
            String[] strings = data.getUniversityUnique().split("，");
            holder.tabLl.removeAllViews();
            for (String item : strings) {
                View tableView = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                AppCompatTextView text = tableView.findViewById(R.id.type_tv);
                text.setText(item);
                holder.tabLl.addView(tableView);
            }

        } else {
            holder.tabLl.setVisibility(View.INVISIBLE);
        }

        // Sets the same type/nature/province text as the String.format call above.
        String schoolTypeText = data.getUniversityType() + "/" + data.getSchoolNature() + "/" + data.getProvinceName();
        holder.schoolTypeTv.setText(schoolTypeText);

        // position here is the adapter position, not a datas index, so listeners get the row's
        // place in the whole list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRvListener.OnFItemClick(position, data);
            }
        });
        if (data.getUniversityName().equals(openPos)) {
            holder.majorLl.removeAllViews();
            for (int i = 0; i < zhuanyeList.size(); i++) {
                Service_133Response.BodyBean.BasicSpecialityinfosBean childData = zhuanyeList.get(i);
                View majorView = LayoutInflater.from(context).inflate(R.layout.item_scheme_edit_child, null);
                AppCompatTextView majorNameTv = majorView.findViewById(R.id.major_name_tv);
                TextView gailvTv = majorView.findViewById(R.id.gailv_tv);
                int finalZhuanyePos = i;
                majorNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editRvListener.OnMajorItemShow(position, finalZhuanyePos, childData);
                    }
                });
                AppCompatTextView childProjectNumTv = majorView.findViewById(R.id.project_num_tv);
                AppCompatTextView childMinScoreTv = majorView.findViewById(R.id.min_tidang_score_tv);
                AppCompatTextView childWeiciTv = majorView.findViewById(R.id.weici_tv);
                AppCompatCheckBox majorCheckbox = majorView.findViewById(R.id.major_checkbox);
                View lastLine = majorView.findViewById(R.id.last_line);
                majorNameTv.setText(childData.getSpecialityName());
                /*专业名称长按点击*/
                majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ShowDialogUtil.showMajor(context, childData.getSpecialityName());
                        return false;
                    }
                });

                childProjectNumTv.setText(StringUtils.IsNullStringToXiegang(childData.getPlanNum()));
                childMinScoreTv.setText(StringUtils.IsNullStringToXiegang(childData.getMinScore()));
                childWeiciTv.setText(StringUtils.IsNullStringToXiegang(childData.getMinRanking()));
                gailvTv.setText("概率" + StringUtils.IsNullGLStringToXiegang(childData.getSpecialityRate()));
                majorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /*增加按钮*/
                        if (universityCountForPlan > selectedList.size()) {
                            addSelectList(data,childData);
                        } else {
                            ToastUtil.show("已达院校选取数量最大值");
                        }
                    }
                });
                if (i == zhuanyeList.size() - 1) {
                    lastLine.setVisibility(View.INVISIBLE);
                } else {
                    lastLine.setVisibility(View.VISIBLE);
                }
                holder.majorLl.addView(majorView);
            }
            holder.majorListOnoff.setImageResource(R.mipmap.info_close);
            holder.majorLl.setVisibility(View.VISIBLE);
        } else {
            holder.majorLl.removeAllViews();
            holder.majorListOnoff.setImageResource(R.mipmap.info_open);
            holder.majorLl.setVisibility(View.GONE);
        }
        holder.majorListOnoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous school's majors before the listener may deliver new ones.
                zhuanyeList = new ArrayList<>();
                // Collapses the card if it is open; otherwise opens it and asks for its majors.
                if (data.getUniversityName().equals(openPos)) {
                    openPos = "";
                } else {
                    openPos = data.getUniversityName();
                    editRvListener.OnOpenOnoff(true, position, data);
                }
                notifyDataSetChanged();

            }
        });
    }

    /**
     * 增加学校到当前选取
     */
    private void addSelectList(Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data, Service_133Response.BodyBean.BasicSpecialityinfosBean childData) {
        if (!getHasSpecialityInfoList(data, childData) && specialityCountForPlan > data.getSchemeEstimateSpecialityInfoList().size()) {
            data.getSchemeEstimateSpecialityInfoList().add(getSpecialityForZhuanyeList(childData));
        }
        // Moves the school to the end of selectedList and removes it from datas. openPos still
        // holds its name, so after the refresh it appears expanded in the chosen section with this
        // major checked.
        selectedList.add(data);
        datas.remove(data);
        // Passes the index of the newly added last chosen school, for example 3 when four schools
        // are now chosen.
        editRvListener.OnScroll(selectedList.size() > 0 ? selectedList.size() - 1 : 0);
        notifyDataSetChanged();
    }

    /**
     * Expected after an OnOpenOnoff or OnSelectedOpenOnoff call. The list is drawn under the card
     * whose name equals openPos, and an empty list shows an open card with no major rows.
     */
    public void setZhuanyeList(List<Service_133Response.BodyBean.BasicSpecialityinfosBean> list) {
        this.zhuanyeList = list;
        notifyDataSetChanged();
    }

    public void setEditRvListener(OnSchemeEditRvListener editRvListener) {
        this.editRvListener = editRvListener;
        notifyDataSetChanged();
    }

    /**
     * Total of both sections, with a null list counting as zero; for example, 2 chosen and 5
     * candidates give 7.
     */
    @Override
    public int getItemCount() {
        int size = datas == null ? 0 : datas.size();
        return size + (selectedList == null ? 0 : selectedList.size());
    }

    /**
     * Keeps the view lookups for one school card so that binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private AppCompatTextView schemeNumTv;
        private AppCompatImageView removeSchoolImg;
        private AppCompatImageView schoolBadgeImg;
        private MarqueeText schoolNameTv;
        private TextView fucongtiaojiTv;
        private LinearLayout tabLl;
        private TextView schoolTypeTv;
        private AppCompatTextView probabilityTv;
        private AppCompatTextView yearTv;
        private AppCompatTextView projectNumTv;
        private AppCompatTextView minTidangScoreTv;
        private AppCompatTextView minRankTv;
        private AppCompatTextView minFenchaTv;
        private AppCompatImageView majorListOnoff;
        private LinearLayout majorLl;
        private TextView moreTv;

        public ViewHolder(@NonNull View view) {
            super(view);


            schemeNumTv = view.findViewById(R.id.scheme_num_tv);
            removeSchoolImg = view.findViewById(R.id.remove_school_img);
            schoolBadgeImg = view.findViewById(R.id.school_badge_img);
            schoolNameTv = view.findViewById(R.id.school_name_tv);
            fucongtiaojiTv = view.findViewById(R.id.fucongtiaoji_tv);
            tabLl = view.findViewById(R.id.tab_ll);
            schoolTypeTv = view.findViewById(R.id.school_type_tv);
            probabilityTv = view.findViewById(R.id.probability_tv);
            yearTv = view.findViewById(R.id.year_tv);
            projectNumTv = view.findViewById(R.id.project_num_tv);
            minTidangScoreTv = view.findViewById(R.id.min_tidang_score_tv);
            minRankTv = view.findViewById(R.id.min_rank_tv);
            minFenchaTv = view.findViewById(R.id.min_fencha_tv);
            majorListOnoff = view.findViewById(R.id.major_list_onoff);
            majorLl = view.findViewById(R.id.major_ll);
            moreTv = view.findViewById(R.id.more_tv);


        }
    }

    /**
     * Events raised by the cards. Every position passed is an adapter position, and for chosen
     * rows it also equals the selectedList index.
     */
    public interface OnSchemeEditRvListener {
        /**
         * Tap on a candidate card.
         */
        void OnFItemClick(int position, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);

        /**
         * Tap on a chosen card.
         */
        void OnSelectedFItemClick(int position, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);

        /**
         * Raised when a chosen card is opened; the flag passed is always true. The handler is
         * expected to supply that school's majors through setZhuanyeList.
         */
        void OnSelectedOpenOnoff(boolean b, int pos, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);

        /**
         * Raised when a candidate card is opened; the flag passed is always true. The handler is
         * expected to supply that school's majors through setZhuanyeList.
         */
        void OnOpenOnoff(boolean b, int pos, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);

        /**
         * Called after a school is promoted, with the index of the last chosen school.
         */
        void OnScroll(int position);

        /**
         * Raised from the school name or the more link on a chosen card.
         */
        void OnSchoolItemShow(int position, Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);

        /**
         * zhuanyePos is the major's index in zhuanyeList, and position is its card's adapter
         * position.
         */
        void OnMajorItemShow(int position, int zhuanyePos, Service_133Response.BodyBean.BasicSpecialityinfosBean speciality);
    }

}
