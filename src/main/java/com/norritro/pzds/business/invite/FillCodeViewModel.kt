/*
 * Bridges the bind-master use case to the UI, turning a success into a LiveData value and handing
 * failures to the base error handler.
 */
package com.norritro.pzds.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivono.base.vm.BaseViewModel
import usecase.BindMasterUseCase

class FillCodeViewModel : BaseViewModel() {

    private val bindCase by lazy { BindMasterUseCase(InviteRepository.Share.repository) }

    /**
     * The returned LiveData receives 1 only on success; on failure it never emits, so the
     * fragment's callback does not fire.
     */
    fun bindMaster(code: String): LiveData<Int> {
        val resultLiveData = MutableLiveData<Int>()
        bindCase(code, viewModelScope) {
            it.fold(::handleError) {
                resultLiveData.value = 1
                it
            }
        }
        return resultLiveData
    }

}
