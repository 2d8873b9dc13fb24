/*
 * Gives fragments a common base that injects dependencies and loads arguments into the fragment
 * and its optional view model. It also restores saved state into both. Lifecycle callbacks are
 * passed to that view model and to two ObservableLifeCycle objects. Subclasses only build the
 * view, and the view they return is passed to UI hooks registered for the fragment class. A
 * BehaviorSubject holds the loading flag, and navigation builds intents from StartActivityOptions,
 * with an optional request code, custom transitions and stack clearing.
 */
package com.zennovex.zennovex.fragments

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.ActivityStarter
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.number.idOrNull
import com.zennovex.zennovex.reflection.Injector
import com.zennovex.zennovex.reflection.IntentExtraManager
import com.zennovex.zennovex.reflection.PersistentManager
import com.zennovex.zennovex.services.UIComponentService
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.utils.ObservableLifeCycle
import com.zennovex.zennovex.utils.SnackbarBuilder
import com.zennovex.zennovex.utils.StartActivityOptions
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.view_models.ViewModel
import javax.inject.Inject
import kotlin.reflect.KClass
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Base Fragment class.
 */
abstract class BaseFragment : Fragment(), ActivityStarter {

    /**
     * Subclasses override this to attach a view model; when it is null, every view-model step in
     * the lifecycle methods is skipped.
     */
    protected open val viewModel : ViewModel? = null

    @Inject
    lateinit var userService : UserService
        /**
         * Anyone can read it, but only this class and subclasses can assign it after injection.
         */
        protected set

    @Inject
    protected lateinit var uiService : UIComponentService

    /**
     * Started in onResume and ended in onPause, so it spans the time the fragment is resumed.
     */
    val resumePauseLifeCycle = ObservableLifeCycle()

    /**
     * Started in onCreate and ended in onDestroy.
     */
    val createDestroyLifeCycle = ObservableLifeCycle()

    //
    //Abstracts
    //
    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View?

    protected val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create( false )

    /**
     * Exposed as Observable so callers can subscribe but not push values; each new subscriber
     * first gets the current flag, which is false at first.
     */
    fun getLoading(): Observable<Boolean> {
        return loadingSubject
    }

    fun isLoading(): Boolean {
        return loadingSubject.value
    }

    fun setLoading(value: Boolean ) {
        loadingSubject.onNext(value)
    }

    /**
     * The cast throws when the fragment has no activity or its activity is not a BaseActivity.
     */
    val baseActivity: BaseActivity
        get() = activity as BaseActivity

    protected val injector : Injector
        get() = (baseActivity.application as ZennovexApplicationBase).injector

    override fun onCreate(savedInstanceState: Bundle?) {
        log("onCreate")
        // Injection runs first so that userService, uiService and the view model's fields are set
        // before state is restored and the view model's onCreate runs.
        injector.inject(this)
        viewModel?.let { injector.inject(it) }
        super.onCreate(savedInstanceState)
        createDestroyLifeCycle.start()

        // Argument extras are loaded into the fragment before its saved state is restored.
        IntentExtraManager.loadExtras(this, arguments)

        PersistentManager.restoreState(this, savedInstanceState)
        this.viewModel?.let{
            // The view model's state is restored before its onCreate, so onCreate sees the
            // restored values.
            PersistentManager.restoreState(it, savedInstanceState)
            it.onCreate()
        }

    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        log("onCreateView")
        val view = this.createView( inflater, container )
        if (view != null) {
            // Hooks for the concrete fragment class get the new view; they are skipped when
            // createView returns null.
            uiService.hooksForFragment(this.javaClass).onCreateView.invoke(this, view)
        }
        return view
    }

    override fun onResume() {
        log("onResume")
        super.onResume()
        this.viewModel?.onResume()
        resumePauseLifeCycle.start()
    }

    override fun onPause() {
        log("onPause")
        // Pausing mirrors onResume in reverse: view model and lifecycle first, then super.
        this.viewModel?.onPause()
        resumePauseLifeCycle.end()
        super.onPause()
    }

    override fun onDestroy() {
        log("onDestroy")
        this.viewModel?.onDestroy()
        createDestroyLifeCycle.end()
        super.onDestroy()
    }

    override fun onSaveInstanceState( outState: Bundle ) {
        log("onSaveInstanceState")

        super.onSaveInstanceState(outState)
        // The fragment's and the view model's fields are written into the same bundle that
        // onCreate later reads back.
        PersistentManager.saveState(this, outState)
        this.viewModel?.let {
            PersistentManager.saveState(it, outState)
        }

    }

    //
    // Navigation
    //
    override fun startActivity(activityClass: KClass<out Activity>, func: StartActivityOptions.(StartActivityOptions) -> Unit) {
        log("startActivity")
        val options = StartActivityOptions(activityClass)

        // The caller's block fills in the options, such as request code, transitions and stack
        // clearing, before the intent is built.
        options.func(options)

        val intent = options.intent(this.baseActivity, uiService)
        val transitions = options.transitions

        //
        // Start the Activity, for a result when a request code is set
        //
        val requestCode = options.requestCode
        // For example, a request code of 42 starts the activity for a result delivered with 42;
        // null starts it with no result expected.
        if (requestCode != null) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }

        //
        // Apply custom transitions
        //
        if (transitions.enter != Transition.Default && transitions.exit != Transition.Default) {
            // Runs only when both enter and exit are custom; if just one differs from Default,
            // neither is overridden.
            baseActivity.overridePendingTransition(transitions.enterTransition(), transitions.exitTransition())
        }

        //
        // Clear the existing Activity stack
        //
        if (options.clearStack) baseActivity.finishAffinity()
    }

    fun showError(textResId: Int, vararg args: Any) {
        // requireContext and requireActivity throw if the fragment is not attached.
        SnackbarBuilder(this.requireContext()).stickyError(textResId, *args).show(this.requireActivity());
    }

    fun showError(text: String) {
        SnackbarBuilder(this.requireContext()).stickyError(text).show(this.requireActivity());
    }

    fun showMessage(textResId: Int, vararg args: Any) {
        // Unlike showError, this uses a plain, non-sticky snackbar.
        SnackbarBuilder(this.requireContext()).text(textResId, *args).show(this.requireActivity());
    }

    /**
     * Set the background of the root layout with the same value as the parent's background.
     *
     * @param rootLayout The root layout to set background.
     */
    protected fun setBackgroundFromActivity(rootLayout: View) {
        val outValue = TypedValue()
        // Passing true follows resource references, so outValue ends up holding the final
        // resource.
        baseActivity.theme.resolveAttribute(R.attr.themeActivityBackground, outValue, true)
        // When idOrNull yields null, the background is left as it was.
        outValue.resourceId.idOrNull()?.let {
            rootLayout.setBackgroundResource(it)
        }
    }

}
