/*
 * Holds the profile screen's state as LiveData and fills it from one user-message load.
 * loadUserMessage runs GetUserMessageUseCase on viewModelScope and folds its result into either
 * the inherited handleError or updateUserData. updateUserData copies a received UserData into the
 * global current user, into userDataLive and into separate string LiveData. Fields that arrive
 * null leave the earlier value in place, except the nickname, which falls back to a built value.
 */
package com.norritro.pzds.business.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivono.base.vm.BaseViewModel
import com.norritro.pzds.entity.UserData
import com.norritro.pzds.entity.UserMessage
import com.norritro.pzds.global.GlobalInstance
import profile.GetUserMessageUseCase

class ProfileViewModel : BaseViewModel() {

    /**
     * Starts as "" so observers get a non-null string before any load finishes; nickName and
     * qqCode start the same way.
     */
    private val photoUrlData: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    val photoUrl: LiveData<String> = photoUrlData

    private val nickNameData: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    val nickName: LiveData<String> = nickNameData

    private val userIdData: MutableLiveData<String> = MutableLiveData<String>().apply { value = StringDecoder.StringDecoder.decode(

        byteArrayOf(), byteArrayOf()
    ) }

    val userId: LiveData<String> = userIdData


    private val userGradeData: MutableLiveData<String> = MutableLiveData<String>().apply { value = StringDecoder.StringDecoder.decode(

        byteArrayOf(), byteArrayOf()
    ) }


    private val qqCodeData: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    val qqCode: LiveData<String> = qqCodeData

    private val statusData: MutableLiveData<String> = MutableLiveData<String>().apply { value = StringDecoder.StringDecoder.decode(

        byteArrayOf(), byteArrayOf()
    ) }

    val status: LiveData<String> = statusData

    /**
     * Set on every load that carries userData, holding the whole object next to the split-out
     * string fields.
     */
    val userDataLive: MutableLiveData<UserData> = MutableLiveData()


    /**
     * Taken from the shared ProfileRepository.Share instance on first use, which is when
     * loadUserMessage first builds the use case.
     */
    private val profileRepository: ProfileRepository by lazy {
        ProfileRepository.Share.repository
    }
    private val userMessageCase: GetUserMessageUseCase by lazy {
        GetUserMessageUseCase(profileRepository)
    }

    fun loadUserMessage() {
        userMessageCase.invoke(Unit, scope = viewModelScope) {
            it.fold(::handleError, ::updateUserData)
        }
    }

    /**
     * A message whose userData is null changes nothing.
     */
    private fun updateUserData(userMessage: UserMessage) {
        userMessage.userData?.let { userData ->
            GlobalInstance.currentUser?.photoUrl = userData.photoUrl
            GlobalInstance.currentUser?.isAnonymous = userData.anonymousUser
            userDataLive.value = userData
            userData.photoUrl?.let {
                photoUrlData.value = it
            }
            userData.nickName.let {
                // Example: with nickName null and userId "1001" the nickname becomes the decoded
                // prefix followed by "1001"; with both null it is the prefix alone.
                if (it == null) {
                    nickNameData.value = StringDecoder.StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + (userData.userId ?: "")

                }else{
                    nickNameData.value = it

                }

            }
            userData.userId?.let {
                userIdData.value = "${StringDecoder.StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )}$it"
            }
            userData.userGrade?.let {
                userGradeData.value = "${StringDecoder.StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )}$it"
            }
            userData.qQCode?.let {
                qqCodeData.value = it
            }

        }
    }

}
