/*
 * Shows a grid of images, lets the user toggle up to a limit of them, and returns their file paths
 * as an "images" string list. initData picks the source: a PhotoAlbum object in the intent, the
 * album cached by AlbumPickActivity for a "photoAlbumId", or its own MediaStore query of all
 * images, newest added first. Each selection is kept in two places, a selected flag on the Photo
 * for the adapter to draw and a path in mSelectedPhotoPaths, which is what gets returned. The grid
 * click handler changes both together and then redraws.
 */
package com.ixtetro.djx.health.activity.photo;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.base.BaseActivity;
import com.ixtetro.djx.health.adapter.PhotoAdapter;
import com.ixtetro.djx.health.model.Photo;
import com.ixtetro.djx.health.model.PhotoAlbum;

import java.util.ArrayList;
import java.util.List;

import lib.extend.util.TextUtil;

/**
 * 图片选择界面
 */
public class PhotoPickActivity extends BaseActivity {
    private GridView mGvPhoto;
    private PhotoAdapter mPhotoAdapter;
    /**
     * Read from the "pic_count" extra, 9 when absent.
     */
    private int mMaxLimit;
    /**
     * Paths in the order they were picked; unpicking removes by value.
     */
    private ArrayList<String> mSelectedPhotoPaths;

    @Override
    public void initData() {
        mSelectedPhotoPaths = new ArrayList<>();
        mPhotoAdapter = new PhotoAdapter();
        mMaxLimit=getIntent().getIntExtra("pic_count",9);
        if (getIntent().hasExtra("photoAlbum")){
            // The extra must be a PhotoAlbum whose photos entry is a List of Photo, or the casts
            // fail.
            PhotoAlbum photoAlbum = (PhotoAlbum) getIntent().getExtras().get("photoAlbum");
            mPhotoAdapter.setData((List<Photo>) photoAlbum.getObject(PhotoAlbum.TPhotoAlbum.photos));
        } else if (getIntent().hasExtra("photoAlbumId")){
            String  photoAblumId= getIntent().getExtras().getString("photoAlbumId");
            if (!TextUtil.isEmpty(photoAblumId)){
                // May be null if AlbumPickActivity has not loaded its static map or does not know
                // the id.
                List<Photo> selectedPhotoAlbum = AlbumPickActivity.getSystemPhotoAlbumById(photoAblumId);
                mPhotoAdapter.setData(selectedPhotoAlbum);
            } else {
                mPhotoAdapter.setData(getSystemPhotos());
            }
        } else {
            mPhotoAdapter.setData(getSystemPhotos());
        }
    }

    @Override
    public void findViews() {
        mGvPhoto = (GridView) findView(R.id.gvPhoto);
    }

    @Override
    public void initTitleBar() {
        addTitleBackIcon();
        getTitleBar().addTextViewMid(R.string.title_photo);
        getTitleBar().addTextViewRight(R.string.title_complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done with nothing picked only shows a hint and keeps the screen open.
                if (mSelectedPhotoPaths.isEmpty()) {
                    showToast(R.string.hint_select);
                    return;
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("images", mSelectedPhotoPaths);
                setResult(RESULT_OK, intent);

                finish();
            }
        });
    }

    @Override
    public void setViewsValue() {
        mGvPhoto.setAdapter(mPhotoAdapter);

        mGvPhoto.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                Photo photo = mPhotoAdapter.getItem(position);
                // The false default treats photos never toggled as unselected.
                if (photo.getBoolean(Photo.TPhoto.selected,false)) {
                    photo.put(Photo.TPhoto.selected, false);
                    mSelectedPhotoPaths.remove(photo.getString(Photo.TPhoto.path));
                } else {
                    // The list grows one path per tap, so equality catches the limit: with a limit
                    // of 9, the tenth tap shows the toast and changes nothing; a limit of 0 blocks
                    // every pick.
                    if (mSelectedPhotoPaths.size() == mMaxLimit) {
                        showToast(getString(R.string.toast_pick_photo_reached_max_limit, mMaxLimit));
                        return;
                    }
                    photo.put(Photo.TPhoto.selected, true);
                    mSelectedPhotoPaths.add(photo.getString(Photo.TPhoto.path));
                }
                // Redraws the grid so each cell's selected state follows its flag.
                mPhotoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_global_photo_pick;
    }

    /**
     * 取得系统图片
     */
    private List<Photo> getSystemPhotos() {
        List<Photo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Sorted by DATE_ADDED, unlike the album screen, which sorts by DATE_TAKEN.
            cursor = Media.query(getContentResolver(), Media.EXTERNAL_CONTENT_URI, getImageFields(), "", Media.DATE_ADDED + " DESC");
            while (cursor.moveToNext()) {
                String photoId = cursor.getString(0);
                String photoPath = cursor.getString(1);

                Photo photoModel = new Photo();
                photoModel.put(Photo.TPhoto.id, photoId);
                photoModel.put(Photo.TPhoto.path, photoPath);
                list.add(photoModel);
            }
        } catch (Exception e) {
            // On failure the photos read so far are returned, possibly none.
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    private String[] getImageFields() {
        // Column order must match the getString indexes 0 and 1 in getSystemPhotoAlbum.
        return new String[]{Media._ID, Media.DATA};
    }

}
