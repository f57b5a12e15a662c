/*
 * Shows a two-column vertical staggered grid of images in a fragment and applies a custom typeface
 * to the title and subtitle. onCreateView creates the binding that onViewCreated then configures,
 * so the binding must exist before any view setup runs. The same list reference is given to the
 * adapter and read by the click listener, so a tapped position picks the matching entry, which is
 * passed to MarketImageActivity as an intent extra.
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
import com.norritro.pzds.databinding.FragmentSixthBinding

class SixthFragment : Fragment() {
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSixthBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSixthBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The asset path is decoded at runtime; when a typeface is returned, both text views share
        // it.
        val typeface = Typeface.createFromAsset(requireContext().assets, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        typeface?.let {
            binding.titleView.typeface = it
            binding.subtitleView.typeface = it
        }

        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(FeatureDecoration())
        val imageList = AvatarLists.newEmptyStringList()
        val adapter = PageItem3Adapter(requireContext())
        adapter.setImages(imageList)
        adapter.setListener(object : PageItem3Adapter.OnImageClickListener{
            override fun onClick(pos: Int) {
                startActivity(Intent(activity, MarketImageActivity::class.java).apply {
                    // pos comes from the adapter, which was built from imageList, so it indexes
                    // the same entries.
                    putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), imageList[pos])
                })
            }
        })
        binding.recyclerView.adapter = adapter
    }

    class FeatureDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Replaces whatever the super call set: 10px left, top and right, plus 20px bottom per
            // item, in raw pixels rather than dp.
            outRect.set(10,10,10,20)
        }
    }
}
