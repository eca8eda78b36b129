/*
 * Checks the name and student-number inputs, sends them to the add-child endpoint, and on success
 * copies the returned child, school and room into the local database. It then links the new child
 * to the logged-in parent. The link row, keyed by parent id and child id, is what the child list
 * screen queries, so it must be written before the child can appear there. Once storage is done,
 * an AddChildSuccessEvent is posted on RxBus and the screen is finished.
 */
package com.dalvovel.presentation.modules.personal.vms;

import com.hwangjr.rxbus.RxBus;
import com.dalvovel.data.db.entity.ChildEntity;
import com.dalvovel.data.db.entity.RelationShipEntity;
import com.dalvovel.data.db.entity.RoomEntity;
import com.dalvovel.data.db.entity.SchoolEntity;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.request.ParentsAddChildRequest;
import com.dalvovel.data.net.vo.response.GetParentsChildrenListResponse;
import com.dalvovel.data.net.vo.response.ParentsAddChildrenResponse;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.common.rxevents.AddChildSuccessEvent;
import com.dalvovel.presentation.common.utils.CommonUtil;
import com.dalvovel.presentation.modules.personal.views.AddChildActivity;
import com.dalvovel.utils.StringUtils;

import retrofit2.adapter.rxjava.Result;

public class AddChildVM extends BaseViewModel<AddChildActivity> {
    public AddChildVM(AddChildActivity addChildActivity) {
        super(addChildActivity);
    }

    public void addChild() {
        String name = t.getViewDatabinding().edName.getText().toString();
        String no = t.getViewDatabinding().edNo.getText().toString();

        // The name is checked before the number, so with both fields empty only the name prompt is
        // shown; either empty field stops the request.
        if (StringUtils.isEmpty(name)) {
            t.showDefaultAlert("", "请输入姓名");
            return;
        }

        if (StringUtils.isEmpty(no)) {
            t.showDefaultAlert("", "请输入学号");
            return;
        }

        // The constructor takes the number first and the name second.
        ParentsAddChildRequest request = new ParentsAddChildRequest(no, name);
        NetWorks.getInstance().postParentsAddChildren(request)
                .subscribe(new DefaultSubscriberOnView<Result<ParentsAddChildrenResponse>>(t) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Result<ParentsAddChildrenResponse> parentsAddChildrenResponseResult) {
                        super.onNext(parentsAddChildrenResponseResult);
                        GetParentsChildrenListResponse.DataBean data = parentsAddChildrenResponseResult.response().body().getData();

                        //数据转换
                        ChildEntity childEntity = new ChildEntity();
                        SchoolEntity schoolEntity = new SchoolEntity();
                        RoomEntity roomEntity = new RoomEntity();
                        // All three blank entities are passed in along with the response data.
                        // They are then written with insertOrReplace, so re-adding a child whose
                        // ids already exist overwrites those rows instead of failing on a
                        // duplicate key.
                        CommonUtil.OneToOne(data, childEntity, schoolEntity, roomEntity);

                        DBUtil.daoSession.getChildEntityDao().insertOrReplace(childEntity);
                        DBUtil.daoSession.getSchoolEntityDao().insertOrReplace(schoolEntity);
                        DBUtil.daoSession.getRoomEntityDao().insertOrReplace(roomEntity);

                        //建立关联关系
                        String p_id = BaseApplication.sStudentLoginResponse.data.id;

                        // The link id joins the parent and child ids with an underscore, so parent
                        // "p1" and child "c9" give "p1_c9". An existing link is reused, which
                        // keeps its creation time, and the child list is ordered by that time.
                        RelationShipEntity rel = DBUtil.daoSession.getRelationShipEntityDao().load(p_id + "_" + childEntity.getId());
                        if (rel == null) {
                            rel = new RelationShipEntity();
                            rel.setId(p_id + "_" + childEntity.getId());
                            rel.setPatent_id(p_id);
                            rel.setStudent_id(childEntity.getId());
                            rel.setCteatTime(System.currentTimeMillis());
                        }

                        // The success event is posted only after this write, so anything that
                        // reloads from the database when it receives the event already finds the
                        // new child.
                        DBUtil.daoSession.getRelationShipEntityDao().insertOrReplace(rel);

                        //发送通知
                        RxBus.get().post(new AddChildSuccessEvent());

                        //finish掉界面
                        t.finish();

                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        t.showErrorAlert("", ex.getDisplayMessage());
                    }
                });

    }


}
