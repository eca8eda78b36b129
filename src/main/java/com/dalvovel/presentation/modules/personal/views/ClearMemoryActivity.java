/*
 * Shows the size of the music cache folder in a CleanView and clears the folder with an animated
 * countdown. initData reads the size string, splits it into a number and a two-character unit, and
 * derives a fill percent capped at 1. A click starts CleanTask, which deletes the folder in the
 * background. In parallel, testSize's thread lowers the shown size and percent every 50 ms. The
 * two are not linked, so the animation's length depends only on the starting percent.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.alvolio.music.base.StudentBaseActivity;
import com.alvolio.music.common.constants.G;
import com.alvolio.music.common.views.CleanView;
import com.alvolio.music.utils.DataCleanManager;
import com.dalvovel.presentation.R;
import com.dalvovel.utils.MyLogUtil;

import java.io.File;
import java.math.BigDecimal;

/**
 * 清理内存页面
 */
public class ClearMemoryActivity extends StudentBaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_clear)
    TextView tv_clear;
    @Bind(R.id.sinking)
    CleanView cleanView;

    private File musicFile;
    /**
     * Fill fraction shown by cleanView, from 0 to 1; testSize lowers it by 0.01 per step.
     */
    private float percent = 0;
    /**
     * Percent as first computed, used only to derive decreasing_size.
     */
    private float first_percent = 0;
    private String unit;
    private float memorySize = 0;//缓存非单位大小
    private float nowMemorySize = 0;
    /**
     * Amount subtracted from memorySize per animation step, so the size reaches about 0 when
     * percent does.
     */
    private float decreasing_size = 0;

    private Handler myHandler;

    {
        // testSize's worker thread sends message 0 to this handler, so the completion toast is
        // shown on the thread that created the activity.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        ClearMemoryActivity.this.showToast("清理完成");
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void initEvent() {
        tv_clear.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        musicFile = new File(G.APP_MUSIC);
        try {
            String size = DataCleanManager.getCacheSize(musicFile);
            // Expects a two-character unit at the end: "4.5MB" gives memorySize 4.5 and unit "MB".
            // A parse failure goes to the catch, leaving the fields at 0 and the view unset.
            memorySize = Float.parseFloat(size.substring(0, size.length() - 2));
            unit = size.substring(size.length() - 2, size.length());
            // Ten units fill the view: 4.5 gives 0.45, anything above 10 is capped at 1, values
            // between 0 and 1 show 0.1, and zero or less shows 0.
            percent = memorySize / 10;
            if (percent > 1) {
                percent = 1;
            } else if (memorySize < 1 && memorySize > 0) {
                percent = 0.1f;
            } else if (memorySize <= 0) {
                percent = 0;
            }
            first_percent = percent;
            if (memorySize > 0){
                // Spreads the size over first_percent*100 steps: 4.5MB at 0.45 gives 45 steps of
                // 0.1MB.
                decreasing_size = memorySize / (first_percent * 100);//每单位波动大小
            }
            cleanView.setText(size);
            cleanView.setPercent(percent);
        } catch (Exception e) {
            MyLogUtil.e(e.toString());
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_clear_memory);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear:
                // With nothing cached, the click only reports completion; no deletion or animation
                // runs.
                if (memorySize <= 0) {
                    showToast("清理完成");
                    return;
                }
                // Disabled until CleanTask finishes, so repeated taps cannot start more tasks and
                // threads.
                tv_clear.setEnabled(false);
                new CleanTask().execute();
                testSize();
                break;
        }
    }


    /**
     * 不断减value,实现效果
     */
    private void testSize() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Loops while percent is not negative, one step per 50 ms. Starting at 0.45 this
                // is roughly 46 steps, about 2.3 s. Float rounding of the 0.01 steps decides
                // exactly when percent drops below 0.
                while (percent >= 0) {
                    try {
                            memorySize = memorySize - decreasing_size;
                            BigDecimal bigDecimal = new BigDecimal(memorySize);
                            // Rounds half-up to two decimals after each subtraction, so 4.5 minus
                            // 0.1 displays as 4.4.
                            memorySize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            // Once the size reaches 0 or below, the text stays at 0.0 plus the
                            // unit.
                            if ( memorySize <= 0) {
                            cleanView.setText(0.0 + unit);
                        } else {
                            cleanView.setText(memorySize + unit);
                        }
                    } catch (Exception e) {
                        MyLogUtil.e(e.toString());
                    }
                    percent = percent - 0.01f;
                    cleanView.setPercent(percent);
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (percent == 0){
                    cleanView.setText(0.0 + unit);
                }
                // Message 0 makes the handler show the completion toast.
                myHandler.sendEmptyMessage(0);
                cleanView.setPercent(percent);
            }
        });
        thread.start();


    }

    private class CleanTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // Deletes the music folder's contents; false is passed unchanged to DataCleanManager.
            DataCleanManager.deleteFolderFile(G.APP_MUSIC, false);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the UI thread once deletion ends, which can be before or after the animation
            // finishes.
            tv_clear.setEnabled(true);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }
    }
}
