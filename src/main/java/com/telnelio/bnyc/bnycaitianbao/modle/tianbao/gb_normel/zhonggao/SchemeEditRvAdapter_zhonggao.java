/*
 * Backs a RecyclerView for editing a plan of universities and their majors, showing already-chosen
 * universities first (numbered, removable, with an adjustment flag) and then candidate
 * universities. Both kinds of row share one layout and can expand in place to list majors from the
 * shared zhuanyeList. The host fills that list through setZhuanyeList after the open callbacks
 * fire. Tapping a major on a candidate row moves the university into selectedList with that major.
 * Tapping a major on a chosen row toggles it, and a chosen university with no majors left goes
 * back to the head of the candidates.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.gb_normel.zhonggao;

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
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_117Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_133Response;
import com.telnelio.bnyc.bnycaitianbao.dialog.CustomListClickDialog;
import com.telnelio.bnyc.bnycaitianbao.interfaces.CallBack;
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
 * 方案编辑中需要用到的Rv
 */
public class SchemeEditRvAdapter_zhonggao extends RecyclerView.Adapter<SchemeEditRvAdapter_zhonggao.ViewHolder> {
    /**
     * Candidate universities, shown after every selected row. Adapter position p maps to datas
     * index p - selectedList.size().
     */
    List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> datas = new ArrayList<>();
    /**
     * Holds the university name of the one expanded row, not an index. The empty string means no
     * row is expanded, since name comparisons then fail for any non-empty name.
     */
    String openPos = "";
    /**
     * Glide options rebuilt in onBindViewHolder before either item method runs. Both item methods
     * read this field, so it must be set first.
     */
    private RequestOptions options;
    /**
     * Per-university cap on chosen majors, checked against a university's final speciality list
     * before a major is added.
     */
    private int specialityCountForPlan = 0;//选取专业数量最大值
    /**
     * Cap on selectedList size, checked before a candidate university can be moved into the
     * selection.
     */
    private int universityCountForPlan = 0;//选取院校数量最大值
    /**
     * View type for positions below selectedList.size(). It changes only which fields are bound;
     * the inflated layout is the same.
     */
    private static final int TYPE_SELECTED_LIST = 0;//选专业的List
    private static final int TYPE_DATAS = 1;//数据展示

    //选过的所有院校
    List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> selectedList = new ArrayList<>();
    //专业数据
    List<Service_133Response.BodyBean.BasicSpecialityinfosBean> zhuanyeList = new ArrayList<>();
    /**
     * Used for inflating rows, loading logos with Glide and building dialogs.
     */
    Context context;

    /**
     * Both caps are fixed for the adapter's lifetime; with either cap at 0, every add attempt
     * shows the limit toast instead.
     */
    public SchemeEditRvAdapter_zhonggao(Context context, int universityCountForPlan, int specialityCountForPlan) {
        this.context = context;
        this.specialityCountForPlan = specialityCountForPlan;
        this.universityCountForPlan = universityCountForPlan;
    }

    /**
     * @param list 传入一个新的数据;会先去除已经选过的院校
     */
    public void setDatas(List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> list) {
        //去除已经选过的院校;
        for (int i = 0; i < selectedList.size(); i++) {
            // Removes every candidate whose university name matches a selected one, directly from
            // the caller's list. The j-- keeps the index on the element that shifted into the
            // removed slot, so with selected "X", a list [X, X, Y] becomes [Y].
            for (int j = 0; j < list.size(); j++) {
                if (selectedList.get(i).getUniversityName().equals(list.get(j).getUniversityName())) {
                    list.remove(list.get(j));
                    j--;
                }
            }
        }
        // The filtered list itself becomes datas, so later moves between datas and selectedList
        // also change that caller-owned list. Resetting openPos collapses any expanded row,
        // because the rows it pointed at are replaced.
        this.datas = list;
        openPos = "";
        notifyDataSetChanged();
    }


    /**
     * @param list 再加载更多数据时,需要先去重,去除已经选过的院校
     */
    public void addDatas(List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> list) {
        // Same name-based filtering as setDatas, so a page loaded later never re-shows a
        // university that is already selected.
        for (int i = 0; i < selectedList.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (selectedList.get(i).getUniversityName().equals(list.get(j).getUniversityName())) {
                    list.remove(list.get(j));
                    j--;
                }
            }
        }
        // Appends without resetting openPos, so an expanded row stays expanded across paging.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection by reference; the adapter then mutates this list directly when
     * universities or majors are added or removed. Call it before setDatas when both are loaded,
     * or the candidates are not filtered against it.
     */
    public void setSelectDatas(List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> list) {
        this.selectedList = list;
        notifyDataSetChanged();
    }


    /**
     * @return 所选院校列表
     */
    public List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> getSelectedList() {
        // Returns the live list, including any major and adjustment edits made in the rows, not a
        // copy.
        return selectedList;
    }


    /**
     * Example with 3 selected universities: positions 0 to 2 are selected rows, and position 3 is
     * the first candidate, datas index 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < selectedList.size()) {
            return TYPE_SELECTED_LIST;
        } else {
            return TYPE_DATAS;
        }
    }

    /**
     * One layout serves both view types, so viewType is unused here and the item methods toggle
     * visibility per type instead.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scheme_edit, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Logos get rounded corners with the radius UiUtil.dip2Px returns for 10, and the default
        // school image is used while loading and on error.
        options = new RequestOptions().transform(new RoundedCornersTransformation(UiUtil.dip2Px(context, 10), 0))
                .error(R.mipmap.img_school_default).placeholder(R.mipmap.img_school_default);

        // Dispatches on the same position split as getItemViewType, so selectedItem indexes
        // selectedList directly and datasItem subtracts the selected count.
        switch (getItemViewType(position)) {
            case TYPE_SELECTED_LIST:
                selectedItem(holder, position);
                break;
            case TYPE_DATAS:
                datasItem(holder, position);
                break;
        }
    }

    /**
     * 已选院校页面显示
     *
     * @param holder
     * @param position
     */
    private void selectedItem(final ViewHolder holder, final int position) {
        // For a selected row, position is also the index into selectedList; the removal and
        // addition helpers below rely on that.
        final Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data = selectedList.get(position);
        //选过的院校和没选过的院校又要不一样,分开赋值;

        Glide.with(context).load(data.getLogo()).apply(options).into(holder.schoolBadgeImg);
        // Shows the order in the plan as 1-based: position 0 displays "1".
        holder.schemeNumTv.setVisibility(View.VISIBLE);
        holder.schemeNumTv.setText(String.valueOf(position + 1));
        holder.schoolNameTv.setText(data.getUniversityName());

        // The name and the "more" text both open the university info through the listener, which
        // must be set before any click or the call has no target.
        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {//院校信息显示
            @Override
            public void onClick(View v) {
                editRvListener.OnSchoolItemShow(position, data);
            }
        });
        holder.moreTv.setOnClickListener(new View.OnClickListener() {//院校信息显示
            @Override
            public void onClick(View v) {
                editRvListener.OnSchoolItemShow(position, data);
            }
        });

        // Empty score fields are shown through StringUtils.IsNullStringToXiegang; the year is set
        // as-is.
        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinScore()));
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinRanking()));
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinDifference()));
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getPlanNum()));
        holder.yearTv.setText(data.getSchemeUniversityScoreInfo().getYear());

        // Integer.valueOf needs the rate to be a plain integer string. For example, "50" gives the
        // green background and "49" gives orange; a null or empty rate also gets orange.
        if (data.getUniversityRate() != null && !data.getUniversityRate().equals("")) {
            int rate = Integer.valueOf(data.getUniversityRate());
            if (rate >= 50) {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_green);
            } else {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
            }
        } else {
            holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
        }

        // The rate text passes through StringUtils.IsNullGLStringToXiegang before being put after
        // the "概率" label.
        holder.probabilityTv.setText(String.format("概率 %s", StringUtils.IsNullGLStringToXiegang(data.getUniversityRate())));
        holder.fucongtiaojiTv.setVisibility(View.VISIBLE);

        // Feature tags are split on the full-width comma "，", so "A，B" gives two tag views. The
        // old tags are removed first because recycled rows keep their children.
        if (data.getUniversityUnique() != null && !data.getUniversityUnique().equals("")) {
            holder.tabLl.setVisibility(View.VISIBLE);
            String[] uniques = data.getUniversityUnique().split("，");
            holder.tabLl.removeAllViews();
            for (String s : uniques) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                ((AppCompatTextView) view.findViewById(R.id.type_tv)).setText(s);
                holder.tabLl.addView(view);
            }
        } else {
            // INVISIBLE rather than GONE keeps the row height stable when a university has no
            // tags.
            holder.tabLl.setVisibility(View.INVISIBLE);
        }

        // Joins type, nature and province with slashes; a null part is formatted as the text
        // "null".
        holder.schoolTypeTv.setText(String.format("%s/%s/%s", data.getUniversityType(), data.getSchoolNature(), data.getProvinceName()));
        // Only selected rows show the adjustment control. The dialog's chosen text decides the
        // flag, then a full refresh redraws the label.
        holder.fucongtiaojiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fucongtiajiDialog(new CallBack<String>() {
                    @Override
                    public void callBack(String param) {
                        // The chosen option sets the flag: "1" 服从, "0" 不服从.
                        data.setProfessionalAdjustment(param.endsWith("否") ? "0" : "1");
                        // Example: choosing "服从调剂:否" ends with "否" and stores "0"; "服从调剂:是" stores
                        // "1".
                        notifyDataSetChanged();
                    }
                });
            }
        });

        // Any value other than "0", including null, is shown as accepting adjustment.
        if (data.getProfessionalAdjustment() != null && data.getProfessionalAdjustment().equals("0")) {
            holder.fucongtiaojiTv.setText("服从调剂:否");
        } else {
            holder.fucongtiaojiTv.setText("服从调剂:是");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected rows report through OnSelectedFItemClick, which is separate from
                // OnFItemClick for candidates, so the host can tell the two kinds of row apart.
                editRvListener.OnSelectedFItemClick(position, data);
            }
        });
        //展开查看专业
        if (openPos.equals(data.getUniversityName())) {
            // Builds one child view per entry of the shared zhuanyeList, which holds the majors of
            // whichever row is currently expanded.
            holder.majorLl.removeAllViews();  //可能会调用多次,每次刷新先移除原有数据;防止重复添加;
            for (int j = 0; j < zhuanyeList.size(); j++) {
                final int finalZhuanyePos = j;
                final Service_133Response.BodyBean.BasicSpecialityinfosBean childData = zhuanyeList.get(j);
                View view = LayoutInflater.from(context).inflate(R.layout.item_scheme_edit_child, null);
                AppCompatTextView majorNameTv = view.findViewById(R.id.major_name_tv);
                AppCompatTextView projectNumTv = view.findViewById(R.id.project_num_tv);
                AppCompatTextView minTidangScoreTv = view.findViewById(R.id.min_tidang_score_tv);
                AppCompatTextView weiciTv = view.findViewById(R.id.weici_tv);
                AppCompatCheckBox majorCheckbox = view.findViewById(R.id.major_checkbox);
                View lastLine = view.findViewById(R.id.last_line);
                majorNameTv.setText(childData.getSpecialityName());
                TextView tv_gailv = view.findViewById(R.id.gailv_tv);
                // A missing rate or "0" shows the slash placeholder; for example "35" is shown as
                // "概率 35%".
                if(!TextUtils.isEmpty(childData.getSpecialityRate())&&!childData.getSpecialityRate().equals("0")){
                    tv_gailv.setText(String.format("概率 %s%%",childData.getSpecialityRate()));
                }else {
                    tv_gailv.setText("概率　/");
                }
                //点击跳转专业展示
                majorNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editRvListener.OnMajorItemShow(position, finalZhuanyePos, childData);
                    }
                });

                // A long press opens the major dialog by name. Returning false lets the event
                // continue after the dialog is shown.
                majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ShowDialogUtil.showMajor(context, childData.getSpecialityName());
                        return false;
                    }
                });
                projectNumTv.setText(StringUtils.IsNullStringToXiegang(childData.getPlanNum()));
                minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(childData.getMinScore()));
                weiciTv.setText(StringUtils.IsNullStringToXiegang(childData.getMinRanking()));

                view.setOnClickListener(new View.OnClickListener() {//点击添加或移除
                    @Override
                    public void onClick(View v) {
                        // A major counts as chosen when its name matches one in the university's
                        // final list. A chosen major is removed; an unchosen one is added only
                        // below the cap. For example, with a cap of 3 and 3 chosen, the limit
                        // toast appears.
                        if (getHasSpecialityInfoList(data, childData)) {
                            //已选的数据点击移除操作;
                            removeSpecialityForZhuanyeList(position, childData);

                        } else {
                            if (specialityCountForPlan > data.getSchemeFinalSpecialityInfoList().size()) {
                                //添加专业;
                                setSpecialityForZhuanyeList(position, childData);
                            } else {
                                ToastUtil.show("已达当前院校选取专业数量最大值");//已达专业添加最大值
                            }
                        }

                        //当专业列表为空时,移除掉选中的院校;
                        if (data.getSchemeFinalSpecialityInfoList().size() <= 0) {
                            // A selected university with no majors left is moved back to the head
                            // of datas, so the row leaves the selected section after the refresh
                            // below.
                            removeSchoolInSelectedList(data.getUniversityName());
                        }
                        notifyDataSetChanged();
                    }
                });

                // The checkbox only reflects the name match; clicks are handled on the whole child
                // view.
                if (getHasSpecialityInfoList(data, childData)) {
                    majorCheckbox.setChecked(true);
                } else {
                    majorCheckbox.setChecked(false);
                }

                // Hides the divider under the last major, so a list of 4 shows lines under the
                // first 3.
                if (j == zhuanyeList.size() - 1) {
                    lastLine.setVisibility(View.INVISIBLE);
                } else {
                    lastLine.setVisibility(View.VISIBLE);
                }
                holder.majorLl.addView(view);
            }
            // The toggle icon and the list's visibility follow openPos. The collapsed branch also
            // removes children, so recycled views do not keep another row's majors.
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
                // Tapping the open row collapses it; tapping another row opens it instead, which
                // closes any other row because only one name is stored. Only opening asks the host
                // to load majors.
                if (data.getUniversityName().equals(openPos)) {
                    openPos = "";
                } else {
                    openPos = data.getUniversityName();
                    editRvListener.OnSelectedOpenOnoff(true, position, data);
                }
                // The shared major list is cleared on both open and close, so the freshly opened
                // row shows no majors until setZhuanyeList supplies them.
                zhuanyeList = new ArrayList<>();
                notifyDataSetChanged();
            }
        });

        // Removes by name, sends the university back to the head of the candidates, then redraws
        // every row, since all positions after it shift.
        holder.removeSchoolImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeSchoolInSelectedList(data.getUniversityName());
                notifyDataSetChanged();
            }
        });

    }

    /**
     * 从选择的院校中移除指定专业;
     *
     * @param pos
     * @param childData
     */
    private void removeSpecialityForZhuanyeList(int pos, Service_133Response.BodyBean.BasicSpecialityinfosBean childData) {
        // Scans the final speciality list of the selected university at pos and removes entries
        // whose name matches the major.
        for (int j = 0; j < selectedList.get(pos).getSchemeFinalSpecialityInfoList().size(); j++) {
            if (selectedList.get(pos).getSchemeFinalSpecialityInfoList().get(j).getSpecialityName().equals(childData.getSpecialityName())) {
                selectedList.get(pos).getSchemeFinalSpecialityInfoList().remove(selectedList.get(pos).getSchemeFinalSpecialityInfoList().get(j));
            }
        }
    }

    /**
     * 从选择的院校中添加指定专业;
     *
     * @param pos
     * @param childData
     */
    private void setSpecialityForZhuanyeList(int pos, Service_133Response.BodyBean.BasicSpecialityinfosBean childData) {
        // Appends the converted major to the university's own list; setting the list back
        // afterwards stores the same list object.
        List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean> list1 = selectedList.get(pos).getSchemeFinalSpecialityInfoList();
        list1.add(getSpecialityForZhuanyeList(childData));

        selectedList.get(pos).setSchemeFinalSpecialityInfoList(list1);
    }


    //判断当前院校是否已经选取了该专业
    private boolean getHasSpecialityInfoList(Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data, Service_133Response.BodyBean.BasicSpecialityinfosBean childData) {
        // Matches on speciality name only, so two majors with the same name but different codes
        // count as the same one.
        for (int i = 0; i < data.getSchemeFinalSpecialityInfoList().size(); i++) {
            if (childData.getSpecialityName().equals(((Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean) data.getSchemeFinalSpecialityInfoList().get(i)).getSpecialityName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除已选院校中的指存在的院校,并放回可选列表头部;
     *
     * @param universityName
     */
    private void removeSchoolInSelectedList(String universityName) {
        // Moves only the first match, because of the break, inserting it at datas index 0 so it
        // appears right after the selected rows.
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getUniversityName().equals(universityName)) {
                datas.add(0, selectedList.get(i));
                selectedList.remove(selectedList.get(i));
                break;
            }
        }
    }

    /**
     * 把专业数据转换为方案中的专业数据;
     *
     * @param childData
     * @return
     */
    private Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean getSpecialityForZhuanyeList(Service_133Response.BodyBean.BasicSpecialityinfosBean childData) {
        // Converts a major from the speciality list into the plan's major shape: a major bean plus
        // a nested score bean, both built new for each call.
        Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean finalSpecialityInfoListBean = new Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean();

        Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean.SchemeFinalSpecialityScoreInfoBean schemeUniversityScoreInfoBean = new Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeFinalSpecialityInfoListBean.SchemeFinalSpecialityScoreInfoBean();
        // Scheme-related ids and order numbers are left as empty strings, while the source id is
        // copied into both beans.
        finalSpecialityInfoListBean.setId(childData.getId());
        finalSpecialityInfoListBean.setOrderNum("");
        finalSpecialityInfoListBean.setRemark(childData.getRemark());
        finalSpecialityInfoListBean.setSchemeId("");
        finalSpecialityInfoListBean.setSchemeUniversityId("");
        finalSpecialityInfoListBean.setSpecialityCode(childData.getSpecialityCode());
        finalSpecialityInfoListBean.setSpecialityName(childData.getSpecialityName());
        finalSpecialityInfoListBean.setSpecialityRate(childData.getSpecialityRate());

        // Score fields are copied one by one; the source's years value becomes the year.
        schemeUniversityScoreInfoBean.setId(childData.getId());
        schemeUniversityScoreInfoBean.setSchemeFinalSpecialityId("");
        schemeUniversityScoreInfoBean.setAverageDifference(childData.getAverageDifference());
        schemeUniversityScoreInfoBean.setAverageRanking(childData.getAverageRanking());
        schemeUniversityScoreInfoBean.setAverageScore(childData.getAverageScore());
        schemeUniversityScoreInfoBean.setMinDifference(childData.getMinDifference());
        schemeUniversityScoreInfoBean.setMinRanking(childData.getMinRanking());
        schemeUniversityScoreInfoBean.setMinScore(childData.getMinScore());
        schemeUniversityScoreInfoBean.setOrderNum("");
        schemeUniversityScoreInfoBean.setPlanNum(childData.getPlanNum());
        schemeUniversityScoreInfoBean.setRemark(childData.getRemark());
        schemeUniversityScoreInfoBean.setSpecialityCode(childData.getSpecialityCode());
        schemeUniversityScoreInfoBean.setSpecialityName(childData.getSpecialityName());
        schemeUniversityScoreInfoBean.setYear(childData.getYears());

        // The score bean is attached before return, so every major added through this path carries
        // its score data.
        finalSpecialityInfoListBean.setSchemeFinalSpecialityScoreInfo(schemeUniversityScoreInfoBean);
        return finalSpecialityInfoListBean;
    }

    /**
     * 可选择院校page
     *
     * @param holder
     * @param position
     */
    private void datasItem(final ViewHolder holder, final int position) {
        // Example: with 2 selected, adapter position 5 reads datas index 3. Listeners below still
        // receive the adapter position, not this index.
        final Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data = datas.get(position - selectedList.size());

        Glide.with(context).load(data.getLogo()).apply(options).into(holder.schoolBadgeImg);
        // Candidate rows hide the number, the remove icon and the adjustment label, because a
        // recycled holder may last have shown a selected row.
        holder.schemeNumTv.setVisibility(View.GONE);
        holder.removeSchoolImg.setVisibility(View.GONE);
        holder.schoolNameTv.setText(data.getUniversityName());

        holder.schoolNameTv.setOnClickListener(new View.OnClickListener() {//院校信息显示
            @Override
            public void onClick(View v) {
                // Candidate rows use the same university info callback as selected rows.
                editRvListener.OnSchoolItemShow(position, data);
            }
        });
        holder.moreTv.setOnClickListener(new View.OnClickListener() {//院校信息显示
            @Override
            public void onClick(View v) {
                editRvListener.OnSchoolItemShow(position, data);
            }
        });
        holder.fucongtiaojiTv.setVisibility(View.GONE);

        holder.minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinScore()));
        holder.minRankTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinRanking()));
        holder.minFenchaTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getMinDifference()));
        holder.projectNumTv.setText(StringUtils.IsNullStringToXiegang(data.getSchemeUniversityScoreInfo().getPlanNum()));
        // The score, rate, tag and type display below repeats the selected-row rules, so both
        // kinds of row look alike apart from the hidden controls.
        holder.yearTv.setText(data.getSchemeUniversityScoreInfo().getYear());

        if (data.getUniversityRate() != null && !data.getUniversityRate().equals("")) {
            int rate = Integer.valueOf(data.getUniversityRate());
            if (rate >= 50) {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_green);
            } else {
                holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
            }
        } else {
            holder.probabilityTv.setBackgroundResource(R.drawable.round_radius_5_org);
        }
        holder.probabilityTv.setText(String.format("概率 %s", StringUtils.IsNullGLStringToXiegang(data.getUniversityRate())));

        if (data.getUniversityUnique() != null && !data.getUniversityUnique().equals("")) {
            holder.tabLl.setVisibility(View.VISIBLE);
            String[] uniques = data.getUniversityUnique().split("，");
            holder.tabLl.removeAllViews();
            for (String s : uniques) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                ((AppCompatTextView) view.findViewById(R.id.type_tv)).setText(s);
                holder.tabLl.addView(view);
            }
        } else {
            holder.tabLl.setVisibility(View.INVISIBLE);
        }

        holder.schoolTypeTv.setText(String.format("%s/%s/%s", data.getUniversityType(), data.getSchoolNature(), data.getProvinceName()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Candidate rows report their taps through OnFItemClick.
                editRvListener.OnFItemClick(position, data);
            }
        });
        //展开查看专业
        if (data.getUniversityName().equals(openPos)) {
            // Candidate rows expand the same way but with a simpler child view: tapping a major
            // selects the whole university instead of toggling it.
            holder.majorLl.removeAllViews();  //可能会调用多次,每次刷新先移除原有数据;防止重复添加;
            for (int j = 0; j < zhuanyeList.size(); j++) {
                final int finalZhuanyePos = j;
                final Service_133Response.BodyBean.BasicSpecialityinfosBean childData = zhuanyeList.get(j);
                View view = LayoutInflater.from(context).inflate(R.layout.item_scheme_edit_child, null);
                AppCompatTextView majorNameTv = view.findViewById(R.id.major_name_tv);
                TextView tv_gailv = view.findViewById(R.id.gailv_tv);
                if(!TextUtils.isEmpty(childData.getSpecialityRate())&&!childData.getSpecialityRate().equals("0")){
                    tv_gailv.setText(String.format("概率 %s%%",childData.getSpecialityRate()));
                }else {
                    tv_gailv.setText("概率　/");
                }
                majorNameTv.setOnClickListener(new View.OnClickListener() {//展开专业详情
                    @Override
                    public void onClick(View v) {
                        editRvListener.OnMajorItemShow(position, finalZhuanyePos, childData);
                    }
                });
                AppCompatTextView projectNumTv = view.findViewById(R.id.project_num_tv);
                AppCompatTextView minTidangScoreTv = view.findViewById(R.id.min_tidang_score_tv);
                AppCompatTextView weiciTv = view.findViewById(R.id.weici_tv);
                AppCompatCheckBox majorCheckbox = view.findViewById(R.id.major_checkbox);
                View lastLine = view.findViewById(R.id.last_line);
                majorNameTv.setText(childData.getSpecialityName());

                majorNameTv.setOnLongClickListener(new View.OnLongClickListener() {//展开专业详情
                    @Override
                    public boolean onLongClick(View v) {
                        ShowDialogUtil.showMajor(context, childData.getSpecialityName());
                        return false;
                    }
                });

                projectNumTv.setText(StringUtils.IsNullStringToXiegang(childData.getPlanNum()));
                minTidangScoreTv.setText(StringUtils.IsNullStringToXiegang(childData.getMinScore()));
                weiciTv.setText(StringUtils.IsNullStringToXiegang(childData.getMinRanking()));

                view.setOnClickListener(new View.OnClickListener() {//点击添加
                    @Override
                    public void onClick(View v) {

                        // The check uses the university cap only; addSelectList applies the
                        // per-university major cap on its own. For example, with a cap of 5 and 5
                        // selected, only the toast appears.
                        if (universityCountForPlan > selectedList.size()) {
                            //添加专业;
                            addSelectList(data, childData);
                        } else {
                            ToastUtil.show("已达院校选取数量最大值");//已达院校添加最大值
                        }

                    }
                });

                if (j == zhuanyeList.size() - 1) {
                    lastLine.setVisibility(View.INVISIBLE);
                } else {
                    lastLine.setVisibility(View.VISIBLE);
                }
                holder.majorLl.addView(view);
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
                // Unlike the selected-row toggle, the major list here is cleared only when
                // opening, and before OnOpenOnoff runs, so majors the host loads in that callback
                // are kept.
                if (data.getUniversityName().equals(openPos)) {
                    openPos = "";
                } else {
                    openPos = data.getUniversityName();
                    zhuanyeList = new ArrayList<>();
                    editRvListener.OnOpenOnoff(true, position, data);
                }
                notifyDataSetChanged();
            }
        });

    }


    /**
     * @param data
     * @param childData 往selectList中新增一个数据
     */
    private void addSelectList(Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data, Service_133Response.BodyBean.BasicSpecialityinfosBean childData) {
        //默认选中后默认专业调剂为是;
        if (!getHasSpecialityInfoList(data, childData) && specialityCountForPlan > data.getSchemeFinalSpecialityInfoList().size()) {
            // The major is added only if it is not already in the list and the list is below the
            // major cap; the university is selected in either case.
            data.getSchemeFinalSpecialityInfoList().add(getSpecialityForZhuanyeList(childData));
        }
        // A newly selected university always starts as accepting adjustment ("1"), whatever it
        // held before.
        data.setProfessionalAdjustment("1");

        // Moves the object out of the candidates by identity; removing it from datas keeps it from
        // appearing in both sections.
        selectedList.add(data);
        datas.remove(data);
        // Asks the host to scroll to the newest selected row. For example, after the fourth
        // selection it passes index 3.
        editRvListener.OnScroll(selectedList.size() > 0 ? selectedList.size() - 1 : 0);
        notifyDataSetChanged();
    }

    /**
     * Used to hand over the majors of the currently expanded row once the host has loaded them;
     * the list is kept by reference and redrawn for the row named in openPos.
     */
    public void setZhuanyeList(List<Service_133Response.BodyBean.BasicSpecialityinfosBean> zhuanyeList) {
        this.zhuanyeList = zhuanyeList;
        notifyDataSetChanged();
    }


    /**
     * 服从调剂
     *
     * @param callBack
     */
    private void fucongtiajiDialog(final CallBack<String> callBack) { //1是服从,0是不服从
        // The callback receives the full option text, and the caller reads only its last character
        // to set the flag.
        List<String> list = new ArrayList<>();
        list.add("服从调剂:是");
        list.add("服从调剂:否");
        // The cancel button just dismisses the dialog, so the flag is unchanged and no callback
        // fires.
        final CustomListClickDialog dialog = new CustomListClickDialog(context, list, CustomListClickDialog.Type_String);
        dialog.setTitle("是否服从调剂");
        dialog.setNoOnclickListener("取消", new CustomListClickDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnStringClickListener(new CustomListClickDialog.OnClickListener<String>() {

            @Override
            public void onClick(String value) {
                // The callback runs before dismiss, so the refresh it triggers happens while the
                // dialog is still showing.
                callBack.callBack(value);
                dialog.dismiss();
            }


        });
        dialog.show();
    }

    /**
     * Must be called before any row can be clicked, since every click handler calls this listener
     * directly.
     */
    public void setEditRvListener(OnSchemeEditRvListener editRvListener) {
        this.editRvListener = editRvListener;
        notifyDataSetChanged();
    }

    OnSchemeEditRvListener editRvListener;

    /**
     * Host callbacks. Row positions passed through it are adapter positions for both selected and
     * candidate rows.
     */
    public interface OnSchemeEditRvListener {

        /**
         * Called when a candidate row is expanded; isOpen is always true at the only call site.
         */
        void OnOpenOnoff(boolean isOpen, int pos, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);

        /**
         * 点击专业名称,显示专业信息
         *
         * @param pos     当前院校
         * @param cpdiPos 当前专业
         * @param data    对应的专业数据;
         */
        void OnMajorItemShow(int pos, int cpdiPos, Service_133Response.BodyBean.BasicSpecialityinfosBean data);

        /**
         * 院校信息显示
         *
         * @param pos
         * @param data
         */
        void OnSchoolItemShow(int pos, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);

        /**
         * 添加完后,列表滚动到指定位置
         *
         * @param pos
         */
        void OnScroll(int pos);

        /**
         * Called when a selected row is expanded, also only with true.
         */
        void OnSelectedOpenOnoff(boolean isOpen, int pos, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);

        /**
         * 点击已选院校
         *
         * @param pos  当前院校
         * @param data 对应的院校数据;
         */
        void OnSelectedFItemClick(int pos, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);

        /**
         * Called when a candidate university row itself is tapped.
         */
        void OnFItemClick(int pos, Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean data);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the count is the sum of candidates and selections, for
        // example 3 + 10 = 13 rows.
        return (datas == null ? 0 : datas.size()) + (selectedList == null ? 0 : selectedList.size());
    }


    /**
     * Holds every view of the shared row layout; the item methods choose which ones are shown for
     * each row type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView schemeNumTv;
        private AppCompatImageView removeSchoolImg;
        private AppCompatImageView schoolBadgeImg;
        private MarqueeText schoolNameTv;
        private TextView moreTv;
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

        /**
         * Looks up all child views once per inflated row, so binding later only sets text, images,
         * listeners and visibility.
         */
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
}
