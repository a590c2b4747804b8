/*
 * Loads the "apps" collection from Firestore once and shows each document as a tile in a
 * three-column grid. onCreateView sets up the binding, the Firestore instance and the layout
 * manager, then calls getYourAppsList. Its success callback builds the whole list and only then
 * creates and attaches the AppsAdapter, so the grid has no adapter until that callback runs.
 */
package com.valberia.cerroporteno4k.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.valberia.cerroporteno4k.Adapter.AppsAdapter
import com.valberia.cerroporteno4k.Model.AppInfo
import com.valberia.cerroporteno4k.databinding.FragmentAppsBinding
import com.google.firebase.firestore.FirebaseFirestore

class AppsFragment : Fragment() {
    private lateinit var binding: FragmentAppsBinding
    private lateinit var appsAdapter: AppsAdapter
    // Referencia a Firestore
    private lateinit var db: FirebaseFirestore

    companion object {
        fun newInstance(): AppsFragment = AppsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAppsBinding.inflate(layoutInflater, container, false)
        db = FirebaseFirestore.getInstance()
        // The span count is 3, so each row holds three apps.
        binding.rcvApps.layoutManager = GridLayoutManager(requireContext(), 3)
        getYourAppsList()
        return binding.root
    }

    /**
     * This is a single get, not a live listener, so later changes in the collection appear only
     * when the view is created again.
     */
    private fun getYourAppsList() {
        val appsList = ArrayList<AppInfo>()
        // Accede a la colección de aplicaciones en Firestore
        db.collection("apps")
            .get()
            .addOnSuccessListener { result ->
                for (document in result) {
                    // A missing field becomes an empty string instead of null, so every AppInfo is
                    // built from three non-null strings.
                    val appName = document.getString("name") ?: ""
                    val packageName = document.getString("packageName") ?: ""
                    val iconUrl = document.getString("iconUrl") ?: ""

                    val appInfo = AppInfo(appName, packageName, iconUrl)
                    appsList.add(appInfo)
                }
                // Configura el adaptador solo después de que se hayan cargado todas las aplicaciones
                appsAdapter = AppsAdapter(binding.root.context, appsList)
                binding.rcvApps.adapter = appsAdapter
            }
    }
}
