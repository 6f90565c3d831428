package ua.obbevik.tools

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws the bonus card's code as a QR code, and writes the code in groups for reading aloud.
 */
class QRCodeGenerator {

    /**
     * A black-on-white QR code of SIZE x SIZE pixels. Throws WriterException when the code can't
     * be encoded.
     */
    fun generate(uuid: String): Bitmap {
        val matrix = QRCodeWriter().encode(uuid, BarcodeFormat.QR_CODE, SIZE, SIZE)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * The code in groups of four, e.g. "1234567890" becomes "1234 5678 90".
     */
    fun formatedCode(uuid: String): String = uuid.chunked(GROUP).joinToString(" ")

    companion object {
        private const val SIZE = 512
        private const val GROUP = 4
    }
}
