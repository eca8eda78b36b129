/*
 * Feeds a ListView from a list of maps, one map per row, and fills six text views of the
 * homework_list_fragment_listview layout. getCount, getItem and getView all read the same list,
 * held by reference, so a change to it shows once the list is redrawn. getView reuses recycled
 * rows: the first build of a row looks up its TextViews once and stores them in an ItemHolder as
 * the view's tag, and later calls read them back from that tag.
 */
package com.dalvovel.presentation.modules.homework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvovel.presentation.R;

import java.util.List;
import java.util.Map;

// 自定义Adapter，继承于BaseAdapter

public class HomeWorkListFragmentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater; // 视图容器

    /**
     * Each map must hold String values under the keys mTextView0 to mTextView5. The field keeps
     * the caller's list itself rather than a copy.
     */
    private List<Map<String, Object>> data;

    public HomeWorkListFragmentAdapter(Context context, List<Map<String, Object>> data) {
        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    // 获取数据条数
    public int getCount() {
        return data.size();
    }

    @Override
    // 获取指定位置的数据
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    // 获取条目ID
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes whenever rows before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        // 观察convertView随ListView滚动情况
        if (convertView == null) {

            itemHolder = new ItemHolder();
            // 获得容器
            convertView = layoutInflater.inflate(R.layout.homework_list_fragment_listview, null);
            // 获得控件
            itemHolder.subject = (TextView) convertView.findViewById(R.id.subject);
            itemHolder.mTextView1 = (TextView) convertView.findViewById(R.id.tv_subject);
            itemHolder.mTextView2 = (TextView) convertView.findViewById(R.id.tv_number);
            itemHolder.mTextView3 = (TextView) convertView.findViewById(R.id.tv_time);
            itemHolder.mTextView4 = (TextView) convertView.findViewById(R.id.tv_date);
            itemHolder.mTextView5 = (TextView) convertView.findViewById(R.id.tv_marking);
            convertView.setTag(itemHolder);
        } else {
            // A recycled view here always carries an ItemHolder, since every view this adapter
            // inflates gets its tag in the branch above.
            itemHolder = (ItemHolder) convertView.getTag();
        }
        // 赋值
        itemHolder.subject.setText((String) data.get(position).get("mTextView0"));
        itemHolder.mTextView1.setText((String) data.get(position).get("mTextView1"));
        itemHolder.mTextView2.setText((String) data.get(position).get("mTextView2"));
        itemHolder.mTextView3.setText((String) data.get(position).get("mTextView3"));
        itemHolder.mTextView4.setText((String) data.get(position).get("mTextView4"));
        itemHolder.mTextView5.setText((String) data.get(position).get("mTextView5"));

        return convertView;
    }

    /**
     * Caches the six looked-up TextViews of one row, so that scrolling skips repeated findViewById
     * calls.
     */
    public final class ItemHolder {
        public TextView subject;
        public TextView mTextView1;
        public TextView mTextView2;
        public TextView mTextView3;
        public TextView mTextView4;
        public TextView mTextView5;
    }
}
