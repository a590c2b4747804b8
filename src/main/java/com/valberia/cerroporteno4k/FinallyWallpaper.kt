/*
 * Shows the wallpaper image named by the "link" extra and offers three actions on it: set it as
 * the device wallpaper, share it, or save it to the gallery. Each button first asks for storage
 * and wallpaper permissions, then works from a picture of the on-screen wallpaper layout rather
 * than from the downloaded file. Setting reads that layout's drawing cache, while sharing and
 * saving capture it with Screenshot and pass it to saveImages. saveImages writes a JPEG through
 * MediaStore on Android Q and later, or as a file under public Pictures otherwise, and returns a
 * URI string that sharing puts into a send intent. Every action also loads and shows an
 * interstitial ad through ads().
 */
package com.valberia.cerroporteno4k

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.test.runner.screenshot.Screenshot

import com.bumptech.glide.Glide
import com.valberia.cerroporteno4k.databinding.ActivityFinallyWallpaperBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class FinallyWallpaper : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener can run, so the click handlers and
     * captureScreenAndSetWallpaper can use it freely.
     */
    lateinit var binding: ActivityFinallyWallpaperBinding

    /**
     * Sent as EXTRA_TEXT with each share. It is reset to empty before each share and not assigned
     * anywhere else in this class.
     */
    private var string_share = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFinallyWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra must hold a well-formed URL, because the URL constructor on the next line
        // throws otherwise.
        val link=intent.getStringExtra("link")
        val url = URL(link)
        Log.i("samfinal", "This is my message: $url")
        // Glide loads asynchronously. The actions capture the layout rather than the image, so
        // what they get depends on whether this load has finished.
        Glide.with(this@FinallyWallpaper)
            .load(link)
            .into(binding.finalWallpaper)
        // requestPermissions returns at once, so the steps below run without waiting for the
        // user's answer to any of these prompts.
        binding.btnsetWallpaper.setOnClickListener{
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), 1)
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE), 1)
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.SET_WALLPAPER), 1)

            ads()
            GlobalScope.async{url.toBitmap()}
            captureScreenAndSetWallpaper()
        }

        // Clears string_share so the share intent carries empty text alongside the image.
        binding.btnshareWallpaper.setOnClickListener{
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), 1)
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE), 1)
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.SET_WALLPAPER), 1)

            ads()
            string_share = ""
            shareGame()
        }
        binding.btnDownload.setOnClickListener{
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), 1)
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE), 1)
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.SET_WALLPAPER), 1)
            saveGame()
        }
    }
    /**
     * Opens a stream on the URL and decodes it on the calling thread; `use` closes the stream.
     * Returns null on an IOException, and also when BitmapFactory cannot decode the data.
     */
    fun URL.toBitmap(): Bitmap? {
        return try {
            openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }
    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            bitmap = BitmapFactory.decodeStream(inputStream)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Captures the wallpaper layout, stores it through saveImages, and opens a chooser to send the
     * stored JPEG.
     */
    private fun shareGame() {

        ads()

        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 1) //Permission needed
        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), 1) //Permission needed

        // Looks up the same layout that captureScreenAndSetWallpaper reaches as binding.wallpaper.
        val v= findViewById<LinearLayout>(R.id.wallpaper)
        val bitmap: Bitmap? = Screenshot.capture(v).bitmap
        if (bitmap!=null){

            // With only "/" separators, the two replacements leave eight digits in year, month,
            // day order. Every share made on the same day therefore asks for the same display
            // name.
            val current_time = SimpleDateFormat("yyyy/MM/dd").format(Date())
            val name_timea=current_time.replace(":","")
            val name_timeb=name_timea.replace("/","")
            // If saveImages returns null, for example because of a failed MediaStore insert or a
            // missing legacy permission, the method returns and no chooser appears.
            val path1 =  Uri.parse(saveImages(bitmap,"$name_timeb.jpg") ?: return)

            val intent = Intent()
            intent.apply {
                action = Intent.ACTION_SEND
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Intent.EXTRA_STREAM, path1)
                putExtra(Intent.EXTRA_TEXT, string_share)
                type = "image/jpeg"
            }
            // Lets the receiving app read the content or FileProvider URI that saveImages
            // returned.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, "send"))

        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun captureScreenAndSetWallpaper() {
        val view = binding.wallpaper
        // The drawing cache must be enabled before drawingCache is read, or the result can be
        // null. This leads to the ERRORCAP toast.
        view.isDrawingCacheEnabled = true
        val bitmap = view.drawingCache

        if (bitmap != null) {
            val wallpaperManager = WallpaperManager.getInstance(this)
            try {
                // setBitmap can throw IOException, which is caught here to show the error toast
                // instead.
                wallpaperManager.setBitmap(bitmap)
                Toast.makeText(this, Constant.TXTSETIMAGE, Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(this, Constant.TXTERRIMAGE, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, Constant.ERRORCAP, Toast.LENGTH_SHORT).show()
        }

        // Turned off on every path so the cached bitmap is not kept after this call.
        view.isDrawingCacheEnabled = false
    }

    /**
     * Starts a new ad load on each call. The ad is shown as soon as it loads, and the callbacks
     * only log, so a failed load or show leaves the calling action unaffected.
     */
    private fun ads(){
        InterstitialAd.load(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("???", "Fallo cargar ${adError.message}")

                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("???", "anuncio cargado")
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Log.d("???", "onAdDismissedFullScreenContent")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.d("???", "onAdFailedToShowFullScreenContent ${adError.message}")

                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d("???", "onAdShowedFullScreenContent")
                        }

                        override fun onAdClicked() {
                            Log.d("???", "onAdClicked")
                        }

                        override fun onAdImpression() {
                            Log.d("???", "onAdImpression")
                        }
                    }
                    // Shown over this activity from the load callback, so it can appear after the
                    // action that called ads() has already finished.
                    interstitialAd.show(this@FinallyWallpaper)
                }
            })

    }

    /**
     * Returns a URI string for the stored JPEG, or null when the bitmap is null or nothing could
     * be stored.
     */
    private fun saveImages(bitmap: Bitmap?, name: String): String? {
        if (bitmap == null) {
            return null
        }
        // On Q and later the file goes through MediaStore under Pictures plus
        // Constant.DownloadUrl. This branch does no runtime permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            values.put(MediaStore.Images.Media.RELATIVE_PATH,Environment.DIRECTORY_PICTURES + Constant.DownloadUrl)
            // insert returns null when the provider refuses the row. In that case nothing is
            // written and the null is returned as is.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values)
            if (uri != null) {
                // Saving the Image
                val outStream = contentResolver.openOutputStream(uri)
                outStream.use { stream ->
                    if (stream != null) {

                        // Quality 85 on a 0 to 100 scale.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)

                        /* In the above line the 1st parameter is the compress format, the 2nd
                           is the quality and the 3rd is the output stream */
                        stream.flush()
                        stream.close()
                        MediaScannerConnection.scanFile(
                                this, arrayOf(uri.toString()), null, null
                        )
                    }
                }
            }
            return uri?.toString()
        } else {
            // Before Q the file is written directly to shared storage, so the method gives up
            // without the granted write permission.
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return null
            }
            val imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES + Constant.DownloadUrl).absolutePath
            val file = File(imagesDir)
            // mkdirs creates any missing parent directories as well.
            if (!file.exists()) {
                file.mkdirs()
            }
            val image = File(file, name)
            val fos = FileOutputStream(image)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
            fos.flush()
            fos.close()
            MediaScannerConnection.scanFile(
                this, arrayOf(image.toString()), null, null
            )
            // getUriForFile throws IllegalArgumentException unless a provider with authority
            // packageName + ".provider" is declared with a path covering this Pictures directory.
            return FileProvider.getUriForFile(this, packageName + ".provider", image).toString()
        }
    }
    /**
     * Like shareGame, but only stores the capture and toasts on success.
     */
    private fun saveGame() {

        ads()

        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 1) //Permission needed
        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), 1) //Permission needed
        val v= findViewById<LinearLayout>(R.id.wallpaper)
        val bitmap: Bitmap? = Screenshot.capture(v).bitmap
        if (bitmap!=null){
            // The two draws range over 0..528984 and 0..952662, so the suffix falls in 0..1481646.
            // For example, 1200 plus 300 gives "cerro-1500.jpg".
            val name_time= "cerro"+"-"+(Random().nextInt(528985) + Random().nextInt(952663))
            // A null from saveImages returns early, so the "Save Image" toast appears only when a
            // URI came back.
            val path1 = saveImages(bitmap,"$name_time.jpg") ?: return
            Toast.makeText(this, "Save Image", Toast.LENGTH_SHORT).show()
            Uri.parse(path1)

        }
    }
}
