/*
 * Shows a list of sections, each with a title above a nested three-column staggered grid of images
 * that PageItem2SubAdapter fills. Callers configure it with the chained setters setAvatarBeans and
 * setListener before attaching it to a RecyclerView. When an image in a nested grid is tapped, the
 * sub-adapter reports the image index, and this adapter adds the section position before
 * forwarding both to onSubItemClick. The listener field is read at click time, so a listener set
 * after binding still receives taps.
 */
package com.norritro.pzds.business.market.fakeshell

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import StringDecoder.StringDecoder

class PageItem2Adapter (private val context: Context)
    : RecyclerView.Adapter<PageItem2Adapter.LinearViewHolder>() {

    /**
     * Section data, one entry per row; getItemCount dereferences it with !!, so it must be set
     * before the RecyclerView asks for the count.
     */
    private var avatarBeans: List<AvatarBean>? = null
    private var listener: OnSubItemClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setAvatarBeans(data: List<AvatarBean>?): PageItem2Adapter {
        avatarBeans = data
        return this
    }

    fun setListener(item: OnSubItemClickListener?): PageItem2Adapter {
        listener = item
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinearViewHolder {
        return LinearViewHolder(LayoutInflater.from(context).inflate(com.norritro.pzds.R.layout.item_market_subitem_2,
            parent, false))
    }

    override fun getItemCount(): Int {
        return avatarBeans!!.size
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: LinearViewHolder, position: Int) {
        // A typeface is created from the app assets on every bind, and the title keeps its layout
        // font when none is returned.
        val typeface: Typeface? = Typeface.createFromAsset(context.assets, StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()))
        if (typeface != null) {
            holder.titleView.typeface = typeface
        }
        if (avatarBeans != null) {
            val bean = avatarBeans!![position]

            if (bean != null) {
                holder.titleView.text = bean.title
                // A fresh three-span vertical staggered layout manager is set on every bind,
                // replacing whatever a recycled holder carried.
                holder.imagesView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                // a recycled holder already carries its decoration
                if (holder.imagesView.itemDecorationCount == 0) {
                    holder.imagesView.addItemDecoration(FeatureDecoration())
                }
                // A new sub-adapter is built per bind from this section's images; position is
                // captured here, so tapping image 2 in section 1 calls onSubItemClick(1, 2).
                val adapter = PageItem2SubAdapter(context)
                    .setImages(bean.images)
                    .setListener(object : PageItem2SubAdapter.OnImageClickListener {
                        override fun onClick(subPos: Int) {
                            if (listener != null) {
                                listener!!.onSubItemClick(position, subPos)
                            }
                        }
                    })
                holder.imagesView.adapter = adapter
            }
        }
    }

    class FeatureDecoration: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Rect offsets are raw pixels: 10 left, top and right, and 20 below each image cell.
            outRect.set(10, 10, 10, 20)
        }
    }

    /**
     * Receives a tap as the section index plus the image index within that section.
     */
    interface OnSubItemClickListener {
        fun onSubItemClick(pos: Int, subPos: Int)
    }

    class LinearViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)  {
        val titleView: TextView = itemView.findViewById(com.norritro.pzds.R.id.titleView)
        val imagesView: RecyclerView = itemView.findViewById(com.norritro.pzds.R.id.imagesView)
    }
}
