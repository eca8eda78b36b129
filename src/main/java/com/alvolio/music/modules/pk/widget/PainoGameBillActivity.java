/*
 * Shows the leaderboard for one song in one game. initData reads the song and game id from the
 * intent "bundle" extra, puts them in a request and asks the presenter for rankings.
 * getPanioGameBillCallBack saves the response data, and setListData then shows the user's own rank
 * and fills the list through PanioGameAdapter. The presenter field is set by initPresenter and
 * must exist before initData uses it. The close button simply finishes the activity.
 */
package com.alvolio.music.modules.pk.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.common.views.CircleImageView;
import com.alvolio.music.modules.pk.adapter.PanioGameAdapter;
import com.alvolio.music.modules.pk.bean.PanioGameBillBean;
import com.alvolio.music.modules.pk.bean.PanioMusicBean;
import com.alvolio.music.modules.pk.presenter.GetPanioBillPresenterImp;
import com.alvolio.music.modules.pk.view.IPanioGameBillboradView;
import com.alvolio.music.modules.pk.vo.request.GetPanioBillRequest;
import com.alvolio.music.modules.pk.vo.response.GetPanioGameBillResponse;
import com.dalvovel.presentation.R;

public class PainoGameBillActivity extends StudentBaseActivity implements IPanioGameBillboradView {

    @Bind(R.id.activity_paino_game_bill)
    LinearLayout activity_paino_game_bill;

    @Bind(R.id.text_music_name)
    TextView text_music_name;
    @Bind(R.id.text_user_name)
    TextView text_user_name;
    @Bind(R.id.text_user_school)
    TextView text_user_school;
    @Bind(R.id.text_user_bill)
    TextView text_user_bill;
    @Bind(R.id.iv_click)
    ImageView iv_click;

    @Bind(R.id.image_head)
    CircleImageView image_head;

    @Bind(R.id.listview_panio_game_bill)
    ListView listview_panio_game_bill;
    PanioGameAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which must already have bound activity_paino_game_bill. The
        // flags keep the screen full-screen and immersive, matching the game-end screen.
        activity_paino_game_bill.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_FULLSCREEN
                |View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    @Override
    protected void initEvent() {
        iv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    int gid;
    @Override
    protected void initData() {
        super.initData();
        // The song is read under the key "currentPanioMusic", and the "bundle" extra itself must
        // exist.
        panioMusicBean = (PanioMusicBean) getIntent().getBundleExtra("bundle").getSerializable("currentPanioMusic");
        gid = getIntent().getBundleExtra("bundle").getInt("gid");

        getPanioBillRequest = new GetPanioBillRequest();
        getPanioBillRequest.gid = gid;

        // Without a song, music_id keeps its default value and the title stays blank, but the
        // request is still sent.
        if (panioMusicBean!=null){
            // Integer.valueOf throws NumberFormatException if the stored id is not numeric.
            getPanioBillRequest.music_id = Integer.valueOf(panioMusicBean.getMusic_id());
            text_music_name.setText(panioMusicBean.getName());
        }

        getPanioBillPresenterImp.getPanioBillModeData(getPanioBillRequest);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_paino_game_bill);
    }

    GetPanioBillRequest getPanioBillRequest;
    @Override
    public void initPresenter() {
        getPanioBillPresenterImp = new GetPanioBillPresenterImp(this);
    }

    GetPanioBillPresenterImp getPanioBillPresenterImp;
    PanioMusicBean panioMusicBean;
    PanioGameBillBean panioGameBillBean;
    @Override
    public void getPanioGameBillCallBack(GetPanioGameBillResponse getPanioGameBillResponse) {
        // Stored in a field so setListData can read it; null data leaves the screen unchanged.
        panioGameBillBean = getPanioGameBillResponse.data;

        setListData();
    }

    private void setListData(){
        if (panioGameBillBean!=null){

            // The ranking comes as a string, and "0" means the user is not ranked, so "未上榜" is
            // shown instead. The null-safe equals handles a null ranking, but getAll_ranking and
            // getMy_ranking must return non-null.
            if ("0".equals(panioGameBillBean.getAll_ranking().getMy_ranking().getRanking())){
                text_user_bill.setText("未上榜");
            }else {
                text_user_bill.setText(panioGameBillBean.getAll_ranking().getMy_ranking().getRanking());
            }

            // A new adapter is built for each response, so the list shows only the latest ranking
            // list.
            adapter = new PanioGameAdapter(panioGameBillBean.getAll_ranking().getRanking_list(), PainoGameBillActivity.this);
            listview_panio_game_bill.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getPanioGameBillError() {

    }
}
