/*
 * Retrofit endpoints for cash withdrawal: a POST submits one for a product id with a sign header,
 * and two GETs fetch page data and records; each Call does nothing until executed or enqueued.
 */
package withdraw

import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call
import com.mivono.data_core.model.BaseEntity
import com.norritro.pzds.entity.WithdrawData
import com.norritro.pzds.entity.WithdrawRecord

interface WithdrawApi {

    @POST("cooperation/cash")
    fun submitWithdraw(
        @Header("sign")
        sign: String,
        @Query("productId")
        productId: Int
    ): Call<BaseEntity<Any>>

    @GET("cooperation/cash/page")
    fun getWithdrawPage():  Call<BaseEntity<WithdrawData>>

    @GET("cooperation/cash/record")
    fun listRecords():  Call<BaseEntity<List<WithdrawRecord>>>

    companion object

}
