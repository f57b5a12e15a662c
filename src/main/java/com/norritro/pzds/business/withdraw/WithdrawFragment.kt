/*
 * Shows a grid of withdrawal products, lets the user pick one, and asks the view model to withdraw
 * it. onInit sets up the toolbar, click listeners and a three-column grid whose adapter reads the
 * shared products list, then starts observing; onResume asks the view model to reload. The
 * observer replaces the balance and the products and clears the selection. selectProduct flips the
 * selected flags so renderProduct restyles both items, and the withdraw button checks
 * selectedIndex and balance before calling viewModel.withdraw.
 */
package com.norritro.pzds.business.withdraw

import analytics.AnalyticsTracker
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import click.ClickThrottler
import format.DecimalFormatter
import StringDecoder.StringDecoder
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.VMFragment
import com.mivono.common.ClickUtils
import com.mivono.utils.SpanUtils
import com.mivono.utils.Toast
import com.norritro.pzds.R
import com.norritro.pzds.common.extension.formatInt
import com.norritro.pzds.databinding.FragmentWithdrawBinding
import com.norritro.pzds.entity.Product

class WithdrawFragment: VMFragment<FragmentWithdrawBinding, WithdrawViewModel>() {

    /**
     * Created in onInit; selectProduct and the observer both use it, so they must not run before
     * onInit.
     */
    private lateinit var adapter: BaseAdapter<Product>
    /**
     * The adapter gets this same list through setData, so it is changed in place and followed by
     * adapter notifications.
     */
    private val products = mutableListOf<Product>()
    private val selectedTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val normalTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    /**
     * A value of -1 means nothing is selected; it is reset every time a new item list arrives.
     */
    private var selectedIndex = -1

    /**
     * Stays 0 until the first amount arrives, so any positive cost fails the check in
     * requestWithdraw.
     */
    var balance = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw
    }

    override fun getViewModelClass(): Class<WithdrawViewModel> {
        return WithdrawViewModel::class.java
    }

    override fun bindViewModel() {
        binding.vm = viewModel
    }

    /**
     * When gold is null the text is left as the recycled holder had it, but background and colour
     * are always set from selected.
     */
    private fun renderProduct(holder: BaseAdapter.BaseViewHolder<Product>, product: Product) {
        val valueText = holder.getView<TextView>(R.id.tv_gold)
        product.gold?.let { gold ->
            SpanUtils.with(valueText)
                .append(gold.toInt().formatInt())
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .create()
        }
        if (product.selected) {
            valueText?.setBackgroundResource(R.drawable.shape_btn_grad)
            valueText?.setTextColor(selectedTextColor)
        } else {
            valueText?.setBackgroundResource(R.drawable.shape_me_coupon)
            valueText?.setTextColor(normalTextColor)
        }
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.ll_more, R.id.iv_back -> {
                close()
            }
            R.id.tv_record, R.id.tv_record2 -> {
                val name = WithdrawRecordFragment::class.java.name
                startFragment(name, {
                    WithdrawRecordFragment()
                })
            }
            R.id.tv_withdraw -> {
                val size = products.size
                // With 3 products, an index of -1 or 3 shows the toast instead of a request.
                if (selectedIndex in 0 until size) {
                    requestWithdraw(selectedIndex)
                } else {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    private fun selectProduct(index: Int, target: View, product: Product) {
        if (ClickUtils.isFastClick()) return
        // Re-tapping the selected item returns here, so a tap never clears the selection.
        if (index < 0 || index >= products.size || index == selectedIndex) return

        val size = products.size
        // Skipped on the first pick, when selectedIndex is still -1.
        if (selectedIndex >= 0 && selectedIndex < size) {
            products[selectedIndex].selected = false
            adapter.notifyItemChanged(selectedIndex)
        }

        products[index].selected = true
        adapter.notifyItemChanged(index)

        selectedIndex = index
    }

    private fun observeData() {
        viewModel.withdrawData.observe(this) { withdrawData ->
            withdrawData.amount?.let { amount->
                balance = amount.toInt()
                SpanUtils.with(binding.tvGold).append(DecimalFormatter.formatLongWithSuffix(balance.toLong())).setFontSize(16, true).create()
            }
            withdrawData.itemList?.let { itemList ->
                products.clear()
                // Reset before the new items go in, so an old index cannot point at a different
                // product.
                selectedIndex = -1
                products.addAll(itemList)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun requestWithdraw(index: Int) {
        // A product without a gold value makes the tap do nothing.
        val cost = products[index].gold?.toInt() ?: return
        // For example, a balance of 500 against a cost of 1000 shows the toast and sends nothing.
        if (balance < cost) {
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        viewModel.withdraw(products[index].id)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the balance and list are fetched again after returning from
        // another screen.
        viewModel.listData()
    }

    override fun onInit() {
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.tb.tvTitle.text = getString(R.string.TitleWithdraw)
        ClickThrottler.setOnThrottledClickListener(binding.tb.ivClose, isPlayPulse = false) { close() }

        binding.tvWithdrawNote.paint.flags = binding.tvWithdrawNote.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvWithdrawNote.setOnClickListener(this)
        binding.tvWithdraw.setOnClickListener(this)

        val layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.layoutManager = layoutManager

        adapter = BaseAdapter<Product>(R.layout.item_target_gold)
            .apply {
                setData(products)
                onBind { holder, item -> renderProduct(holder, item) }
                onItemClick { position, view, item -> selectProduct(position, view, item) }
            }

        binding.recyclerView.adapter = adapter

        // Runs last, because the observer calls notifyDataSetChanged on the adapter assigned
        // above.
        observeData()
    }
}
