/*
 * Shows a horizontal strip of categories above a three-column staggered grid of the selected
 * category's wallpapers, and keeps both live with Firestore snapshot listeners. The grid starts on
 * Constant.ID_HOME. Tapping a category sets the title and calls loadCategoryImages, which replaces
 * the wallpaper listener with one on that category's "wallpaper" subcollection. One BomAdapter is
 * created up front and its list is refilled in place on each snapshot, while the category adapter
 * is rebuilt on every categories snapshot. onDestroyView removes both registrations.
 */
package com.valberia.cerroporteno4k.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valberia.cerroporteno4k.Adapter.BomAdapter
import com.valberia.cerroporteno4k.Adapter.CatAdapter
import com.valberia.cerroporteno4k.Constant
import com.valberia.cerroporteno4k.Model.BomModel
import com.valberia.cerroporteno4k.Model.catModel
import com.valberia.cerroporteno4k.databinding.FragmentHomeBinding
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class HomeFragment : Fragment() {
    internal lateinit var binding: FragmentHomeBinding
    /**
     * This must be assigned before the first loadCategoryImages call, because the snapshot
     * callback writes into its list.
     */
    private lateinit var bomAdapter: BomAdapter // Declare el bomAdapter aquí
    private lateinit var db: FirebaseFirestore
    private var lastCategoryID: String? = null // Almacena la última categoría seleccionada
    private var categoriesListener: ListenerRegistration? = null
    /**
     * This holds at most one registration, because loadCategoryImages removes the old one before
     * storing the new one.
     */
    private var wallpaperListener: ListenerRegistration? = null // Solo escucha la categoría actual

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        db = FirebaseFirestore.getInstance()

        binding.rcvCat.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        bomAdapter = BomAdapter(requireContext(), mutableListOf()) // Inicializa bomAdapter
        binding.rcvBom.layoutManager = StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL)
        binding.rcvBom.adapter = bomAdapter

        // Load images for your initial category by default
        loadCategoryImages(Constant.ID_HOME)

        // Mostrar las categorías
        categoriesListener = db.collection("categories")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    // On an error the strip keeps its previous adapter and click handling.
                    return@addSnapshotListener
                }

                // A null snapshot gives an empty list, which shows an empty strip.
                val listName = value?.toObjects(catModel::class.java) ?: listOf()
                binding.rcvCat.adapter = CatAdapter(requireContext(), listName)

                // Configurar el clic en las categorías
                (binding.rcvCat.adapter as CatAdapter).setOnItemClickListener { category ->
                    binding.titledwo.text = category.name
                    loadCategoryImages(category.id)
                }
            }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        categoriesListener?.remove()
        wallpaperListener?.remove()
    }

    // Método para cargar las imágenes de una categoría
    internal fun loadCategoryImages(categoryID: String) {
        // Removing the old listener first keeps only one category active. Otherwise, snapshots
        // from an earlier category could still arrive and overwrite the grid.
        wallpaperListener?.remove()
        wallpaperListener = db.collection("categories")
            .document(categoryID)
            .collection("wallpaper")
            .addSnapshotListener { value, error ->
                if (error != null) {
                    return@addSnapshotListener
                }

                val listBestOfTheMonth = value?.toObjects(BomModel::class.java) ?: listOf()
                // The adapter's own list is cleared and refilled, then the whole grid is redrawn.
                // An empty subcollection therefore empties the grid.
                bomAdapter.listBestOfTheMonth.clear()
                bomAdapter.listBestOfTheMonth.addAll(listBestOfTheMonth)
                bomAdapter.notifyDataSetChanged()

                // Guarda la última categoría seleccionada
                lastCategoryID = categoryID
            }
    }
}
