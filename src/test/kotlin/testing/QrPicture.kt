package testing

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File

/** A PNG file of [link]'s QR code, as the camera would see the app's shared code. */
fun qrPicture(link: String): File {
    val qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
    // The matrix is 300 x 300 bits, one per pixel; matrix[x, y] is column x, row y.
    val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300)
    for (x in 0 until 300) for (y in 0 until 300) qr.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
    // PNG is lossless, so quality 100 is ignored; the temp file is not deleted here.
    return File.createTempFile("event-qr", ".png").apply { outputStream().use { qr.compress(Bitmap.CompressFormat.PNG, 100, it) } }
}
