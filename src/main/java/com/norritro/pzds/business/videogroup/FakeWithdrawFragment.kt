/*
 * Shows a list of ids passed in as one comma-separated argument string, each bound as a row with
 * an amount, a type and a state whose text and icon depend on a boolean stored in MMKV. Rows and
 * selection are shared state: selectedIds backs the adapter, and a long-press stores the row's
 * position in selectedPosition, which the ivDel click later consumes. A long-press also moves
 * ivBack to the row's screen height and grows it in, while scrolling or ic_del shrinks it away.
 * After a delete, the remaining ids are joined back into a comma string and saved to MMKV.
 */
package com.norritro.pzds.business.videogroup

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.PageTracker
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.BaseFragment
import com.mivono.data_core.share.CoreMMKV
import com.mivono.extension.view.hide
import com.mivono.extension.view.show
import com.mivono.utils.SpanUtils
import com.norritro.pzds.R
import com.norritro.pzds.business.withdraw.WithdrawRecordFragment
import com.norritro.pzds.common.extension.formatInt
import com.norritro.pzds.databinding.FragmentFakeWithdrawBinding
import StringDecoder.StringDecoder

/**
 * 提现Fragment.
 */
class FakeWithdrawFragment : BaseFragment<FragmentFakeWithdrawBinding>() {

    /** 展示id列表的adapter */
    private lateinit var adapter: BaseAdapter<Int>

    /** 数据源. */
    private val selectedIds = mutableListOf<Int>()

    private val selectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /** 当前选中的索引. */
    private var selectedPosition: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_fake_withdraw
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInit() {
        PageTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.run {
            // 传过来的id
            arguments?.run {
                // A missing key falls back to "", which still splits into one empty piece, so the
                // list always gets at least one entry.
                getString(ARG_ID_LIST_KEY, "")?.let {
                    val ids = it.split(',')
                    for (id in ids) {
                        // Pieces that are not numbers become 0 instead of being dropped, so
                        // "3,x,7" gives [3, 0, 7] and keeps one row per piece.
                        selectedIds.add(id.toIntOrNull() ?: 0)
                    }
                }
            }

            tvCancel.setOnClickListener(this@FakeWithdrawFragment)
            ivBack.setOnClickListener(this@FakeWithdrawFragment)
            ivDel.setOnClickListener(this@FakeWithdrawFragment)
            root.findViewById<View>(R.id.tv_fw).setOnClickListener(this@FakeWithdrawFragment)
            rvIds.setHasFixedSize(true)
            rvIds.layoutManager = LinearLayoutManager(context)

            adapter = BaseAdapter<Int>(R.layout.vg_layout_item_id_to_select).apply {
                setData(selectedIds)
                onBind(this@FakeWithdrawFragment::bindItem)
            }
            rvIds.adapter = adapter
            // Because the split always yields at least one id, size - 1 is never below 0 here.
            rvIds.scrollToPosition(selectedIds.size - 1)
            rvIds.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The enlarged icon was placed at a fixed screen Y when the row was
                    // long-pressed, so any scroll hides it.
                    shrinkIcon()
                }
            })
        }
        afterInit()
    }

    fun afterInit() {

    }

    private fun bindItem(holder: BaseAdapter.BaseViewHolder<Int>, id: Int) {
        val tvAmount = holder.getView<TextView>(R.id.vg_amount)
        val tvType = holder.getView<TextView>(R.id.vg_type)
        val tvState = holder.getView<TextView>(R.id.vg_state)
        val ivState = holder.getView<View>(R.id.vg_state_icon)

        // The flag is read again on every bind with a default of false. It controls both the
        // icon's visibility and which of the two state texts is appended below.
        val decodeBool = CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)

        if (decodeBool) {
            ivState?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space, so rows keep the same layout whether or not it
            // shows.
            ivState?.visibility = View.INVISIBLE
        }

        // The prefix is set at size 26, and the formatted id follows at size 40.
        SpanUtils.with(tvAmount)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setFontSize(26, true)
            .append(id.formatInt())
            .setFontSize(40, true)
            .create()

        SpanUtils.with(tvType)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.BLACK)
            .create()

        SpanUtils.with(tvState)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(if (decodeBool) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            .setForegroundColor(Color.BLACK)
            .create()
        // The listener is set again on each bind. It reads layoutPosition at press time, then
        // returns true so the press is consumed.
        holder.itemView.setOnLongClickListener {
            selectedPosition = holder.layoutPosition
            showIconAt(it)
            true
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.tvCancel, R.id.ibBack -> {
                close()
            }

            R.id.ivDel -> {
                // This guards against -1 when no row has been long-pressed, and against a stale
                // index after the list shrank. Even if nothing is removed, the list is still saved
                // and the selection cleared.
                val inIdx = selectedPosition >= 0 && selectedPosition < selectedIds.size
                if (inIdx) {
                    selectedIds.removeAt(selectedPosition)
                    adapter.notifyDataSetChanged()
                }
                saveSelectedIds()
                // Clearing the selection means a second delete click does nothing until another
                // long-press.
                selectedPosition = -1
            }

            R.id.tv_fw -> {
                val toFragment = WithdrawRecordFragment::class.java.name
                startFragment(toFragment, { WithdrawRecordFragment() })
            }

            R.id.ic_del -> {
                shrinkIcon()
            }

            else -> {}
        }
    }

    private fun saveSelectedIds() {
        // For example, [3, 0, 7] builds "3,0,7," and the trim leaves "3,0,7", while an empty list
        // stays "".
        var strIds = ""
        for (id in selectedIds) {
            strIds += "$id,"
        }
        if (strIds.endsWith(',')) {
            strIds = strIds.substring(0, strIds.length - 1)
        }
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), strIds)
    }

    private fun showIconAt(targetView: View) {
        val location = IntArray(2)
        // location[1] is the view's Y position on screen and is the only value used.
        targetView.getLocationOnScreen(location)  // 直接获取大图标要显示的绝对坐标

        // 设置大图标位置
        binding.ivBack.translationY = location[1].toFloat()

        // 设置初始缩放和透明度
        binding.ivBack.scaleX = 0.2f
        // The icon starts at 20% size and 30% opacity, then animates to full size and opacity.
        binding.ivBack.scaleY = 0.2f
        binding.ivBack.alpha = 0.3f

        // 开始放大动画
        binding.ivBack.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .withStartAction {
                // 显示大图标
                binding.ivBack.show()
            }
            .start()
    }

    private fun shrinkIcon() {
        // It returns early only when the icon is INVISIBLE. Any other visibility state still runs
        // the shrink animation, which hides the icon when it ends.
        if (binding.ivBack.visibility == View.INVISIBLE) return
        binding.ivBack
            .animate()
            .scaleX(0.2f)
            .scaleY(0.2f)
            .alpha(0.3f)
            .withEndAction {
                // 动画结束后隐藏
                binding.ivBack.hide()
            }
            .start()
    }

    companion object {
        @JvmField
        val ARG_ID_LIST_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
