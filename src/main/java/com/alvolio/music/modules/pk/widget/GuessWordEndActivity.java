/*
 * Ends a guess-word level by reading the level number and time taken from the launching intent,
 * uploading them with a fixed answer through the presenter, and showing the returned analysis. The
 * returned over_rate feeds both the share image and the FinishGuessWordEvent posted when the
 * screen is closed through back or the back image. The next button opens the following level
 * unless the stored maximum level is reached. The share button renders a layout to a PNG on a
 * worker thread, then shares it when the save routine messages handler. initPresenter must run
 * before initData, which uses the presenter.
 */
package com.alvolio.music.modules.pk.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.event.BusProvider;
import com.alvolio.music.event.FinishGuessWordEvent;
import com.alvolio.music.modules.pk.presenter.UploadAnswerPresenterImp;
import com.alvolio.music.modules.pk.view.UploadAnswerView;
import com.alvolio.music.modules.pk.vo.UploadAnswerRequest;
import com.alvolio.music.utils.DisplayUtil;
import com.alvolio.music.utils.ImageUtils;
import com.alvolio.music.utils.ShareUtil;
import com.alvolio.music.utils.SharedPreferencesUtils;
import com.dalvovel.presentation.R;

import java.io.IOException;

public class GuessWordEndActivity extends StudentBaseActivity implements UploadAnswerView {

    @Bind(R.id.rl_guess_word)
    RelativeLayout rl_guess_word;
    @Bind(R.id.image_back)
    ImageView image_back;
    @Bind(R.id.text_analysis)
    TextView text_analysis;
    @Bind(R.id.text_guan)
    TextView text_guan;
    @Bind(R.id.text_share)
    TextView text_share;
    @Bind(R.id.text_next)
    TextView text_next;

    private SpannableString spannableString;
    /**
     * Sent as the answer in every upload; nothing in this class changes it.
     */
    String answer = "1";
    int max_sort;//最大关卡
    /**
     * The level number as a string from the bundle; Integer.valueOf parses it wherever arithmetic
     * or events need it and throws if it isn't numeric.
     */
    String sort;
    String used_time;
    UploadAnswerPresenterImp uploadAnswerPresenterImp;
    /**
     * Set by getAnswerParseCallBack, which enables text_share at the same moment; null before that
     * reply.
     */
    private String over_rate;
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * KitKat and later use sticky immersive mode, so bars swiped into view hide again; older
     * versions use low-profile dimming, because the immersive flag only exists from KitKat.
     */
    public void hideNavigationBar() {
        int uiOptions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity, and finishActivity adds the
        // FinishGuessWordEvent carrying the level and over_rate.
        finishActivity();

    }

    private void finishActivity() {
        // Posts the level number and over_rate on the bus before finishing; sort must parse as an
        // integer here.
        BusProvider.getBusInstance().post(new FinishGuessWordEvent(Integer.valueOf(sort), over_rate));
        finish();
    }

    @Override
    protected void initEvent() {
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        text_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Matching the stored maximum means there is no next level; for example, max_sort
                // 10 with sort "10" only shows a toast, while sort "3" opens GuessWordActivity
                // with int sort 4.
                if (max_sort == Integer.valueOf(sort)) {
                    showToast("已是最后一关，后续请期待");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sort", Integer.valueOf(sort) + 1);
                    // Posts the same event as finishActivity, so listeners get the result before
                    // the next level launches.
                    BusProvider.getBusInstance().post(new FinishGuessWordEvent(Integer.valueOf(sort), over_rate));
                    toActivity(GuessWordActivity.class, bundle);
                    finish();
                }
            }
        });
        text_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress("正在生成图片，请稍后...");
                // After a 100 ms delay the file name is stamped with the current time on the main
                // thread, then the bitmap is built on a new thread. Because fileName is set before
                // that thread starts, handler later shares the same path.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fileName = G.STORAGEPATH + System.currentTimeMillis() + ".png";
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
    }

    private void generateShareBitmap() {

        View layoutShare = getLayoutInflater().inflate(R.layout.layout_share, null);
        TextView tv_rank = (TextView)layoutShare.findViewById(R.id.tv_rank);

        // over_rate is parsed as a double and truncated for display; for example, "87.6" prints
        // 87%.
        double rate = Double.valueOf(over_rate);
        tv_rank.setText("突破"+sort+"关 击败"+(int)rate+"%的玩家");
        layoutShare.setDrawingCacheEnabled(true);
        // EXACTLY specs force the parentless layout to 665 by 375 dp converted to pixels, and it
        // needs this explicit measure and layout before its drawing cache holds a picture.
        int width = View.MeasureSpec.makeMeasureSpec(DisplayUtil.dp2px(this, 665), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(DisplayUtil.dp2px(this, 375), View.MeasureSpec.EXACTLY);
        //通过测量规则确定大小
        layoutShare.measure(width, height);
        layoutShare.layout(0, 0, layoutShare.getMeasuredWidth(), layoutShare.getMeasuredHeight());
        layoutShare.buildDrawingCache();
        Bitmap bitmap = layoutShare.getDrawingCache();

        try {
              // handler is passed so the save routine can post the message that hides progress and
              // shares the file; an IOException is only printed here.
              ImageUtils.saveImageToSD(this,fileName, bitmap, 100,handler);
        } catch (IOException e) {
            e.printStackTrace();
        }




    }

    /**
     * Built during construction on the main thread, so handleMessage runs there even though the
     * save runs on the worker thread.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GuessWordEndActivity.this.hideProgress();
            ShareUtil.shareNativeImage(GuessWordEndActivity.this,fileName);

        }
    };

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // The intent must carry a bundle under "bundle" with string values for sort and used_time;
        // a missing bundle throws at the next line.
        Bundle bundle = intent.getBundleExtra("bundle");
        sort = bundle.getString("sort");
        used_time = bundle.getString("used_time");
        text_guan.setText("第" + sort + "关");
        // Reads the max_level preference as an int, defaulting to 0 when it was never stored.
        max_sort = Integer.valueOf((int) SharedPreferencesUtils.getParam(GuessWordEndActivity.this, "max_level", 0));
        UploadAnswerRequest uploadAnswerRequest = new UploadAnswerRequest();
        uploadAnswerRequest.sort = sort;
        uploadAnswerRequest.used_time = used_time;
        uploadAnswerRequest.answer = answer;
        // The reply arrives in getAnswerParseCallBack or getAnswerParseError.
        uploadAnswerPresenterImp.getAnalysisBillModeData(uploadAnswerRequest);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_guess_end);
        // Sizes the window to the full display size in pixels, as reported by getSize.
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        Display d = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        d.getSize(point);
        params.width = point.x;
        params.height = point.y;
        getWindow().setAttributes(params);
    }

    @Override
    public void initPresenter() {
        uploadAnswerPresenterImp = new UploadAnswerPresenterImp(this);
    }

    @Override
    public void getAnswerParseCallBack(String answer_parse, String over_rate) {
        text_analysis.setText(answer_parse);

        this.over_rate = over_rate;
        // Enables the share button once over_rate is stored, because generateShareBitmap parses
        // it.
        text_share.setEnabled(true);
    }

    @Override
    public void getAnswerParseError() {
    }

}
