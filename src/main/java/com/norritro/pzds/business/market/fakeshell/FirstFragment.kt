/*
 * Shows a two-column staggered grid of items from AvatarLists. Tapping an item opens
 * MarketImageCotActivity with that item's title, cot, imageTop and imageCenter as extras. The
 * binding is created in onCreateView and then used in onViewCreated. The two labels are given a
 * font loaded from assets, and FeatureDecoration spaces the grid cells.
 */
package com.norritro.pzds.business.market.fakeshell

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.avatar.AvatarLists
import StringDecoder.StringDecoder
import com.norritro.pzds.databinding.FragmentFirstBinding

class FirstFragment : Fragment() {
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated reads it.
     */
    lateinit var binding: FragmentFirstBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFirstBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val typeface: Typeface? =
                Typeface.createFromAsset(requireContext().assets, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Only these two labels take the asset font; all other text keeps its default
            // typeface.
            if (typeface != null) {
                firstLabel.typeface = typeface
                secondLabel.typeface = typeface

            }

            // Items of differing heights pack into two vertical columns without lining up across
            // rows.
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.addItemDecoration(FeatureDecoration())

            // Kept as a local so the click listener indexes the same list the adapter displays;
            // positions match only while the adapter holds this list.
            val items = AvatarLists.getAllItems()
            val adapter = PageItemAdapter(requireContext()).apply {
                setItems(items)
                setListener(object : PageItemAdapter.OnItemClickListener {
                    // Any position outside the list's range throws IndexOutOfBoundsException at
                    // items[pos].
                    override fun onClick(pos: Int) {
                        val intent =
                            Intent(activity, MarketImageCotActivity::class.java).apply {
                                putExtra(StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                ), items[pos].title)
                                putExtra(StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                ), items[pos].cot)
                                putExtra(StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                ), items[pos].imageTop)
                                putExtra(StringDecoder.decode(
                                    byteArrayOf(), byteArrayOf()
                                ), items[pos].imageCenter)
                            }
                        startActivity(intent)
                    }
                })
            }
            recyclerView.adapter = adapter
        }

    }

    class FeatureDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Replaces whatever super set, in pixels rather than dp: with 10 on each side,
            // neighbouring columns end up 20 apart, and rows 30 apart (20 bottom plus 10 top).
            outRect.set(10, 10, 10, 20)
        }
    }
}
