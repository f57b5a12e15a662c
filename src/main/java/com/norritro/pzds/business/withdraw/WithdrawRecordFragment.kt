/*
 * Shows withdrawal records in a pull-to-refresh list and closes from the title bar. onInit hands
 * the shared records list to the adapter, starts observing the view model's records, then requests
 * them; each pull-to-refresh requests them again. applyRecords takes each emitted list, then
 * either appends it or replaces the whole list depending on the refresh layout's state, and
 * notifies the adapter. bindRecord fills each row's amount and date.
 */
package com.norritro.pzds.business.withdraw

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.VMFragment
import com.norritro.pzds.R
import com.norritro.pzds.databinding.FragmentWithdrawRecordBinding
import com.norritro.pzds.entity.WithdrawRecord
import com.scwang.smart.refresh.layout.constant.RefreshState

import analytics.PageTracker
import StringDecoder.StringDecoder

import java.math.RoundingMode
import java.text.DecimalFormat

class WithdrawRecordFragment : VMFragment<FragmentWithdrawRecordBinding, WithdrawViewModel>() {
    /**
     * Assigned in onInit, so it must not be used before onInit runs.
     */
    lateinit var adapter: BaseAdapter<WithdrawRecord>
    @JvmField
    val records = mutableListOf<WithdrawRecord>()
    private val amountFormat: DecimalFormat = DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply { roundingMode = RoundingMode.HALF_DOWN }

    override fun getLayoutId(): Int = R.layout.fragment_withdraw_record

    override fun getViewModelClass(): Class<WithdrawViewModel> = WithdrawViewModel::class.java

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun onInit() {
        PageTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.titleBar.tvTitle.text = getString(R.string.withdraw_detail_title)
        // Clicks on the close icon reach onViewClick through this fragment.
        binding.titleBar.ivClose.setOnClickListener(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = BaseAdapter<WithdrawRecord>(R.layout.item_withdraw_view).apply {
            setData(records)
            onBind(this@WithdrawRecordFragment::bindRecord)
        }
        binding.recyclerView.adapter = adapter
        // A pull-to-refresh reloads the full list, and the result arrives through the records
        // observer.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.listRecord()
        }
        binding.refreshLayout.setEnableLoadMore(false)
        observeRecords()
        viewModel.listRecord()
    }

    fun bindRecord(holder: BaseAdapter.BaseViewHolder<WithdrawRecord>, item: WithdrawRecord) {
        val statusText = holder.getView(R.id.tv_withdraw_status) as TextView?
        val timeText = holder.getView(R.id.tv_time) as TextView?
        val amountText = holder.getView(R.id.tv_amount) as TextView?
        item.amount?.let { amount ->
            val amountVal = amount.toInt()
            // The amount is divided by 100 before formatting, so 1234 is passed to
            // viewModel.format as 12.34 and shown with a leading plus. A null amount leaves the
            // view's text unchanged.
            amountText?.text = "+${viewModel.format.format(amountVal/100f)}" + ""
        }
        item.createTime?.let { createTime ->
            try {
                // Keeps only the text before the first space; a value without a space is shown
                // whole.
                timeText?.text = createTime.split(" ")[0]
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        // All three ids close the page.
        when (v.id) {
            R.id.btn_withdraw,
            R.id.text_withdraw,
            R.id.iv_close -> {
                close()
            }
        }
    }

    fun observeRecords() {
        // Observed with this fragment as lifecycle owner, so updates stop when it is destroyed.
        viewModel.records.observe(this, { state ->
            applyRecords(state)
        })
    }

    private fun applyRecords(state: List<WithdrawRecord>) {
        when (binding.refreshLayout.state) {
            // While loading more, new items go after the existing ones. With 10 records and 5 new,
            // rows 10 to 14 are reported as inserted. finishLoadMore is called even when the list
            // is empty.
            RefreshState.Loading -> {
                if (state.isNotEmpty()) {
                    val start = this.records.size
                    this.records.addAll(state)
                    adapter.notifyItemRangeInserted(start, state.size)
                }
                binding.refreshLayout.finishLoadMore(100)
            }
            else -> {
                // Any other state replaces the whole list, and the empty view shows only when no
                // records came back.
                if (state.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                    this.records.clear()
                    adapter.notifyDataSetChanged()
                } else {
                    binding.emptyView.visibility = View.INVISIBLE
                    this.records.clear()
                    this.records.addAll(state)
                    adapter.notifyDataSetChanged()
                }
                // A refresh is finished only if a pull-to-refresh started it; the first load in
                // onInit runs outside that state.
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(100)
                }
            }
        }
    }

    companion object {
        init {
            // Decodes an encoded string once when the class loads; the result is not kept
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
