/*
 * Shows the Vipps billing screen, whose texts depend on whether the Vipps app is installed. Each
 * resume sets the continue button's visibility and subscribes to clicks and to the install-state
 * subject. It then pushes a fresh install check, so the texts follow installs or removals made
 * while the screen was in the background. Subclasses change where continue leads and whether the
 * button shows through the open members.
 */
package com.zennovex.norgesvask

import android.view.LayoutInflater
import android.view.View
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.payment.vipps.VippsLauncher
import com.zennovex.zennovex.databinding.ActivityVippsBillingBinding
import com.zennovex.zennovex.extensions.openUrlSafe
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.view.observeClick
import com.zennovex.zennovex.utils.ActionBarManager
import javax.inject.Inject
import rx.subjects.BehaviorSubject

open class VippsBillingActivity : BaseActivity() {

    protected open val showContinueButton:Boolean = true

    @Inject
    protected lateinit var vippsLauncher: VippsLauncher

    /**
     * A BehaviorSubject replays its latest value to new subscribers. On a later resume, the old
     * install state shows first and is then replaced by the fresh check.
     */
    private val vippsInstalled: BehaviorSubject<Boolean> = BehaviorSubject.create()

    protected lateinit var binding: ActivityVippsBillingBinding

    override fun createView() {
        binding = ActivityVippsBillingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.title(R.string.activity_manage_billing_title)
    }

    override fun onResume() {
        super.onResume()

        // This is read on every resume, so a subclass override of showContinueButton applies.
        binding.continueButton.visibility = if (showContinueButton) View.VISIBLE else View.GONE

        // These subscriptions are created anew in every onResume, so they are bound to this
        // activity's resume/pause cycle through lifeCycleResumePause.
        binding.continueButton.observeClick()
            .lifeCycleResumePause(this)
            .subscribe {
                onContinuePressed()
            }

        binding.infoButton.observeClick()
            .lifeCycleResumePause(this)
            .subscribe {
                onInfoPressed()
            }

        //Check if app is installed and display correct text keys
        vippsInstalled.lifeCycleResumePause(this)
            .subscribe { isInstalled ->
                binding.infoButton.visibility = if (isInstalled) View.GONE else View.VISIBLE

                // When the app is installed, the info button is hidden. When it is not, continue
                // and info become the yes and no answers to the subtitle.
                if (isInstalled) {
                    binding.subtitle.text = getString(R.string.vipps_app_installed_subtitle)
                    binding.continueButton.text = getString(R.string.vipps_app_installed_continue)
                } else {
                    binding.subtitle.text = getString(R.string.vipps_app_not_installed_subtitle)
                    binding.continueButton.text = getString(R.string.vipps_app_not_installed_answer_yes)
                    binding.infoButton.text = getString(R.string.vipps_app_not_installed_answer_no)
                }
            }

        checkVippsAppStatus()
    }

    private fun checkVippsAppStatus() {
        // The check runs synchronously on the launcher and emits one Boolean into the subject.
        vippsInstalled.onNext(vippsLauncher.isVippsInstalled(this))
    }

    protected open fun onContinuePressed(){
        // By default continue returns to the previous screen. The signup subclass overrides this
        // to go on to SignupActivity.
        onBackPressed()
    }

    protected open fun onInfoPressed(){
        // The target link comes from a string resource, so each app build can supply its own.
        openUrlSafe(getString(R.string.vipps_info_link))
    }
}
