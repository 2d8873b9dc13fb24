package com.zennovex.zennovex.activities.user

import android.app.Activity
import android.content.Intent

import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.databinding.ActivityManageBillingBinding
import com.zennovex.zennovex.utils.ActionBarManager

/**
 * Shows how the customer pays and lets them change it. Changing opens AddCreditCardActivity, which
 * a flavour may map to its own billing screen. Settings starts this for a result: RESULT_OK means a
 * new payment method was saved.
 */
class ManageBillingActivity : BaseActivity() {

    private lateinit var binding: ActivityManageBillingBinding

    override fun createView() {
        binding = ActivityManageBillingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.billingType.input.isEnabled = false
        binding.creditCard.setOnClickListener {
            startActivity(AddCreditCardActivity::class) { forResult(REQUEST_CODE_EDIT_BILLING) }
        }
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.title(R.string.activity_manage_billing_title).elevation(0)
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so a payment method saved in the billing screen shows on return.
        val paymentMethodName = userService.defaultPaymentMethod?.paymentMethodDetails?.localizedName(this)
        binding.billingType.input.setText(paymentMethodName.orEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_EDIT_BILLING && resultCode == Activity.RESULT_OK) {
            finish(Activity.RESULT_OK)
        }
    }

    companion object {
        private const val REQUEST_CODE_EDIT_BILLING = 1
    }
}
