/*
 * Builds a ViewPager adapter that shows one card per OpContent entry. Each card shows the title,
 * holder name, validity term and type, with "暂无" for any missing value. getAdapter wires the
 * context and data into a ViewAdapter and sizes a view cache to the list length. instantiateItem
 * inflates each page once and reuses the cached view after that. destroyItem only detaches the
 * page from the container.
 */
package com.ixtetro.djx.health.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixtetro.djx.health.MyApplication;
import com.ixtetro.djx.health.R;

import java.util.List;

import lib.extend.util.TextUtil;

public class SafeguardCardUtils {

    public static ViewAdapter getAdapter(Context context, List<OpContent> data) {
        ViewAdapter va = new ViewAdapter();
        va.context = context;
        va.data = data;
        // data.size() is called here, so data must not be null, and the cache length is fixed to
        // the list size at this moment.
        va.views = new View[va.data.size()];
        return va;
    }

    /**
     * Plain card data; beginTime and endTime are shown only as a joined pair.
     */
    public static class OpContent {
        public Long id;

        public String title;
        public String userName;
        public String beginTime;
        public String endTime;
        public String type;
    }

    public static class ViewAdapter extends PagerAdapter {
        public Context context;

        public List<OpContent> data;
        public View[] views;
        public LinearLayout mLlContent;
        private TextView mTvTitle;
        private TextView mTvName;
        private TextView mTvTerm;
        private TextView mTvType;

        @Override
        public int getCount() {
            // A null list gives zero pages rather than an exception.
            return data == null ? 0 : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, so identity comparison suffices.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view is built once per position and reused when the pager re-adds it.
            if (views[position] == null) {
                views[position] = getView(position, null, container);
            }
            container.addView(views[position]);
            return views[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // The cached view is detached but kept, so a later instantiateItem re-adds the same
            // instance.
            container.removeView(views[position]);
        }

        /**
         * instantiateItem always passes null, so a fresh layout is inflated from the application
         * context; the adapter's context field is not used here.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                MyApplication application = MyApplication.getApplication();
                LayoutInflater inflater = LayoutInflater.from(application);
                convertView = inflater.inflate(R.layout.safeguard_card_item, parent, false);
            }

            // The view fields are overwritten on each call and so refer to the most recently built
            // card.
            mLlContent = (LinearLayout) convertView.findViewById(R.id.ll_content);
            mTvTitle = (TextView) convertView.findViewById(R.id.tv_security_card_title);
            mTvName = (TextView) convertView.findViewById(R.id.tv_security_card_name);
            mTvTerm = (TextView) convertView.findViewById(R.id.tv_security_card_term);
            mTvType = (TextView) convertView.findViewById(R.id.tv_security_card_type);

            OpContent op = data.get(position);
            // Title, name and type fall back to "暂无" when TextUtil.isNotEmpty2 rejects the value.
            mTvTitle.setText(TextUtil.isNotEmpty2(op.title) ? op.title : "暂无");
            mTvName.setText(TextUtil.isNotEmpty2(op.userName) ? op.userName : "暂无");
            String term = "暂无";
            // Both ends are required: "A" and "B" give "A至B", but only one of them set leaves
            // "暂无".
            if (op.beginTime != null && op.endTime != null) {
                term = op.beginTime + "至" + op.endTime;
            }
            mTvTerm.setText(term);
            mTvType.setText(TextUtil.isNotEmpty2(op.type) ? op.type : "暂无");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return convertView;
        }
    }
}
