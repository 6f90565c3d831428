/*
 * Generates the QR bitmap for a bonus card code and reads it back with ZXing's QRCodeReader,
 * expecting the same text.
 */
package ua.obbevik.tools

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ua.obbevik.AppTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class QRCodeGeneratorTest {

    @Test
    fun bonusCardCodeReadsBackFromItsQrCode() {
        val code = "4f9c2a71-0d3e-4b8a-9e55-1c2d3e4f5a6b"
        val bitmap = QRCodeGenerator().generate(code)
        // getPixels fills the array row by row, with the width as stride. This is the layout
        // RGBLuminanceSource takes.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        // HybridBinarizer turns the luminance into black and white before the reader looks for the
        // code.
        val read = QRCodeReader().decode(
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        )

        assertEquals(code, read.text)
    }
}
