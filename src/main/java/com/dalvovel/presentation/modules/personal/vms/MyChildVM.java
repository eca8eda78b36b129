/*
 * Shows the logged-in parent's linked children from the local database. It keeps that list, the
 * stored links and the default-child choice consistent when a child is removed. The constructor
 * builds one adapter, adds a footer that opens the add-child screen, and publishes the adapter
 * through an observable field. loadChildData rebuilds the list from link rows and records the
 * default child's index in the shared checkPosition. delChild asks the server to delete first and
 * calls updateList only on success; updateList edits the database and adapter, shifts or reassigns
 * checkPosition, and routes to the login flow when no child remains.
 */
package com.dalvovel.presentation.modules.personal.vms;

import android.content.Intent;
import android.databinding.ObservableField;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.fenbevel.router.RouterManager;
import com.dalvovel.data.db.entity.ChildEntity;
import com.dalvovel.data.db.entity.ChildEntityDao;
import com.dalvovel.data.db.entity.RelationShipEntity;
import com.dalvovel.data.db.entity.RelationShipEntityDao;
import com.dalvovel.data.net.NetWorks;
import com.dalvovel.data.net.exception.ApiException;
import com.dalvovel.data.net.vo.request.DelChildReqeust;
import com.dalvovel.data.net.vo.response.DelChildResponse;
import com.dalvovel.data.utils.DBUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;
import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.dalvovel.presentation.common.utils.CommonUtil;
import com.dalvovel.presentation.modules.personal.adapter.MyChildAdapter;
import com.dalvovel.presentation.modules.personal.models.MyChildModel;
import com.dalvovel.presentation.modules.personal.views.MyChildActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.adapter.rxjava.Result;

public class MyChildVM extends BaseViewModel<MyChildActivity> {
    public final ObservableField<MyChildAdapter> field = new ObservableField<>();
    public MyChildAdapter adapter;

    public MyChildVM(MyChildActivity myChildActivity) {
        super(myChildActivity);
        adapter = new MyChildAdapter(t);
        adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(t).inflate(R.layout.footer_add_child_layout, null);
                // Open swipe rows are closed before leaving for the add-child screen.
                view.setOnClickListener(v -> {
                    t.closeAllOpenedSwipeView();
                    RouterManager.getService(t).toAddChildActivity();
                });
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        field.set(adapter);
    }

    public void loadChildData() {
        // Clearing first means repeated calls replace the rows rather than append to them.
        adapter.clear();
        String p_id = BaseApplication.sStudentLoginResponse.data.id;
        QueryBuilder<RelationShipEntity> queryBuilder = DBUtil.daoSession.getRelationShipEntityDao().queryBuilder();
        // Links are sorted by creation time, oldest first, so the oldest-linked child sits at
        // position 0 and adapter positions match the loop index i.
        List<RelationShipEntity> ships = queryBuilder.where(RelationShipEntityDao.Properties.Patent_id.eq(p_id)).orderAsc(RelationShipEntityDao.Properties.CteatTime).list();
        List<MyChildModel> childModels = new ArrayList<>();

        int i = 0;
        for (RelationShipEntity ship : ships) {
            MyChildModel childModel = new MyChildModel();

            //绑定指引
            childModel.checked = ship.getBinded();
            // The binded flag marks the default child. If several links are flagged, the last one
            // wins; if none is flagged, checkPosition keeps its previous value.
            if (childModel.checked) t.checkPosition = i;

            QueryBuilder<ChildEntity> qb = DBUtil.daoSession.getChildEntityDao().queryBuilder();
            ChildEntity childEntity = qb.where(ChildEntityDao.Properties.Id.eq(ship.getStudent_id())).unique();

            childModel.child_name = childEntity.getName();
            childModel.id = childEntity.getId();
            childModel.uid = childEntity.getUid();
            childModel.head_url = childEntity.getHead_img();
            childModel.sex = childEntity.getSex();
            childModels.add(childModel);

            i++;
        }


        adapter.addAll(childModels);

    }

    /**
     * 处理删除关联学生动作，
     * 如果删除后，不存在更多关联学生，则回到登录界面
     * 如果删除后，还有剩余，且删除的是默认学生，则自动将第一个关联学生设为默认学生
     *
     * @param position 要删除的学生在列表中的位置
     */
    public void delChild(int position) {
        // Only the server request is made here. Rows leave the database and the adapter in
        // updateList once the delete succeeds; a failure changes nothing locally and shows the API
        // error message.
        if (adapter.getCount() > 0) {
            MyChildModel delChildModel = ((MyChildAdapter) t.getViewDatabinding().recycleView.getAdapter()).getItem(position);
            DelChildReqeust request = new DelChildReqeust(delChildModel.getId());
            NetWorks.getInstance().deleteParentsChildren(request).subscribe(new DefaultSubscriberOnView<Result<DelChildResponse>>(t) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(Result<DelChildResponse> delChildResponseResult) {
                    super.onNext(delChildResponseResult);
                    updateList(position);
                }

                @Override
                protected void onError(ApiException ex) {
                    super.onError(ex);
                    t.showErrorAlert("", ex.getDisplayMessage());
                }
            });
        }
    }

    public void updateList(int position) {

        // Every index read here happens before the removal below, so positions still refer to the
        // old list. Deleting the default child at 0 promotes index 1; deleting any other default
        // promotes index 0. Either way the promoted child sits at index 0 after removal, hence
        // checkPosition 0. Deleting a child before the default, say at 1 with the default at 3,
        // moves the default to 2.
        if (position == t.checkPosition) {
            t.checkPosition = 0;
            // the first remaining child becomes the default one
            int newPosition = position == 0 ? 1 : 0;
            // With only one child before deletion there is nobody to promote, and the empty-list
            // branch below handles the screen instead.
            if (newPosition < adapter.getCount()) {
                MyChildModel newChildModel = ((MyChildAdapter) t.getViewDatabinding().recycleView.getAdapter()).getItem(newPosition);
                RelationShipEntity newRel = DBUtil.daoSession.getRelationShipEntityDao().load(BaseApplication.sStudentLoginResponse.data.id + "_" + newChildModel.id);
                newRel.setBinded(true);
                DBUtil.daoSession.getRelationShipEntityDao().update(newRel);

                //处理默认学生信息全局单例
                ChildEntity childEntity = DBUtil.daoSession.getChildEntityDao().load(newChildModel.getId());
                // Points the global default student and the request ids at the promoted child.
                CommonUtil.setStudentData(childEntity);
                CommonUtil.setParentBaseRequest(childEntity);
            }
        } else if (position < t.checkPosition) {
            t.checkPosition--;
        }

        // The child row and the parent_child link row are both deleted by key before the adapter
        // row is removed.
        MyChildModel delChildModel = ((MyChildAdapter) t.getViewDatabinding().recycleView.getAdapter()).getItem(position);
        DBUtil.daoSession.getChildEntityDao().deleteByKey(delChildModel.getId());
        DBUtil.daoSession.getRelationShipEntityDao().deleteByKey(BaseApplication.sStudentLoginResponse.data.id + "_" + delChildModel.id);
        ((MyChildAdapter) t.getViewDatabinding().recycleView.getAdapter()).remove(position);

        // With no child left, the app routes to login and then to the parent-student binding
        // screen, both with FLAG_ACTIVITY_CLEAR_TOP. Otherwise the item at the adjusted
        // checkPosition is marked checked and the list is redrawn.
        if (adapter.getCount() <= 0) {
            RouterManager.getService(t).toLoginActivity(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            RouterManager.getService(t).toParentBoundStudentActivity(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            ((MyChildAdapter) t.getViewDatabinding().recycleView.getAdapter()).getItem(t.checkPosition).checked = true;
            ((MyChildAdapter) t.getViewDatabinding().recycleView.getAdapter()).notifyDataSetChanged();
        }
    }
}
