// Stand-in for the BigImageViewPager library's image preview (cc.shinichi.library.ImagePreview),
// which the registry does not serve. It opens ImagePreviewActivity on the given images.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for a full-screen preview of a list of images (URLs or file paths), opened at an index.
 * The preview shows each image fitted to the screen: zoom levels, the zoom transition and the load
 * strategy are accepted and not used.
 */
public class ImagePreview {

	public enum LoadStrategy {
		Default
	}

	private static final ImagePreview INSTANCE = new ImagePreview();

	private Context context;
	private List<String> imageList = new ArrayList<>();
	private int index;
	private boolean showDownButton = true;
	private boolean showCloseButton;
	private String folderName = "Download";

	public static ImagePreview getInstance() {
		return INSTANCE;
	}

	public ImagePreview setContext(Context context) {
		this.context = context;
		return this;
	}

	public ImagePreview setImageList(List<String> imageList) {
		this.imageList = new ArrayList<>(imageList);
		return this;
	}

	/** One image: the same as a list holding only it. */
	public ImagePreview setImage(String image) {
		this.imageList = new ArrayList<>(Collections.singletonList(image));
		return this;
	}

	public ImagePreview setIndex(int index) {
		this.index = index;
		return this;
	}

	/** Shows a button that saves the shown image into the folder named by setFolderName. */
	public ImagePreview setShowDownButton(boolean showDownButton) {
		this.showDownButton = showDownButton;
		return this;
	}

	public ImagePreview setShowCloseButton(boolean showCloseButton) {
		this.showCloseButton = showCloseButton;
		return this;
	}

	public ImagePreview setFolderName(String folderName) {
		this.folderName = folderName;
		return this;
	}

	public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
		return this;
	}

	public ImagePreview setScaleLevel(int min, int medium, int max) {
		return this;
	}

	public ImagePreview setZoomTransitionDuration(int zoomTransitionDuration) {
		return this;
	}

	/**
	 * Opens the preview. Nothing happens without a context or images; an index outside the list
	 * opens the first image.
	 */
	public void start() {
		if (context == null || imageList.isEmpty()) {
			return;
		}
		Intent intent = new Intent(context, ImagePreviewActivity.class)
				.putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(imageList))
				.putExtra(ImagePreviewActivity.EXTRA_INDEX, index >= 0 && index < imageList.size() ? index : 0)
				.putExtra(ImagePreviewActivity.EXTRA_SHOW_DOWN, showDownButton)
				.putExtra(ImagePreviewActivity.EXTRA_SHOW_CLOSE, showCloseButton)
				.putExtra(ImagePreviewActivity.EXTRA_FOLDER, folderName);
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		// The builder is shared: it lets go of the caller's activity once the preview is started.
		context = null;
	}
}
