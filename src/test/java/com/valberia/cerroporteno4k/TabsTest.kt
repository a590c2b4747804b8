/*
 * Tests the Apps and Downloads tabs, and tab switches made faster than the data arrives. The tab
 * helper selects a bottom item and idles, so the swapped-in fragment has loaded before the test
 * reads it.
 */
package com.valberia.cerroporteno4k

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valberia.cerroporteno4k.Adapter.CollectionAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.tab(index: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = index
        idle()
    }

    private fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    @Test
    fun appsTabListsAppsAndOpensTheirStorePage() {
        val main = startMain()
        main.tab(3)
        val apps = main.findViewById<RecyclerView>(R.id.rcvApps)
        // Apps show in a three-column grid, and the first of the two apps is expected to be
        // Olimpia 4K.
        assertEquals(3, (apps.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, apps.adapter!!.itemCount)
        assertEquals("Olimpia 4K", apps.getChildAt(0).findViewById<TextView>(R.id.appName).text.toString())

        apps.getChildAt(0).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Tapping an app opens a view intent whose id query parameter is the app's package name.
        assertEquals("com.valberia.olimpia4k", store.data!!.getQueryParameter("id"))
    }

    @Test
    fun downloadsTabListsSavedImagesAndSetsTheTappedOne() {
        val main = startMain()
        main.tab(2)
        assertEquals(0, main.findViewById<RecyclerView>(R.id.revColection).adapter!!.itemCount)

        // Writes one real 4x4 JPEG and one text file into the folder the Downloads tab lists.
        val folder = File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots/cerro")
        folder.mkdirs()
        val image = File(folder, "cerro-1.jpg")
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 85, it) }
        val notImage = File(folder, "notas.txt").apply { writeText("no es una imagen") }
        // Clears the cached FileProvider roots so they are taken from this test's storage.
        forgetFileProviderRoots()
        // Leaving and reopening the tab builds a new fragment, which reads the folder again.
        main.tab(0)
        main.tab(2)

        val collection = main.findViewById<RecyclerView>(R.id.revColection)
        val paths = (collection.adapter as CollectionAdapter).imagePaths
        // Both files are listed, the text file included. indexOf finds each file's row, so the
        // test does not depend on listing order.
        assertEquals(2, paths.size)
        collection.getChildAt(paths.indexOf(image.absolutePath)).performClick()
        assertTrue(ShadowToast.showedToast("Imagen seleccionada"))
        assertNotNull(shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("Fondo de pantalla establecido", ShadowToast.getTextOfLatestToast())

        // A file that doesn't decode as an image makes the wallpaper step end with an error toast.
        collection.getChildAt(paths.indexOf(notImage.absolutePath)).performClick()
        assertEquals("No se pudo obtener la imagen seleccionada", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingTabsBeforeTheirDataArrivesKeepsTheAppRunning() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tabs are switched without idling, so the events and loads posted for one fragment are
        // still queued when the next fragment replaces it.
        for (index in listOf(1, 3, 0, 2, 0)) {
            main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = index
            main.supportFragmentManager.executePendingTransactions()
        }
        // The queued events run only now, after most of their fragments are gone. The app must
        // survive that and end on Home with its three categories.
        idle()
        assertEquals(3, main.findViewById<RecyclerView>(R.id.rcv_cat).adapter!!.itemCount)
    }
}
