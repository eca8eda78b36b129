/*
 * Renders the answer sheet from the data passed through newInstance, with one list for the
 * questions under key 1 and another for those under key 2. initData builds an adapter only for a
 * key whose entry exists. initView then either attaches that adapter to its list or hides the list
 * together with its matching fl_ container. initData has to run before initView, since initView
 * decides visibility from whether each adapter was created.
 */
package com.alvolio.music.modules.practice.widget;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.alvolio.music.base.StudentBaseFragment;
import com.alvolio.music.common.views.MyListView;
import com.alvolio.music.modules.practice.adapter.ScantronListViewAdapter;
import com.alvolio.music.modules.practice.adapter.ScantronPaintingListViewAdapter;
import com.alvolio.music.modules.practice.vo.response.LoadPracticesResponse;
import com.dalvovel.presentation.R;

public class ScantronFragment extends StudentBaseFragment {
    LoadPracticesResponse.Data data;
    private ScantronListViewAdapter musicScantronListViewAdapter;
    private ScantronPaintingListViewAdapter paintingScantronListViewAdapter;
    @Bind(R.id.lv_scantron_music)
    MyListView lv_scantron_music;
    @Bind(R.id.lv_scantron_painting)
    MyListView lv_scantron_painting;
    @Bind(R.id.fl_music)
    View fl_music;
    @Bind(R.id.fl_painting)
    View fl_painting;

    /**
     * Stores the data as a Parcelable argument so initData can read it back from getArguments.
     */
    public static ScantronFragment newInstance(LoadPracticesResponse.Data data)
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data",data);
        ScantronFragment scantronFragment = new ScantronFragment();
        scantronFragment.setArguments(bundle);
        return  scantronFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_scantron;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

        data =  getArguments().getParcelable("data");
        // Key 1 feeds ScantronListViewAdapter and key 2 feeds ScantronPaintingListViewAdapter;
        // questions under any other key are not shown by this fragment.
        if(data.questions.get(1)!=null)
            musicScantronListViewAdapter = new ScantronListViewAdapter(mActivity,data.questions.get(1));
        if(data.questions.get(2)!=null)
            paintingScantronListViewAdapter = new ScantronPaintingListViewAdapter(mActivity,data.questions.get(2));
    }

    @Override
    public void initView() {
        if(musicScantronListViewAdapter!=null)
            lv_scantron_music.setAdapter(musicScantronListViewAdapter);
        else
        {
            // With no questions for key 1, both the list and its frame are hidden so no empty
            // section is left.
            lv_scantron_music.setVisibility(View.GONE);
            fl_music.setVisibility(View.GONE);
        }
        if(paintingScantronListViewAdapter!=null)
            lv_scantron_painting.setAdapter(paintingScantronListViewAdapter);
        else
        {
            lv_scantron_painting.setVisibility(View.GONE);
            fl_painting.setVisibility(View.GONE);
        }
    }
}
