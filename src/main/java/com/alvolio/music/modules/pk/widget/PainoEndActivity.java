/*
 * Shows the result of a finished piano game and lets the player share it, replay the song or go
 * back. initData reads the song, game id, note count and time from the intent, then sends a result
 * request through the presenter. getPlayPainoResultCallBack fills in the score, best score and
 * rank, and keeps max_score and mingci for later use. Sharing renders an off-screen layout to a
 * bitmap on a worker thread. The image is saved with the handler, and that handler then hides the
 * progress dialog and opens the share sheet on the UI thread. Replay either starts the game
 * activity again or posts a ReplayMusicEvent before this screen closes.
 */
package com.alvolio.music.modules.pk.widget;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.event.BusProvider;
import com.alvolio.music.event.ReplayMusicEvent;
import com.alvolio.music.modules.pk.bean.PanioGameResuleBean;
import com.alvolio.music.modules.pk.bean.PanioMusicBean;
import com.alvolio.music.modules.pk.presenter.GetPanioMusicResultPresenterImp;
import com.alvolio.music.modules.pk.view.IPlayPainoView;
import com.alvolio.music.modules.pk.vo.request.GetPanioMusicResultRequest;
import com.alvolio.music.modules.pk.vo.response.GetPanioMusicResultResponse;
import com.alvolio.music.utils.DisplayUtil;
import com.alvolio.music.utils.ImageUtils;
import com.alvolio.music.utils.ShareUtil;
import com.dalvovel.presentation.R;

import java.io.IOException;

public class PainoEndActivity extends StudentBaseActivity implements IPlayPainoView {

    @Bind(R.id.activity_paino_end)
    RelativeLayout activity_paino_end;
    @Bind(R.id.rl_paiming)
    RelativeLayout rl_paiming;

    @Bind(R.id.iv_click)
    SimpleDraweeView iv_click;

    @Bind(R.id.image_play_again)
    SimpleDraweeView image_play_again;
    @Bind(R.id.image_share)
    SimpleDraweeView image_share;
    @Bind(R.id.image_music)
    SimpleDraweeView image_music;

    @Bind(R.id.text_max_score)
    TextView text_max_score;//历史最高成绩
    @Bind(R.id.text_current_score)
    TextView text_current_score;//分数
    @Bind(R.id.text_current_bill)
    TextView text_current_bill;//排名
    @Bind(R.id.text_music_name)
    TextView text_music_name;//歌曲名字

    PanioMusicBean panioMusicBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_paino_end is read right after super.onCreate, so views must already be bound by
        // then. These flags hide the status and navigation bars, and IMMERSIVE_STICKY brings them
        // back only for a moment when the user swipes.
        activity_paino_end.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Created on the activity's thread, so handleMessage runs there even when the message comes
     * from the worker thread. Any message ends the progress dialog and shares whatever file
     * fileName names at that moment.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideProgress();
            ShareUtil.shareNativeImage(PainoEndActivity.this, fileName);
        }
    };

    private void generateShareBitmap() {
        // Inflated with no parent and never attached, so the image is a copy of layout_share, not
        // of the visible screen.
        View layout = getLayoutInflater().inflate(R.layout.layout_share, null);
        ImageView iv_cup = (ImageView) layout.findViewById(R.id.iv_cup);
        iv_cup.setBackgroundResource(R.mipmap.image_tantan);

        TextView tv_rank = (TextView) layout.findViewById(R.id.tv_rank);
        // mingci is only set by the result callback, so the rank text here depends on that
        // response having arrived.
        tv_rank.setText("当前名次  第" + mingci + "名");
        //构建绘图缓存
        layout.setDrawingCacheEnabled(true);
        // An unattached view has no size, so it is measured at exactly 665 × 375 dp (converted to
        // pixels) and laid out at the origin before its drawing cache can hold a picture.
        layout.measure(View.MeasureSpec.makeMeasureSpec(
                DisplayUtil.dp2px(this, 665), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DisplayUtil.dp2px(this, 375),
                        View.MeasureSpec.EXACTLY));

        layout.layout(0, 0, layout.getMeasuredWidth(),
                layout.getMeasuredHeight());
        // 调用下面这个方法后，drawingCache就是我们要得到的图片。
        layout.buildDrawingCache();
        Bitmap bitmap = layout.getDrawingCache();

        try {
            // Saved at quality 100 with the handler, which is the route that later triggers the
            // share. An IOException is only printed.
            ImageUtils.saveImageToSD(this, fileName, bitmap, 100, handler);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Recycling is limited to pre-Lollipop devices and happens after the save call returns.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bitmap.recycle();
        }
    }

    private String fileName;

    @Override
    protected void initEvent() {
        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress("正在生成图片，请稍后...");
                // The Handler here is created on the UI thread, so the file name is set there 100
                // ms after the progress dialog appears. The heavy rendering is then moved to a new
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A millisecond timestamp gives each share its own file, for example
                        // STORAGEPATH + "<millis>.png".
                        fileName = G.STORAGEPATH + System.currentTimeMillis()
                                + ".png";
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                generateShareBitmap();
                            }
                        }).start();
                    }
                }, 100);
            }
        });

        image_play_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // max_score comes from the result callback and is stored as a string in the bean,
                // so the restarted game receives the latest best score together with the same gid.
                panioMusicBean.setMax_score(""+max_score);
                bundle.putSerializable("panioMusicBean", panioMusicBean);
                bundle.putInt("gid", gid);
                toActivity(PlayPanioGameActivity.class, bundle);
                finish();
            }
        });

        iv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instead of starting a new activity, this posts the best score on the event bus
                // for a subscriber to act on, then closes.
                BusProvider.getBusInstance().post(new ReplayMusicEvent(max_score));
                finish();
            }
        });
    }

    private void setTextColorBlue(TextView text_score) {
        // A vertical gradient from y 0 to 150 px. REPEAT starts the colours over again for text
        // drawn lower than 150 px. Setting it on the paint affects all text in this TextView.
        LinearGradient shader_blue = new LinearGradient(0, 0, 0, 150, new int[]{Color.parseColor("#ff9dfeeb"), Color.parseColor("#ff297ddc")}, new float[]{0, 1}, Shader.TileMode.REPEAT);
        text_score.getPaint().setShader(shader_blue);
    }

    private void setTextColorOrange(TextView text_score) {
        LinearGradient shader = new LinearGradient(0, 0, 0, 150, new int[]{Color.parseColor("#ffe760"), Color.parseColor("#de3029")}, new float[]{0, 1}, Shader.TileMode.REPEAT);
        text_score.getPaint().setShader(shader);
    }

    @Override
    protected void initData() {
        super.initData();
        setTextColorBlue(text_current_score);
        setTextColorBlue(text_current_bill);
        setTextColorOrange(text_max_score);

        // Every value comes from the "bundle" extra, which must be present, and panioMusicBean
        // must not be null because its name is read straight away.
        panioMusicBean = (PanioMusicBean) getIntent().getBundleExtra("bundle").getSerializable("panioMusicBean");
        text_music_name.setText(panioMusicBean.getName());
        gid = getIntent().getBundleExtra("bundle").getInt("gid");
        int num = getIntent().getBundleExtra("bundle").getInt("num");
        int used_time = getIntent().getBundleExtra("bundle").getInt("used_time");

        showProgress("正在加载...");
        resultRequest = new GetPanioMusicResultRequest();
        resultRequest.gid = gid;
        resultRequest.num = num;
        resultRequest.used_time = used_time;
        // The music id is kept as a string in the bean. parseInt throws NumberFormatException if
        // it is not numeric.
        resultRequest.music_id = Integer.parseInt(panioMusicBean.getMusic_id());
        // presenterImp must already be set by initPresenter. The progress dialog shown above stays
        // until the callback or the error path runs.
        presenterImp.getPanioMusicResultData(resultRequest);

        // Asks for a square size variant by adding a suffix to the URL. For example, if dp2px
        // gives 500 for 250 dp, the URL ends in "_500x500.jpg".
        image_music.setImageURI(Uri.parse(panioMusicBean.getImg_url()+"_"+DisplayUtil.dp2px(PainoEndActivity.this, 250)+"x"+DisplayUtil.dp2px(PainoEndActivity.this, 250)+".jpg"));
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_paino_end);
    }

    GetPanioMusicResultRequest resultRequest;
    @Override
    public void initPresenter() {
        presenterImp = new GetPanioMusicResultPresenterImp(this);
    }

    /**
     * These fields are filled only by the result callback. max_score and mingci stay 0 and null
     * until it arrives.
     */
    int score;
    int max_score;
    int gid;
    String mingci;
    @Override
    public void getPlayPainoResultCallBack(GetPanioMusicResultResponse getPanioMusicResultResponse) {
        hideProgress();
        PanioGameResuleBean panioGameResuleBean = getPanioMusicResultResponse.data;
        // With null data the progress dialog is hidden but no text is filled in.
        if (panioGameResuleBean!=null){
            int his_max_score = max_score = panioGameResuleBean.getMax_score();
            score = panioGameResuleBean.getScore();
            // A ranking of 0 means no rank, so the rank block is made invisible but keeps its
            // space in the layout.
            if(panioGameResuleBean.getNow_ranking()== 0){
                rl_paiming.setVisibility(View.INVISIBLE);
            }
            text_max_score.setText("历史最高成绩：" + his_max_score);
            mingci = panioGameResuleBean.getNow_ranking()+"";
            text_current_bill.setText(panioGameResuleBean.getNow_ranking()+"");
            text_current_score.setText("分数：" + score);
        }
    }

    GetPanioMusicResultPresenterImp presenterImp;
    @Override
    public void getPlayPainoResultError() {
        showToast("网络异常");
        finish();
    }
}
