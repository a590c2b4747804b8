/*
 * Shows each CreateModel's image link in the shared bom item layout, loaded with Glide. On a tap
 * it starts FinallyCreateWallpaper with that link under the "link" extra; unlike the bom list, no
 * caption is bound.
 */
package com.valberia.cerroporteno4k.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valberia.cerroporteno4k.FinallyCreateWallpaper
import com.valberia.cerroporteno4k.Model.CreateModel
import com.valberia.cerroporteno4k.databinding.ItemBomBinding

class CreateAdapter(val context: Context, val listCreate: ArrayList<CreateModel>) :
    RecyclerView.Adapter<CreateAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemBomBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBomBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = listCreate.size

    /**
     * Each bind sets a fresh click listener, replacing the one a recycled holder kept from its
     * earlier item, so a tap sends the link of the row now shown.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val template = listCreate[position]
        Glide.with(context).load(template.link).into(holder.binding.bomImage)
        // Abre la camiseta para personalizarla
        holder.itemView.setOnClickListener {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which
            // is not set here, so the context passed in is expected to be an Activity.
            val intent = Intent(context, FinallyCreateWallpaper::class.java)
            intent.putExtra("link", template.link)
            context.startActivity(intent)
        }
    }
}
