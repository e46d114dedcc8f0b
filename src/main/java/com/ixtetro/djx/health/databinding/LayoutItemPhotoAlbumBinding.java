/*
 * Holds typed references to the views of the layout_item_photo_album layout, whose root is a
 * RelativeLayout: a network image plus name and number texts. Callers either inflate the layout
 * here or pass an existing root to bind; both paths end in bind, which finds the three views by id
 * and fails fast if one is missing.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

import lib.extend.network.image.NetworkImageView;

public final class LayoutItemPhotoAlbumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NetworkImageView albumItemImage;

    @NonNull
    public final TextView albumItemName;

    @NonNull
    public final TextView albumItemNumber;

    private LayoutItemPhotoAlbumBinding(@NonNull RelativeLayout rootView,
            @NonNull NetworkImageView albumItemImage, @NonNull TextView albumItemName,
            @NonNull TextView albumItemNumber) {
        this.rootView = rootView;
        this.albumItemImage = albumItemImage;
        this.albumItemName = albumItemName;
        this.albumItemNumber = albumItemNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller is responsible for adding
        // getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so that it returns the inflated root, not the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_item_photo_album, parent, false);
        if (attachToParent) {
            // With attachToParent true a non-null parent is required.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemPhotoAlbumBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets every failed lookup jump to one shared throw; id always holds the
        // last id searched, which is the one that failed.
        missingId: {
            id = R.id.album_item_image;
            NetworkImageView albumItemImage = ViewBindings.findChildViewById(rootView, id);
            if (albumItemImage == null) {
                break missingId;
            }

            id = R.id.album_item_name;
            TextView albumItemName = ViewBindings.findChildViewById(rootView, id);
            if (albumItemName == null) {
                break missingId;
            }

            id = R.id.album_item_number;
            TextView albumItemNumber = ViewBindings.findChildViewById(rootView, id);
            if (albumItemNumber == null) {
                break missingId;
            }

            // Casting requires the layout's root element to be a RelativeLayout.
            return new LayoutItemPhotoAlbumBinding((RelativeLayout) rootView, albumItemImage,
                    albumItemName, albumItemNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
