package withdraw

import retrofit2.http.Header as JKFwhPujb_2
import retrofit2.http.POST as a0OnoAP_2
import retrofit2.http.GET as lC4Q75_2
import retrofit2.http.Query as zmxaa_2
import retrofit2.Call as EbNw57ew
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
