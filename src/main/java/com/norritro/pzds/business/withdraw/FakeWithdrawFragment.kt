package com.norritro.pzds.business.withdraw

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.BaseFragment
import com.mivono.utils.SpanUtils
import com.norritro.pzds.R
import com.norritro.pzds.common.extension.formatInt
import com.norritro.pzds.databinding.FragmentFakeWithdrawBinding
import StringDecoder.StringDecoder

class FakeWithdrawFragment : BaseFragment<FragmentFakeWithdrawBinding>() {

    private var textColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    lateinit var adapter: BaseAdapter<Int>

    private val selectedIds = mutableListOf<Int>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_fake_withdraw
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.backBtn, R.id.sure -> {
                close()
            }

            R.id.toRecords -> {
                startFragment(
                    WithdrawRecordFragment::class.java.name,
                    { WithdrawRecordFragment() }
                )
            }
        }
    }

    override fun onInit() {
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.run {
            arguments?.getString(ARG_ID_LIST, "")?.split(',')?.forEach {
                selectedIds.add(it.toIntOrNull() ?: 0)
            }

            sure.setOnClickListener(this@FakeWithdrawFragment)
            root.findViewById<View>(R.id.backBtn).setOnClickListener(this@FakeWithdrawFragment)
            root.findViewById<View>(R.id.toRecords).setOnClickListener(this@FakeWithdrawFragment)
            rv.setHasFixedSize(true)
            rv.layoutManager = LinearLayoutManager(context)
            adapter =
                BaseAdapter<Int>(R.layout.item_fake_withdraw_record).apply {
                    setData(selectedIds)
                    onBind(this@FakeWithdrawFragment::bindItem)
                }
            rv.adapter = adapter
            rv.scrollToPosition(selectedIds.size-1)
        }
        onInitDone()
    }

    private fun bindItem(
        holder: BaseAdapter.BaseViewHolder<Int>,
        item: Int
    ) {

        val count: TextView = holder.getView(R.id.countTv)
        val type: TextView = holder.getView(R.id.typeTv)
        val date: TextView = holder.getView(R.id.dateTv)

        SpanUtils.with(count)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setFontSize(26, true)
            .append(item.formatInt())
            .setFontSize(40, true)
            .create()
        SpanUtils.with(type)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.BLACK)
            .create()
        SpanUtils.with(date)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.BLACK)
            .create()

    }

    private fun onInitDone() {

    }

    override fun onResume() {
        super.onResume()

    }

    companion object {
        @JvmField
        val ARG_ID_LIST: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
