/*
 * Tests that the generic adapter reads the caller's list directly, binds through the given lambda,
 * and reports clicks with position and item.
 */
package com.mivono.base.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norritro.pzds.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseAdapterTest {

    @Test
    fun itemsFollowTheCallersListAndClicksReportPositionAndItem() {
        val list = mutableListOf("a", "b")
        val clicked = mutableListOf<String>()
        val adapter = BaseAdapter<String>(R.layout.layout_title_bar).apply {
            // The same list object is kept; later edits to it show without another setData.
            setData(list)
            onBind { holder, item -> holder.setText(R.id.tv_title, item) }
            onItemClick { position, _, item -> clicked += "$position:$item" }
        }
        val view = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        list.add("c")
        // Adding "c" to the list plus this notify is enough for a third row.
        adapter.notifyItemInserted(2)
        // Measuring and laying out makes the RecyclerView create its children. A height of 2000
        // fits all three rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 2000)

        assertEquals(3, view.childCount)
        val third = view.getChildAt(2)
        assertEquals("c", third.findViewById<TextView>(R.id.tv_title).text.toString())
        // The third row reports position 2 with its item.
        third.performClick()
        assertEquals(listOf("2:c"), clicked)
    }
}
