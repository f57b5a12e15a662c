// Stands in for the app's own business/withdraw/WithdrawFragment.kt (issue 11) while that file is still on the
// exclusion list, so that the invite pages, which open it, compile. Delete this file when issue 11 joins the real one.
package com.norritro.pzds.business.withdraw

import androidx.fragment.app.Fragment

class WithdrawFragment : Fragment()
