/*
 * Shows a list of AppInfo entries in a RecyclerView, one row each with an icon that Glide loads
 * from its URL and the app's name. Tapping a row opens that package's Play Store details page
 * through an ACTION_VIEW intent.
 */
package com.valberia.cerroporteno4k.Adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valberia.cerroporteno4k.Model.AppInfo
import com.valberia.cerroporteno4k.databinding.ItemAppBinding

class AppsAdapter(val context: Context, val appsList: ArrayList<AppInfo>) :
    RecyclerView.Adapter<AppsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAppBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * The size is read live on each call, so changes to appsList appear only after the matching
     * notify call.
     */
    override fun getItemCount(): Int = appsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = appsList[position]
        // Glide ties the request to context and replaces any earlier load on this recycled
        // ImageView, so a reused row does not keep a previous row's icon once this load is set.
        Glide.with(context).load(app.iconUrl).into(holder.binding.appIcon)
        holder.binding.appName.text = app.name
        // Abre la página de la aplicación en la tienda
        holder.itemView.setOnClickListener {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
