/*
 * Converts grade and plan records from one service's response beans into the nested bean shapes of
 * other service responses and a request. The four university mappers each take the same
 * Service_123 grade-detail list and return one Service_117, 116, 151 or 219 university bean per
 * entry, in input order. Each of those beans gets a freshly built score-info child and an empty
 * speciality list. For the new-gaokao path, NewGaokaoBeanToUpdata_yxhq turns Service_144 list
 * entries into Service_145 speciality beans. NewGaokaoBeanToUpdata then copies a Service_145
 * scheme's specialities into Service_146 request beans, and reads the score-info ids that the
 * first method stored.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util;

import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_116Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_117Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_123Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_144Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_145Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_146Request;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_151Response;
import com.telnelio.bnyc.bnycaitianbao.bean.ai_in_ter.Service_219Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every method is static and builds new target objects from its argument without
 * changing it.
 */
public class ClassToClass {

    //得到中高成绩对应的院校信息
    public static List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean>
    ZhongGaoBeanToUpdata(List<Service_123Response.BodyBean.BaseUniversityGradeDetailInfosBean> bean) {
        // One output bean is added per input element, in the same order, so an empty list gives an
        // empty list, while a null list throws NullPointerException at bean.size().
        List<Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> list = new ArrayList<>();
        //遍历全
        for (int i = 0; i < bean.size(); i++) {
            Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean1 =
                    new Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean();
            Service_123Response.BodyBean.BaseUniversityGradeDetailInfosBean b = bean.get(i);
            //得到总得实体类
            bean1.setId(b.getId());
            bean1.setBatchNum(b.getBatchNum());
            // Characteristic, schemeId and orderNum have no counterpart in the grade detail, so
            // they are given the empty string instead of being left at the bean's default.
            bean1.setCharacteristic("");
            bean1.setCityName(b.getCityName());
            bean1.setProvinceName(b.getProvinceName());
            bean1.setSchemeId("");
            bean1.setSubjectType(b.getSubjectType());
            bean1.setUniversityId(b.getId());
            bean1.setUniversityCode(b.getUniversityCode());
            bean1.setUniversityName(b.getUniversityName());
            // Here universityRemark takes the source's remark, whereas the 116, 151 and 219
            // mappers below set it to the empty string.
            bean1.setUniversityRemark(b.getRemark());
            bean1.setRemarks(b.getRemarks());
            bean1.setRemark(b.getRemark());
            bean1.setOrderNum("");
            bean1.setUniversityRate(b.getUniversityRate());
            bean1.setUniversityId("");
            bean1.setUniversityUnique(b.getUniversityUnique());
            bean1.setLogo(b.getLogo());
            bean1.setSchoolNature(b.getSchoolNature());
            bean1.setUniversityType(b.getUniversityType());

            // The score child is built from the same source record as its parent, so its id
            // repeats the university record's id and schemeUniversityId stays blank.
            Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeUniversityScoreInfoBean bean2
                    = new Service_117Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeUniversityScoreInfoBean();
            //得到成绩的实体类
            bean2.setId(b.getId());
            bean2.setAverageDifference(b.getAverageDifference());
            bean2.setAverageRanking(b.getAverageRanking());
            bean2.setAverageScore(b.getAverageScore());
            bean2.setMinDifference(b.getMinDifference());
            bean2.setMinRanking(b.getMinRanking());
            bean2.setMinScore(b.getMinScore());
            bean2.setPlanNum(b.getPlanNum());
            bean2.setRemark(b.getRemark());
            bean2.setRemarks(b.getRemarks());
            bean2.setSchemeUniversityId("");
            // The year is read from getYears on the source and written through setYear on the
            // target.
            bean2.setYear(b.getYears());
            //最里面的专业信息为空即可
            bean1.setSchemeUniversityScoreInfo(bean2);
            // The final-speciality list is set to a new empty list, so callers can iterate it and
            // add to it without a null check.
            bean1.setSchemeFinalSpecialityInfoList(new ArrayList<>());
            list.add(bean1);
        }
        return list;
    }


    //的到估分成绩对应的院校信息
    public static List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean>
    GufenBeanToUpdata(List<Service_123Response.BodyBean.BaseUniversityGradeDetailInfosBean> bean) {
        // Same mapping as ZhongGaoBeanToUpdata, but it targets the Service_116 bean types; one
        // bean per input element, in input order.
        List<Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> list = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean1 =
                    new Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean();
            Service_123Response.BodyBean.BaseUniversityGradeDetailInfosBean b = bean.get(i);
            //得到总得实体类
            bean1.setId(b.getId());
            bean1.setBatchNum(b.getBatchNum());
            bean1.setCharacteristic("");
            bean1.setCityName(b.getCityName());
            bean1.setProvinceName(b.getProvinceName());
            bean1.setSchemeId("");
            bean1.setSubjectType(b.getSubjectType());
            bean1.setUniversityId(b.getId());
            bean1.setUniversityCode(b.getUniversityCode());
            bean1.setUniversityName(b.getUniversityName());
            // universityRemark is blank in this mapping rather than copied from the source remark.
            bean1.setUniversityRemark("");
            bean1.setOrderNum("");
            bean1.setRemarks(b.getRemarks());
            bean1.setRemark(b.getRemark());
            bean1.setUniversityRate(b.getUniversityRate());
            bean1.setUniversityId("");
            bean1.setUniversityUnique(b.getUniversityUnique());
            bean1.setLogo(b.getLogo());
            bean1.setSchoolNature(b.getSchoolNature());
            bean1.setUniversityType(b.getUniversityType());

            // The score child mirrors the parent's source record, with the same id and a blank
            // schemeUniversityId.
            Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeUniversityScoreInfoBean bean2
                    = new Service_116Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeUniversityScoreInfoBean();
            //得到成绩的实体类
            bean2.setId(b.getId());
            bean2.setRemarks(b.getRemarks());
            bean2.setRemark(b.getRemark());
            bean2.setAverageDifference(b.getAverageDifference());
            bean2.setAverageRanking(b.getAverageRanking());
            bean2.setAverageScore(b.getAverageScore());
            bean2.setMinDifference(b.getMinDifference());
            bean2.setMinRanking(b.getMinRanking());
            bean2.setMinScore(b.getMinScore());
            bean2.setPlanNum(b.getPlanNum());
            bean2.setSchemeUniversityId("");
            bean2.setYear(b.getYears());
            //最里面的专业信息为空即可
            bean1.setSchemeUniversityScoreInfo(bean2);
            // The estimate-speciality list starts empty for each university bean.
            bean1.setSchemeEstimateSpecialityInfoList(new ArrayList<>());
            list.add(bean1);
        }
        return list;
    }


    //的到自助成绩对应的院校信息
    public static List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> ZiZhuBeanToUpdata(List<Service_123Response.BodyBean.BaseUniversityGradeDetailInfosBean> bean) {
        // Builds Service_151 beans with the same field copying as the mappers above; an empty
        // input yields an empty result.
        List<Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> list = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean1 =
                    new Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean();
            Service_123Response.BodyBean.BaseUniversityGradeDetailInfosBean b = bean.get(i);
            //得到总得实体类
            bean1.setId(b.getId());
            bean1.setBatchNum(b.getBatchNum());
            bean1.setCharacteristic("");
            bean1.setCityName(b.getCityName());
            bean1.setProvinceName(b.getProvinceName());
            bean1.setSchemeId("");
            bean1.setSubjectType(b.getSubjectType());
            bean1.setUniversityCode(b.getUniversityCode());
            bean1.setUniversityId(b.getId());
            bean1.setUniversityName(b.getUniversityName());
            bean1.setUniversityRemark("");
            bean1.setOrderNum("");
            bean1.setRemark(b.getRemark());
            bean1.setRemarks(b.getRemarks());
            bean1.setUniversityRate(b.getUniversityRate());
            bean1.setUniversityId("");
            bean1.setUniversityUnique(b.getUniversityUnique());
            bean1.setLogo(b.getLogo());
            bean1.setSchoolNature(b.getSchoolNature());
            bean1.setUniversityType(b.getUniversityType());


            // The score figures (average and minimum score, ranking, difference, and plan count)
            // are copied one for one from the grade detail.
            Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeUniversityScoreInfoBean bean2
                    = new Service_151Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeUniversityScoreInfoBean();
            //得到成绩的实体类
            bean2.setId(b.getId());
            bean2.setAverageDifference(b.getAverageDifference());
            bean2.setAverageRanking(b.getAverageRanking());
            bean2.setAverageScore(b.getAverageScore());
            bean2.setMinDifference(b.getMinDifference());
            bean2.setMinRanking(b.getMinRanking());
            bean2.setMinScore(b.getMinScore());
            bean2.setPlanNum(b.getPlanNum());
            bean2.setSchemeUniversityId("");
            bean2.setRemarks(b.getRemarks());
            bean2.setRemark(b.getRemark());
            bean2.setYear(b.getYears());
            //最里面的专业信息为空即可
            bean1.setSchemeUniversityScoreInfo(bean2);
            // The self-speciality list starts empty, so only the university and score levels are
            // filled in.
            bean1.setSchemeSelfSpecialityInfoList(new ArrayList<>());
            list.add(bean1);
        }
        return list;
    }


    //的到智填成绩对应的院校信息
    public static List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> AIBeanToUpdata(List<Service_123Response.BodyBean.BaseUniversityGradeDetailInfosBean> bean) {
        // Builds Service_219 beans from the grade details, one per element, in input order.
        List<Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean> list = new ArrayList<>();
        for (int i = 0; i < bean.size(); i++) {
            Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean bean1 =
                    new Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean();
            Service_123Response.BodyBean.BaseUniversityGradeDetailInfosBean b = bean.get(i);
            //得到总得实体类
            bean1.setId(b.getId());
            bean1.setBatchNum(b.getBatchNum());
            bean1.setCharacteristic("");
            bean1.setCityName(b.getCityName());
            bean1.setProvinceName(b.getProvinceName());
            bean1.setSchemeId("");
            bean1.setSubjectType(b.getSubjectType());
            bean1.setUniversityCode(b.getUniversityCode());
            bean1.setUniversityId(b.getId());
            bean1.setUniversityName(b.getUniversityName());
            bean1.setUniversityRemark("");
            bean1.setOrderNum("");
            bean1.setRemark(b.getRemark());
            bean1.setRemarks(b.getRemarks());
            bean1.setUniversityRate(b.getUniversityRate());
            bean1.setUniversityUnique(b.getUniversityUnique());
            bean1.setLogo(b.getLogo());
            bean1.setSchoolNature(b.getSchoolNature());
            bean1.setUniversityType(b.getUniversityType());


            // The score child takes the record id and the same figures as the other three mappers.
            Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeUniversityScoreInfoBean bean2
                    = new Service_219Response.BodyBean.SchemeBean.SchemeUniversityInfoBean.SchemeUniversityScoreInfoBean();
            //得到成绩的实体类
            bean2.setId(b.getId());
            bean2.setAverageDifference(b.getAverageDifference());
            bean2.setAverageRanking(b.getAverageRanking());
            bean2.setAverageScore(b.getAverageScore());
            bean2.setMinDifference(b.getMinDifference());
            bean2.setMinRanking(b.getMinRanking());
            bean2.setMinScore(b.getMinScore());
            bean2.setPlanNum(b.getPlanNum());
            bean2.setSchemeUniversityId("");

            bean2.setRemarks(b.getRemarks());
            bean2.setRemark(b.getRemark());
            bean2.setYear(b.getYears());
            //最里面的专业信息为空即可
            bean1.setSchemeUniversityScoreInfo(bean2);
            // The AI-speciality list starts empty for each university bean.
            bean1.setSchemeAiSpecialityInfoList(new ArrayList<>());
            list.add(bean1);
        }
        return list;
    }


    //新高考类 院校详情 优势获取
    //得到某个院校下的所有专业信息
    public static List<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean>
    NewGaokaoBeanToUpdata_yxhq(List<Service_144Response.BodyBean.PageBeanXX.ListBean> list) {
        // One Service_145 speciality bean is produced per list entry, in order; a null list throws
        // at list.size(), and an empty one yields an empty list.
        List<Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> lists
                = new ArrayList<>();
        //一个个填 列表与对象转换
        for (int i = 0; i < list.size(); i++) {
            Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean bean
                    = new Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean();
            Service_144Response.BodyBean.PageBeanXX.ListBean listBean = list.get(i);
            Service_144Response.BodyBean.PageBeanXX.ListBean.BasicSpecialityinfoBean bean1
                    = listBean.getBasicSpecialityinfo();
            bean.setBatchNum(bean1.getBatchNum());
            bean.setFirstSubject(bean1.getFirstSubject());
            bean.setId(listBean.getId());
            bean.setLogo(listBean.getUniversityLogo());
            bean.setOneDivisionAdmissionNum(listBean.getAcademiciansNum());
            bean.setOneDivisionMinRanking(listBean.getMinRanking());
            bean.setOneDivisionMinScore(listBean.getMinScore());
            // orderNum and schemeId start as empty strings here and are copied unchanged by
            // NewGaokaoBeanToUpdata.
            bean.setOrderNum("");
            bean.setSchemeId("");
            bean.setSpecialityCharacteristic(listBean.getNationalCharacteristicSpecialty());
            bean.setSpecialityCode(bean1.getSpecialityCode());
            bean.setSpecialityName(bean1.getSpecialityName());
            bean.setSpecialityRate(bean1.getSpecialityRate());
            //转换一下
            String subject = "";
            if (bean1.getSubjectDemand1() != null && !bean1.getSubjectDemand1().equals("")) {
                // A slash follows demand1 only when demand2 or demand3 is non-empty, so a lone
                // demand1 "A" yields "A" with no trailing separator.
                subject += bean1.getSubjectDemand1() + ((bean1.getSubjectDemand2() != null && !bean1.getSubjectDemand2().equals(""))
                        || (bean1.getSubjectDemand3() != null && !bean1.getSubjectDemand3().equals("")) ? "/" : "");
            }

            if (bean1.getSubjectDemand2() != null && !bean1.getSubjectDemand2().equals("")) {
                // A slash follows demand2 only when demand3 is non-empty; demand2 "B" and demand3
                // "C" with an empty demand1 give "B/C".
                subject += bean1.getSubjectDemand2() + ((bean1.getSubjectDemand3() == null || bean1.getSubjectDemand3().equals("")) ? "" : "/");
            }

            if (bean1.getSubjectDemand3() != null && !bean1.getSubjectDemand3().equals("")) {
                subject += bean1.getSubjectDemand3();
            }
            //设置转换的信息
            bean.setSubject(subject);

            bean.setThreeDivisionAdminssionNum(bean1.getThreeDivisionAdminssionNum());
            bean.setThreeDivisionMinRanking(bean1.getThreeDivisionMinRanking());
            bean.setThreeDivisionMinScore(bean1.getThreeDivisionMinScore());
            bean.setTwoDivisionAdminssionNum(bean1.getTwoDivisionAdminssionNum());
            bean.setTwoDivisionMinRanking(bean1.getTwoDivisionMinRanking());
            bean.setTwoDivisionMinScore(bean1.getTwoDivisionMinScore());
            bean.setUniversityCode(bean1.getUniversityCode());
            bean.setUniversityName(bean1.getUniversityName());
            bean.setUniversityType(listBean.getUniversityType());
            bean.setSchoolNature(listBean.getSchoolNature());
            bean.setRemarks(listBean.getRemarks());
            bean.setRemark(listBean.getRemark());
            // specialityRemark comes from the nested info's remark, while remark and remarks above
            // come from the outer list entry.
            bean.setSpecialityRemark(bean1.getRemark());
            bean.setProvinceName(listBean.getProvinceName());

            //将院校分数实体类转换
            Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean.SchemeNewPlanSpecialityScoreInfoBean bean2
                    = new Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean.SchemeNewPlanSpecialityScoreInfoBean();
            // Score figures come from the nested speciality info, not from the outer entry's own
            // minScore and minRanking used for the one-division fields.
            bean2.setAverageDifference(bean1.getAverageDifference());
            bean2.setAverageRanking(bean1.getAverageRanking());
            bean2.setAverageScore(bean1.getAverageScore());
            bean2.setMinDifference(bean1.getMinDifference());
            bean2.setMinRanking(bean1.getMinRanking());
            bean2.setMinScore(bean1.getMinScore());
            bean2.setPlanNum(bean1.getPlanNum());
            bean2.setRemark(bean1.getRemark());
            bean2.setRemarks(bean1.getRemarks());
            bean2.setSchemeNewSpecialityId(bean1.getSpecialityId()); // 代表专业id
            bean2.setSpecialityCode(bean1.getSpecialityCode());
            bean2.setSpecialityName(bean1.getSpecialityName());
            // These two ids are the only identifiers NewGaokaoBeanToUpdata reads from the score
            // child; it copies baseUniversityInfoId into the request's universityId.
            bean2.setBaseUniversityInfoId(listBean.getBaseUniversityInfoId());//代表院校id
            //此信息完成
            bean.setSchemeNewPlanSpecialityScoreInfo(bean2);
            lists.add(bean);
        }
        return lists;
    }

    //新高考类 专业信息转换成以上的新高考类 专业信息
    //得到院校下所有专业信息，一起转换成对象
    public static List<Service_146Request.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean>
    NewGaokaoBeanToUpdata(Service_145Response.BodyBean.SchemeBean bean) {
        // Walks the scheme's speciality list, calling getSchemeNewPlanSpecialityInfos() on each
        // pass, so that list must be non-null and must not change during the loop; an empty list
        // yields an empty result.
        List<Service_146Request.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean> list
                = new ArrayList<>();
        //一个一个加吧，列表与对象的转换
        for (int i = 0; i < bean.getSchemeNewPlanSpecialityInfos().size(); i++) {
            Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean b
                    = bean.getSchemeNewPlanSpecialityInfos().get(i);
            Service_146Request.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean b1
                    = new Service_146Request.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean();
            b1.setBatchNum(b.getBatchNum());
            b1.setFirstSubject(b.getFirstSubject());
            b1.setId(b.getId());
            b1.setLogo(b.getLogo());
            b1.setOneDivisionAdmissionNum(b.getOneDivisionAdmissionNum());
            b1.setOneDivisionMinRanking(b.getOneDivisionMinRanking());
            b1.setOneDivisionMinScore(b.getOneDivisionMinScore());
            // orderNum and schemeId are copied as they stand, so beans made by
            // NewGaokaoBeanToUpdata_yxhq pass on empty strings unless these were set in between.
            b1.setOrderNum(b.getOrderNum());
            b1.setSchemeId(b.getSchemeId());
            b1.setSpecialityCharacteristic(b.getSpecialityCharacteristic());
            b1.setSpecialityCode(b.getSpecialityCode());
            b1.setSpecialityName(b.getSpecialityName());
            b1.setSubject(b.getSubject());
            b1.setThreeDivisionAdminssionNum(b.getThreeDivisionAdminssionNum());
            b1.setThreeDivisionMinRanking(b.getThreeDivisionMinRanking());
            b1.setThreeDivisionMinScore(b.getThreeDivisionMinScore());
            b1.setTwoDivisionAdminssionNum(b.getTwoDivisionAdminssionNum());
            b1.setTwoDivisionMinRanking(b.getTwoDivisionMinRanking());
            b1.setTwoDivisionMinScore(b.getTwoDivisionMinScore());
            b1.setUniversityCode(b.getUniversityCode());
            b1.setUniversityName(b.getUniversityName());
            // Only the fields set above reach the request bean; remark, remarks, provinceName,
            // schoolNature, universityType and specialityRate of b are not carried over.
            b1.setSpecialityRemark(b.getSpecialityRemark());
            // 以上get,set


            //对类里面的类进行转换
            Service_145Response.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean.SchemeNewPlanSpecialityScoreInfoBean bean1
                    = b.getSchemeNewPlanSpecialityScoreInfo();
            //将院校分数实体类转换
            Service_146Request.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean.SchemeNewPlanSpecialityScoreInfoBean bean2
                    = new Service_146Request.BodyBean.SchemeBean.SchemeNewPlanSpecialityInfosBean.SchemeNewPlanSpecialityScoreInfoBean();
            bean2.setAverageDifference(bean1.getAverageDifference());
            bean2.setAverageRanking(bean1.getAverageRanking());
            bean2.setAverageScore(bean1.getAverageScore());
            bean2.setMinDifference(bean1.getMinDifference());
            bean2.setMinRanking(bean1.getMinRanking());
            bean2.setMinScore(bean1.getMinScore());
            bean2.setPlanNum(bean1.getPlanNum());
            // Only remark is copied onto the request score bean; the source's remarks value is not
            // transferred.
            bean2.setRemark(bean1.getRemark());
            // The university id comes from baseUniversityInfoId, which NewGaokaoBeanToUpdata_yxhq
            // filled from the list entry's getBaseUniversityInfoId.
            bean2.setUniversityId(bean1.getBaseUniversityInfoId());
            bean2.setSchemeNewSpecialityId(bean1.getSchemeNewSpecialityId());
            bean2.setSpecialityCode(bean1.getSpecialityCode());
            bean2.setSpecialityName(bean1.getSpecialityName());// 以上get,set

            //此信息完成
            b1.setSchemeNewPlanSpecialityScoreInfo(bean2);
            // Request beans are appended in the same order as the scheme's speciality list.
            list.add(b1);
        }
        return list;
    }


}
