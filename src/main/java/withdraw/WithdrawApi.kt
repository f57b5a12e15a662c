package withdraw

import DbqFaAkl.JKFwhPujb_2
import DbqFaAkl.a0OnoAP_2
import DbqFaAkl.lC4Q75_2
import DbqFaAkl.zmxaa_2
import W1X6fL.EbNw57ew
import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.WithdrawData
import com.norritro.pzds.entity.WithdrawRecord

interface WithdrawApi {

    @a0OnoAP_2("cooperation/cash")
    fun submitWithdraw(
        @JKFwhPujb_2("sign")
        sign: String,
        @zmxaa_2("productId")
        productId: Int
    ): EbNw57ew<BaseEntity<Any>>

    @lC4Q75_2("cooperation/cash/page")
    fun getWithdrawPage():  EbNw57ew<BaseEntity<WithdrawData>>

    @lC4Q75_2("cooperation/cash/record")
    fun listRecords():  EbNw57ew<BaseEntity<List<WithdrawRecord>>>

    companion object

}
