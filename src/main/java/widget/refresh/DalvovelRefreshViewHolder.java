/*
 * Supplies a custom pull-to-refresh header for BGARefreshViewHolder. While the user pulls,
 * handleScale swaps a static image through a series of drawables by pull progress; once release
 * will refresh, a frame animation takes over. getRefreshHeaderView must run before the state
 * callbacks, since it is the only place the two image views and the animation are looked up, and
 * before that they are null. changeToPullDown and onEndRefreshing show the static image, and
 * changeToReleaseRefresh shows and starts the animation.
 */
package widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.dalvovel.presentation.R;

public class DalvovelRefreshViewHolder extends BGARefreshViewHolder{

    /**
     * Taken from image_refreshing's drawable, so the layout must give that ImageView an
     * animation-list drawable or the cast fails.
     */
    private AnimationDrawable mHeaderAD;
    /**
     * Null until getRefreshHeaderView inflates the header.
     */
    private ImageView image_refreshing;
    private ImageView image_show;

    public DalvovelRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }


    @Override
    public View getRefreshHeaderView() {
        // Inflated once and cached in the base field; later calls return the same view.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_dalvovel, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            image_refreshing = (ImageView) mRefreshHeaderView.findViewById(R.id.image_refreshing);
            image_show = (ImageView) mRefreshHeaderView.findViewById(R.id.image_show);
            mHeaderAD = (AnimationDrawable) image_refreshing.getDrawable();
        }
        return mRefreshHeaderView;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void handleScale(float scale, int moveYDistance) {
        // Logs the scale and distance at error level on each call.
        Log.e("handleScale",scale+"  "+moveYDistance);
        // Picks one of the image_chuxian drawables by scale in bands mostly 0.015 wide, checked in
        // order, so the first matching branch wins. For example, scale 0.52 fails every earlier
        // band, matches 0.515 <= 0.52 < 0.53 and shows image_chuxian_37. Scale is a float widened
        // to double for these comparisons, so a value meant to equal a bound may fall on either
        // side of the decimal literal.
        if (scale >= 0 && scale < 0.015){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_1);
        }else if (scale >= 0.015 && scale < 0.03){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_2);
        }else if (scale >= 0.03 && scale < 0.045){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_3);
        }else if (scale >= 0.045 && scale < 0.06){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_4);
        }else if (scale >= 0.06 && scale < 0.075){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_5);
        }else if (scale >= 0.075 && scale < 0.09){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_6);
        }else if (scale >= 0.09 && scale < 0.1){
            // This band is narrower, 0.09 to 0.1, so each tenth starts a new band; the same
            // happens at 0.19, 0.29, 0.39 and on through 0.89.
            image_show.setBackgroundResource(R.mipmap.image_chuxian_7);
        }else if (scale >= 0.1 && scale < 0.115){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_8);
        }else if (scale >= 0.115 && scale < 0.13){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_9);
        }else if (scale >= 0.13 && scale < 0.145){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_10);
        }else if (scale >= 0.145 && scale < 0.16){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_11);
        }else if (scale >= 0.16 && scale < 0.175){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_12);
        }else if (scale >= 0.175 && scale < 0.19){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_13);
        }else if (scale >= 0.19 && scale < 0.2){
            // Example: scale 0.195 lies in 0.19 <= s < 0.2 and shows image_chuxian_14.
            image_show.setBackgroundResource(R.mipmap.image_chuxian_14);
        }else if (scale >= 0.2 && scale < 0.215){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_15);
        }else if (scale >= 0.215 && scale < 0.23){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_16);
        }else if (scale >= 0.23 && scale < 0.245){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_17);
        }else if (scale >= 0.245 && scale < 0.26){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_18);
        }else if (scale >= 0.26 && scale < 0.275){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_19);
        }else if (scale >= 0.275 && scale < 0.29){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_20);
        }else if (scale >= 0.29 && scale <= .3){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_21);
        }else if (scale >= 0.3 && scale < 0.315){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_22);
        }
        else if (scale >= 0.315 && scale < 0.33){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_23);
        }else if (scale >= 0.33 && scale < 0.345){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_24);
        }else if (scale >= 0.345 && scale < 0.36){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_25);
        }else if (scale >= 0.36 && scale < 0.375){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_26);
        }else if (scale >= 0.375 && scale < 0.39){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_27);
        }else if (scale >= 0.39 && scale < 0.4){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_28);
        }else if (scale >= 0.4 && scale < 0.415){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_29);
        }else if (scale >= 0.415 && scale < 0.43){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_30);
        }else if (scale >= 0.43 && scale < 0.445){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_31);
        }else if (scale >= 0.445 && scale < 0.46){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_32);
        }else if (scale >= 0.46 && scale < 0.475){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_33);
        }else if (scale >= 0.475 && scale < 0.49){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_34);
        }else if (scale >= 0.49 && scale < 0.5){
            // Example: scale 0.5 fails the strict upper bound of the 0.49 band and shows
            // image_chuxian_36.
            image_show.setBackgroundResource(R.mipmap.image_chuxian_35);
        }else if (scale >= 0.5 && scale < 0.515){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_36);
        }else if (scale >= 0.515 && scale < 0.53){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_37);
        }
        else if (scale >= 0.53 && scale < 0.545){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_38);
        }else if (scale >= 0.545 && scale < 0.56){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_39);
        }else if (scale >= 0.56 && scale < 0.575){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_40);
        }else if (scale >= 0.575 && scale < 0.59){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_41);
        }else if (scale >= 0.59 && scale < 0.6){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_42);
        }else if (scale >= 0.6 && scale < 0.615){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_43);
        }else if (scale >= 0.615 && scale < 0.63){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_44);
        }else if (scale >= 0.63 && scale < 0.645){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_45);
        }else if (scale >= 0.645 && scale < 0.66){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_46);
        }else if (scale >= 0.66 && scale < 0.675){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_47);
        }else if (scale >= 0.675 && scale < 0.69){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_48);
        }
        else if (scale >= 0.69 && scale < 0.7){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_49);
        }else if (scale >= 0.7 && scale < 0.715){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_50);
        }else if (scale >= 0.715 && scale < 0.73){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_51);
        }else if (scale >= 0.73 && scale < 0.745){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_52);
        }else if (scale >= 0.745 && scale < 0.76){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_53);
        }else if (scale >= 0.76 && scale < 0.79){
            // This band spans 0.76 to 0.79, twice the usual width, so image_chuxian_54 stays up
            // across a longer stretch of the pull than its neighbours.
            image_show.setBackgroundResource(R.mipmap.image_chuxian_54);
        }else if (scale >= 0.79 && scale < 0.8){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_55);
        }else if (scale >= 0.8 && scale < 0.815){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_56);
        }
        else if (scale >= 0.815 && scale < 0.83){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_57);
        }else if (scale >= 0.83 && scale < 0.845){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_58);
        }else if (scale >= 0.845 && scale < 0.86){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_59);
        }else if (scale >= 0.86 && scale < 0.875){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_60);
        }else if (scale >= 0.875 && scale < 0.89){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_61);
        }else if (scale >= 0.89 && scale < 0.9){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_62);
        }else if (scale >= 0.9 && scale < 0.915){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_63);
        }
        else if (scale >= 0.915 && scale < 0.93){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_64);
        }
        else if (scale >= 0.93 && scale < 0.945){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_66);
        }else if (scale >= 0.945 && scale < 0.96){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_67);
        }else if (scale >= 0.96 && scale < 0.975){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_68);
        }else if (scale >= 0.975 && scale <= 1){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_69);
        }else if (scale > 1.0){
            image_show.setBackgroundResource(R.mipmap.image_chuxian_69);
        }
    }

    @Override
    public void changeToIdle() {

    }

    @Override
    public void changeToPullDown() {
        // Each new drag starts with the static image visible and the animation view hidden, so
        // handleScale's frame changes are what the user sees.
        image_show.setVisibility(View.VISIBLE);
        image_refreshing.setVisibility(View.GONE);
    }

    @Override
    public void changeToReleaseRefresh() {
        image_show.setVisibility(View.GONE);
        image_refreshing.setVisibility(View.VISIBLE);
        // The animation starts only here; changeToRefreshing does nothing, so the animation
        // started at release keeps running through the refreshing state.
        mHeaderAD.start();
    }

    @Override
    public void changeToRefreshing() {

    }

    @Override
    public void onEndRefreshing() {
        // Restores the pull-down look for the next drag; handleScale then sets image_show's frame
        // again as the user pulls.
        image_show.setVisibility(View.VISIBLE);
        image_refreshing.setVisibility(View.GONE);
    }
}
