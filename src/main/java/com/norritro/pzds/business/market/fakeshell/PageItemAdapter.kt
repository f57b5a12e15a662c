/*
 * Binds a list of MListBean entries to RecyclerView rows, each showing a Glide-loaded image and a
 * title inflated from item_market_page_image. Taps on either the image or the title pass the row
 * position to the registered OnItemClickListener. setItems and setListener return the adapter so
 * the calls can be chained. The items must be set before the RecyclerView asks for the item count.
 */
package com.norritro.pzds.business.market.fakeshell

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norritro.pzds.R
import StringDecoder.StringDecoder

class PageItemAdapter(private val context: Context) :
    RecyclerView.Adapter<PageItemAdapter.LinearViewHolder>() {

    private var items: List<MListBean>? = null
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(pos: Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<MListBean>): PageItemAdapter {
        this.items = items
        return this
    }

    override fun onBindViewHolder(holder: LinearViewHolder, position: Int) {
        // The splash background drawable is shown while the image loads.
        Glide.with(context).load(items?.get(position)?.image).placeholder(R.drawable.splash_bg)
            .into(holder.imageView)
        holder.imageView.setOnClickListener {
            // The closure captures the position from this bind, so the reported index is whatever
            // the row held when it was last bound.
            listener?.onClick(position)
        }
        holder.titleView.typeface =
            Typeface.createFromAsset(context.assets, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        holder.titleView.text = items?.get(position)?.title
        holder.titleView.setOnClickListener {
            listener?.onClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinearViewHolder {
        val view = LayoutInflater.from(
            context
        ).inflate(R.layout.item_market_page_image, parent, false)
        return LinearViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The non-null assertion throws until setItems has supplied a list.
        return items!!.size
    }

    fun setListener(listener: OnItemClickListener): PageItemAdapter {
        this.listener = listener
        return this
    }

    class LinearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
        val imageView: ImageView = itemView.findViewById(R.id.iv_game)
    }
}
