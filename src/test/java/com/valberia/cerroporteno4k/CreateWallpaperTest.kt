/*
 * Drives the Create tab and the FinallyCreateWallpaper screen under Robolectric, with data read
 * from the JSON file the Firestore classes load. tapTemplate opens the tab and taps the first
 * template. openCreate starts the editor with the intent that tap sent. The tests then edit,
 * resize and drag the texts and press set, download and share. The steps idle the main looper
 * because fragment commits and snapshot events are posted there and only run when it is drained.
 */
package com.valberia.cerroporteno4k

import android.Manifest
import android.app.AlertDialog
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class CreateWallpaperTest {

    /**
     * Runs the tasks waiting on the main looper, such as posted fragment transactions and
     * Firestore snapshot events.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The Create tab's template grid, and the intent that tapping its first template sends. */
    private fun tapTemplate(): Pair<RecyclerView, Intent> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Item id 1 is the Create tab in MainActivity's menu. The idle lets the fragment swap and
        // the template data arrive before the grid is read.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = 1
        idle()
        // Home also has an rcv_bom grid, but after the replace only the Create fragment's grid is
        // in the layout.
        val templates = main.findViewById<RecyclerView>(R.id.rcv_bom)
        templates.getChildAt(0).performClick()
        return templates to shadowOf(main).nextStartedActivity
    }

    private fun openCreate(): FinallyCreateWallpaper {
        // The editor is built from the captured intent, so it gets the same link extra a real tap
        // would pass.
        val screen = Robolectric.buildActivity(FinallyCreateWallpaper::class.java, tapTemplate().second).setup().get()
        idle()
        return screen
    }

    private fun FinallyCreateWallpaper.view(id: Int) = findViewById<DraggableTextView>(id)

    private fun FinallyCreateWallpaper.click(button: Int) = findViewById<View>(button).performClick()

    /** Opens a dialog with the button, types the text and presses Aceptar or Cancelar. */
    private fun FinallyCreateWallpaper.edit(button: Int, title: String, typed: String, accept: Boolean) {
        click(button)
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Checks that the right dialog opened before typing. The last assertion holds for both
        // buttons, since either one closes the dialog.
        assertEquals(title, shadowOf(dialog).title)
        (shadowOf(dialog).view as EditText).setText(typed)
        dialog.getButton(if (accept) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun createTabShowsTemplatesAndOpensOne() {
        val (templates, intent) = tapTemplate()
        // The test data is expected to hold two templates, and the first one's image link travels
        // in the "link" extra.
        assertEquals(2, templates.adapter!!.itemCount)
        assertEquals(FinallyCreateWallpaper::class.java.name, intent.component!!.className)
        assertEquals("http://localhost/create/camiseta-1.jpg", intent.getStringExtra("link"))
    }

    @Test
    fun editDialogsSetOrKeepTheTexts() {
        val screen = openCreate()
        assertEquals("Nombre Jugador", screen.view(R.id.draggableTextView).text)
        assertEquals("10", screen.view(R.id.draggableNumberView).text)

        screen.edit(R.id.btnEditText, "Editar Nombre", "Romero", accept = true)
        // Cancelling after typing must leave the previously accepted text in place.
        screen.edit(R.id.btnEditText, "Editar Nombre", "Otro", accept = false)
        assertEquals("Romero", screen.view(R.id.draggableTextView).text)

        screen.edit(R.id.btnEditNumber, "Editar Número", "9", accept = true)
        assertEquals("9", screen.view(R.id.draggableNumberView).text)
    }

    @Test
    fun sizeButtonsChangeBy5AndDragMovesTheText() {
        val screen = openCreate()
        val name = screen.view(R.id.draggableTextView)
        val number = screen.view(R.id.draggableNumberView)
        val nameSize = name.getCurrentTextSize()
        val numberSize = number.getCurrentTextSize()

        // Each size button changes the size by 5. From a start size s, one increase gives s + 5
        // and two decreases then give s - 5. For the number, +5 then -5 brings it back to its
        // start.
        screen.click(R.id.btnIncreaseTextSize)
        assertEquals(nameSize + 5f, name.getCurrentTextSize())
        screen.click(R.id.btnDecreaseTextSize)
        screen.click(R.id.btnDecreaseTextSize)
        assertEquals(nameSize - 5f, name.getCurrentTextSize())
        screen.click(R.id.btnIncreaseNumberSize)
        assertEquals(numberSize + 5f, number.getCurrentTextSize())
        screen.click(R.id.btnDecreaseNumberSize)
        assertEquals(numberSize, number.getCurrentTextSize())

        val x = name.x
        val y = name.y
        val now = SystemClock.uptimeMillis()
        // The drag moves the view by the finger's delta. Down at (10, 10) and move to (40, 30) is
        // 30 across and 20 down, so x and y grow by exactly that.
        name.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        name.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40f, 30f, 0))
        assertEquals(x + 30f, name.x)
        assertEquals(y + 20f, name.y)
    }

    @Test
    fun createTabShowsNoTemplatesWhenFirestoreFails() {
        // The property names the file the Firestore query reads. It is switched to another file
        // here and restored in finally so later tests read the usual data.
        val data = System.getProperty("firestore.data")
        System.setProperty("firestore.data", "sin-datos.json")
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = 1
            idle()
            // If reading that file fails, the snapshot listener gets an error instead of
            // documents, and the grid must then show no rows.
            assertEquals(0, main.findViewById<RecyclerView>(R.id.rcv_bom).childCount)
        } finally {
            System.setProperty("firestore.data", data)
        }
    }

    @Test
    fun setWallpaperAsksForAReviewOnceThenSetsStraightAway() {
        val screen = openCreate()
        // Installing a package named com.android.vending lets ReviewManager.requestReviewFlow find
        // the Play Store and succeed.
        shadowOf(screen.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        val prefs = screen.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val wallpaper = shadowOf(WallpaperManager.getInstance(screen))

        // The first press goes through the review flow: it records HasReviewed in MyPrefs and sets
        // the wallpaper, but shows no toast.
        screen.click(R.id.btnsetWallpaper)
        assertTrue(prefs.getBoolean("HasReviewed", false))
        assertNotNull(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNull(ShadowToast.getTextOfLatestToast())

        // With HasReviewed already true, the review is skipped and the wallpaper is set with its
        // usual toast.
        screen.click(R.id.btnsetWallpaper)
        assertEquals("Fondo de pantalla establecido", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun setWallpaperWithoutThePlayStoreStillSetsTheCapture() {
        val screen = openCreate()
        // Without the store package the review request fails, so HasReviewed stays false, yet the
        // captured bitmap still becomes the system wallpaper.
        screen.click(R.id.btnsetWallpaper)
        assertFalse(screen.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("HasReviewed", false))
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun beforeAndroid10SavingWaitsForPermissionAndShareSendsTheFile() {
        val screen = openCreate()
        onAndroid9 {
            // Before the permission is granted, download must write nothing to the public folder.
            screen.click(R.id.btnDownload)
            assertTrue(Environment.getExternalStoragePublicDirectory("Pictures/Screenshots/cerro").list().isNullOrEmpty())

            shadowOf(screen.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Once the permission is granted, share saves the capture and sends it inside a
            // chooser. The chooser's EXTRA_INTENT carries the stream URI, which must decode as an
            // image.
            screen.click(R.id.btnshareWallpaper)
            val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertNotNull(BitmapFactory.decodeStream(screen.contentResolver.openInputStream(stream)))
        }
    }

    @Test
    fun downloadAndShareSaveTheCapture() {
        val screen = openCreate()
        val resolver = shadowOf(screen.contentResolver)
        // Bytes written to the first inserted image row land in the image buffer instead of a real
        // file.
        val saved = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        val image = ByteArrayOutputStream()
        resolver.registerOutputStream(saved, image)

        screen.click(R.id.btnDownload)
        val values = resolver.insertStatements.single().contentValues
        // Download names the file cerro- followed by digits, such as cerro-42.jpg, and puts it
        // under Pictures/Screenshots/cerro.
        assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches(Regex("cerro-\\d+\\.jpg")))
        assertEquals("Pictures/Screenshots/cerro", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertNotNull(BitmapFactory.decodeByteArray(image.toByteArray(), 0, image.size()))
        assertEquals("Save Image", ShadowToast.getTextOfLatestToast())

        // Share inserts its own row after the download's, so the URI it sends ends in 2.
        screen.click(R.id.btnshareWallpaper)
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(
            Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/2"),
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        )
    }
}
