/*
 * Drives a two-part list for editing a plan of schools: rows for the schools already chosen come
 * first, numbered from 1, and rows for the remaining candidate schools follow. Both parts use the
 * same item_scheme_edit layout. One row at a time can be expanded to list the majors in
 * zhuanyeList; the row is identified by its university name in openPos, and the host fills that
 * list through setZhuanyeList after an open callback fires. Tapping a major under a candidate
 * school moves the school, with that major, into the chosen list. Tapping a major under a chosen
 * school toggles it, and a chosen school left with no majors goes back to the top of the
 * candidates. The constructor's caps limit how many schools, and how many majors per school, can
 * be chosen, and each change ends in notifyDataSetChanged so every row is rebound with fresh
 * positions.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.ai;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_219Response;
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
 * Adapter positions 0 to selectedList.size()-1 map to selectedList and later positions map to
 * datas, so every index calculation below depends on the chosen list's current size.
 */
public class SchemeEditRvAdapter_ai extends RecyclerView.Adapter<SchemeEditRvAdapter_ai.ViewHolder> {

    /**
     * Candidate schools not yet chosen. setDatas and addDatas filter out any school whose name is
     * already in selectedList, and schools removed from the chosen list are pushed back in at
     * index 0.
     */
    List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas = new ArrayList<>();
    /**
     * Chosen schools, in display order. Each keeps its own list of chosen majors, which the major
     * rows edit in place.
     */
    List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> selectedList = new ArrayList<>();
    /**
     * Majors for whichever row is currently expanded. A single list serves every row, so it is
     * replaced with an empty list whenever the expanded row changes and stays empty until the host
     * calls setZhuanyeList.
     */
    List<Service_133Response.BodyBean.BasicSpecialityinfosBean> zhuanyeList = new ArrayList<>();
    Context context;
    OnSchemeEditRvListener editRvListener;
    /**
     * Glide options rebuilt at the start of every bind and then read by selectedItem and
     * datasItem, so the assignment must come before either of them runs.
     */
    private RequestOptions options;
    /**
     * University name of the expanded row, or an empty string when no row is expanded. Keying by
     * name rather than by position keeps the right row open when a school moves between the two
     * sections.
     */
    String openPos = "";

    private static final int TYPE_SELECTED_LIST = 0;
    private static final int TYPE_DATAS = 1;
    /**
     * Largest number of majors one chosen school may hold. A major is added only while the
     * school's current count is strictly below this value.
     */
    private int specialityCountForPlan = 0;
    /**
     * Largest number of chosen schools. A candidate can be added only while selectedList.size() is
     * strictly below this value.
     */
    private int universityCountForPlan = 0;

    public SchemeEditRvAdapter_ai(Context context, int universityCountForPlan, int specialityCountForPlan) {

        this.context = context;
        this.specialityCountForPlan = specialityCountForPlan;
        this.universityCountForPlan = universityCountForPlan;
    }

    /**
     * Removes, in place, every entry of the given list whose university name matches a chosen
     * school, then adopts that same list object and collapses any expanded row. The i-- after each
     * removal makes the loop check the element that slid into the freed slot. For example, with
     * "A" chosen, [A, B, A] becomes [B].
     */
    public void setDatas(List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas) {
        for (int k = 0; k < selectedList.size(); k++) {
            for (int i = 0; i < datas.size(); i++) {
                if (selectedList.get(k).getUniversityName().equals(datas.get(i).getUniversityName())) {
                    datas.remove(datas.get(i));
                    i--;
                }
            }
        }
        // The filtered list is kept by reference, so later additions and removals inside this
        // adapter also change the caller's list.
        this.datas = datas;
        openPos = "";
        notifyDataSetChanged();
    }

    /**
     * Same name filtering as setDatas, but the survivors are appended to the current candidates
     * and the expanded row is left open, which fits loading further pages.
     */
    public void addDatas(List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas) {
        for (int k = 0; k < selectedList.size(); k++) {
            for (int i = 0; i < datas.size(); i++) {
                if (selectedList.get(k).getUniversityName().equals(datas.get(i).getUniversityName())) {
                    datas.remove(datas.get(i));
                    i--;
                }
            }
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list object itself. Selecting, removing and toggling majors all edit it
     * directly, and getSelectedList hands back that same object.
     */
    public void setSelectDatas(List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    public List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> getSelectedList() {
        return this.selectedList;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 chosen schools, positions 0 to 2 are chosen rows and position 3 onward are
        // candidate rows.
        if (position < selectedList.size()) return TYPE_SELECTED_LIST;
        return TYPE_DATAS;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scheme_edit, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Corners are rounded to 10dp, and the default school image is shown both while a logo
        // loads and if it fails to load.
        options = new RequestOptions()
                .transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10), 0))
                .error(R.mipmap.img_school_default)
                .placeholder(R.mipmap.img_school_default);
        int viewType = getItemViewType(position);
        switch (viewType) {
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


    /**
     * Binds a chosen-school row. It shows the rank number and the school's score data, expands the
     * row's majors when this school is open, and lets each major be checked or unchecked against
     * the school's own major list. Every listener captures this bind's position; that value stays
     * correct because each edit calls notifyDataSetChanged, which rebinds all rows.
     */
    private void selectedItem(@NonNull ViewHolder holder, int position) {

        Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean = selectedList.get(position);
        Glide.with(context).load(bean.getLogo()).apply(options).into(holder.schoolBadgeImg);
        holder.schemeNumTv.setVisibility(View.VISIBLE);

        // The number shown is 1-based, so the first chosen school reads "1".
        holder.schemeNumTv.setText(String.valueOf(position + 1));
        holder.schoolNameTv.setText(bean.getUniversityName());
        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the name and the "more" text report the same school-detail event.
                editRvListener.OnSchoolItemShow(position, bean);
            }
        });
        holder.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRvListener.OnSchoolItemShow(position,bean);
            }
        });
        //院校数据 -- 最低投档分
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(bean.getSchemeUniversityScoreInfo().getMinScore()));
        //院校数据 -- 最低排名
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(bean.getSchemeUniversityScoreInfo().getMinRanking()));
        //院校数据 -- 最低分差
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(bean.getSchemeUniversityScoreInfo().getMinDifference()));
        //院校数据 -- 计划数
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(bean.getSchemeUniversityScoreInfo().getPlanNum()));
        //院校数据 -- 年份
        holder.yearTv.setText(bean.getSchemeUniversityScoreInfo().getYear());
        //院校数据 -- 概率
        if (bean.getUniversityRate() == null || bean.getUniversityRate().equals("")) {
            // A missing or empty rate gets the orange background. Any numeric rate of 50 or above
            // turns green, so "50" is green and "49" is orange.
            holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
        } else {
            if (Integer.valueOf(bean.getUniversityRate()) >= 50) {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_green);
            } else {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
            }
        }
        holder.probabilityTv.setText(String.format("概率 %s", StringUtils.IsNullGLStringToXiegang(bean.getUniversityRate())));
        //院校数据 -- 标签
        holder.schoolTypeTv.setText(String.format("%s/%s/%s", bean.getUniversityType(), bean.getSchoolNature(), bean.getProvinceName()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the body of a chosen row is reported separately from tapping a candidate
                // row (OnFItemClick), so the host can tell the two sections apart.
                editRvListener.OnSelectedFItemClick(position, bean);
            }
        });

        // Only the row whose name equals openPos builds its child major views. Old children are
        // cleared first so that repeated binds do not stack duplicates.
        if (openPos.equals(bean.getUniversityName())) {
            holder.majorLl.removeAllViews();
                for (int k = 0; k < zhuanyeList.size(); k++) {
                    final Service_133Response.BodyBean.BasicSpecialityinfosBean data = zhuanyeList.get(k);
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_scheme_edit_child, null);
                AppCompatTextView majorNameTv = itemView.findViewById(R.id.major_name_tv);
                AppCompatTextView projectNumTv = itemView.findViewById(R.id.project_num_tv);
                AppCompatTextView minTidangScoreTv = itemView.findViewById(R.id.min_tidang_score_tv);
                AppCompatTextView weiciTv = itemView.findViewById(R.id.weici_tv);
                AppCompatCheckBox majorCheckbox = itemView.findViewById(R.id.major_checkbox);
                View lastLine = itemView.findViewById(R.id.last_line);
                majorNameTv.setText(data.getSpecialityName());
                    TextView gailv_tv = itemView.findViewById(R.id.gailv_tv);
                    // A rate of "35" shows as "概率 35%". Both an empty rate and "0" fall back to
                    // the slash text.
                    gailv_tv.setText(!TextUtils.isEmpty(data.getSpecialityRate()) && !data.getSpecialityRate().equals("0")?String.format("概率 %s%%", data.getSpecialityRate())  :  "概率　/");
                final int thisK = k;
                majorNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // thisK is the major's index in zhuanyeList, passed so the host can find
                        // the tapped entry.
                        editRvListener.OnMajorItemShow(position, thisK, data);
                    }
                });
                majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ShowDialogUtil.showMajor(context,data.getSpecialityName());
                        // Returns false, so the long press is not reported as consumed.
                        return false;
                    }
                });
                projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getPlanNum()));
                minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getMinScore()));
                weiciTv.setText(StringUtils.IsNullStringToXiegang(data.getMinRanking()));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap toggles the major. If the school already has a major of that name
                        // it is removed; otherwise it is added only while the count is below
                        // specialityCountForPlan. With a cap of 6 and 6 majors already chosen, the
                        // tap only shows the limit toast.
                        if (getHasSpecialityInfoList(bean, data)) {
                            removeSpecialityForZhuanyeList(position, data);
                        } else {
                            if (specialityCountForPlan > bean.getSchemeAiSpecialityInfoList().size()) {
                                setSpecialityForZhuanyeList(position, data);
                            } else {
                                ToastUtil.show("已达当前院校选取专业数量最大值");
                            }
                        }
                        // A chosen school must keep at least one major. Unchecking its last one
                        // sends the school back to index 0 of the candidates.
                        if (bean.getSchemeAiSpecialityInfoList().size() <= 0) {
                            removeSchoolInSelectedList(bean.getUniversityName());
                        }
                        notifyDataSetChanged();
                    }
                });
                // The checkbox shows whether the school's own major list holds an entry with this
                // name, so matching is by name, not by id.
                if (getHasSpecialityInfoList(bean, data)) {
                    majorCheckbox.setChecked(true);
                } else {
                    majorCheckbox.setChecked(false);
                }
                // The divider under the last major is hidden with INVISIBLE rather than GONE, so
                // the row keeps its height.
                if (k == zhuanyeList.size() - 1) {
                    lastLine.setVisibility(View.INVISIBLE);
                } else {
                    lastLine.setVisibility(View.VISIBLE);
                }
                holder.majorLl.addView(itemView);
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
                // Tapping the toggle on the open row collapses it. On any other row it makes that
                // row the open one and asks the host for its majors.
                if (bean.getUniversityName().equals(openPos)) {
                    openPos = "";
                } else {
                    openPos = bean.getUniversityName();
                    editRvListener.OnSelectedOpenOnoff(true, position, bean);
                }
                // This empties zhuanyeList, so the newly opened row shows no majors until
                // setZhuanyeList supplies them.
                zhuanyeList = new ArrayList<>();
                notifyDataSetChanged();
            }
        });
        // Moves this school back to the front of the candidates, keeping the majors already
        // attached to it.
        holder.removeSchoolImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeSchoolInSelectedList(bean.getUniversityName());
                notifyDataSetChanged();
            }
        });
    }

    //移除专业
    private void removeSpecialityForZhuanyeList(int position, Service_133Response.BodyBean.BasicSpecialityinfosBean data) {
        // Deletes the chosen major, matched by name, from the chosen school at this position. Here
        // position indexes selectedList directly, which is valid because chosen rows occupy the
        // first positions.
        for (int k = 0; k < selectedList.get(position).getSchemeAiSpecialityInfoList().size(); k++) {
            if (selectedList.get(position).getSchemeAiSpecialityInfoList().get(k).getSpecialityName().equals(data.getSpecialityName())) {
                selectedList.get(position).getSchemeAiSpecialityInfoList().remove(selectedList.get(position).getSchemeAiSpecialityInfoList().get(k));
            }
        }
    }

    //添加专业
    private void setSpecialityForZhuanyeList(int position, Service_133Response.BodyBean.BasicSpecialityinfosBean data) {
        // The new entry is built from the major's data by getSpecialityForZhuanyeList and appended
        // to the school's existing list. The caller has already checked the cap.
        List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean> schemeAiSpecialityInfoList = selectedList.get(position).getSchemeAiSpecialityInfoList();
        schemeAiSpecialityInfoList.add(getSpecialityForZhuanyeList(data));
        selectedList.get(position).setSchemeAiSpecialityInfoList(schemeAiSpecialityInfoList);
    }

    //判断是否有包含的专业
    private boolean getHasSpecialityInfoList(Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bnyc, Service_133Response.BodyBean.BasicSpecialityinfosBean data) {
        // Linear scan comparing major names. An empty major list always gives false.
        for (int k = 0; k < bnyc.getSchemeAiSpecialityInfoList().size(); k++) {
            if (data.getSpecialityName().equals(bnyc.getSchemeAiSpecialityInfoList().get(k).getSpecialityName())) {
                return true;
            }
        }
        return false;
    }

    //从已选列表中移除该学校
    private void removeSchoolInSelectedList(String universityName) {
        // Only the first school with a matching name is moved: it goes to index 0 of datas, then
        // leaves selectedList, and the loop stops. If no name matches, neither list changes.
        for (int k = 0; k < selectedList.size(); k++) {
            if (selectedList.get(k).getUniversityName().equals(universityName)) {
                datas.add(0,selectedList.get(k));//如果没有该学校的话，则这里不执行
                selectedList.remove(selectedList.get(k));
                break;
            }
        }
    }

    //组装专业方法实体类数据
    private Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean getSpecialityForZhuanyeList(Service_133Response.BodyBean.BasicSpecialityinfosBean data) {
        // Turns a major from the listing response into the scheme's major entry. Both the entry
        // and its score record reuse the major's id. The scheme-linking ids and the order numbers
        // are left as empty strings, and the year comes from getYears.
        Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean schemeAiSpecialityInfoList = new Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean();
        Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean.SchemeAiSpecialityScoreInfoBean schemeAiSpecialityScoreInfo = new Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeAiSpecialityInfoListBean.SchemeAiSpecialityScoreInfoBean();
        schemeAiSpecialityInfoList.setId(data.getId());
        schemeAiSpecialityInfoList.setOrderNum("");
        schemeAiSpecialityInfoList.setRemark(data.getRemark());
        schemeAiSpecialityInfoList.setSchemeId("");
        schemeAiSpecialityInfoList.setSchemeUniversityId("");
        schemeAiSpecialityInfoList.setSpecialityCode(data.getSpecialityCode());
        schemeAiSpecialityInfoList.setSpecialityName(data.getSpecialityName());
        schemeAiSpecialityInfoList.setSpecialityRate(data.getSpecialityRate());

        schemeAiSpecialityScoreInfo.setId(data.getId());
        schemeAiSpecialityScoreInfo.setSchemeAiSpecialityId("");
        schemeAiSpecialityScoreInfo.setAverageDifference(data.getAverageDifference());
        schemeAiSpecialityScoreInfo.setAverageRanking(data.getAverageRanking());
        schemeAiSpecialityScoreInfo.setAverageScore(data.getAverageScore());
        schemeAiSpecialityScoreInfo.setMinDifference(data.getMinDifference());
        schemeAiSpecialityScoreInfo.setMinRanking(data.getMinRanking());
        schemeAiSpecialityScoreInfo.setMinScore(data.getMinScore());
        schemeAiSpecialityScoreInfo.setOrderNum("");
        schemeAiSpecialityScoreInfo.setPlanNum(data.getPlanNum());
        schemeAiSpecialityScoreInfo.setRemark(data.getRemark());
        schemeAiSpecialityScoreInfo.setSpecialityCode(data.getSpecialityCode());
        schemeAiSpecialityScoreInfo.setSpecialityName(data.getSpecialityName());
        schemeAiSpecialityScoreInfo.setYear(data.getYears());
        schemeAiSpecialityInfoList.setSchemeAiSpecialityScoreInfo(schemeAiSpecialityScoreInfo);
        return schemeAiSpecialityInfoList;
    }

    /**
     * Binds a candidate row. The adapter position is shifted by the number of chosen schools: with
     * 3 chosen, position 5 reads datas index 2. The rank number and the remove button are hidden,
     * since they apply only to chosen rows.
     */
    private void datasItem(@NonNull ViewHolder holder, int position) {
        Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean = this.datas.get(position - selectedList.size());
        Glide.with(context).load(bean.getLogo()).apply(options).into(holder.schoolBadgeImg);
        holder.schemeNumTv.setVisibility(View.GONE);
        holder.removeSchoolImg.setVisibility(View.GONE);
        holder.schoolNameTv.setText(bean.getUniversityName());
        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRvListener.OnSchoolItemShow(position,bean);
            }
        });
        holder.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRvListener.OnSchoolItemShow(position,bean);
            }
        });
        //-- 院校数据 最低投档分
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(bean.getSchemeUniversityScoreInfo().getMinScore()));
        //-- 院校数据 最低排名
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(bean.getSchemeUniversityScoreInfo().getMinRanking()));
        //-- 院校数据 最低分差
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(bean.getSchemeUniversityScoreInfo().getMinDifference()));
        //-- 院校数据 计划数
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(bean.getSchemeUniversityScoreInfo().getPlanNum()));
        //-- 院校数据 年份
        holder.yearTv.setText(bean.getSchemeUniversityScoreInfo().getYear());
        //-- 院校数据 概率
        if (bean.getUniversityRate() == null || bean.getUniversityRate().equals("")) {
            holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
        } else {
            // Same coloring rule as for chosen rows: 50 or above is green, and anything lower or
            // missing is orange.
            if (Integer.valueOf(bean.getUniversityRate()) >= 50) {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_green);
            } else {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
            }

        }
        holder.probabilityTv.setText(String.format("概率 %s", StringUtils.IsNullGLStringToXiegang(bean.getUniversityRate())));
        //-- 院校数据 标签
        holder.schoolTypeTv.setText(String.format("%s/%s/%s", bean.getUniversityType(), bean.getSchoolNature(), bean.getProvinceName()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position reported here is the adapter position, not the index in datas.
                editRvListener.OnFItemClick(position, bean);
            }
        });

        // Same expand rule as for chosen rows, but these major rows have no checkbox state to
        // show. Tapping one selects the whole school.
        if (bean.getUniversityName().equals(openPos)) {
            holder.majorLl.removeAllViews();
                for (int k = 0; k < zhuanyeList.size(); k++) {
                final Service_133Response.BodyBean.BasicSpecialityinfosBean data = zhuanyeList.get(k);
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_scheme_edit_child, null);
                AppCompatTextView majorNameTv = itemView.findViewById(R.id.major_name_tv);
                    TextView gailv_tv = itemView.findViewById(R.id.gailv_tv);
                    gailv_tv.setText(!TextUtils.isEmpty(data.getSpecialityRate()) && !data.getSpecialityRate().equals("0")?String.format("概率 %s%%", data.getSpecialityRate())  :  "概率　/");
                final int thisK = k;
                majorNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editRvListener.OnMajorItemShow(position, thisK, data);
                    }
                });

                AppCompatTextView projectNumTv = itemView.findViewById(R.id.project_num_tv);
                AppCompatTextView minTidangScoreTv = itemView.findViewById(R.id.min_tidang_score_tv);
                AppCompatTextView weiciTv = itemView.findViewById(R.id.weici_tv);
                AppCompatCheckBox majorCheckbox = itemView.findViewById(R.id.major_checkbox);
                View lastLine = itemView.findViewById(R.id.last_line);
                majorNameTv.setText(data.getSpecialityName());
                majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ShowDialogUtil.showMajor(context,data.getSpecialityName());
                        return false;
                    }
                });
                projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getPlanNum()));
                minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getMinScore()));
                weiciTv.setText(StringUtils.IsNullStringToXiegang(data.getMinRanking()));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With universityCountForPlan set to 5 and 5 schools already chosen, the
                        // tap only shows the limit toast and nothing moves.
                        if (universityCountForPlan > selectedList.size()) {
                            addSelectList(bean, data);
                        } else {
                            ToastUtil.show("已达院校选取数量最大值");
                        }
                    }
                });
                if (k == zhuanyeList.size() - 1) {
                    lastLine.setVisibility(View.INVISIBLE);
                } else {
                    lastLine.setVisibility(View.VISIBLE);
                }
                holder.majorLl.addView(itemView);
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
                // Here zhuanyeList is emptied before OnOpenOnoff runs, so a list that the host
                // supplies from inside that callback is kept. Collapsing leaves the current list
                // as it is.
                if (bean.getUniversityName().equals(openPos)) {
                    openPos = "";
                } else {
                    openPos = bean.getUniversityName();
                    zhuanyeList = new ArrayList<>();
                    editRvListener.OnOpenOnoff(true, position, bean);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Moves a candidate into the chosen list. The tapped major is attached only if the school
     * lacks a major of that name and is under the per-school cap. The school itself is added
     * either way, taken out of datas, and the host is asked to scroll to it. With 2 schools
     * already chosen, OnScroll receives 2.
     */
    private void addSelectList(Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean, Service_133Response.BodyBean.BasicSpecialityinfosBean data) {
        if (!getHasSpecialityInfoList(bean, data) && specialityCountForPlan > bean.getSchemeAiSpecialityInfoList().size()) {
            bean.getSchemeAiSpecialityInfoList().add(getSpecialityForZhuanyeList(data));
        }
        selectedList.add(bean);
        datas.remove(bean);
        editRvListener.OnScroll(selectedList.size()>0?selectedList.size() - 1:0);
        notifyDataSetChanged();
    }

    /**
     * Replaces the majors shown under the open row and rebinds. It is meant to answer an
     * OnOpenOnoff or OnSelectedOpenOnoff request.
     */
    public void setZhuanyeList(List<Service_133Response.BodyBean.BasicSpecialityinfosBean> zhuanyeList) {
        this.zhuanyeList = zhuanyeList;
        notifyDataSetChanged();

    }

    public interface OnSchemeEditRvListener {
        /**
         * Callbacks from row taps. Positions are adapter positions taken when the row was bound.
         */
        void OnSchoolItemShow(int position, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean);//点击院校名称

        void OnSelectedFItemClick(int position, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bnyc);//点击已选列表的item

        /**
         * Tapping the body of a candidate row.
         */
        void OnFItemClick(int position, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bnyc);

        /**
         * Tapping a major's name. zhuanyeP is that major's index in zhuanyeList.
         */
        void OnMajorItemShow(int position, int zhuanyeP, Service_133Response.BodyBean.BasicSpecialityinfosBean bnyc);

        /**
         * In the shown code, openOrNo is always passed as true, since this event fires only when a
         * row is opened.
         */
        void OnSelectedOpenOnoff(boolean openOrNo, int position, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean);//选中后下拉

        /**
         * A candidate row was opened. The host is expected to answer with setZhuanyeList.
         */
        void OnOpenOnoff(boolean openOrNo, int position, Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean);

        void OnScroll(int zhuanYePos);//选中成功后执行滚动条
    }

    /**
     * Click handlers call this listener without a null check, so it has to be set before the list
     * can be tapped.
     */
    public void setEditRvListener(OnSchemeEditRvListener editRvListener) {
        this.editRvListener = editRvListener;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Chosen rows plus candidate rows, counting a null list as empty.
        return (datas == null ? 0 : datas.size()) + (selectedList==null?0:selectedList.size());
    }

    /**
     * Holds the views of item_scheme_edit. The same holder serves both row types, so each bind
     * method sets the visibility of the parts that differ between them, such as the rank number.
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

        public ViewHolder(@NonNull View itemView) {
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
}
