/*
 * Shows a paginated list of invited friends with pull-to-refresh and load-more, each row showing
 * photo, join time, name, status and a formatted value. onInit wires the title bar, builds the
 * adapter over the shared friends list and hooks refresh gestures to the view model's reload and
 * loadMore. observeFriends receives each page from the view model and uses the refresh layout's
 * current state to decide whether to append or replace. The adapter field must be set before the
 * first reload, because the observer notifies it.
 */
package com.norritro.pzds.business.invite

import analytics.PageTracker
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import StringDecoder.StringDecoder
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.glide.GlideApp
import com.mivono.base.ui.VMFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.extension.showToast
import com.mivono.utils.TimeUtils
import com.mivono.widget.ItemDecoration
import com.mivono.widget.radius.RadiusImageView
import com.norritro.pzds.R
import com.norritro.pzds.databinding.FragmentFriendsBinding
import com.norritro.pzds.entity.FirstFriend
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.math.RoundingMode
import java.text.DecimalFormat
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * myPrentices界面
 */
class FriendsFragment : VMFragment<FragmentFriendsBinding, FriendsViewModel>() {

    /**
     * Assigned in onInit when the RecyclerView adapter is built; observeFriends touches it, so it
     * must be set before any page arrives.
     */
    lateinit var adapter: BaseAdapter<FirstFriend>
    @JvmField
    val tributeFormat = DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        .apply {
            // Exact ties round toward zero rather than away from it.
            roundingMode = RoundingMode.HALF_DOWN
        }
    @JvmField
    val friends: MutableList<FirstFriend> = ArrayList()
    @JvmField
    val colorDone = Color.BLACK
    @JvmField
    val colorPending = Color.BLACK

    override fun getViewModelClass(): Class<FriendsViewModel> = FriendsViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_friends

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    /**
     * Called by the adapter for each row; views are looked up nullably, so a layout lacking one of
     * these ids simply skips that field.
     */
    fun bindFriend(holder: BaseAdapter.BaseViewHolder<FirstFriend>, friend: FirstFriend) {
        val photo = holder.getView<RadiusImageView>(R.id.ivPhoto)
        val status = holder.getView<TextView>(R.id.tvStatus)
        val name = holder.getView<TextView>(R.id.tvName)
        photo?.apply {
            GlideApp.with(this@FriendsFragment)
                .load(friend.prenticeImg)
                .placeholder(R.mipmap.ic_default_logo)
                .into(this)
        }

        // The join time is written only when formatting returns non-null.
        TimeUtils.formatTime(friend.createTime, StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
            holder.setText(R.id.tvJoinTime, it)
        }

        // A null name becomes empty; a name of 7 characters keeps its first 5 plus the decoded
        // suffix.
        var userName = friend.prenticeName ?: ""
        if (userName.length > 5) {
            userName = "${userName.substring(0, 5)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        }
        name?.text = userName
        // Status 0 selects the pending text and colour; every other status value selects the done
        // pair.
        status?.text = if (friend.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        status?.setTextColor(if (friend.status == 0) colorPending else colorDone)

        holder.setText(R.id.tvCashBack, tributeFormat.format(friend.tributeValue) + "")
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v.id) {
            R.id.ivInviteFriend, R.id.tvInviteMorePrentice -> {
                close()
            }
        }
    }

    /**
     * A Loading state means this page answers a load-more and is appended; any other state treats
     * it as a full replacement.
     */
    private fun observeFriends() {
        viewModel.friends.observe(this, { pagination ->
            when (binding.refreshLayout.getState()) {
                RefreshState.Loading -> {
                    if (pagination.isNotEmpty()) {
                        // The old size is the insert start: 20 rows plus a 10-item page notifies
                        // range (20, 10).
                        val pos = friends.size
                        friends.addAll(pagination)
                        adapter.notifyItemRangeInserted(pos, pagination.size)
                    }
                    // Finished even for an empty page, so the footer stops spinning when no more
                    // data comes back.
                    binding.refreshLayout.finishLoadMore(100)
                }
                else -> {
                    // An empty replacement clears the list and shows the empty view.
                    if (pagination.isEmpty()) {
                        binding.emptyView.visibility = View.VISIBLE
                        friends.clear()
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.emptyView.visibility = View.INVISIBLE
                        friends.clear()
                        friends.addAll(pagination)
                        adapter.notifyDataSetChanged()
                    }
                    // The first reload from onInit runs without a pull gesture, so finishRefresh
                    // is called only when the layout is actually refreshing.
                    if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(100)
                    }
                }
            }
        })
    }

    override fun onInit() {
        PageTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.apply {
            activity?.let {
                // Pushes the title container down by the status bar height so it sits below the
                // status bar.
                titleBar.titleContainer.layoutParams = (titleBar.titleContainer.layoutParams as? ConstraintLayout.LayoutParams)
                    ?.apply {
                        topMargin = AlienScreeUtils.getStatusBarHeight(it)
                    }
            }

            titleBar.tvTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            titleBar.titleContainer.setOnClickListener(this@FriendsFragment)
            // Without this argument the name view keeps its layout text.
            arguments?.getString(KEY_NAME)?.let {
                nameText.text = it
            }
            recyclerView.apply {
                addItemDecoration(
                    ItemDecoration().apply {
                        divideColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                )
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@FriendsFragment.context)

                adapter = BaseAdapter<FirstFriend>(
                    R.layout.item_prentice
                ).apply {
                    setData(friends)
                    onBind(this@FriendsFragment::bindFriend)
                }.also { this@FriendsFragment.adapter = it }
            }

            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(layout: RefreshLayout) {
                    viewModel.reload()
                }

                override fun onLoadMore(layout: RefreshLayout) {
                    // While a request is in flight, a second loadMore is refused and the footer is
                    // closed at once.
                    if (viewModel.loading.value == true) {
                        getString(R.string.loading).showToast()
                        layout.finishLoadMore(100)
                    } else {
                        viewModel.loadMore()
                    }
                }
            })

            // Registered before the first reload so its result reaches the observer and goes
            // through the replace branch.
            observeFriends()

            viewModel.reload()
        }
    }

    companion object {
        @JvmField
        val KEY_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
