/*
 * Shows catModel entries as rows of image and name, and hands the tapped entry to a single
 * optional callback set by the owner; the adapter itself starts nothing on a tap.
 */
package com.valberia.cerroporteno4k.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valberia.cerroporteno4k.Model.catModel
import com.valberia.cerroporteno4k.databinding.ItemCatBinding

class CatAdapter(val context: Context, val listName: List<catModel>) :
    RecyclerView.Adapter<CatAdapter.ViewHolder>() {
    /**
     * Null until setOnItemClickListener is called; until then, taps do nothing.
     */
    private var onItemClickListener: ((catModel) -> Unit)? = null

    class ViewHolder(val binding: ItemCatBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: (catModel) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCatBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = listName.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = listName[position]
        Glide.with(context).load(category.link).into(holder.binding.catImage)
        holder.binding.catName.text = category.name
        // The listener field is read at tap time, not at bind time, so a callback set after rows
        // are bound still receives their taps.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(category) }
    }
}
