/*
 * Pages through a friend list: reload restarts at page one, loadMore fetches the next page unless
 * the end was reached, and listFriends calls the use case in viewModelScope and publishes items,
 * count and an end-of-list flag. The page counter advances only after a non-null list arrives.
 */
package com.norritro.pzds.business.invite

import StringDecoder.StringDecoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivono.base.vm.BaseViewModel
import com.mivono.data_core.exceptions.ClientException
import com.norritro.pzds.R
import com.norritro.pzds.entity.FirstFriend
import com.norritro.pzds.entity.FriendsModel
import inviteusecase.GetFriendsUseCase

class FriendsViewModel : BaseViewModel() {

    private var page = 1

    /**
     * Despite its name, this becomes true once a page comes back shorter than requested, which
     * makes loadMore stop fetching.
     */
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableCount = MutableLiveData<Int>()
    val count: LiveData<Int> = mutableCount

    private val mutableFriends = MutableLiveData<List<FirstFriend>>()
    val friends: LiveData<List<FirstFriend>> = mutableFriends

    val friendCase by lazy {
        GetFriendsUseCase(InviteRepository.Share.repository)
    }

    fun reload() {
        page = 1
        listFriends()
    }

    /**
     * Example: with size 10, a page of 7 items sets loading to true, so the next call reports the
     * no-more-data error.
     */
    fun loadMore() {
        when (loading.value) {
            false -> listFriends(page)
            true -> handleError(ClientException(4244, getString(R.string.base_sms_hint_no_more_data)))
            else -> reload()
        }
    }

    fun listFriends(
        page: Int = this.page,
        size: Int = 10,
        type: Int = 2
    ) {
        friendCase(
            hashMapOf(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to page,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to size,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) to type
            ), viewModelScope
        ) {
            // Failures go to handleError; a null friendList leaves the LiveData and page
            // unchanged.
            it.fold(::handleError) { model: FriendsModel ->
                model.friendList?.apply {
                    // Replaces the list with this page's items rather than appending them.
                    mutableFriends.value = this
                    mutableCount.value = this.size
                    // fewer items than requested means the last page was reached
                    mutableLoading.value = this.size < size
                    this@FriendsViewModel.page++
                }
                model
            }
        }
    }

}
