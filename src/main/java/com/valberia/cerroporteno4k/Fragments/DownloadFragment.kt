/*
 * Lists the files in a folder on external storage and shows them in a three-column staggered grid.
 * Tapping one decodes it and sets it as the device wallpaper. onCreateView reads the folder on the
 * main thread, builds the CollectionAdapter from the paths and registers a click listener that
 * calls openFinallyWallpaper. That method turns the path into a content URI through FileProvider,
 * decodes it with getBitmapFromUri and passes the bitmap to WallpaperManager. A toast reports
 * success, an I/O failure or an undecodable file.
 */
package com.valberia.cerroporteno4k.Fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.app.WallpaperManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valberia.cerroporteno4k.Adapter.CollectionAdapter
import com.valberia.cerroporteno4k.Constant
import com.valberia.cerroporteno4k.databinding.FragmentDownloadBinding
import java.io.File
import java.io.IOException

class DownloadFragment : Fragment() {
    private lateinit var binding: FragmentDownloadBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDownloadBinding.inflate(layoutInflater, container, false)

        // Lee todas las imágenes de la carpeta
        val imagePaths = mutableListOf<String>()
        // Constant.DownloadUrlTarget is appended directly to the storage root with no separator
        // added, so it must begin with its own separator.
        val folderPath = Environment.getExternalStorageDirectory().absolutePath + Constant.DownloadUrlTarget
        val folder = File(folderPath)
        // listFiles returns null when the folder is missing or unreadable. The safe call then
        // leaves imagePaths empty and the grid blank. Every entry is added, including subfolders,
        // in the order listFiles returns them.
        val files = folder.listFiles()
        files?.forEach { file ->
            // Agrega la ruta de cada imagen a la lista
            imagePaths.add(file.absolutePath)
        }

        binding.revColection.layoutManager = StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL)
        val adapter = CollectionAdapter(requireContext(), imagePaths)
        binding.revColection.adapter = adapter

        // Manejar clics en las imágenes
        adapter.setOnItemClickListener(object : CollectionAdapter.OnItemClickListener {
            override fun onItemClick(imagePath: String) {
                // Establece la imagen seleccionada como fondo de pantalla
                Toast.makeText(requireContext(), Constant.TXTTOASTDOWLOAD, Toast.LENGTH_SHORT).show()
                openFinallyWallpaper(imagePath)
            }
        })

        return binding.root
    }

    private fun openFinallyWallpaper(imagePath: String) {
        val imageFile = File(imagePath)

        // The authority is the package name plus ".provider". FileProvider throws
        // IllegalArgumentException when no matching provider is declared or the file is outside
        // its configured paths, and nothing here catches that.
        val imageUri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".provider",
            imageFile
        )

        // The full image is decoded in memory; a null result takes the else branch below.
        val wallpaperBitmap = getBitmapFromUri(imageUri)

        if (wallpaperBitmap != null) {
            try {
                val wallpaperManager = WallpaperManager.getInstance(requireContext())
                // An IOException from setBitmap is caught below and reported with TXTERRIMAGE.
                wallpaperManager.setBitmap(wallpaperBitmap)
                Toast.makeText(
                    requireContext(),
                    Constant.TXTSETIMAGE,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(
                    requireContext(),
                    Constant.TXTERRIMAGE,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                requireContext(),
                Constant.TXTOTERSIMAGE,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        return try {
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            // If openInputStream returns null, the safe call makes the result null. use closes the
            // stream after decoding, and decodeStream returns null for data that is not an image.
            inputStream?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
