/*
 * Shows a list of PK games fetched through a presenter and opens the chosen game once storage
 * permissions are granted. initData builds the adapter and presenter, initView attaches the
 * adapter to the list, and initEvent wires the refresh, item-click and long-press listeners.
 * initData must run before initView and initEvent, since both use the adapter it builds.
 * onActivityCreated triggers the first load through onRefresh, and the presenter answers through
 * getPkGameListCallback or getPkGameListError. The shared request's page decides whether a reply
 * replaces or extends the list.
 */
package com.alvolio.music.modules.pk.widget;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.evlavo.EasyRecyclerView;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.base.StudentBaseFragment;
import com.alvolio.music.common.views.LongClickImageView;
import com.alvolio.music.modules.pk.adapter.PkAdapter;
import com.alvolio.music.modules.pk.bean.PkBean;
import com.alvolio.music.modules.pk.presenter.IPkPresenter;
import com.alvolio.music.modules.pk.presenter.PkPresenterImpl;
import com.alvolio.music.modules.pk.view.IPkView;
import com.alvolio.music.modules.pk.vo.GetPkGameListRequest;
import com.alvolio.music.modules.pk.vo.GetPkGameListResponse;
import com.dalvovel.presentation.R;

public class GameListFragment extends StudentBaseFragment implements
		IPkView,SwipeRefreshLayout.OnRefreshListener {
	@Bind(R.id.recyclerView_pk)
	EasyRecyclerView recyclerView_pk;
	@Bind(R.id.iv_no_data)
	LongClickImageView iv_no_data;

	private PkAdapter adapter;
	private IPkPresenter iPkPresenter;
	/**
	 * Null until the first onRefresh and reused afterwards; its page field picks the branch taken
	 * in getPkGameListCallback.
	 */
	private GetPkGameListRequest getPkGameListRequest;

	public GameListFragment() {
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loads the first page as soon as the host activity exists, which relies on initData
		// having already set iPkPresenter.
		onRefresh();

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_simulation;
	}

	@Override
	public void initEvent() {
		/**
		 * pk列表初始化
		 * 
		 */
		recyclerView_pk.setRefreshListener(this);
		adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				startActivityForPromisstion(position);
			}
		});
		// A long press on the empty-state image hides it and shows the list again, without
		// reloading any data.
		iv_no_data.setLongClickListener(new LongClickImageView.LongClickListener() {
			@Override
			public void longClick() {
				recyclerView_pk.setVisibility(View.VISIBLE);
				iv_no_data.setVisibility(View.GONE);
			}
		});
	}

	public void startActivityForPromisstion(final int position) {
		// Both storage permissions are requested together; the game opens only in onGranted, and a
		// denial shows a toast instead.
		PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(),new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsResultAction() {
			@Override
			public void onGranted() {
				// position is the adapter index from the click listener; uniqueu_code picks which
				// game screen opens, and an unmatched code does nothing.
				PkBean pkBean = (PkBean) adapter.getItem(position);
				if("xingzhigame_qinjian".equals(pkBean.uniqueu_code)){
					//琴键游戏
					Bundle bundle = new Bundle();
					// Integer.parseInt throws NumberFormatException unless the bean's id is a
					// decimal integer; for example, "12" gives gid 12.
					bundle.putInt("gid",Integer.parseInt(pkBean.id));
					toActivityFromDalvovel(ChooseSongPianoKeyActivity.class, getActivity(), bundle);

				}else if("xingzhigame_tianzi".equals(pkBean.uniqueu_code)){
					//猜田字
					toActivityFromDalvovel(GuessWordTreeActivity.class, getActivity());

				}
			}

			@Override
			public void onDenied(String permission) {
				Toast.makeText(getActivity(),"没有读写文件权限,请到设置->应用管理 添加本应用的相关权限",Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void initData() {
		adapter = new PkAdapter(getActivity());
		iPkPresenter = new PkPresenterImpl(this);

	}

	@Override
	public void initView() {
		recyclerView_pk.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView_pk.setItemAnimator(new DefaultItemAnimator());
		recyclerView_pk.setAdapterWithProgress(adapter);
	}

	@Override
	public void getPkGameListCallback(GetPkGameListResponse getPkGameListResponse) {
		// Page 1 is a fresh load, where success replaces the list and failure shows the empty view
		// and the server message. On later pages, success appends and failure adds a null item to
		// the adapter.
		if (getPkGameListRequest.page == 1) {
			if (getPkGameListResponse.code == 0) {
				adapter.clear();
				adapter.addAll(getPkGameListResponse.data);
			} else {
				recyclerView_pk.showEmpty();
				showToast(getPkGameListResponse.msg);
			}
		} else {
			if (getPkGameListResponse.code == 0) {
				adapter.addAll(getPkGameListResponse.data);
			} else {
				adapter.add(null);
			}
		}

		// Covers a successful reply that leaves the adapter with no items, which would otherwise
		// show a blank list instead of the empty view.
		if (adapter.getCount() == 0){
			recyclerView_pk.showEmpty();
		}
	}

	@Override
	public void getPkGameListError() {
		// Only stops the refresh indicator; the list contents stay as they were.
		recyclerView_pk.setRefreshing(false);
	}

	@Override
	public void onRefresh() {
		// The first call creates the request, and later calls reset page to 1 so the reply takes
		// the replacing branch of getPkGameListCallback.
		if (getPkGameListRequest == null) {
			getPkGameListRequest = new GetPkGameListRequest();
		} else {
			getPkGameListRequest.page = 1;
		}
		iPkPresenter.getPkGameList(getPkGameListRequest);
	}

}
