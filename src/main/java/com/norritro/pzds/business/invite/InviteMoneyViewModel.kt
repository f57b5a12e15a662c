/*
 * Backs an invite screen with LiveData: each private mutable holder has a read-only view for the
 * UI. Some holders are seeded from GlobalInstance when the view model is built, and others start
 * with formatted placeholder text. fetchShareUrl, pullData and listFriends each run a lazily built
 * use case on viewModelScope. Each sends a failure to handleError and uses a success to overwrite
 * its own holders, so the three calls are independent and may run in any order or repeat.
 */
package com.norritro.pzds.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import StringDecoder.StringDecoder

import com.mivono.base.vm.BaseViewModel
import com.norritro.pzds.R
import com.norritro.pzds.business.profile.ProfileRepository
import com.norritro.pzds.entity.InviteDataModel
import com.norritro.pzds.global.GlobalInstance

import java.math.RoundingMode
import java.text.DecimalFormat

import profile.GetShareUrlUseCase

import inviteusecase.GetFriendsUseCase
import inviteusecase.GetInviteDataUseCase

class InviteMoneyViewModel: BaseViewModel() {

    /**
     * Formats income and both limits; HALF_DOWN rounds an exact tie toward zero and any other
     * value to the nearest digit the decoded pattern keeps.
     */
    val moneyFormat = DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
        roundingMode = RoundingMode.HALF_DOWN
    }

    /**
     * Holds the whole model from the last successful pullData and stays unset until one succeeds.
     */
    private val inviteData = MutableLiveData<InviteDataModel>()

    val inviteDataView: LiveData<InviteDataModel> = inviteData

    /**
     * Read once at construction, so a later change to GlobalInstance.sessionId does not reach this
     * title.
     */
    private val titleText = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.sessionId
    }
    val titleTextView: LiveData<String> = titleText

    /**
     * Snapshot of the current user at construction, null when no user is set; avatarUrl below
     * works the same way.
     */
    private val nickName = MutableLiveData<String?>().apply {
        value = GlobalInstance.currentUser?.nickName
    }
    val nickNameView: LiveData<String?> = nickName

    private val validPrenticeDesc = MutableLiveData<String?>()

    val validPrenticeDescView: LiveData<String?> = validPrenticeDesc

    private val avatarUrl = MutableLiveData<String?>().apply {
        value = GlobalInstance.currentUser?.photoUrl
    }
    val avatarUrlView: LiveData<String?> = avatarUrl

    /**
     * The three friend image holders stay unset until listFriends returns enough entries, and a
     * shorter later list leaves the extra slots unchanged.
     */
    private val friend0Image = MutableLiveData<String?>()

    val friend0ImageView: LiveData<String?> = friend0Image

    private val friend1Image = MutableLiveData<String?>()

    val friend1ImageView: LiveData<String?> = friend1Image

    private val friend2Image = MutableLiveData<String?>()

    val friend2ImageView: LiveData<String?> = friend2Image

    private val friend0Name = MutableLiveData<String?>()

    private val friend1Name = MutableLiveData<String?>()

    private val shareUrl = MutableLiveData<String?>()
    val shareUrlView: LiveData<String?> = shareUrl

    private val friendCountText = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    val friendCountTextView: LiveData<String> = friendCountText

    private val friendsLabel = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    val friendsLabelView: LiveData<String> = friendsLabel

    private val incomeAmount = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val conditionText = MutableLiveData<String>().apply {
        // Starts with 0 in the condition slot until pullData supplies validCondition; tipText
        // below follows the same pattern.
        value = getString(R.string.main_invite_no_friend, 0)
    }

    val conditionTextView: LiveData<String> = conditionText

    private val firstLimitText = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val secondLimitText = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val tipText = MutableLiveData<String>().apply {
        value = getString(R.string.main_invite_tip, 0)
    }

    val tipTextView: LiveData<String> = tipText

    /**
     * Lazy, so the repositories are only reached on the first call that needs each use case.
     */
    private val dataCase by lazy {
        GetInviteDataUseCase(InviteRepository.Share.repository)
    }

    private val shareUrlCase by lazy {
        GetShareUrlUseCase(ProfileRepository.Share.repository)
    }

    private val friendCase by lazy {
        GetFriendsUseCase(InviteRepository.Share.repository)
    }

    fun fetchShareUrl() {
        shareUrlCase(Unit, viewModelScope) {
            // A null url keeps whatever share link was already posted; returning url gives the
            // fold its success value.
            it.fold(::handleError) { url ->
                url.url?.let { shareUrl.value = it }
                url
            }
        }
    }

    fun pullData() {
        dataCase(Unit, viewModelScope) {
            // On failure none of the holders below change, so the screen keeps the previous or
            // initial text.
            it.fold(::handleError) { model ->
                inviteData.value = model
                validPrenticeDesc.value = model.validPrenticeDesc
                // Both labels use the same friendCount after different decoded prefixes, e.g. a
                // count of 5 ends both strings with "5".
                friendCountText.value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + model.friendCount
                friendsLabel.value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + model.friendCount
                incomeAmount.value = moneyFormat.format(model.income)
                // The same validCondition fills both the condition and tip resources.
                conditionText.value = getString(R.string.main_invite_no_friend, model.validCondition)
                tipText.value = getString(R.string.main_invite_tip, model.validCondition)
                // limits are shown in units of ten thousand
                model.newCoopConf?.let { conf ->
                    firstLimitText.value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        moneyFormat.format(conf.firstLimit / 10000f)
                    // If newCoopConf is null both limit texts keep their old values; a secondLimit
                    // of 25000 is divided to 2.5 before moneyFormat rounds it.
                    secondLimitText.value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        moneyFormat.format(conf.secondLimit / 10000f)
                }
                model
            }
        }
    }

    fun listFriends() {
        // The request map sends three entries with fixed values 1, 3 and 2 under decoded keys.
        friendCase(HashMap<String, Any>().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 3)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        }, viewModelScope) {
            // Each size check guards its index, so a list of one or two entries fills only the
            // first slots, and only the first two names are kept.
            it.fold(::handleError) { model ->
                model.friendList?.let { data ->
                    if (data.size > 0) {
                        friend0Image.value = data[0].prenticeImg
                        friend0Name.value = data[0].prenticeName
                    }
                    if (data.size > 1) {
                        friend1Image.value = data[1].prenticeImg
                        friend1Name.value = data[1].prenticeName
                    }
                    if (data.size > 2) {
                        friend2Image.value = data[2].prenticeImg
                    }
                }
                // Returning model gives the fold its success value, just as in the other two
                // calls.
                model
            }
        }
    }


}
