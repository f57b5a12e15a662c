/*
 * Binds a list of image source strings into ImageViews, one cell per string, and reports taps by
 * index through OnImageClickListener. The setters return the adapter so it can be configured in
 * one chain, as PageItem2Adapter does when it builds one per section.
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

class PageItem2SubAdapter (private val context: Context): RecyclerView.Adapter<PageItem2SubAdapter.LinearViewHolder>() {
    /**
     * Each string is passed unchanged to Glide; getItemCount requires the list to be non-null.
     */
    private var images: List<String>? = null
    private var listener: OnImageClickListener?  = null

    @SuppressLint("NotifyDataSetChanged")
    fun setImages(data: List<String>?): PageItem2SubAdapter {
        images = data
        return this
    }

    fun setListener(item: OnImageClickListener?): PageItem2SubAdapter {
        this.listener = item
        return this
    }

    override fun getItemCount(): Int {
        return images!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinearViewHolder {
        return LinearViewHolder(LayoutInflater.from(context).inflate(
            com.norritro.pzds.R.layout.item_market_feature, parent, false))
    }

    override fun onBindViewHolder(holder: LinearViewHolder, position: Int) {
        // Glide loads asynchronously and shows default_no_pic until the image arrives.
        Glide.with(context).load(images?.get(position))
            .placeholder(com.norritro.pzds.R.drawable.default_no_pic)
            .into(holder.imageView)

        // The handler reports the position captured during this bind, and a null listener at click
        // time makes the tap do nothing.
        holder.imageView.setOnClickListener {
            if (listener != null) {
                listener!!.onClick(position)
            }
        }
    }

    class LinearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(com.norritro.pzds.R.id.imageView)
    }

    interface OnImageClickListener {
        fun onClick(pos: Int)
    }
}
