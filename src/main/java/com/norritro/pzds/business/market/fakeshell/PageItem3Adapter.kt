/*
 * Shows a flat list of images, one cell per source string, loaded by Glide, and reports taps with
 * the tapped index. It works like PageItem2SubAdapter but inflates item_market_subitem_3 and looks
 * up imageView2, with no section layer above it.
 */
package com.norritro.pzds.business.market.fakeshell

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norritro.pzds.R

class PageItem3Adapter(private val context: Context)
    : RecyclerView.Adapter<PageItem3Adapter.LinearViewHolder>() {

    private var images: List<String>? = null
    private var listener: OnImageClickListener? = null

    fun setListener(item: OnImageClickListener?): PageItem3Adapter {
        listener = item
        return this
    }

    /**
     * setImages must supply a non-null list before the RecyclerView reads this count.
     */
    override fun getItemCount(): Int {
        return images!!.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setImages(data: List<String>?): PageItem3Adapter {
        images = data
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinearViewHolder {
        return LinearViewHolder(LayoutInflater.from(context).inflate(R.layout.item_market_subitem_3, parent, false))
    }

    override fun onBindViewHolder(holder: LinearViewHolder, position: Int) {
        // The placeholder stays visible until Glide finishes loading the image for this position.
        Glide.with(context).load(images?.get(position))
            .placeholder(R.drawable.default_no_pic)
            .into(holder.imageView)
        // The bind-time position is captured, and a missing listener makes taps do nothing.
        holder.imageView.setOnClickListener {
            if (listener != null) {
                listener!!.onClick(position)
            }
        }
    }

    interface OnImageClickListener {
        fun onClick(pos: Int)
    }

    class LinearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView2)
    }
}
