/*
 * Turns the parent's children-list response into local database entities and copies one chosen
 * child into shared static state, and also maps a grade number to a display label.
 * ChildrenBeanToDBEntity calls OneToOne once per response item to fill a ChildEntity, a
 * SchoolEntity and a RoomEntity. setParentBaseRequest writes the child's ids into AppConfig.
 * setStudentData rebuilds the student and school parts of BaseApplication.sStudentLoginResponse.
 * Both read the same ChildEntity, so whichever child is passed in decides which student later code
 * sees.
 */
package com.dalvovel.presentation.common.utils;

import com.dalvovel.app.AppConfig;
import com.dalvovel.data.db.entity.ChildEntity;
import com.dalvovel.data.db.entity.RoomEntity;
import com.dalvovel.data.db.entity.SchoolEntity;
import com.dalvovel.data.net.vo.response.GetParentsChildrenListResponse;
import com.dalvovel.data.net.vo.response.StudentLoginResponse;
import com.dalvovel.presentation.base.BaseApplication;

import java.util.List;

public class CommonUtil {
    /**
     * Grades 1 to 12 map to fixed labels: six primary grades, then three junior and three senior
     * years. Any other value, including 0 or a negative, matches no case and returns the empty
     * string.
     */
    public static String getGradeName(int _grade) {
        String name = "";
        switch (_grade) {
            case 1:
                name = "一年级";
                break;
            case 2:
                name = "二年级";
                break;
            case 3:
                name = "三年级";
                break;
            case 4:
                name = "四年级";
                break;
            case 5:
                name = "五年级";
                break;
            case 6:
                name = "六年级";
                break;
            case 7:
                name = "初一";
                break;
            case 8:
                name = "初二";
                break;
            case 9:
                name = "初三";
                break;
            case 10:
                name = "高一";
                break;
            case 11:
                name = "高二";
                break;
            case 12:
                name = "高三";
                break;

        }
        return name;
    }

    /**
     * Overwrites three static AppConfig fields with this child's ids. A null child throws on the
     * first getter, before any field is assigned.
     */
    public static void setParentBaseRequest(ChildEntity bind_child) {
        AppConfig.school_id = bind_child.getSchool_id();
        AppConfig.room_id = bind_child.getRoom_id();
        AppConfig.student_id = bind_child.getId();
    }

    /**
     * Appends to the three output lists in step, so index i in each list comes from the same
     * response item. Existing contents are kept, an empty data list changes nothing, and a school
     * or room shared by several children is added once per child.
     */
    public static void ChildrenBeanToDBEntity(List<ChildEntity> childrenBean, List<SchoolEntity> schoolBeanList, List<RoomEntity> roomBeanList, List<GetParentsChildrenListResponse.DataBean> data) {
        for (GetParentsChildrenListResponse.DataBean dataBean : data) {
            ChildEntity entity = new ChildEntity();

            SchoolEntity school = new SchoolEntity();
            RoomEntity room = new RoomEntity();
            OneToOne(dataBean,entity,school,room);
            //子表父类信息
            schoolBeanList.add(school);
            childrenBean.add(entity);
            roomBeanList.add(room);
        }
    }

    /**
     * Copies one response item into three caller-supplied objects. Room and school id and name are
     * stored both on the child and in their own entities. getRoom() and getSchool() are
     * dereferenced without checks, so an item with no room throws partway through and leaves
     * entity partly filled.
     */
    public static void OneToOne(GetParentsChildrenListResponse.DataBean dataBean, ChildEntity entity, SchoolEntity school, RoomEntity room) {
        //子表信息
        entity.setId(dataBean.getId());
        entity.setUid(dataBean.getUid());
        entity.setRoom_id(dataBean.getRoom().getId());
        entity.setRoom_name(dataBean.getRoom().getName());
        entity.setGrade(dataBean.getRoom().getGrade());
        entity.setSchool_id(dataBean.getSchool().getId());
        entity.setSchool_name(dataBean.getSchool().getName());
        entity.setBind_phone(dataBean.getBind_phone());
        entity.setCreate_time(dataBean.getCreate_time());
        entity.setHead_img(dataBean.getHead_img());
        entity.setHome_mobile(dataBean.getHome_mobile());
        entity.setName(dataBean.getName());
        entity.setTag_id(dataBean.getTag_id());
        entity.setSex(dataBean.getSex());
        entity.setState(dataBean.getState());
        entity.setStudent_no(dataBean.getStudent_no());
        entity.setSystem_no(dataBean.getSystem_no());
        //子表学校id
        school.setId(dataBean.getSchool().getId());
        school.setName(dataBean.getSchool().getName());
        //子表班级id
        room.setId(dataBean.getRoom().getId());
        room.setName(dataBean.getRoom().getName());
        room.setGrade(dataBean.getRoom().getGrade());
    }

    /**
     * Replaces the student and school objects inside the static login response with new ones built
     * from the child, so BaseApplication.sStudentLoginResponse and its data must already be
     * non-null. The new school object gets only its name and school_id.
     */
    public static void setStudentData(ChildEntity bind_child) {
        BaseApplication.sStudentLoginResponse.data.student = new StudentLoginResponse.DataBean.StudentBean();
        BaseApplication.sStudentLoginResponse.data.student.bind_phone = bind_child.getBind_phone();
        BaseApplication.sStudentLoginResponse.data.student.id = bind_child.getId();
        BaseApplication.sStudentLoginResponse.data.student.room_id = bind_child.getRoom_id();
        BaseApplication.sStudentLoginResponse.data.student.school_id = bind_child.getSchool_id();
        BaseApplication.sStudentLoginResponse.data.student.sex = bind_child.getSex();
        BaseApplication.sStudentLoginResponse.data.student.head_img = bind_child.getHead_img();
        BaseApplication.sStudentLoginResponse.data.student.home_mobile = bind_child.getHome_mobile();
        BaseApplication.sStudentLoginResponse.data.student.name = bind_child.getName();
        BaseApplication.sStudentLoginResponse.data.student.room_name = bind_child.getRoom_name();
        BaseApplication.sStudentLoginResponse.data.student.state = bind_child.getState();
        BaseApplication.sStudentLoginResponse.data.student.student_no = bind_child.getStudent_no();
        BaseApplication.sStudentLoginResponse.data.student.system_no = bind_child.getSystem_no();
        BaseApplication.sStudentLoginResponse.data.student.grade = bind_child.getGrade();
        BaseApplication.sStudentLoginResponse.data.student.create_time = bind_child.getCreate_time();
        BaseApplication.sStudentLoginResponse.data.student.uid = bind_child.getUid();

        BaseApplication.sStudentLoginResponse.data.school = new StudentLoginResponse.DataBean.SchoolBean();
        BaseApplication.sStudentLoginResponse.data.school.name = bind_child.getSchool_name();
        BaseApplication.sStudentLoginResponse.data.school.school_id = bind_child.getSchool_id();
    }
}
