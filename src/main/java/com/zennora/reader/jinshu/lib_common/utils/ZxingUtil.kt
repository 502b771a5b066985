/*
 * Renders text as a QR code Bitmap with ZXing's QRCodeWriter, turning each BitMatrix cell into one
 * pixel. encodeQrWithLogo sets UTF-8, the highest error correction level and no margin, and can
 * center a logo on the result through overlayBitmap. encodeQrCode sets only UTF-8 and no margin,
 * and returns an RGB_565 bitmap with no logo.
 */
package com.zennora.reader.jinshu.lib_common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.IOException
import java.util.EnumMap
import java.util.HashMap

object ZxingUtil
{
    /**
     * 将2个Bitmap合并为一个Bitmap
     * @param backBitmap       背景bitmap
     * @param topBitmap        前景bitmap
     */
    fun overlayBitmap(backBitmap: Bitmap?, topBitmap: Bitmap?): Bitmap?
    {
        // A missing background gives null; a missing or zero-sized foreground returns the
        // background itself rather than a copy.
        if (backBitmap == null) return null
        if (topBitmap == null) return backBitmap

        val backBitmapWidth = backBitmap.width
        val backBitmapHeight = backBitmap.height
        val topBitmapWidth = topBitmap.width
        val topBitmapHeight = topBitmap.height

        if (backBitmapWidth == 0 || backBitmapHeight == 0) return null
        if (topBitmapWidth == 0 || topBitmapHeight == 0) return backBitmap
        //设置Logo图标大小
        val scale = 1f * backBitmapWidth /5 / topBitmapWidth
        // create a bitmap for the result
        var outBitmap: Bitmap? = Bitmap.createBitmap(
            backBitmapWidth, backBitmapHeight,
            Bitmap.Config.ARGB_8888
        )
        // draw bg into
        try {
            val canvas = Canvas(outBitmap!!)

            canvas.drawBitmap(backBitmap, 0f, 0f, null)
            //draw fg into
            canvas.scale(
                scale, scale, (backBitmapWidth / 2).toFloat(),
                (backBitmapHeight / 2).toFloat()
            )
            // The canvas is scaled about the background's center and the foreground is drawn
            // centered in unscaled coordinates, so it lands centered at a fifth of the background
            // width with its aspect ratio kept: a 500-pixel background and a 200-pixel logo give
            // scale 0.5 and a 100-pixel-wide logo.
            canvas.drawBitmap(
                topBitmap,
                ((backBitmapWidth - topBitmapWidth) / 2).toFloat(),
                ((backBitmapHeight - topBitmapHeight) / 2).toFloat(), null
            )
            canvas.save()
            canvas.restore()
        } catch (e: Exception) {
            // Any exception while drawing gives null instead of a partly drawn bitmap.
            outBitmap = null
            e.printStackTrace()
        }

        return outBitmap
    }

    /**
     * 生成二维码图片
     *
     * @param logo   二维码中间的logo
     */
    fun encodeQrWithLogo(content: String?, widthPix: Int, heightPix: Int, logo: Bitmap?): Bitmap? {
        try {
            // Null or empty content returns null without calling the writer.
            if (content == null || "" == content) {
                return null
            }

            //设置二维码内容的字符编码
            val hst = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            // UTF-8 lets non-ASCII text be encoded. Level H is the highest QR error correction,
            // which keeps the code readable with part of it hidden, as the centered logo does.
            // Margin 0 asks for no quiet zone.
            hst[EncodeHintType.CHARACTER_SET] = "utf-8"
            //设置二维码的容错性
            hst[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            //边框的宽度
            hst[EncodeHintType.MARGIN] = 0
            //生成二维码
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    widthPix, heightPix, hst)
            // One int per pixel in row-major order, indexed y * widthPix + x, matching the stride
            // passed to setPixels below.
            val pixels = IntArray(widthPix * heightPix)
            for (y in 0 until heightPix) {
                for (x in 0 until widthPix) {
                    // Pixels are row-major. Cells where get(x, y) is true become opaque black
                    // (0xFF000000), and the rest become opaque white.
                    if(matrix.get(x,y)){
                        pixels[y * widthPix + x] = Color.BLACK
                    }else pixels[y * widthPix + x] = Color.WHITE
                }
            }

            //生成二维码图片的格式
            val bitmap = Bitmap.createBitmap(widthPix, heightPix,
                Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)

            return if (logo != null) {
                overlayBitmap(bitmap, logo)
            } else bitmap

        } catch (e: WriterException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null

    }

    /**
     * 将字符串转化为Bitmap
     * @param text      字符串
     * @param w     字符串转成的码的大小(宽)
     * @param h     字符串转成的码的大小(高)
     */
    fun encodeQrCode(text: String?, w: Int, h: Int): Bitmap? {
        val writer = QRCodeWriter()
        var result: BitMatrix? = null
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        hints[EncodeHintType.MARGIN] = 0
        try {
            // No error-correction hint is given here, so the writer's default level applies.
            result = writer.encode(text, BarcodeFormat.QR_CODE, w, h, hints)
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }

        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            for (x in 0 until w) {
                if (result!!.get(x, y))
                    // 0x00000000 is transparent black, but RGB_565 has no alpha channel, so dark
                    // cells come out black in the created bitmap.
                    pixels[y * w + x] = 0x00000000
                else
                    pixels[y * w + x] = Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, 0, w, w, h, Bitmap.Config.RGB_565)
    }

}
