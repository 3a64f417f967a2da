/*
 * Shows universities for a scheme in one list in two sections: the selected universities first,
 * numbered, and the remaining candidates after them. Both sections share one expanded university,
 * held by name in openPos, and one list of majors in zhuanyeList. The host fills zhuanyeList
 * through setZhuanyeList after the open-toggle callbacks fire. Tapping a major under a candidate
 * moves that university into the selection with the major attached. Tapping a major under a
 * selected university toggles it, and a university left with no majors returns to the head of the
 * candidate list; every change ends in a full notifyDataSetChanged.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zizhu;

import android.content.Context;
import android.text.TextUtils;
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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_151Response;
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

/**
 * Adapter positions are shared across both sections: indexes 0 to selectedList.size()-1 are
 * selected rows, and the rest map into datas shifted by that size.
 */
public class SchemeEditRvAdapter_zizhu extends RecyclerView.Adapter<SchemeEditRvAdapter_zizhu.ViewHolder> {

    /**
     * These match the literal 0 and 1 returned by getItemViewType; onBindViewHolder switches on
     * them to pick a binder.
     */
    private static final int TYPE_SELECTED_LIST = 0;
    private static final int TYPE_DATAS = 1;

    /**
     * Candidate universities not yet chosen. setDatas and addDatas keep it free of names already
     * in selectedList, and schools move in and out of it as the user edits.
     */
    List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas = new ArrayList<>();

    Context context;
    OnSchemeEditRvListener editRvListener;

    /**
     * Holds the name of the single expanded university, or the empty string when none is open.
     * Both binders compare it by name, so the open state is tied to a university rather than a
     * position and survives rows shifting between sections.
     */
    String openPos = "";//展开的院校名

    private RequestOptions options;

    /**
     * Cap on majors per university, checked before any major is added in the selected-row handler
     * and in addSelectList.
     */
    private int specialityCountForPlan = 0;

    /**
     * Cap on how many universities may be selected, checked only when a candidate is being moved
     * into the selection.
     */
    private int universityCountForPlan = 0;

    /**
     * Rendered before datas; its order gives the 1-based numbers shown on selected rows.
     */
    List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> selectedList = new ArrayList<>();

    /**
     * Majors of whichever university openPos names. The toggle handlers reset it, and
     * setZhuanyeList fills it.
     */
    List<Service_133Response.BodyBean.BasicSpecialityinfosBean> zhuanyeList = new ArrayList<>();

    /**
     * Both caps are fixed here for the adapter's lifetime.
     */
    public SchemeEditRvAdapter_zizhu(Context context, int universityCountForPlan, int specialityCountForPlan) {
        this.context = context;
        this.specialityCountForPlan = specialityCountForPlan;
        this.universityCountForPlan = universityCountForPlan;
    }


    /**
     * Removes from the incoming list every university whose name matches a selected one, mutating
     * the caller's list in place. The j-- after a removal makes the next pass re-check the element
     * that shifted into slot j. Example: v=[A,B,C] with B selected; at j=1 B is removed, j drops
     * to 0 and then rises to 1, which now holds C.
     */
    public void setDatas(List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> v) {
        for (int i = 0; i < selectedList.size(); i++) {
            for (int j = 0; j < v.size(); j++) {
                if (selectedList.get(i).getUniversityName().equals(v.get(j).getUniversityName())) {
                    v.remove(j--);
                }
            }

        }
        // The filtered list itself becomes datas, and the collapse below means a fresh list never
        // opens with a stale expansion.
        datas = v;
        openPos = "";
        notifyDataSetChanged();
    }

    /**
     * Filters the same way as setDatas but appends and keeps openPos, so an expanded row stays
     * open while more candidates load.
     */
    public void addDatas(List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> v) {
        for (int i = 0; i < selectedList.size(); i++) {
            for (int j = 0; j < v.size(); j++) {
                if (selectedList.get(i).getUniversityName().equals(v.get(j).getUniversityName())) {
                    v.remove(j--);
                }
            }

        }
        datas.addAll(v);
        notifyDataSetChanged();
    }

    /**
     * setDatas and addDatas filter against whatever selectedList holds when they run, so set the
     * selection first if duplicates should be dropped from the candidates.
     */
    public void setSelectDatas(List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> v) {
        selectedList = v;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so the caller sees every move and major toggle made through
     * the row handlers.
     */
    public List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> getSelectedList() {
        return selectedList;
    }

    /**
     * Example: with 2 selected and 5 candidates, positions 0 and 1 return 0, and positions 2 to 6
     * return 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < selectedList.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same row layout; they differ only in what the binders show,
        // hide and wire up.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scheme_edit, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rebuilt on every bind with 10dp rounded corners and the default school image as
        // placeholder and error image. It is stored in a field because both binders read it, so it
        // has to be assigned before the switch below.
        options = new RequestOptions().transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10), 0)).error(R.mipmap.img_school_default).placeholder(R.mipmap.img_school_default);


        int type = getItemViewType(position);
        switch (type) {
            case TYPE_SELECTED_LIST:
                selectedItem(holder, position);
                break;
            case TYPE_DATAS:
                datasItem(holder, position);
                break;
        }

    }

    /**
     * For selected rows the adapter position is also the index into selectedList.
     */
    private void selectedItem(ViewHolder holder, int position) {
        Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data = selectedList.get(position);
        Glide.with(context).load(data.getLogo()).apply(options).into(holder.schoolBadgeImg);
        holder.schemeNumTv.setVisibility(View.VISIBLE);
        // Shows a 1-based ordinal, so the first selected school reads "1".
        holder.schemeNumTv.setText(String.format("%s", position + 1));
        holder.schoolNameTv.setText(data.getUniversityName());
        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editRvListener.OnSchoolItemShow(position, data);
            }
        });
        holder.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editRvListener.OnSchoolItemShow(position, data);
            }
        });
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinScore()));//最低提档分
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinRanking()));//最低位次
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinDifference()));//最低分差
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getPlanNum()));//计划数
        holder.yearTv.setText(data.getSchemeUniversityScoreInfo().getYear());
        // The rate string is parsed as an integer. Values of 50 or more get the green background;
        // lower values, null and the empty string get the orange one. Example: "72" is green and
        // "30" is orange.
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

        // Joins type, nature and province with slashes, in that order.
        holder.schoolTypeTv.setText(String.format("%s/%s/%s", data.getUniversityType(), data.getSchoolNature(), data.getProvinceName()));

        // Tapping the row body reports the selected-section click with the selected-list index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editRvListener.OnSelectedFItemClick(position, data);
            }
        });


        // When this school is the open one, the child rows are rebuilt from zhuanyeList on each
        // bind. Removing the old views first keeps rebinds from stacking duplicates.
        if (openPos.equals(data.getUniversityName())) {
            holder.majorLl.removeAllViews();

            for (int j = 0; j < zhuanyeList.size(); j++) {
                final Service_133Response.BodyBean.BasicSpecialityinfosBean childData = zhuanyeList.get(j);

                final int finalZhuanyePos = j;
                // Inflated with no parent, so the child gets default layout params when added to
                // majorLl.
                View childView = LayoutInflater.from(context).inflate(R.layout.item_scheme_edit_child, null);
                AppCompatTextView majorNameTv = childView.findViewById(R.id.major_name_tv);
                AppCompatTextView projectNumTv = childView.findViewById(R.id.project_num_tv);
                AppCompatTextView minTidangScoreTv = childView.findViewById(R.id.min_tidang_score_tv);
                AppCompatTextView weiciTv = childView.findViewById(R.id.weici_tv);
                AppCompatCheckBox majorCheckbox = childView.findViewById(R.id.major_checkbox);
                View lastLine = childView.findViewById(R.id.last_line);
                // The rate label below treats empty and "0" alike and shows the slash form.
                // Otherwise "%%" emits a literal percent sign, so "45" becomes "概率 45%".
                majorNameTv.setText(childData.getSpecialityName());

                ((TextView) childView.findViewById(R.id.gailv_tv)).setText(TextUtils.isEmpty(childData.getSpecialityRate()) || childData.getSpecialityRate().equals("0") ? "概率　/" : String.format("概率 %s%%", childData.getSpecialityRate()));
                majorNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editRvListener.OnMajorItemShow(position, finalZhuanyePos, childData);
                    }
                });
                // A long press opens the major dialog; returning false leaves the event
                // unconsumed.
                majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ShowDialogUtil.showMajor(context, childData.getSpecialityName());
                        return false;
                    }
                });
                projectNumTv.setText(StringUtils.IsNullStringToXiegang(childData.getPlanNum()));//计划数

                minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(childData.getMinScore()));//最低提档分

                weiciTv.setText(StringUtils.IsNullStringToXiegang(childData.getMinRanking()));//最低位次
                //按钮
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles by speciality name. A major already present is removed; an
                        // absent one is added only while the school has fewer than
                        // specialityCountForPlan majors. Example: with a cap of 6 and 6 held, the
                        // toast shows and nothing changes.
                        if (getHasSpecialityInfoList(data, childData)) {
                            //直接移除
                            removeSpecialityForZhuanyeList(position, childData);
                        } else {
                            if (specialityCountForPlan > data.getSchemeSelfSpecialityInfoList().size()) {
                                //添加进
                                setSpecialityForZhuanyeList(position, childData);
                            } else {
                                ToastUtil.show("已达当前院校选取专业数量最大值");
                            }

                        }
                        // Runs after either branch; a school left with no majors leaves the
                        // selection and goes back to the head of datas.
                        if (data.getSchemeSelfSpecialityInfoList().size() <= 0) {
                            removeSchoolInSelectedList(data.getUniversityName());
                        }

                        // A full refresh is needed because a row may have changed section and the
                        // ordinals after it shift.
                        notifyDataSetChanged();

                    }
                });

                // The checkbox state is derived from membership by name on every bind; it is not
                // toggled directly by the tap.
                if (getHasSpecialityInfoList(data, childData)) {
                    majorCheckbox.setChecked(true);
                } else {
                    majorCheckbox.setChecked(false);
                }

                // Hides the divider under the last child only; INVISIBLE keeps its space.
                if (j == (zhuanyeList.size() - 1)) {
                    lastLine.setVisibility(View.INVISIBLE);
                } else {
                    lastLine.setVisibility(View.VISIBLE);
                }

                holder.majorLl.addView(childView);
            }
            //展开
            holder.majorListOnoff.setImageResource(R.mipmap.info_close);
            holder.majorLl.setVisibility(View.VISIBLE);

        } else {
            // Clearing children here matters for recycled holders that were last bound to an
            // expanded row.
            holder.majorLl.removeAllViews();
            holder.majorListOnoff.setImageResource(R.mipmap.info_open);
            holder.majorLl.setVisibility(View.GONE);
        }




        // Tapping the open school collapses it. Tapping another opens it and asks the host for its
        // majors. The reset of zhuanyeList runs after the callback, so majors must arrive through
        // a later setZhuanyeList call; a call made synchronously inside the callback would be
        // replaced by the empty list.
        holder.majorListOnoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getUniversityName().equals(openPos)) {//相同合并
                    openPos = "";

                } else {//不同展开
                    openPos = data.getUniversityName();
                    editRvListener.OnSelectedOpenOnoff(true, position, data);
                }
                zhuanyeList = new ArrayList<>();
                notifyDataSetChanged();

            }
        });

        // Moves the school back to the head of datas. The school object keeps its major list, so
        // re-adding it later brings those majors back.
        holder.removeSchoolImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeSchoolInSelectedList(data.getUniversityName());
                notifyDataSetChanged();
            }
        });


    }

    /**
     * Matches entries by speciality name against the school at this selected-list index.
     */
    private void removeSpecialityForZhuanyeList(int position, Service_133Response.BodyBean.BasicSpecialityinfosBean zhuanye) {
        for (int j = 0; j < selectedList.get(position).getSchemeSelfSpecialityInfoList().size(); j++) {
            if (selectedList.get(position).getSchemeSelfSpecialityInfoList().get(j).getSpecialityName().equals(zhuanye.getSpecialityName())) {
                selectedList.get(position).getSchemeSelfSpecialityInfoList().remove(selectedList.get(position).getSchemeSelfSpecialityInfoList().get(j));
            }
        }
    }

    /**
     * 添加专业
     */
    private void setSpecialityForZhuanyeList(int position, Service_133Response.BodyBean.BasicSpecialityinfosBean zhuanye) {
        // Appends the converted entry to the school's live list; setting the same list back leaves
        // the contents unchanged.
        List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean> schemeSelfSpecialityInfoList = selectedList.get(position).getSchemeSelfSpecialityInfoList();
        schemeSelfSpecialityInfoList.add(getSpecialityForZhuanyeList(zhuanye));
        selectedList.get(position).setSchemeSelfSpecialityInfoList(schemeSelfSpecialityInfoList);
    }

    /**
     * 是否已包含专业
     */
    private boolean getHasSpecialityInfoList(Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean school, Service_133Response.BodyBean.BasicSpecialityinfosBean zhuanye) {
        // Compares by speciality name only. An empty major list returns false.
        for (int i = 0; i < school.getSchemeSelfSpecialityInfoList().size(); i++) {
            if (zhuanye.getSpecialityName().equals(school.getSchemeSelfSpecialityInfoList().get(i).getSpecialityName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除已选院校
     */
    private void removeSchoolInSelectedList(String name) {
        // Acts on the first school with this name. It is inserted at index 0 of datas, so it shows
        // directly below the selected rows. If no name matches, nothing changes.
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getUniversityName().equals(name)) {

                datas.add(0, selectedList.get(i));
                selectedList.remove(selectedList.get(i));
                return;//必须return 否则移除集合报数组越界
            }
        }
    }

    /**
     * 由专业信息生成方案专业
     */
    private Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean getSpecialityForZhuanyeList(Service_133Response.BodyBean.BasicSpecialityinfosBean zhuanye) {
        // Copies the candidate major's fields into a new scheme entry and score record.
        // Scheme-side ids and order numbers are left as empty strings, the score record reuses the
        // major's id, and the year comes from getYears.
        Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean schemeSpeciality = new Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean();
        Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean.SchemeSelfSpecialityScoreInfoBean scoreInfo = new Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeSelfSpecialityInfoListBean.SchemeSelfSpecialityScoreInfoBean();
        schemeSpeciality.setId(zhuanye.getId());
        schemeSpeciality.setOrderNum("");
        schemeSpeciality.setRemark(zhuanye.getRemark());
        schemeSpeciality.setSchemeId("");
        schemeSpeciality.setSchemeUniversityId("");
        schemeSpeciality.setSpecialityCode(zhuanye.getSpecialityCode());
        schemeSpeciality.setSpecialityName(zhuanye.getSpecialityName());
        schemeSpeciality.setSpecialityRate(zhuanye.getSpecialityRate());

        scoreInfo.setId(zhuanye.getId());
        scoreInfo.setSchemeSelfSpecialityId("");
        scoreInfo.setAverageDifference(zhuanye.getAverageDifference());
        scoreInfo.setAverageRanking(zhuanye.getAverageRanking());
        scoreInfo.setAverageScore(zhuanye.getAverageScore());
        scoreInfo.setMinDifference(zhuanye.getMinDifference());
        scoreInfo.setMinRanking(zhuanye.getMinRanking());
        scoreInfo.setMinScore(zhuanye.getMinScore());
        scoreInfo.setOrderNum("");
        scoreInfo.setPlanNum(zhuanye.getPlanNum());
        scoreInfo.setRemark(zhuanye.getRemark());
        scoreInfo.setSpecialityCode(zhuanye.getSpecialityCode());
        scoreInfo.setSpecialityName(zhuanye.getSpecialityName());
        scoreInfo.setYear(zhuanye.getYears());

        schemeSpeciality.setSchemeSelfSpecialityScoreInfo(scoreInfo);
        return schemeSpeciality;
    }

    /**
     * Maps the adapter position into datas by subtracting the selected count. Example: with 2
     * selected, position 4 reads datas[2]. The callbacks below still receive the adapter position,
     * not this index.
     */
    private void datasItem(ViewHolder holder, int position) {
        Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data = datas.get(position - selectedList.size());

        Glide.with(context).load(data.getLogo()).apply(options).into(holder.schoolBadgeImg);
        // Candidates show no ordinal and no remove button.
        holder.schemeNumTv.setVisibility(View.GONE);
        holder.removeSchoolImg.setVisibility(View.GONE);
        holder.schoolNameTv.setText(data.getUniversityName());
        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editRvListener.OnSchoolItemShow(position, data);
            }
        });
        holder.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editRvListener.OnSchoolItemShow(position, data);
            }
        });
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinScore()));//最低提档分
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinRanking()));//最低位次
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinDifference()));//最低分差
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getPlanNum()));//计划数

        holder.yearTv.setText(data.getSchemeUniversityScoreInfo().getYear());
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

        // Tapping the row body reports the candidate-section click with the adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editRvListener.OnFItemClick(position, data);
            }
        });


        // Uses the same expansion rule as selected rows: only the school whose name equals openPos
        // shows children.
        if (data.getUniversityName().equals(openPos)) {
            holder.majorLl.removeAllViews();

            // Child rows here use the same layout, but a tap selects the school instead of
            // toggling a major.
            for (int j = 0; j < zhuanyeList.size(); j++) {

                final Service_133Response.BodyBean.BasicSpecialityinfosBean childData = zhuanyeList.get(j);
                final int finalZhuanyePos = j;

                View childView = LayoutInflater.from(context).inflate(R.layout.item_scheme_edit_child, null);
                AppCompatTextView majorNameTv = childView.findViewById(R.id.major_name_tv);
                ((TextView) childView.findViewById(R.id.gailv_tv)).setText(TextUtils.isEmpty(childData.getSpecialityRate()) || childData.getSpecialityRate().equals("0") ? "概率　/" : String.format("概率 %s%%", childData.getSpecialityRate()));
                majorNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        editRvListener.OnMajorItemShow(position, finalZhuanyePos, childData);
                    }
                });
                AppCompatTextView projectNumTv = childView.findViewById(R.id.project_num_tv);
                AppCompatTextView minTidangScoreTv = childView.findViewById(R.id.min_tidang_score_tv);
                AppCompatTextView weiciTv = childView.findViewById(R.id.weici_tv);
                AppCompatCheckBox majorCheckbox = childView.findViewById(R.id.major_checkbox);
                View lastLine = childView.findViewById(R.id.last_line);
                majorNameTv.setText(childData.getSpecialityName());
                majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ShowDialogUtil.showMajor(context, childData.getSpecialityName());
                        return false;
                    }
                });
                projectNumTv.setText(StringUtils.IsNullStringToXiegang(childData.getPlanNum()));//计划数

                minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(childData.getMinScore()));//最低提档分

                weiciTv.setText(StringUtils.IsNullStringToXiegang(childData.getMinRanking()));//最低位次
                //按钮
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves the school into the selection only while fewer than
                        // universityCountForPlan schools are selected. Example: with a cap of 10
                        // and 10 selected, the toast shows.
                        if (universityCountForPlan > selectedList.size()) {
                            //添加
                            addSelectList(data, childData);
                        } else {
                            ToastUtil.show("已达院校选取数量最大值");
                        }
                    }
                });

                if (j == (zhuanyeList.size() - 1)) {
                    lastLine.setVisibility(View.INVISIBLE);
                } else {
                    lastLine.setVisibility(View.VISIBLE);
                }


                holder.majorLl.addView(childView);
            }

            //展开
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
                // Unlike the selected-row toggle, the list is cleared before the callback, so
                // majors supplied synchronously inside OnOpenOnoff are kept. Collapsing leaves the
                // old list in place, where nothing displays it.
                if (data.getUniversityName().equals(openPos)) {//相同合并
                    openPos = "";
                } else {//不同展开
                    openPos = data.getUniversityName();
                    zhuanyeList = new ArrayList<>();
                    editRvListener.OnOpenOnoff(true, position, data);
                }

                notifyDataSetChanged();
            }
        });


    }

    /**
     * 添加已选院校及专业
     */
    private void addSelectList(Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean school, Service_133Response.BodyBean.BasicSpecialityinfosBean zhuanye) {
        // The tapped major is attached only if it is absent and under the per-school cap, but the
        // school joins the selection either way.
        if (!getHasSpecialityInfoList(school, zhuanye) && specialityCountForPlan > school.getSchemeSelfSpecialityInfoList().size()) {
            school.getSchemeSelfSpecialityInfoList().add(getSpecialityForZhuanyeList(zhuanye));
        }
        selectedList.add(school);
        // Removal uses the list's equals-based lookup on the same object that was bound from
        // datas.
        datas.remove(school);
        // The list is non-empty right after the add, so this always passes size-1. That index is
        // also the new row's adapter position, because selected rows come first.
        editRvListener.OnScroll(selectedList.size() > 0 ? selectedList.size() - 1 : 0);
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list as-is; it shows under whichever school openPos names at the next
     * bind.
     */
    public void setZhuanyeList(List<Service_133Response.BodyBean.BasicSpecialityinfosBean> zhuanyeList) {
        this.zhuanyeList = zhuanyeList;
        notifyDataSetChanged();
    }

    /**
     * The click handlers call this listener directly, so it must be set before rows can be tapped.
     */
    public void setEditRvListener(OnSchemeEditRvListener editRvListener) {
        this.editRvListener = editRvListener;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The total is candidates plus selected, with a null list counted as zero.
        return (datas == null ? 0 : datas.size()) + (selectedList == null ? 0 : selectedList.size());
    }

    /**
     * Looks up every row view once so the binders can reuse them across recycles.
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


        public ViewHolder(View itemView) {
            super(itemView);
            schemeNumTv = itemView.findViewById(R.id.scheme_num_tv);
            removeSchoolImg = itemView.findViewById(R.id.remove_school_img);
            schoolBadgeImg = itemView.findViewById(R.id.school_badge_img);
            schoolNameTv = itemView.findViewById(R.id.school_name_tv);
            fucongtiaojiTv = itemView.findViewById(R.id.fucongtiaoji_tv);
            tabLl = itemView.findViewById(R.id.tab_ll);
            schoolTypeTv = itemView.findViewById(R.id.school_type_tv);
            probabilityTv = itemView.findViewById(R.id.probability_tv);
            yearTv = itemView.findViewById(R.id.year_tv);
            projectNumTv = itemView.findViewById(R.id.project_num_tv);
            minTidangScoreTv = itemView.findViewById(R.id.min_tidang_score_tv);
            minRankTv = itemView.findViewById(R.id.min_rank_tv);
            minFenchaTv = itemView.findViewById(R.id.min_fencha_tv);
            majorListOnoff = itemView.findViewById(R.id.major_list_onoff);
            majorLl = itemView.findViewById(R.id.major_ll);
            moreTv = itemView.findViewById(R.id.more_tv);
        }
    }

    /**
     * Host callbacks. The position arguments are adapter positions, which for selected rows equal
     * selected-list indexes.
     */
    public interface OnSchemeEditRvListener {

        void OnFItemClick(int position, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean school);  //未选院校项点击

        /**
         * Fired only when a candidate school opens. The host is expected to answer with
         * setZhuanyeList.
         */
        void OnOpenOnoff(boolean open, int position, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean school);  //未选院校专业展开开关

        /**
         * zhuanyePos is the index into the current zhuanyeList.
         */
        void OnMajorItemShow(int position, int zhuanyePos, Service_133Response.BodyBean.BasicSpecialityinfosBean major);  //专业详情

        void OnSchoolItemShow(int position, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean school);  //院校详情

        void OnSelectedFItemClick(int position, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean school);  //已选院校项点击

        /**
         * Fired only when a selected school opens, before the adapter clears zhuanyeList.
         */
        void OnSelectedOpenOnoff(boolean open, int position, Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean school);  //已选院校专业展开开关

        /**
         * Receives the adapter position of the most recently selected school.
         */
        void OnScroll(int i);  //滚动到指定位置


    }

}
