/*
 * Picks an image with the system content picker through the activity's result registry and answers
 * the completion handler, rather than starting a picker activity.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Stand-in for com.github.dhaval2404:imagepicker 1.x (no registry here serves it), with the members the
 * sign-up screen calls: lets the student pick an image from the gallery, fits it to the asked size and hands
 * back its file path as "extra.file_path", or an error as "extra.error".
 */
class ImagePicker {
    companion object {
        const val RESULT_ERROR = 64

        fun with(fragment: Fragment) = Builder(fragment)
    }

    class Builder(private val fragment: Fragment) {
        private var maxSizeKb = 0
        private var maxWidth = 0
        private var maxHeight = 0
        private var square = false

        fun compress(maxSize: Int) = apply { maxSizeKb = maxSize }

        fun maxResultSize(width: Int, height: Int) = apply {
            maxWidth = width
            maxHeight = height
        }

        /**
         * crop() changes nothing here, while the library opens a crop screen. cropSquare()
         * centre-crops the picture without asking the user, while the library lets the user choose
         * the square.
         */
        fun crop() = this

        fun cropSquare() = apply { square = true }

        fun galleryOnly() = this

        fun start(completionHandler: (resultCode: Int, data: Intent?) -> Unit) {
            val activity = fragment.requireActivity()
            lateinit var launcher: ActivityResultLauncher<String>
            launcher = activity.activityResultRegistry.register("image_picker", ActivityResultContracts.GetContent()) { uri ->
                launcher.unregister()
                if (uri == null) {
                    completionHandler(Activity.RESULT_CANCELED, null)
                } else {
                    try {
                        val file = fit(activity, uri)
                        completionHandler(Activity.RESULT_OK, Intent().putExtra("extra.file_path", file.absolutePath))
                    } catch (e: Exception) {
                        completionHandler(RESULT_ERROR, Intent().putExtra("extra.error", e.message))
                    }
                }
            }
            launcher.launch("image/*")
        }

        // Crops to a square when asked, scales down to the maximum size, then lowers the quality until it fits
        private fun fit(context: Context, uri: Uri): File {
            var bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("The picked file is not an image")
            if (square) {
                val side = minOf(bitmap.width, bitmap.height)
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
            }
            if (maxWidth > 0 && maxHeight > 0) {
                val scale = minOf(1f, maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
                if (scale < 1f) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
                }
            }
            val file = File(context.cacheDir, "image_picker_${System.currentTimeMillis()}.jpg")
            var quality = 90
            do {
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                quality -= 10
            } while (maxSizeKb > 0 && file.length() > maxSizeKb * 1024L && quality > 10)
            return file
        }
    }
}
