// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), which the registry does
// not serve. Barcodes are decoded with ZXing core.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds barcodes in bitmaps on a background thread. The task succeeds with the barcodes found (an
 * empty list when there are none) and fails when the image cannot be read.
 */
public class BarcodeScanner implements Closeable {

	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	BarcodeScanner() {
	}

	/** Scans the bitmap after turning it clockwise by rotationDegrees (0, 90, 180 or 270). */
	public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
		return Tasks.call(executor, () -> {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int[] pixels = new int[width * height];
			bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
			// Each quarter turn clockwise moves pixel (x, y) to (height - 1 - y, x) and swaps the sides.
			for (int turn = 0; turn < ((rotationDegrees % 360 + 360) % 360) / 90; turn++) {
				int[] turned = new int[pixels.length];
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						turned[x * height + (height - 1 - y)] = pixels[y * width + x];
					}
				}
				pixels = turned;
				int t = width;
				width = height;
				height = t;
			}
			Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
			hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
			List<Barcode> barcodes = new ArrayList<>();
			try {
				Result result = new MultiFormatReader().decode(
						new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
				int format = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE : Barcode.FORMAT_UNKNOWN;
				barcodes.add(new Barcode(format, result.getText()));
			} catch (NotFoundException e) {
				// No barcode in the image: an empty list.
			}
			return barcodes;
		});
	}

	/** Stops the scanner's thread; tasks already started still finish. */
	@Override
	public void close() {
		executor.shutdown();
	}
}
