/*
 * Hosts the app's four tabs in a bottom navigation bar and shows one fragment at a time in the
 * fragmentReplacement container. onCreate builds the menu items, whose ids are their positions 0
 * to 3. The selection listener maps each id to a new fragment, and replaceFragment swaps that
 * fragment in.
 */
package com.valberia.cerroporteno4k

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valberia.cerroporteno4k.Fragments.AppsFragment
import com.valberia.cerroporteno4k.Fragments.CreateFragment
import com.valberia.cerroporteno4k.Fragments.DownloadFragment
import com.valberia.cerroporteno4k.Fragments.HomeFragment

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Pestañas: Inicio, Crear, Descargas, Apps
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Each item gets its list index as both id and order, so "Descargas" at index 2 has id 2,
        // which the listener below maps to DownloadFragment.
        listOf("Inicio", "Crear", "Descargas", "Apps").forEachIndexed { index, title ->
            bottomNavigation.menu.add(0, index, index, title)
        }
        bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                1 -> replaceFragment(CreateFragment.newInstance())
                2 -> replaceFragment(DownloadFragment())
                3 -> replaceFragment(AppsFragment.newInstance())
                else -> replaceFragment(HomeFragment.newInstance())
            }
            // Returning true lets the bar mark the tapped item as selected.
            true
        }

        // Home is added only on a fresh start; after recreation the fragment manager restores the
        // fragment that was shown, and adding Home here would replace it.
        if (savedInstanceState == null) {
            replaceFragment(HomeFragment.newInstance())
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentReplacement, fragment)
            .commit()
    }
}
