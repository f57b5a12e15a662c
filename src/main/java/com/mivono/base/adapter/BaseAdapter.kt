package com.mivono.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over one item layout. It keeps the caller's list (callers change it, then notify), fills each item
 * through the binder and reports item clicks.
 */
open class BaseAdapter<T>(@LayoutRes private val layoutId: Int) :
    RecyclerView.Adapter<BaseAdapter.BaseViewHolder<T>>() {
    private var data: MutableList<T> = mutableListOf()
    private var binder: ((BaseViewHolder<T>, T) -> Unit)? = null
    private var clickListener: ((position: Int, view: View, item: T) -> Unit)? = null

    fun setData(list: MutableList<T>) {
        data = list
        notifyDataSetChanged()
    }

    fun onBind(binder: (BaseViewHolder<T>, T) -> Unit) {
        this.binder = binder
    }

    fun onItemClick(listener: (position: Int, view: View, item: T) -> Unit) {
        clickListener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val item = data[position]
        binder?.invoke(holder, item)
        clickListener?.let { listener ->
            holder.itemView.setOnClickListener { view ->
                val at = holder.bindingAdapterPosition
                if (at != RecyclerView.NO_POSITION) listener(at, view, data[at])
            }
        }
    }

    class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun <V : View> getView(@IdRes id: Int): V = itemView.findViewById(id)

        fun setText(@IdRes id: Int, text: CharSequence?): BaseViewHolder<T> {
            getView<TextView>(id).text = text
            return this
        }
    }
}
