// Stand-in for Fresco's drawee (com.facebook.drawee.view.SimpleDraweeView): the served Fresco resolves
// but does not run on the JVM (native memory pool, and nothing calls Fresco.initialize).
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An ImageView that loads the image at a URI into itself: the placeholder shows while the image is
 * read in the background, and stays when it cannot be read.
 */
public class SimpleDraweeView extends ImageView {

	private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy(this);
	/** The URI asked for last; an older load that ends later is dropped (views are recycled). */
	private String requested;

	public SimpleDraweeView(Context context) {
		super(context);
	}

	public SimpleDraweeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public GenericDraweeHierarchy getHierarchy() {
		return hierarchy;
	}

	/** Loads an http(s), file or content URI, or a plain file path. */
	public void setImageURI(String uriString) {
		requested = uriString;
		if (hierarchy.getPlaceholderImage() != 0) {
			setImageResource(hierarchy.getPlaceholderImage());
		} else {
			setImageDrawable(null);
		}
		if (uriString == null) {
			return;
		}
		LOADER.execute(() -> {
			Bitmap bitmap = null;
			Uri uri = Uri.parse(uriString);
			String scheme = uri.getScheme();
			try (InputStream in = scheme == null ? new FileInputStream(uriString)
					: "content".equals(scheme) ? getContext().getContentResolver().openInputStream(uri)
					: new URL(uriString).openStream()) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				// The placeholder stays.
			}
			Bitmap loaded = bitmap;
			MAIN.post(() -> {
				if (loaded != null && uriString.equals(requested)) {
					setImageBitmap(loaded);
				}
			});
		});
	}
}
