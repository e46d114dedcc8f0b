/*
 * Base for picture upload rows, which keep picked image paths in the item's data list; check needs
 * that list non-empty. selectPics opens the photo picker with the row position as request code,
 * and onActivityResult appends the returned paths.
 */
package com.ixtetro.djx.health.item.upload;

import android.content.Intent;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.activity.photo.PhotoSourcePickActivity;
import com.ixtetro.djx.health.item.base.FormItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemUpload extends FormItem {

    @Override
    public boolean check() {
        return checkUpload();
    }

    protected void selectPics() {
        selectPics(getInt(TFormElem.limit));
    }

    protected void selectPics(int limit) {
        Intent intent = new Intent(getContext(), PhotoSourcePickActivity.class);
        intent.putExtra("pic_count", limit);
        startActivityForResult(intent, getPosition());
    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra("images");
        // An empty result shows the pick-failed toast and leaves the stored list unchanged.
        if (!paths.isEmpty()){
            List<String> oldPaths = getPaths();
            oldPaths.addAll(paths);
            updatePaths(oldPaths);
        }else {
            showToast(R.string.toast_pick_photo_failed);
        }
    }

    protected List<String> getPaths() {
        // A missing list becomes a new empty list, which is stored only once updatePaths runs.
        List<String> paths = getList(TFormElem.data);
        if (paths == null)
            paths = new ArrayList<>();
        return paths;
    }

    protected void updatePaths(List<String> paths) {
        put(TFormElem.data, paths);
    }
}
