/*
 * Drives a withdrawal screen by running three use cases that share one network repository and
 * publishing their results through read-only LiveData views of private mutable fields. listData
 * loads page data and formats its amount, listRecord loads the record list and its size, and
 * withdraw submits a product id and, on success, reloads page data before showing a message. Each
 * failure is passed to handleError and leaves the LiveData untouched.
 */
package com.norritro.pzds.business.withdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivono.base.vm.BaseViewModel
import com.norritro.pzds.entity.WithdrawData
import com.norritro.pzds.entity.WithdrawRecord
import com.norritro.pzds.security.BytedanceSecurity
import StringDecoder.StringDecoder
import java.math.RoundingMode
import java.text.DecimalFormat
import withdraw.WithdrawUseCase
import withdraw.WithdrawPageUseCase
import withdraw.WithdrawRecordsUseCase

class WithdrawViewModel : BaseViewModel() {

    val format: DecimalFormat = DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
        // HALF_DOWN rounds an exact tie toward zero, so a value halfway between two displayable
        // digits shows the lower one.
        roundingMode = RoundingMode.HALF_DOWN
    }

    private val amountText = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val mutableWithdrawData = MutableLiveData<WithdrawData>()
    val withdrawData: LiveData<WithdrawData> = mutableWithdrawData

    private val mutableRecords = MutableLiveData<List<WithdrawRecord>>()
    val records: LiveData<List<WithdrawRecord>> = mutableRecords

    private val mutableRecordCount = MutableLiveData<Int>()
    val recordCount: LiveData<Int> = mutableRecordCount

    /**
     * Lazy creation defers building the repository until the first use case runs, and all three
     * use cases then share this one instance.
     */
    private val repository by lazy { WithdrawRepository.Network() }
    private val dataCase by lazy { WithdrawPageUseCase(repository) }
    private val withdrawCase by lazy { WithdrawUseCase(repository) }

    private val withdrawRecordCase by lazy { WithdrawRecordsUseCase(repository) }


    fun listRecord() {
        withdrawRecordCase(Unit, viewModelScope) {
            it.fold(::handleError) {
                val list: List<WithdrawRecord> = it
                mutableRecords.value = list
                // The count comes from the same list, so records and recordCount agree after each
                // successful load.
                mutableRecordCount.value = list.size
                return@fold list
            }
        }
    }

    fun withdraw(productId: Int) {
        BytedanceSecurity.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        withdrawCase(productId, viewModelScope) { result ->
            result.fold(::handleError) {
                // The reload runs asynchronously, so the message can appear before withdrawData is
                // refreshed.
                listData()
                showMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    fun listData() {
        dataCase(Unit, viewModelScope) {
            it.fold(::handleError) {

                mutableWithdrawData.value = it
                // The raw amount is divided by 10000 before formatting
                it.amount?.let {
                    // A null amount leaves amountText unchanged; for an amount of 25000 the value
                    // passed to the formatter is 2.5.
                    amountText.value = format.format(it / 10000f)
                }
                it
            }
        }
    }
}
