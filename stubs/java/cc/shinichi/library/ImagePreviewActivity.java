// Stand-in for the BigImageViewPager library's preview screen (cc.shinichi.library), which the
// registry does not serve. A plain activity: a pager of images built in code, no resources.
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the images given by ImagePreview, one per page, starting at the given index, with an
 * "n/total" label, a close button and a save button when asked for. Each image is read in the
 * background from its URL or file path; one that cannot be read leaves its page empty.
 */
public class ImagePreviewActivity extends Activity {

	static final String EXTRA_IMAGES = "images";
	static final String EXTRA_INDEX = "index";
	static final String EXTRA_SHOW_DOWN = "show_down";
	static final String EXTRA_SHOW_CLOSE = "show_close";
	static final String EXTRA_FOLDER = "folder";

	private final ExecutorService loader = Executors.newSingleThreadExecutor();
	/** The bytes read for each page, by position. */
	private final Map<Integer, byte[]> loaded = new HashMap<>();
	private ArrayList<String> images;
	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
		if (images == null) {
			images = new ArrayList<>();
		}
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		pager = new ViewPager(this);
		pager.setAdapter(new ImagesAdapter());
		root.addView(pager);

		TextView indicator = label("", Gravity.TOP | Gravity.CENTER_HORIZONTAL, root);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				indicator.setText((position + 1) + "/" + images.size());
			}
		});
		int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
		pager.setCurrentItem(index, false);
		indicator.setText((index + 1) + "/" + images.size());

		if (getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, false)) {
			label("\u00d7", Gravity.TOP | Gravity.START, root).setOnClickListener(v -> finish());
		}
		if (getIntent().getBooleanExtra(EXTRA_SHOW_DOWN, true)) {
			label("Save", Gravity.BOTTOM | Gravity.END, root).setOnClickListener(v -> save(pager.getCurrentItem()));
		}
		setContentView(root);
	}

	@Override
	protected void onDestroy() {
		loader.shutdownNow();
		super.onDestroy();
	}

	private TextView label(String text, int gravity, FrameLayout root) {
		TextView view = new TextView(this);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setTextSize(18);
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		view.setPadding(pad, pad, pad, pad);
		root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
		return view;
	}

	/** Writes the bytes of the shown image into the app's pictures folder under the folder name. */
	private void save(int position) {
		byte[] bytes = loaded.get(position);
		File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
				getIntent().getStringExtra(EXTRA_FOLDER));
		String name = Uri.parse(images.get(position)).getLastPathSegment();
		File file = new File(dir, name == null ? System.currentTimeMillis() + ".jpg" : name);
		boolean saved = false;
		if (bytes != null && (dir.isDirectory() || dir.mkdirs())) {
			try (FileOutputStream out = new FileOutputStream(file)) {
				out.write(bytes);
				saved = true;
			} catch (Exception e) {
				// Reported below as a failure.
			}
		}
		Toast.makeText(this, saved ? "Saved: " + file.getPath() : "Save failed", Toast.LENGTH_SHORT).show();
	}

	/** Reads an http(s), file or content URI, or a plain file path. */
	private byte[] read(String image) throws Exception {
		Uri uri = Uri.parse(image);
		String scheme = uri.getScheme();
		try (InputStream in = scheme == null ? new FileInputStream(image)
				: "content".equals(scheme) ? getContentResolver().openInputStream(uri)
				: new URL(image).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
	}

	private class ImagesAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView view = new ImageView(ImagePreviewActivity.this);
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			container.addView(view);
			loader.execute(() -> {
				try {
					byte[] bytes = read(images.get(position));
					runOnUiThread(() -> {
						loaded.put(position, bytes);
						view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
					});
				} catch (Exception e) {
					// The page stays empty.
				}
			});
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
