// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning), which the registry does
// not serve. Barcodes are decoded with ZXing core.
package com.google.mlkit.vision.barcode;

/**
 * Hands out barcode scanners.
 */
public final class BarcodeScanning {

	private BarcodeScanning() {
	}

	public static BarcodeScanner getClient() {
		return new BarcodeScanner();
	}
}
