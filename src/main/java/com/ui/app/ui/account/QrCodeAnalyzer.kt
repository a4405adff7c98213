/*
 * Analyzes camera frames with an ML Kit scanner limited to QR codes and hands the first non-null
 * raw value to the callback.
 */
package com.ui.app.ui.account

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class QrCodeAnalyzer(private val onQrCodeDetected: (String) -> Unit) : ImageAnalysis.Analyzer {
    private val scanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder().setBarcodeFormats(
            Barcode.FORMAT_QR_CODE
        ).build()
    )

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(image: ImageProxy) {
        image.image?.let { mediaImage ->
            val inputImage =
                InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
            // Scanning is asynchronous, so the frame is closed only in the completion listener,
            // after either success or failure, which lets the camera deliver the next frame.
            scanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    val result =
                        barcodes.firstNotNullOfOrNull { barcode -> barcode.rawValue }
                    // This may fire once per frame while a code stays in view.
                    result?.let(onQrCodeDetected)
                }
                .addOnCompleteListener {
                    image.close()
                }
        }
    }
}
