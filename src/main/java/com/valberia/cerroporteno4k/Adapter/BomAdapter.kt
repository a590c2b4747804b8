/*
 * Binds a mutable list of BomModel items to rows that show the image at each link, loaded with
 * Glide, and the item's new text. A tap starts FinallyWallpaper with the same link under the
 * "link" extra, so the next screen receives the URL, not the loaded image.
 */
package com.valberia.cerroporteno4k.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valberia.cerroporteno4k.FinallyWallpaper
import com.valberia.cerroporteno4k.Model.BomModel
import com.valberia.cerroporteno4k.databinding.ItemBomBinding

class BomAdapter(val context: Context, val listBestOfTheMonth: MutableList<BomModel>) :
    RecyclerView.Adapter<BomAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBomBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBomBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * The size is read on each call; after listBestOfTheMonth is edited, a notify call is needed
     * before the rows update.
     */
    override fun getItemCount(): Int = listBestOfTheMonth.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wallpaper = listBestOfTheMonth[position]
        Glide.with(context).load(wallpaper.link).into(holder.binding.bomImage)
        holder.binding.newt.text = wallpaper.new
        // Abre el fondo de pantalla elegido
        holder.itemView.setOnClickListener {
            val intent = Intent(context, FinallyWallpaper::class.java)
            intent.putExtra("link", wallpaper.link)
            context.startActivity(intent)
        }
    }
}
