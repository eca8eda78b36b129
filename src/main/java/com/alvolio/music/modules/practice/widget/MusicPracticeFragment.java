/*
 * Lists practice types from a string array. Tapping one builds a type code and asks the presenter
 * for matching questions for the logged-in student. loadPracticeCallback counts the returned
 * questions, shows a toast on failure or when there are none, and otherwise opens TestingActivity
 * with the practice id and questions. initView hands the adapter made in initData to the list, so
 * initData must run first.
 */
package com.alvolio.music.modules.practice.widget;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.evlavo.EasyRecyclerView;
import com.evlavo.adapter.RecyclerArrayAdapter;
import com.alvolio.music.base.BaseFragment;
import com.alvolio.music.modules.practice.adapter.PrimaryPracticeAdapter;
import com.alvolio.music.modules.practice.presenter.IPracticeSepecifiedPresenter;
import com.alvolio.music.modules.practice.presenter.PracticeSepecifiedPresenterImpl;
import com.alvolio.music.modules.practice.view.IPracticeView;
import com.alvolio.music.modules.practice.vo.request.LoadSpecifiedPracticeRequest;
import com.alvolio.music.modules.practice.vo.request.LoadSpecifiedPracticeResponse;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.alvolio.music.utils.StringUtils;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;

public class MusicPracticeFragment extends BaseFragment implements IPracticeView {

	@Bind(R.id.recyclerView)
	EasyRecyclerView recyclerView;

	private PrimaryPracticeAdapter adapter;

	private IPracticeSepecifiedPresenter iPracticeSepecifiedPresenter;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_music_practice;
	}

	@Override
	public void initView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapterWithProgress(adapter);
		recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
				R.color.colorPrimaryLight, R.color.colorAccent);
	}

	@Override
	public void initData() {
		iPracticeSepecifiedPresenter = new PracticeSepecifiedPresenterImpl(this);
		adapter = new PrimaryPracticeAdapter(mActivity);
		// Positions in this array drive the type codes chosen in initEvent.
		types = getResources().getStringArray(R.array.choose_type_new);
		adapter.addAll(types);
	}

	private String[] types;

	@Override
	public void initEvent() {
		adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				String stu_id = BaseApplication.sStudentLoginResponse.data.student.id;
				String type = "";
				// Position 0 gives "1", 1 gives "2", 2 gives "3,4,5,6,7", 3 gives "8,9", and from
				// 4 on position+6, so 4 gives "10" and 5 gives "11".
				if (position <= 1) {
					type = String.valueOf(position + 1);
				} else if (position == 2) {
					type = "3,4,5,6,7";
				} else if (position == 3) {
					type = "8,9";
				} else if (position >= 4) {
					type = String.valueOf(position + 6);
				}
				int grade = StringUtils.parseInt(BaseApplication.sStudentLoginResponse.data.student.grade);
				int semester = StringUtils.parseInt(BaseApplication.sStudentLoginResponse.data.student.grade);
				iPracticeSepecifiedPresenter.loadSpecifiedPractice(new LoadSpecifiedPracticeRequest(stu_id, grade, semester, type, 1));
			}
		});
	}

	@Override
	public void loadPracticeCallback(LoadSpecifiedPracticeResponse loadPracticesResponse) {
		// Any positive code counts as a failed request.
		if (loadPracticesResponse.code > 0) {
			showToast("请求失败");
		} else {
			int total = 0;
			// Questions of every returned type are summed, so one non-empty type is enough to open
			// the test.
			for (Integer type : loadPracticesResponse.data.questions.keySet()) {
				total += loadPracticesResponse.data.questions.get(type).size();
			}
			if (total <= 0) {
				showToast("没有该题型的题目");
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("practice_id", loadPracticesResponse.data.practice_id);
				LoadPracticesResponse.Data data = new LoadPracticesResponse.Data();
				data.practice_id = loadPracticesResponse.data.practice_id;
				// The whole type-to-questions map is stored under key 1 of the Data passed on.
				data.questions.put(1,loadPracticesResponse.data.questions);
				bundle.putParcelable("questions", data);
				bundle.putInt("type", 1006);
				toActivity(TestingActivity.class, bundle);
			}
		}
	}
}
