/*
 * Groups the images in the external MediaStore into albums by bucket id, lists those albums, and
 * passes a photo pick made in PhotoPickActivity back to this screen's caller. initData runs one
 * query through getSystemPhotoAlbum, which fills the static bucketMaps and returns its albums as
 * the list data. Tapping an album forwards the incoming intent to PhotoPickActivity with only the
 * bucket id. PhotoPickActivity then reads that album's photos through the static
 * getSystemPhotoAlbumById, so the map must be loaded before the photo screen asks for an id.
 */
package com.ixtetro.djx.health.activity.photo;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;
import android.view.View;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseListActivity;
import com.ixtetro.djx.health.adapter.AlbumAdapter;
import com.ixtetro.djx.health.model.Photo;
import com.ixtetro.djx.health.model.PhotoAlbum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.extend.LogMgr;
import lib.extend.adapter.MultiAdapterEx;
import lib.extend.adapter.ViewHolderEx;
import lib.extend.util.TextUtil;

/**
 * 图片相册选择界面
 */
public class AlbumPickActivity extends BaseListActivity<PhotoAlbum> {

    /**
     * 打开相册
     */
    private static final int KRequestCodePhotoItemPick = 0x9001;

    /**
     * 所有图片
     */
    private static Map<String, PhotoAlbum> bucketMaps;

    @Override
    public void initData() {
        setData(getSystemPhotoAlbum());
    }

    @Override
    public void initTitleBar() {
        addTitleMid( R.string.title_album);
        addTitleBackIconLight();
    }

    @Override
    public MultiAdapterEx<PhotoAlbum, ? extends ViewHolderEx> createAdapter() {
        return new AlbumAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result closes this screen, so backing out of the photo grid returns to the
        // album list.
        if (resultCode == RESULT_OK) {
            if (requestCode == KRequestCodePhotoItemPick) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        PhotoAlbum info = getItem(position);
        // Reuses the caller's intent so its extras, such as the "pic_count" limit, travel on to
        // PhotoPickActivity.
        Intent intent = getIntent();
        intent.setClass(this, PhotoPickActivity.class);
        // Without an id extra, PhotoPickActivity queries all images itself unless the forwarded
        // intent already holds an album extra.
        if (info != null) {
            intent.putExtra("photoAlbumId", info.getString(PhotoAlbum.TPhotoAlbum.id));
        }
        startActivityForResult(intent, KRequestCodePhotoItemPick);
    }

    /**
     * 获取某相册的所有图片
     */
    public static List<Photo> getSystemPhotoAlbumById(String photoAlbumId) {
        // Returns null when no albums were loaded, the id is empty, or no bucket has that id;
        // PhotoPickActivity passes that null straight to its adapter.
        if (bucketMaps!=null&& !TextUtil.isEmpty(photoAlbumId)) {
            PhotoAlbum model = bucketMaps.get(photoAlbumId);
            if (model != null) {
                return (List<Photo>) model.getObject(PhotoAlbum.TPhotoAlbum.photos);
            }
        }
        return null;
    }

    /**
     * 取得系统图片相册
     */
    private List<PhotoAlbum> getSystemPhotoAlbum() {
        Cursor cursor = null;
        List<PhotoAlbum> bucketList = new ArrayList<PhotoAlbum>();
        try {
            // Rows come newest first by DATE_TAKEN, so the first row seen for a bucket supplies
            // its firstPhotoId.
            cursor = Media.query(getContentResolver(), Media.EXTERNAL_CONTENT_URI, getImageFields(), "",
                    Media.DATE_TAKEN + " desc");
            // The map is only replaced after the query returns, so a failed query leaves the
            // previous map in place.
            bucketMaps = new HashMap<String, PhotoAlbum>();
            while (cursor.moveToNext()) {
                String photoId = cursor.getString(0);
                String photoPath = cursor.getString(1);
                String bucketId = cursor.getString(2);
                String bucketName = cursor.getString(3);

                PhotoAlbum model = null;
                if (!bucketMaps.containsKey(bucketId)) {
                    model = new PhotoAlbum();
                    model.put(PhotoAlbum.TPhotoAlbum.id, bucketId);
                    model.put(PhotoAlbum.TPhotoAlbum.name, bucketName);
                    // The count starts at 1 for the row that creates the album, and each later row
                    // adds one, so it always equals the size of the photos list; three rows in one
                    // bucket give a count of 3.
                    model.put(PhotoAlbum.TPhotoAlbum.count, 1);
                    model.put(PhotoAlbum.TPhotoAlbum.photos,new ArrayList<Photo>());
                    model.put(PhotoAlbum.TPhotoAlbum.firstPhotoId, photoId);
                    bucketMaps.put(bucketId, model);
                } else {
                    model = bucketMaps.get(bucketId);
                    int count=model.getInt(PhotoAlbum.TPhotoAlbum.count);
                    model.put(PhotoAlbum.TPhotoAlbum.count,count+1);
                }
                Photo photoModel = new Photo();
                photoModel.put(Photo.TPhoto.id, photoId);
                photoModel.put(Photo.TPhoto.path, photoPath);
                ((List<Photo>)model.getObject(PhotoAlbum.TPhotoAlbum.photos)).add(photoModel);
            }

            // Albums come out in HashMap order, not sorted by date or name.
            for (String bucketId : bucketMaps.keySet()) {
                bucketList.add(bucketMaps.get(bucketId));

            }
        } catch (Exception e) {
            // On failure the albums built so far are still returned, possibly none.
            LogMgr.e(TAG, "getSystemPhotoAlbum", e);
        } finally {
            if (null != cursor) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    LogMgr.e(TAG, "getSystemPhotoAlbum", e);
                }
            }
        }
        return bucketList;
    }

    /**
     * 图片字段结构
     */
    private String[] getImageFields() {
        // Column order must match the getString indexes 0 to 3 in getSystemPhotoAlbum.
        return new String[]{Media._ID, Media.DATA, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME};
    }
}
