/*
 * Binds a parent account to a student and makes that student the current one. addChild checks the
 * name and student number typed into the form, posts them, and stores the returned child, school
 * and room rows plus a bound parent–child relationship in the greenDAO session. getChildList
 * fetches the parent's children, writes them locally and rebuilds one relationship row per child:
 * it keeps the earlier bound child if the server still lists it, and otherwise binds the first
 * child. Both paths read the parent id from BaseApplication.sStudentLoginResponse, so login must
 * have filled it first, and both end by opening the home screen and finishing this one.
 */
package com.dalvovel.presentation.modules.login.vms;

import com.fenbevel.router.RouterManager;
import com.dalvovel.data.db.entity.ChildEntity;
import com.dalvovel.data.db.entity.ChildEntityDao;
import com.dalvovel.data.db.entity.RelationShipEntity;
import com.dalvovel.data.db.entity.RelationShipEntityDao;
import com.dalvovel.data.db.entity.RoomEntity;
import com.dalvovel.data.db.entity.SchoolEntity;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.request.GetParentsChildrenListRequest;
import com.dalvovel.data.net.vo.request.ParentsAddChildRequest;
import com.dalvovel.data.net.vo.response.GetParentsChildrenListResponse;
import com.dalvovel.data.net.vo.response.ParentsAddChildrenResponse;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.common.utils.CommonUtil;
import com.dalvovel.presentation.modules.login.views.ParentBoundStudentActivity;
import com.dalvovel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.adapter.rxjava.Result;

/**
 * 家长绑定学生界面的ViewModel
 */
public class ParentBoundStudentVm extends BaseViewModel<ParentBoundStudentActivity> {


    public ParentBoundStudentVm(ParentBoundStudentActivity t) {
        super(t);
    }

    /**
     * 添加孩子
     */
    public void addChild() {
        String name = t.getViewDatabinding().content.etName.getText().toString();
        String no = t.getViewDatabinding().content.etNo.getText().toString();
        // The name is checked before the student number, so only one alert shows at a time and no
        // request is sent until both fields pass StringUtils.isEmpty.
        if (StringUtils.isEmpty(name)) {
            t.showDefaultAlert("", "请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(no)) {
            t.showDefaultAlert("", "请输入学号");
            return;
        }
        ParentsAddChildRequest request = new ParentsAddChildRequest(no, name);
        NetWorks.getInstance().postParentsAddChildren(request).subscribe(new DefaultSubscriberOnView<Result<ParentsAddChildrenResponse>>(t) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Result<ParentsAddChildrenResponse> parentsAddChildrenResponseResult) {
                super.onNext(parentsAddChildrenResponseResult);
                // The add response carries the same DataBean shape as one entry of the children
                // list, so CommonUtil.OneToOne can split it into the three fresh entities.
                GetParentsChildrenListResponse.DataBean data = parentsAddChildrenResponseResult.response().body().getData();
                ChildEntity childEntity=new ChildEntity();
                SchoolEntity schoolEntity=new SchoolEntity();
                RoomEntity roomEntity=new RoomEntity();
                CommonUtil.OneToOne(data, childEntity, schoolEntity,roomEntity);
                // insertOrReplace keys on the entity id, so adding a child who is already stored
                // overwrites the old child, school and room rows instead of failing on a duplicate
                // key.
                DBUtil.daoSession.getChildEntityDao().insertOrReplace(childEntity);
                DBUtil.daoSession.getSchoolEntityDao().insertOrReplace(schoolEntity);
                DBUtil.daoSession.getRoomEntityDao().insertOrReplace(roomEntity);
                String p_id= BaseApplication.sStudentLoginResponse.data.id;

                RelationShipEntity rel=new RelationShipEntity();
                // The relationship id joins parent and child ids, e.g. parent "p1" and child "c9"
                // give "p1_c9", so each pair maps to exactly one row and binding again replaces
                // it.
                rel.setId(p_id+"_"+childEntity.getId());
                rel.setPatent_id(p_id);
                rel.setStudent_id(childEntity.getId());
                rel.setCteatTime(System.currentTimeMillis());
                // Only this pair's row is written; other relationship rows of the same parent keep
                // whatever Binded flag they already had.
                rel.setBinded(true);
                DBUtil.daoSession.getRelationShipEntityDao().insertOrReplace(rel);
                //将当前对象设置成家长的基础请求
                CommonUtil.setParentBaseRequest(childEntity);
                //保存当前学生的相关信息
                CommonUtil.setStudentData(childEntity);
                // The switch to home is followed by finish so this screen is not left behind it.
                RouterManager.getService(t).toHomeActivity();
                t.finish();
            }

            @Override
            protected void onError(ApiException ex) {
                super.onError(ex);
                // API failures show the server's display message after the base subscriber has
                // handled them.
                t.showErrorAlert("",ex.getDisplayMessage());
            }
        });
    }

    /**
     * Syncs the parent's children from the server and picks which child becomes the bound one. An
     * empty list leads to no navigation at all.
     */
    public void getChildList() {
        GetParentsChildrenListRequest request = new GetParentsChildrenListRequest();
        NetWorks.getInstance().getParentsChildrenList(request).subscribe(new DefaultSubscriberOnView<Result<GetParentsChildrenListResponse>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Result<GetParentsChildrenListResponse> getParentsChildrenListResponseResult) {
                super.onNext(getParentsChildrenListResponseResult);
                List<ChildEntity> childEntities=new ArrayList<>();
                List<SchoolEntity> schoolEntities=new ArrayList<>();
                List<RoomEntity> roomEntities=new ArrayList<>();
                List<GetParentsChildrenListResponse.DataBean> dataList = getParentsChildrenListResponseResult.response().body().data;
                CommonUtil.ChildrenBeanToDBEntity(childEntities, schoolEntities,roomEntities, dataList);
                // Each InTx call writes its whole list in one transaction per table, replacing
                // rows that have the same ids.
                DBUtil.daoSession.getChildEntityDao().insertOrReplaceInTx(childEntities);
                DBUtil.daoSession.getSchoolEntityDao().insertOrReplaceInTx(schoolEntities);
                DBUtil.daoSession.getRoomEntityDao().insertOrReplaceInTx(roomEntities);

                String p_id= BaseApplication.sStudentLoginResponse.data.id;

                QueryBuilder<RelationShipEntity> queryBuilder = DBUtil.daoSession.getRelationShipEntityDao().queryBuilder();
                // Finds the parent's currently bound relationship. greenDAO's unique() returns
                // null when no row matches and throws when several do, so this relies on each
                // parent having at most one bound row.
                RelationShipEntity ship = queryBuilder.where(RelationShipEntityDao.Properties.Patent_id.eq(p_id), RelationShipEntityDao.Properties.Binded.eq(true)).unique();
                boolean shipInList=false;
                // Checks whether the previously bound student is still among the children the
                // server returned.
                for (ChildEntity c : childEntities) {
                    if (ship!=null&&c.getId().equals(ship.getStudent_id())) shipInList=true;
                }
                // A bound student who is no longer listed is unbound and saved, and ship is
                // cleared so the loop below falls back to the first child.
                if (ship!=null&&!shipInList){
                    ship.setBinded(false);
                    DBUtil.daoSession.getRelationShipEntityDao().insertOrReplace(ship);
                    ship=null;
                }

                // 已有绑定关系时沿用原绑定，否则默认绑定第一个孩子
                String bind_student_id="";
                // Example: with children [A, B] and B bound before, B's new row is bound and A's
                // is not; with nothing bound before, A is bound. With an empty list the loop never
                // runs and bind_student_id stays empty.
                for (int i = 0; i <childEntities.size() ; i++) {
                    RelationShipEntity rel=new RelationShipEntity();
                    rel.setId(p_id+"_"+childEntities.get(i).getId());
                    rel.setStudent_id(childEntities.get(i).getId());
                    rel.setPatent_id(p_id);
                    // The create time is reset to now on every sync, because each row is rebuilt
                    // and replaced.
                    rel.setCteatTime(System.currentTimeMillis());
                    if (ship==null&&i==0){
                        rel.setBinded(true);
                        bind_student_id=childEntities.get(i).getId();
                    }
                    // ship was queried by this parent's id, so the parent check always holds here
                    // and the match comes down to the student id.
                    if (ship!=null&&rel.getPatent_id().equals(ship.getPatent_id())&&rel.getStudent_id().equals(ship.getStudent_id())){
                        rel.setBinded(true);
                        bind_student_id=childEntities.get(i).getId();
                    }
                    DBUtil.daoSession.getRelationShipEntityDao().insertOrReplace(rel);
                }

                // No bound child (empty list) means the user stays on this screen.
                if (StringUtils.isEmpty(bind_student_id)) {
                    return;
                }
                // The bound child is read back from the database, where it was just inserted, so
                // the base request and student data use the stored entity.
                ChildEntity bind_child = DBUtil.daoSession.getChildEntityDao().queryBuilder().where(ChildEntityDao.Properties.Id.eq(bind_student_id)).unique();
                //将当前对象设置成家长的基础请求
                CommonUtil.setParentBaseRequest(bind_child);
                //保存当前学生的相关信息
                CommonUtil.setStudentData(bind_child);
                RouterManager.getService(t).toHomeActivity();
                t.finish();

            }

            @Override
            protected void onError(ApiException ex) {
                // API failures here get only the base handling, with no alert.
                super.onError(ex);
            }
        });
    }


}
