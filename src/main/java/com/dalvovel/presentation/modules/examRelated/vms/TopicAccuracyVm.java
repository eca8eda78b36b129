/*
 * Fills the topic-accuracy list with 40 generated TopicAccuracyModel rows rather than fetched
 * data; the adapter is created once and exposed through an ObservableField for binding.
 */
package com.dalvovel.presentation.modules.examRelated.vms;

import android.databinding.ObservableField;

import com.dalvovel.presentation.base.BaseViewModel;
import com.dalvovel.presentation.modules.examRelated.adapters.TopicAccuracyAdapter;
import com.dalvovel.presentation.modules.examRelated.models.TopicAccuracyModel;
import com.dalvovel.presentation.modules.examRelated.views.TopicAccuracyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TopicAccuracyVm extends BaseViewModel<TopicAccuracyActivity> {

    public  final ObservableField<TopicAccuracyAdapter> mTopicAccuracyAdapterObservableField = new ObservableField<>();

    public TopicAccuracyAdapter mTopicAccuracyAdapter;

    public TopicAccuracyVm( TopicAccuracyActivity   topicAccuracyActivity)
   {
        super(topicAccuracyActivity);
        mTopicAccuracyAdapter=new TopicAccuracyAdapter(t);
        mTopicAccuracyAdapterObservableField.set(mTopicAccuracyAdapter);

    }


    public void loadList()
    {
        List<TopicAccuracyModel> models=new ArrayList<>();
        // Fixed seed 10, so every call produces the same sequence of marks.
        Random r = new Random(10);
        for (int i = 0; i < 40; i++) {
            TopicAccuracyModel model=new TopicAccuracyModel();
            model.fullMark=100;
            model.myMark=1f*r.nextInt(100);
            // The class average is myMark (0 to 99) shifted by up to 9 points up or down, with the
            // sign chosen by the parity of an extra draw. The result is clamped to 0..fullMark;
            // e.g. myMark 3 with a shift of -8 gives 0.
            model.classAverageMark= Math.max(0, Math.min(model.fullMark, model.myMark+(r.nextInt()%2==0?r.nextInt(10):-r.nextInt(10))));
            models.add(model);
        }
        mTopicAccuracyAdapter.addAll(models);

    }
}
