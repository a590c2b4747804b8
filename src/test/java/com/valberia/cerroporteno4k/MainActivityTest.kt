/*
 * Checks that MainActivity opens on Home with its three categories, and that each bottom tab swaps
 * in the matching fragment.
 */
package com.valberia.cerroporteno4k

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valberia.cerroporteno4k.Fragments.AppsFragment
import com.valberia.cerroporteno4k.Fragments.CreateFragment
import com.valberia.cerroporteno4k.Fragments.DownloadFragment
import com.valberia.cerroporteno4k.Fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsHomeAndTabsSwitchFragments() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The looper has been idled, so the initial commit and Home's category data have arrived
        // before the list is read.
        val home = activity.supportFragmentManager.findFragmentById(R.id.fragmentReplacement)
        assertTrue(home is HomeFragment)
        val categories = activity.findViewById<RecyclerView>(R.id.rcv_cat)
        val names = (0 until categories.childCount).map {
            categories.getChildAt(it).findViewById<TextView>(R.id.cat_name).text.toString()
        }
        assertEquals(listOf("Cerro", "Jugadores", "Estadio"), names)

        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val tabs = listOf(CreateFragment::class, DownloadFragment::class, AppsFragment::class, HomeFragment::class)
        tabs.forEachIndexed { index, fragment ->
            navigation.selectedItemId = (index + 1) % 4
            // Idling runs the posted replace transaction before the container is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(fragment.isInstance(activity.supportFragmentManager.findFragmentById(R.id.fragmentReplacement)))
        }
    }
}
