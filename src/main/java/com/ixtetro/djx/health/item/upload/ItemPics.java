/*
 * Grid row showing the picked pictures as fixed-size rounded thumbnails. The adapter holds the
 * stored paths plus, in edit mode (mode 1), a trailing "pic_append" entry that opens the picker.
 * Removing a picture updates both the adapter and the stored list. init must run before refresh or
 * any click, because it creates the adapter they use.
 */
package com.ixtetro.djx.health.item.upload;

import android.view.View;
import android.widget.AdapterView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.FormItemVH;
import com.ixtetro.djx.health.item.base.ItemType;

import java.util.List;

import lib.extend.adapter.AdapterEx;
import lib.extend.fitter.DpFitter;
import lib.extend.network.image.NetworkImageView;
import lib.extend.network.image.renderer.BaseRenderer;
import lib.extend.network.image.renderer.CornerRenderer;
import lib.extend.util.view.ViewUtil;

public class ItemPics extends BaseItemUpload implements
        AdapterView.OnItemClickListener {

    private PicsAdapter mAdapter;
    private BaseRenderer mRenderer;//需要渲染时调用
    private int mPicSize;
    /**
     * Maximum number of pictures, read from the limit setting with 9 as the default.
     */
    private int mPicCount;

    @Override
    public int getContentViewResId() {
        return R.layout.layout_pics;
    }

    @Override
    protected void init(FormItemVH vh) {
        mAdapter = new PicsAdapter();
        vh.getPicsGv().setAdapter(mAdapter);
        vh.getPicsGv().setOnItemClickListener(this);
        //圆角渲染器初始化
        mRenderer = new CornerRenderer(DpFitter.dimen(R.dimen.radius));
        mPicSize = DpFitter.dp(87);
        mPicCount = getInt(TFormElem.limit, 9);

        addPlusItem();
    }

    /**
     * Adds the append entry only in mode 1 while the adapter holds fewer than mPicCount entries,
     * and never twice, since it checks the last entry. With limit 9, eight pictures give 8 < 9 and
     * the entry is added; nine pictures add none.
     */
    private void addPlusItem() {
        int mode = getInt(TFormElem.mode);
        int cnt = mAdapter.getCount();
        if (mode == 1 && cnt < mPicCount) {
            if (cnt != 0) {
                if (!mAdapter.getItem(mAdapter.getLastItemPosition()).equals("pic_append")) {
                    mAdapter.add("pic_append");
                }
            } else {
                mAdapter.add("pic_append");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void refresh(FormItemVH vh) {
        List<String> paths = getPaths();
        // When paths exist, the adapter is rebuilt from them. Otherwise the current entries stay
        // and only the append entry is ensured.
        if (paths != null && !paths.isEmpty()) {
            mAdapter.removeAll();
            mAdapter.addAll(paths);
            addPlusItem();
        } else {
            addPlusItem();
        }
    }

    @Override
    public int getType() {
        return ItemType.pics;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (mAdapter.getItem(position).equals("pic_append")) {
            // The count includes the append entry, so this is the number of free slots. With limit
            // 9 and 3 pictures, the count is 4 and the picker gets 9 - 4 + 1 = 6.
            selectPics(mPicCount - mAdapter.getCount() + 1);
        }
    }

    private class PicsAdapter extends AdapterEx<String, PicsVH> {
        @Override
        public int getConvertViewResId() {
            return R.layout.layout_item_pic;
        }

        @Override
        protected void refreshView(int position, final PicsVH vh) {
            // Mode 0 shows pictures read-only with no remove button. Any other mode gives each
            // picture a remove button and shows the append entry as an empty-url placeholder tile.
            final int mode = getInt(TFormElem.mode);//模式
            NetworkImageView imageView = vh.getIv();
            switch (mode) {
                case 0://只查看
                    imageView.url(getItem(position))
                            .resize(mPicSize, mPicSize)
                            .placeHolder(R.mipmap.ic_pic_def)
                            .renderer(mRenderer).load();
                    ViewUtil.goneView(vh.getRemoveView());
                    break;
                default://显示编辑
                    if (getItem(position).equals("pic_append")) {
                        imageView.url("")
                                .resize(mPicSize, mPicSize)
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(mRenderer).load();
                        ViewUtil.goneView(vh.getRemoveView());
                    } else {
                        imageView.url(getItem(position))
                                .resize(mPicSize, mPicSize)
                                .placeHolder(R.mipmap.ic_pic_def)
                                .renderer(mRenderer).load();
                        ViewUtil.showView(vh.getRemoveView());
                    }
                    break;
            }

            // Sends clicks on the remove view to onViewClick with this position.
            setOnViewClickListener(position, vh.getRemoveView());
        }

        @Override
        protected void onViewClick(int position, View view) {
            // Removes the entry by position from the adapter and by value from the stored list,
            // where only the first equal path goes. addPlusItem then restores the append entry,
            // since a removal at the limit frees a slot.
            String path = getItem(position);
            mAdapter.remove(position);
            List<String> paths = getPaths();
            paths.remove(path);
            updatePaths(paths);
            addPlusItem();
        }
    }

}
