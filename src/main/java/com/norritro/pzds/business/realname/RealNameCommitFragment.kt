/*
 * Collects two text entries, a name and an ID number, checks them and posts them with the session
 * and app ids as a JSON body to a lazily built verify use case. A comma-separated word list is
 * read from assets on an IO coroutine and filters one field as the user types. Until that load
 * finishes, the list is null and nothing is filtered. The submit view stays unclickable while a
 * request runs. Success calls back and closes after two seconds, and a rejected result starts a
 * 20-second countdown on the submit view.
 */
package com.norritro.pzds.business.realname

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import com.mivono.base.call.DCall
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.data_core.helper.GsonHelper
import com.mivono.extension.showToast
import com.mivono.utils.Toast
import com.norritro.pzds.R
import com.norritro.pzds.common.repository.CommonRepository
import com.norritro.pzds.config.ProConfigs
import com.norritro.pzds.databinding.RealNameVerifiedBinding
import com.norritro.pzds.global.GlobalInstance
import com.norritro.pzds.helper.realname.RealNameHelper
import StringDecoder.StringDecoder
import format.TimeFormatter
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import app.usecase.VerifyIdCardUseCase
import app.effects.IdCardValidator
import java.io.IOException

class RealNameCommitFragment @JvmOverloads constructor(
    private val callback: DCall<Int>? = null,
) : VMFragment<RealNameVerifiedBinding, RealNameViewModel>() {

    /**
     * Filled from the second asset as one entry per line, with carriage returns already removed.
     */
    private var nameBlacklist: List<String>? = null
    /**
     * Null until the IO load completes and again after onDestroyView; while null, hasBannedWord
     * always returns false.
     */
    private var bannedWords: List<String>? = null

    /**
     * The use case and its repository are created on the first getVerifyIdCardUseCase call, which
     * happens on the first submit that passes validation.
     */
    private val idCardCase: Lazy<VerifyIdCardUseCase> =
        lazy {
            VerifyIdCardUseCase(CommonRepository.Share.getRepository())
        }
    /**
     * Only one timer is held; startCountdown cancels any previous one, and onDestroyView cancels
     * the current one.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.real_name_verified
    }

    override fun getViewModelClass(): Class<RealNameViewModel> {
        return RealNameViewModel::class.java
    }

    /**
     * Runs for 20000 ms with a tick every 1000 ms. Each tick shows the seconds left plus a suffix,
     * and onFinish sets the final text and makes the view selected and clickable again. If
     * countdownText is null, the timer runs without touching any view.
     */
    private fun startCountdown(countdownText: TextView?) {
        countDownTimer?.also {
            it.cancel()
            countDownTimer = null
        }
        countDownTimer = object : CountDownTimer(20000, 1000) {
            override fun onFinish() {
                countdownText?.also {
                    it.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    it.isSelected = true
                    it.isClickable = true
                }
            }

            override fun onTick(milliSec: Long) {
                val seconds = TimeFormatter.secondsLeft(milliSec)
                countdownText?.also {
                    it.text =
                        "${seconds}${StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )}"
                }
            }
        }.also {
            it.start()
        }
    }

    /**
     * Substring match, not whole-word: with the list ["ab"], the input "xaby" returns true. Empty
     * entries are skipped because every text contains "", and a trailing comma in the asset would
     * produce one.
     */
    private fun hasBannedWord(last: CharSequence): Boolean {
        bannedWords?.forEach {
            if (it != "" && last.contains(it))
                return true
        }
        return false
    }

    override fun onInit() {
        context?.also {
            // Word lists are read from assets on the IO dispatcher
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // Start time for the elapsed-milliseconds line printed after both files are
                    // parsed.
                    val start = System.currentTimeMillis()
                    val bannedWordsStream = it.assets.open(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    val bytes = bannedWordsStream.readBytes()
                    bannedWordsStream.close()
                    val blacklistStream = it.assets.open(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    // Removing \r first lets files with CRLF line endings split into clean
                    // entries.
                    nameBlacklist = blacklistStream.readBytes().decodeToString().replace("\r", "").split("\n")
                    blacklistStream.close()
                    val elements = bytes.decodeToString().split(',')
                    // Sorted shortest first, so a short match is found early and the forEach
                    // returns at once.
                    bannedWords = elements.sortedWith(compareBy<String> { word ->
                        word.length
                    })
                    println(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + (System.currentTimeMillis() - start).toString())
                } catch (e: IOException) {
                    // On a read failure, whichever list was not yet assigned stays null; a null
                    // bannedWords means no input is ever rejected.
                    e.printStackTrace()
                }

            }
        }
        // The fragment itself is the listener, and onViewClick below acts only on this view's id.
        binding.titleText.setOnClickListener(this)

        binding.idInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // A single banned word found anywhere clears the whole field. The setText("") call
            // fires this method again with empty text, which the isNotEmpty check ignores.
            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty() == true) {
                    if (hasBannedWord(s)) {
                        Toast.show(StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ))
                        binding.idInput.setText("")
                    }
                }
            }

        })
    }

    /**
     * Checks run in order: an empty first field shows one toast, an ID that fails IdCardValidator
     * shows another, and only then is the request sent.
     */
    override fun onViewClick(view: View) {
        if (view.id == R.id.titleText) {
            binding.apply {
                // Both values are trimmed, so whitespace-only input counts as empty.
                val realName = idInput.text.trim().toString()
                val idNumber = nameInput.text.trim().toString()
                if (realName.isEmpty()) {
                    Toast.show(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))
                } else if (!IdCardValidator.isValidIdCard(idNumber)) {
                    Toast.show(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))
                } else {
                    // Stops repeated submits while the request runs. It is made clickable again by
                    // the failure branch or when the countdown finishes.
                    binding.titleText.isClickable = false
                    (requireActivity() as? NoBindActivity)?.also { activity ->
                        if (RealNameHelper.adultCheck(idNumber, activity)) {
                            return
                        }
                        // Four JSON fields: the two trimmed inputs, the global session id and the
                        // configured app id.
                        val params = hashMapOf<String, Any?>(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) to realName,
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) to idNumber,
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) to GlobalInstance.sessionId,
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) to ProConfigs.appId,
                        )
                        // OkHttp 3 form of create, taking the media type first and the JSON string
                        // second.
                        val body = RequestBody.create(
                            MediaType.parse(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            ),
                            GsonHelper.toJson(params)
                        )

                        getVerifyIdCardUseCase().also {
                            // The result arrives in the lambda, and fold splits it into a failure
                            // branch and a success branch; both return a value.
                            it.invoke(body, lifecycleScope) {
                                it.fold({ ex ->
                                    onFail(ex)
                                    // A failure re-enables submit at once, with no countdown.
                                    binding.titleText.isClickable = true
                                    ex
                                }) { resp ->
                                    resp.message?.showToast()
                                    AnalyticsTracker.trackEvent(
                                        StringDecoder.decode(
                                            byteArrayOf(),
                                            byteArrayOf()
                                        ),
                                        StringDecoder.decode(
                                            byteArrayOf(),
                                            byteArrayOf()
                                        )
                                    )
                                    (this@RealNameCommitFragment.activity as? NoBindActivity)?.also {
                                        // The adult check runs again after a response; a true
                                        // result returns resp with no callback and no countdown.
                                        if (RealNameHelper.adultCheck(idNumber, it)) {
                                            return@fold resp
                                        }
                                        // Only an explicit true counts as success; false or null
                                        // leads to the countdown.
                                        if (resp.success == true) {
                                            lifecycleScope.launch {
                                                // The 2000 ms pause leaves time to read the toast
                                                // before back(0) and close run. Because the
                                                // coroutine is tied to lifecycleScope, it is
                                                // cancelled if the fragment is destroyed first.
                                                delay(2000)
                                                callback?.back(0)
                                                close()
                                            }
                                        } else {
                                            startCountdown(binding.titleText)
                                        }
                                    }
                                    resp
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The first call creates the use case; later calls return the same instance.
     */
    fun getVerifyIdCardUseCase() = idCardCase.value

    /**
     * Closes this fragment, opens RealNameMinorTips in its place and returns true to report the
     * press as handled.
     */
    override fun onBackPressed(): Boolean {
        close()
        startFragment(RealNameMinorTips::class.java.name, { RealNameMinorTips() })
        return true
    }

    /**
     * Cancelling the timer keeps onTick and onFinish from writing to the view after it is gone.
     */
    override fun onDestroyView() {
        bannedWords = null
        countDownTimer?.cancel()
        super.onDestroyView()
    }
}
