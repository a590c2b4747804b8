/*
 * Tests the Home tab's category filter and the FinallyWallpaper screen opened from it. The screen
 * tests cover setting the wallpaper, saving the capture to MediaStore and sharing it, both on
 * current Android and as on Android 9. openWallpaper taps Home's first wallpaper and starts the
 * screen with the intent that tap sent. onAndroid9 and forgetFileProviderRoots are shared with
 * CreateWallpaperTest; they switch the SDK level and storage layout and clear FileProvider's
 * cached roots.
 */
package com.valberia.cerroporteno4k

import android.Manifest
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startHome(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** Taps the first wallpaper on Home and opens the screen with the intent the app sends. */
    private fun openWallpaper(): FinallyWallpaper {
        val home = startHome()
        home.findViewById<RecyclerView>(R.id.rcv_bom).getChildAt(0).performClick()
        // The intent is taken before the screen is built, so FinallyWallpaper receives the link
        // extra the tap set.
        val intent = shadowOf(home).nextStartedActivity
        val screen = Robolectric.buildActivity(FinallyWallpaper::class.java, intent).setup().get()
        idle()
        return screen
    }

    @Test
    fun homeShowsWallpapersOfTheTappedCategory() {
        val activity = startHome()
        val categories = activity.findViewById<RecyclerView>(R.id.rcv_cat)
        val wallpapers = activity.findViewById<RecyclerView>(R.id.rcv_bom)
        // With the first category shown, Home lists two wallpapers; Jugadores has one and Estadio
        // none.
        assertEquals(2, wallpapers.adapter!!.itemCount)

        categories.getChildAt(1).performClick()
        // The test idles after each tap so the category's query result reaches the list before it
        // is counted.
        idle()
        assertEquals("Jugadores", activity.findViewById<TextView>(R.id.titledwo).text.toString())
        assertEquals(1, wallpapers.adapter!!.itemCount)

        categories.getChildAt(2).performClick()
        idle()
        assertEquals("Estadio", activity.findViewById<TextView>(R.id.titledwo).text.toString())
        assertEquals(0, wallpapers.adapter!!.itemCount)
    }

    @Test
    fun tappingAWallpaperOpensItsScreen() {
        val home = startHome()
        home.findViewById<RecyclerView>(R.id.rcv_bom).getChildAt(1).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(FinallyWallpaper::class.java.name, intent.component!!.className)
        // The second row carries the second wallpaper's link.
        assertEquals("http://localhost/wallpaper/cerro-2.jpg", intent.getStringExtra("link"))
    }

    @Test
    fun setMakesTheCaptureTheWallpaper() {
        val screen = openWallpaper()
        screen.binding.btnsetWallpaper.performClick()
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("Fondo de pantalla establecido", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadWritesTheCaptureToTheMediaStore() {
        val screen = openWallpaper()
        val resolver = shadowOf(screen.contentResolver)
        val image = ByteArrayOutputStream()
        // Catches the bytes written to the first inserted image row.
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), image)

        screen.binding.btnDownload.performClick()

        val values = resolver.insertStatements.single().contentValues
        assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches(Regex("cerro-\\d+\\.jpg")))
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals("Pictures/Screenshots/cerro", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        // The first two bytes, FF D8, are the JPEG start-of-image marker, so the capture was
        // compressed as JPEG.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), image.toByteArray().take(2))
        assertEquals("Save Image", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTheSavedCapture() {
        val screen = openWallpaper()
        val resolver = shadowOf(screen.contentResolver)

        screen.binding.btnshareWallpaper.performClick()

        val values = resolver.insertStatements.single().contentValues
        // Share names its file by the current date as yyyyMMdd, eight digits, plus .jpg, unlike
        // download's cerro- names.
        val today = SimpleDateFormat("yyyyMMdd").format(Date())
        assertEquals("$today.jpg", values.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        val chooser = shadowOf(screen).nextStartedActivity
        // The send intent is wrapped in a chooser and points at the row that share itself
        // inserted, here the first.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        assertEquals(
            Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"),
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        )
    }

    @Test
    fun beforeAndroid10SavingWaitsForPermissionAndShareSendsTheFile() {
        val screen = openWallpaper()
        onAndroid9 {
            screen.binding.btnDownload.performClick()
            // Without the permission nothing is written and no toast is shown, so the save waits
            // for the grant.
            assertTrue(Environment.getExternalStoragePublicDirectory("Pictures/Screenshots/cerro").list().isNullOrEmpty())
            assertNull(ShadowToast.getTextOfLatestToast())

            shadowOf(screen.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // After the grant, share writes the capture as a file and sends a URI that must open
            // and decode as a bitmap.
            screen.binding.btnshareWallpaper.performClick()
            val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertNotNull(BitmapFactory.decodeStream(screen.contentResolver.openInputStream(stream)))
        }
    }
}

/** Runs the block as on Android 9, where public storage lies under external storage as on a phone. */
internal fun onAndroid9(block: () -> Unit) {
    // Keeps the real SDK level so the finally can put it back even if the block fails.
    val sdk = Build.VERSION.SDK_INT
    // Sets SDK_INT to 28 through reflection, so code that checks the SDK level acts as on Android
    // 9.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
    // Puts the public directories under external storage, where the Android 9 path writes its
    // files.
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
    // FileProvider's cached roots are cleared so they follow the new directory.
    forgetFileProviderRoots()
    try {
        block()
    } finally {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }
}

/** FileProvider keeps the storage roots of the test that used it first. */
internal fun forgetFileProviderRoots() =
    ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
