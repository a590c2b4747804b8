/*
 * Lists image files by path, decodes each from local storage with Glide into the shared bom item
 * layout, and reports the tapped path to an optional OnItemClickListener.
 */
package com.valberia.cerroporteno4k.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valberia.cerroporteno4k.databinding.ItemBomBinding
import java.io.File

class CollectionAdapter(val context: Context, val imagePaths: List<String>) :
    RecyclerView.Adapter<CollectionAdapter.ViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(imagePath: String)
    }

    class ViewHolder(val binding: ItemBomBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBomBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = imagePaths.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imagePath = imagePaths[position]
        // Only the image is bound; the layout's newt text keeps whatever the layout itself gives
        // it.
        Glide.with(context).load(File(imagePath)).into(holder.binding.bomImage)
        // Taps do nothing until setOnItemClickListener runs, and the path string, not a File, is
        // handed back.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(imagePath) }
    }
}
