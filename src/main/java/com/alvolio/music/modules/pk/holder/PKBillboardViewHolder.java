/*
 * Fills one row of a PK ranking list from a SchoolRankingBean. A row with an empty student id
 * shows only the "more" view instead of the ranking content. Ranks 1 to 3 get a medal background,
 * and higher ranks show their number. Missing text fields are shown as empty strings. typeId,
 * fixed at construction, chooses whether the room section or the region section is shown.
 */
package com.alvolio.music.modules.pk.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.adapter.BaseViewHolder;
import com.alvolio.music.modules.pk.bean.PKBillboradBean;
import com.alvolio.music.utils.TimeZoneUtil;
import com.dalvovel.presentation.R;
import com.dalvovel.utils.StringUtils;

public class PKBillboardViewHolder extends BaseViewHolder<PKBillboradBean.SchoolRankingBean> {
    TextView billboard_IV;
    TextView billboard_class;
    TextView billboard_name;
    TextView billboard_time;
    TextView billboard_score;
    TextView more_TV;
    LinearLayout billboard_LL;
    RelativeLayout rl_region;
    RelativeLayout rl_room;
    Context context;
    /**
     * 0 shows the room section and 1 shows the region section. Any other value leaves both
     * sections as they were inflated or last recycled.
     */
    private int typeId;

    public PKBillboardViewHolder(Context context, ViewGroup parent, @LayoutRes int res, int typeId) {
        super(parent, res);
        this.context = context;
        billboard_IV = (TextView) $(R.id.billboard_IV);
        billboard_class = (TextView) $(R.id.billboard_class);
        billboard_name = (TextView) $(R.id.billboard_name);
        billboard_time = (TextView) $(R.id.billboard_time);
        billboard_score = (TextView) $(R.id.billboard_score);
        more_TV = (TextView) $(R.id.more_TV);
        billboard_LL = (LinearLayout) $(R.id.billboard_LL);
        rl_region = (RelativeLayout) $(R.id.rl_region);
        rl_room = (RelativeLayout) $(R.id.rl_room);
        this.typeId = typeId;
    }

    @Override
    public void setData(PKBillboradBean.SchoolRankingBean data) {
        super.setData(data);
        if (StringUtils.isEmpty(data.getM_student_id())) {
            billboard_LL.setVisibility(View.GONE);
            more_TV.setVisibility(View.VISIBLE);
        } else {
            billboard_LL.setVisibility(View.VISIBLE);
            more_TV.setVisibility(View.GONE);
        }
        // Ranks 1 to 3 clear the text and use a medal image. Every other rank falls through here
        // and is handled by the check below.
        switch (data.getRanking()) {
            case 1:
                billboard_IV.setText("");
                billboard_IV.setBackgroundResource(R.mipmap.billboard_1);
                break;
            case 2:
                billboard_IV.setText("");
                billboard_IV.setBackgroundResource(R.mipmap.billboard_2);
                break;
            case 3:
                billboard_IV.setText("");
                billboard_IV.setBackgroundResource(R.mipmap.billboard_3);
                break;
            default:
                break;
        }
        // For example, rank 7 sets the text "7" with a fully transparent background, which also
        // clears a medal left on a recycled row. A rank of 0 or below matches neither branch, so
        // the previous text and background stay.
        if (data.getRanking() > 3) {
            billboard_IV.setText(data.getRanking() + "");
            billboard_IV.setBackgroundColor(Color.argb(0, 0, 255, 0));
        }
        if (StringUtils.isEmpty(data.getRoom_name())) {
            billboard_class.setText("");
        } else {
            billboard_class.setText(data.getRoom_name());
        }
        if (StringUtils.isEmpty(data.getCorrect_num())) {
            billboard_score.setText("");
        } else {
            billboard_score.setText(data.getCorrect_num());
        }
        if (StringUtils.isEmpty(data.getStudent_name())) {
            billboard_name.setText("");
        } else {
            billboard_name.setText(data.getStudent_name());
        }
        if (StringUtils.isEmpty(data.getUsed_time())) {
            billboard_time.setText("");
        } else {
            // used_time must be a numeric string. A non-numeric value makes Integer.parseInt throw
            // NumberFormatException while the row is being bound.
            String time = TimeZoneUtil.transformTimeToMMss(Integer.parseInt(data.getUsed_time()));
            billboard_time.setText(time);
        }
        if (typeId == 0) {
            rl_room.setVisibility(View.VISIBLE);
            rl_region.setVisibility(View.GONE);
        } else if (typeId == 1) {
            rl_region.setVisibility(View.VISIBLE);
            rl_room.setVisibility(View.GONE);
        }
    }
}
