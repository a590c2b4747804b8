/*
 * Lets the user place a draggable name and a draggable number over an image loaded from the "link"
 * intent extra, then apply, save or share a capture of the wallpaper layout. onCreate loads the
 * image with Glide, sets the starting text of both overlays and connects each button to a private
 * handler. Setting the wallpaper depends on the HasReviewed flag in the MyPrefs preferences: while
 * it is false, Review() runs the Play in-app review flow, sets the flag and applies the wallpaper
 * itself. Saving and sharing both start an interstitial ad load first, then capture the layout and
 * write it as a JPEG through saveImages, which returns a URI string or null.
 */
package com.valberia.cerroporteno4k

import android.Manifest
import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.test.runner.screenshot.Screenshot

import com.bumptech.glide.Glide
import com.valberia.cerroporteno4k.databinding.ActivityFinallyCreateWallpaperBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class FinallyCreateWallpaper : AppCompatActivity() {
    private lateinit var binding: ActivityFinallyCreateWallpaperBinding
    /**
     * Both overlays use the same view type; this one holds the player name, and only the two
     * text-size buttons change its size.
     */
    private lateinit var draggableTextView: DraggableTextView
    /**
     * Holds the value given through setNumber; it has its own size buttons and edit dialog,
     * separate from the name view.
     */
    private lateinit var draggableNumberView: DraggableTextView

    /**
     * Sent as EXTRA_TEXT with the shared image; it is private and never reassigned in this class,
     * so the shared text is always empty.
     */
    private var string_share: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFinallyCreateWallpaperBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val link = intent.getStringExtra("link")
        // Validates the link; throws if it is not a well-formed URL
        URL(link)
        // Glide loads the image asynchronously, so it may not be drawn yet if a capture button is
        // pressed right after the screen opens.
        Glide
            .with(this)
            .load(link)
            .into(binding.finalWallpaper)


        // Inicializar la TextView arrastrable
        draggableTextView = binding.draggableTextView
        draggableNumberView = binding.draggableNumberView
        // The overlays start with the default name constant and the number 10; the edit buttons
        // below replace them through dialogs on the views.
        draggableTextView.text = Constant.DEFAULTNAMEPALYER
        draggableNumberView.setNumber(10)
        // Evento para editar el texto
        binding.btnEditText.setOnClickListener {
            draggableTextView.showEditTextDialogInTextView()
        }
        binding.btnEditNumber.setOnClickListener {
            draggableNumberView.showEditNumberDialogInTextView()
        }

        // Evento para aumentar el tamaño de la fuente
        binding.btnIncreaseTextSize.setOnClickListener {
            increaseTextSize()
        }

        // Evento para disminuir el tamaño de la fuente
        binding.btnDecreaseTextSize.setOnClickListener {
            decreaseTextSize()
        }
        binding.btnIncreaseNumberSize.setOnClickListener {
            increaseNumberSize()
        }
        binding.btnDecreaseNumberSize.setOnClickListener {
            decreaseNumberSize()
        }

        // Applying the wallpaper goes through the review gate in captureScreenAndSetWallpaper.
        binding.btnsetWallpaper.setOnClickListener {
            captureScreenAndSetWallpaper()
        }

        binding.btnDownload.setOnClickListener {
            saveGame()

        }

        binding.btnshareWallpaper.setOnClickListener {

            shareGame()

        }
    }

    /**
     * Each press adds 5 sp to the current size, e.g. 20 sp becomes 25 sp; no upper limit is
     * applied here.
     */
    private fun increaseTextSize() {
        val currentSizeSp =
            draggableTextView.getCurrentTextSize() // Método para obtener el tamaño actual en SP
        draggableTextView.setTextSizeInSp(currentSizeSp + 5f) // Incrementa en 5sp
    }

    /**
     * Each press subtracts 5 sp, e.g. 20 sp becomes 15 sp; this method applies no minimum of its
     * own.
     */
    private fun decreaseTextSize() {
        val currentSizeSp =
            draggableTextView.getCurrentTextSize() // Método para obtener el tamaño actual en SP
        draggableTextView.setTextSizeInSp(currentSizeSp - 5f) // Decrementa en 5sp
    }

    /**
     * Uses the same 5 sp step as the name view, applied to the number overlay only.
     */
    private fun increaseNumberSize() {
        val currentSizeSp =
            draggableNumberView.getCurrentTextSize() // Método para obtener el tamaño actual en SP
        draggableNumberView.setTextSizeInSp(currentSizeSp + 5f) // Incrementa en 5sp
    }

    /**
     * Mirrors decreaseTextSize for the number overlay, so 15 sp becomes 10 sp.
     */
    private fun decreaseNumberSize() {
        val currentSizeSp =
            draggableNumberView.getCurrentTextSize() // Método para obtener el tamaño actual en SP
        draggableNumberView.setTextSizeInSp(currentSizeSp - 5f) // Decrementa en 5sp
    }

    private fun captureScreenAndSetWallpapern() {
        val mainLayout = binding.wallpaper
        mainLayout.isDrawingCacheEnabled = true
        val bitmap = mainLayout.drawingCache
        if (bitmap != null) {
            // Obtener el estado de si se ha calificado
            val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
            val hasReviewed = sharedPreferences.getBoolean("HasReviewed", false)

            if (hasReviewed) {
                setWallpaper(bitmap)
            } else {
                Review()
            }

        } else {
            Toast.makeText(this, Constant.ERRORCAP, Toast.LENGTH_SHORT).show()
        }

        mainLayout.isDrawingCacheEnabled = false
    }

    /**
     * Reads the layout through its drawing cache, so the cache is switched on first and switched
     * off at the end, whichever branch ran. If the user has already reviewed, the bitmap goes
     * straight to WallpaperManager.setBitmap. Otherwise Review() is called and applies the
     * wallpaper later from its own callback, so the first press shows no success toast here.
     */
    private fun captureScreenAndSetWallpaper() {
        val mainLayout = binding.wallpaper
        mainLayout.isDrawingCacheEnabled = true
        val bitmap = mainLayout.drawingCache
        if (bitmap != null) {
            // Verificar si ya se ha calificado
            val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
            val hasReviewed = sharedPreferences.getBoolean("HasReviewed", false)

            if (hasReviewed) {
                // Establecer el fondo de pantalla
                val wallpaperManager = WallpaperManager.getInstance(this)
                try {
                    wallpaperManager.setBitmap(bitmap)
                    Toast.makeText(this, Constant.TXTSETIMAGE, Toast.LENGTH_SHORT).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(this, Constant.TXTERRIMAGE, Toast.LENGTH_SHORT).show()
                }
            } else {
                // Solicitar revisión si no se ha calificado
                Review()
            }
        } else {
            Toast.makeText(this, Constant.ERRORCAP, Toast.LENGTH_SHORT).show()
        }

        mainLayout.isDrawingCacheEnabled = false
    }



    /**
     * Returns a URI string for the written JPEG, or null when the bitmap is null, when the
     * MediaStore insert fails or, below Android Q, when the write permission is missing. From Q on
     * it inserts a MediaStore row under Pictures plus Constant.DownloadUrl and needs no storage
     * permission. Older versions write a real file in the same folder and wrap it in a
     * FileProvider URI.
     */
    private fun saveImages(bitmap: Bitmap?, name: String?): String? {
        if (bitmap == null) return null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + Constant.DownloadUrl
                )
            }

            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            if (uri != null) {
                // If openOutputStream returns null, nothing is written, yet the inserted URI is
                // still returned below.
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
                    outputStream.flush()
                    outputStream.close()

                    MediaScannerConnection.scanFile(this, arrayOf(uri.toString()), null, null)
                }
            }
            return uri?.toString()
        } else {
            // For Android versions below Q
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return null
            }
            // The combined string is used as one path under external storage, so the image lands
            // in the same Pictures subfolder as on Q and later.
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + Constant.DownloadUrl)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // FileOutputStream overwrites any existing file with the same name.
            val file = File(dir, name)
            val outputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)
            outputStream.flush()
            outputStream.close()

            MediaScannerConnection.scanFile(this, arrayOf(file.toString()), null, null)

            // The authority must match a FileProvider declared under the package name plus
            // ".provider", or getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(this, packageName + ".provider", file).toString()
        }
    }

    /**
     * Starts an ad load, requests storage permissions, captures the wallpaper layout, saves it
     * under a date-based name and offers it through a chooser. It returns quietly if saving yields
     * null.
     */
    private fun shareGame() {
        ads()
        // requestPermissions is asynchronous, and both requests use code 1. The capture below runs
        // without waiting for the answer, which is why saveImages checks the write permission
        // itself before writing below Q.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1
        )
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            1
        )

        val layout = findViewById<View>(R.id.wallpaper)
        val screenshot = Screenshot.capture(layout)
        val bitmap = screenshot.bitmap

        if (bitmap != null) {
            // Obtener la fecha actual y formatearla como caracteres válidos
            val currentDate = SimpleDateFormat("yyyy/MM/dd").format(Date())
            val validFileName = currentDate.replace(":", "") // Eliminar caracteres no válidos

            // Quitar las barras "/"
            val fileName = validFileName.replace("/", "") + ".jpg"

            // Guardar la imagen
            val savedPath = saveImages(bitmap, fileName) ?: return
            val uri = Uri.parse(savedPath)

            // Compartir la imagen
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.putExtra(Intent.EXTRA_TEXT, string_share)
            intent.type = "image/jpeg"
            // Lets the receiving app read the content or FileProvider URI without holding its own
            // storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, "send"))
        }
    }

    /**
     * Acts only while HasReviewed is false. When the request succeeds, it launches the review
     * flow; when that flow completes, it marks the flag true and applies the wallpaper from the
     * drawing cache. When the request fails, the flag stays false, so the next press asks again,
     * and the wallpaper is applied from a Screenshot capture instead.
     */
    private fun Review() {
        val sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val hasReviewed = sharedPreferences.getBoolean("HasReviewed", false)
        if (!hasReviewed) {
            val reviewManager = ReviewManagerFactory.create(this)
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task: Task<ReviewInfo?> ->
                if (task.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                    // The listener ignores the task's outcome, so the flag is set once the flow
                    // ends, whether or not a rating was given.
                    flow.addOnCompleteListener { _: Task<Void?> ->
                        // Marcar que el usuario ya ha calificado
                        sharedPreferences.edit().putBoolean("HasReviewed", true).apply()
                        val mainLayout = binding.wallpaper
                        mainLayout.isDrawingCacheEnabled = true
                        // The cache is enabled only for this read and switched off afterwards, as
                        // in captureScreenAndSetWallpaper.
                        val bitmap = mainLayout.drawingCache
                        if (bitmap != null) {
                            // This is the inherited Context setWallpaper, not WallpaperManager, so
                            // no success toast is shown on this path.
                            setWallpaper(bitmap)
                        } else {
                            Toast.makeText(this, Constant.ERRORCAP, Toast.LENGTH_SHORT).show()
                        }

                        mainLayout.isDrawingCacheEnabled = false
                    }
                } else {
                    // No se pudo pedir la calificación: establecer el fondo igualmente
                    setWallpaper(Screenshot.capture(binding.wallpaper).bitmap)
                }
            }
        }
    }


    /**
     * Each call starts a new interstitial load and shows the ad over this activity as soon as it
     * arrives. The callbacks only log, and a failed load does not affect saving or sharing,
     * because those continue without waiting.
     */
    private fun ads() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("???", "Fallo cargar " + adError.message)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d("???", "anuncio cargado")

                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Anuncio cerrado por el usuario.
                            Log.d("???", "onAdDismissedFullScreenContent")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Anuncio no pudo ser mostrado.
                            Log.d("???", "onAdFailedToShowFullScreenContent ${adError.message}")
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Anuncio mostrado.
                            Log.d("???", "onAdShowedFullScreenContent")
                        }

                        override fun onAdClicked() {
                            // Anuncio clickeado.
                            Log.d("???", "onAdClicked")
                        }

                        override fun onAdImpression() {
                            // Impresión de anuncio registrada.
                            Log.d("???", "onAdImpression")
                        }
                    }

                    // Muestra el anuncio
                    ad.show(this@FinallyCreateWallpaper)
                }
            }
        )
    }


    /**
     * Follows the same steps as shareGame but skips sharing: it builds the file name from two
     * random numbers and shows a toast once saveImages returns a non-null path.
     */
    private fun saveGame() {

        ads()
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1
        )
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            1
        )
        val layout = findViewById<View>(R.id.wallpaper)
        val screenshot = Screenshot.capture(
            layout
        )
        val bitmap = screenshot.bitmap
        if (bitmap != null) {
            val random1 = Random().nextInt(528985)
            val random2 = Random().nextInt(952663)
            // The sum ranges from 0 to 1481646; for example, 100 and 250 give cerro-350.jpg.
            // Different pairs can produce the same sum, so file names can repeat.
            val fileName = "cerro-${random1 + random2}.jpg"

            val savedPath = saveImages(bitmap, fileName) ?: return
            Toast.makeText(this, "Save Image", Toast.LENGTH_SHORT).show()
            Uri.parse(savedPath)
        }
    }
}
