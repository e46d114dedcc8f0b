// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), which the registry does
// not serve. Barcodes are decoded with ZXing core.
package com.google.mlkit.vision.barcode.common;

/**
 * One decoded barcode: its format and its text.
 */
public class Barcode {

	public static final int FORMAT_UNKNOWN = -1;
	public static final int FORMAT_QR_CODE = 256;

	private final int format;
	private final String rawValue;

	public Barcode(int format, String rawValue) {
		this.format = format;
		this.rawValue = rawValue;
	}

	public int getFormat() {
		return format;
	}

	public String getRawValue() {
		return rawValue;
	}
}
