/*
 * Shared base for the app's screens. It injects dependencies, drives a list of view models through
 * the Android lifecycle, and fills annotated fields from intent extras and saved state. onCreate
 * injects, restores, builds the view and action bar, then fires the onCreate stream and view-model
 * callbacks. onResume subscribes to app-update and session-refresh streams tied to the
 * resume–pause lifecycle. Navigation goes through startActivity and finish with option builders
 * that apply transitions, and subclasses supply createView and may change the action bar, the
 * session requirement and the update overlay.
 */
package com.zennovex.zennovex.activities

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.login.LoginActivity
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.loading
import com.zennovex.zennovex.events.AndroidPermissionEvent
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.context.closeKeyboard
import com.zennovex.zennovex.extensions.context.dpToPixels
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.view.addTopPadding
import com.zennovex.zennovex.fragments.AppUpdateFragment
import com.zennovex.zennovex.reflection.Injector
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.IntentExtraManager
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.reflection.PersistentManager
import com.zennovex.zennovex.services.AppUpdateService
import com.zennovex.zennovex.services.UIComponentService
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.FinishActivityOptions
import com.zennovex.zennovex.utils.ObservableLifeCycle
import com.zennovex.zennovex.utils.SnackbarBuilder
import com.zennovex.zennovex.utils.StartActivityOptions
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.Transitions
import com.zennovex.zennovex.view_models.ViewModel

import javax.inject.Inject

import kotlin.reflect.KClass

import rx.Observable
import rx.subjects.PublishSubject

import timber.log.Timber

abstract class BaseActivity : AppCompatActivity(), ActivityStarter
{
	companion object
	{
		const val EXTRA_IN_VEHICLE = "vehicle"
		const val EXTRA_OUT_VEHICLE = "vehicle"
		const val EXTRA_IN_SIGN_UP = "signup"
		const val EXTRA_IN_DEEP_LINK = "deeplink"
	}

	@Inject
	protected lateinit var configuration: Configuration

	@Inject
	protected lateinit var uiService: UIComponentService

	@Inject
	protected lateinit var appUpdateService: AppUpdateService

	@Inject
	lateinit var userService: UserService
		protected set

	private val _onCreate = PublishSubject.create<Any>()
	private val _onDestroy = PublishSubject.create<Any>()
	private val _onRequestPermissionsResult = PublishSubject.create<AndroidPermissionEvent>()

	// Set true on resume, not in onCreate, and persisted, so a recreated instance reads true if
	// the previous one had resumed.
	@Persistent
	private var _onCreateCalled = false

	// Applied in finish() when leaving this screen; persisted so a recreated activity keeps any
	// value a subclass set.
	@Persistent
	protected var backTransitions = Transitions().enter(Transition.EnterFromLeft).exit(Transition.ExitToRight)

	// region ${EXTRAS}
	@IntentExtra(required = false, value = EXTRA_IN_SIGN_UP)
	@Persistent
	var isSignUp: Boolean? = null

	// endregion

	val actionBarManager = ActionBarManager(this)
	val resumePauseLifeCycle = ObservableLifeCycle()
	val createDestroyLifeCycle = ObservableLifeCycle()

	// Added to viewModels in onCreate, so it gets the same injection, restore and lifecycle calls
	// as view models registered through addVm.
	protected open val viewModel: ViewModel = ViewModel()
	protected val viewModels = mutableListOf<ViewModel>()
	protected val onCreateCalled: Boolean
		get() = _onCreateCalled
	protected var allowAppUpdateOverlay = true
	// Cleared in onCreate when the sign-up extra is true; while set, onResume sends the user to
	// login if the session refresh fails.
	protected var requiresSession: Boolean = true
	val onCreate: Observable<Any> get() = _onCreate
	val onDestroy: Observable<Any> get() = _onDestroy
	val onRequestPermissionsResult: Observable<AndroidPermissionEvent> get() = _onRequestPermissionsResult

	// The application object must be a ZennovexApplicationBase, or this cast throws.
	protected val injector: Injector get() = (application as ZennovexApplicationBase).injector
	// region ${VIEW_MODELS}
	fun <T : ViewModel> addVm(viewModel: T): T
	{
		// Only view models added before onCreate runs are injected, restored and given a context
		// there; later ones get only the callbacks that follow.
		viewModels.add(viewModel)
		return viewModel;
	}

	// endregion

	// region ${ACTIVITY_LIFECYCLE}
	override fun onCreate(savedInstanceState: Bundle?)
	{
		log("onCreate")

		// Injection runs before super.onCreate, and the default viewModel is added to the list
		// before the list is injected, so it is included.
		injector.inject(this)
		addVm(viewModel)
		viewModels.forEach { injector.inject(it) }

		super.onCreate(savedInstanceState)
		createDestroyLifeCycle.start()

		// load intent extras and saved state
		IntentExtraManager.loadExtras(this, intent.extras)
		// Runs after extras, so for fields carrying both annotations, such as isSignUp, the saved
		// value is applied last.
		PersistentManager.restoreState(this, savedInstanceState)
		viewModels.forEach { PersistentManager.restoreState(it, savedInstanceState) }

		// The view is built before the action bar is configured, and both happen before view
		// models get their context and onCreate.
		createView()
		configureActionBar()

		// Emits null as a bare signal, which RxJava 1 subjects accept.
		_onCreate.onNext(null)

		viewModels.forEach {
			it.context = this
			it.onCreate()
		}
		uiService.hooksForActivity(this::class.java).onCreate(this, savedInstanceState)

		// Runs last, once extras and saved state are loaded; a null isSignUp leaves
		// requiresSession as the subclass set it.
		isSignUp?.let { requiresSession = !it }
	}

	override fun onResume()
	{
		log("onResume")
		super.onResume()
		_onCreateCalled = true
		viewModels.forEach { it.onResume() }

		// Started before the subscriptions below, which bind to it through lifeCycleResumePause;
		// they are made again on every resume.
		resumePauseLifeCycle.start()

		// app update
		if (allowAppUpdateOverlay)
		{
			appUpdateService.appUpdateAvailable
					.lifeCycleResumePause(this)
					.filter { it }
					.subscribe { showAppUpdateOverlay() }
		}

		if (requiresSession)
		{
			// distinctUntilChanged before the null filter means consecutive null emissions
			// navigate once; another navigation needs a non-null value in between.
			userService.tokenRefreshed
					.lifeCycleResumePause(this)
					.distinctUntilChanged()
					.filter { it == null }
					.subscribe {
						log("Could not refresh session, navigate to login")
						navigateToLogin()
					}
		}
	}

	override fun onPause()
	{
		log("onPause")
		// View models pause and the lifecycle ends before super.onPause; the keyboard is closed
		// last for whatever view still has focus.
		viewModels.forEach { it.onPause() }
		resumePauseLifeCycle.end()
		super.onPause()
		closeKeyboard()
	}

	override fun onDestroy()
	{
		log("onDestroy")
		viewModels.forEach { it.onDestroy() }
		// Subscribers hear onDestroy before the create–destroy lifecycle ends and before the
		// superclass tears down.
		_onDestroy.onNext(null)
		createDestroyLifeCycle.end()
		super.onDestroy()
	}

	override fun onSaveInstanceState(outState: Bundle)
	{
		log("onSaveInstanceState")
		super.onSaveInstanceState(outState)
		// Saved after super, with the activity's and each view model's Persistent fields going
		// into the same bundle onCreate restores from.
		PersistentManager.saveState(this, outState)
		viewModels.forEach { PersistentManager.saveState(it, outState) }
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
	{
		log("onRequestPermissionsResult")
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		_onRequestPermissionsResult.onNext(AndroidPermissionEvent(requestCode, permissions, grantResults))
	}

	// endregion

	// region ${ACTION_BAR}
	override fun onCreateOptionsMenu(menu: Menu): Boolean
	{
		Timber.d("onCreateOptionsMenu")
		// refresh runs after the manager has handled the menu; the manager's result is returned
		// unchanged.
		return actionBarManager.onCreateOptionsMenu(menu).apply {
			actionBarManager.refresh()
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean
	{
		Timber.d("onOptionsItemSelected")
		return actionBarManager.onOptionsItemSelected(item)
	}

	// endregion

	// region ${ACC_START_ACTIVITY}
	override fun startActivity(activityClass: KClass<out Activity>, func: StartActivityOptions.(StartActivityOptions) -> Unit)
	{
		log("startActivity")
		// The options object is both receiver and argument, so the lambda may use either this or
		// it.
		val options = StartActivityOptions(activityClass).also { it.func(it) }
		val intent = options.intent(this, uiService)
		val transitions = options.transitions

		// A non-null requestCode selects startActivityForResult; null falls through the elvis to a
		// plain start.
		options.requestCode?.also {
			startActivityForResult(intent, it)
		} ?: startActivity(intent)

		// Overridden only when both enter and exit are non-default; if either is default, the
		// system animation is kept for both.
		if (transitions.enter != Transition.Default && transitions.exit != Transition.Default)
		{
			overridePendingTransition(
					transitions.enterTransition(),
					transitions.exitTransition()
			)
		}
		// finishAffinity runs after the new activity starts, finishing this one and those beneath
		// it in the task; navigateToLogin relies on this.
		if (options.clearStack)
			finishAffinity()
	}

	// endregion

	// region ${FINISH_ACTIVITY}
	fun finish(resultCode: Int, func: FinishActivityOptions.() -> Unit = {})
	{
		log("finish")
		FinishActivityOptions(resultCode)
				.also(func)
				.run {
					// Only RESULT_OK carries the options' intent back; any other code, such as
					// RESULT_CANCELED, is set without data.
					if (this.resultCode == Activity.RESULT_OK)
						setResult(this.resultCode, intent())
					else
						setResult(this.resultCode)
				}
		// Calls the override below, so back transitions apply here too.
		finish()
	}

	override fun finish()
	{
		super.finish()
		if (backTransitions.enter != Transition.Default && backTransitions.exit != Transition.Default)
			overridePendingTransition(
					backTransitions.enterTransition(),
					backTransitions.exitTransition()
			)
	}
	// endregion

	// region ${FRAGMENTS}
	fun <T : Fragment> insertFragmentIfNotExists(containerId: Int, fragmentClass: KClass<T>, onCreate: (T) -> Unit = {}, onExists: (T) -> Unit = {}): T
	{
		// An existing fragment in the container is returned and passed to onExists, skipping
		// onCreate; otherwise replaceFragment creates one and runs onCreate.
		return (supportFragmentManager.findFragmentById(containerId)?.also { onExists(it as T) }
				?: replaceFragment(containerId, fragmentClass, onCreate)) as T
	}

	fun <T : Fragment> replaceFragment(containerId: Int, fragmentClass: KClass<T>, init: (T) -> Unit = {}): T
	{
		// The instance is created from what uiService resolves for the requested class, and init
		// runs on it before the transaction is committed.
		uiService.resolveFragment(fragmentClass.java)
				.newInstance()
				.apply {
					init(this as T)
				}
				.also {
					// commit is asynchronous, so the returned fragment may not be attached yet
					// when the caller receives it.
					supportFragmentManager.beginTransaction()
							.replace(containerId, it)
							.commit()
				}
				.run {
					return this as T
				}
	}

	// endregion

	protected abstract fun createView()
	protected open fun configureActionBar()
	{
		Timber.d("configureActionBar")
		// Defaults are the back icon, action bar colors, and the home button routed to
		// onHomePressed, which subclasses can override.
		actionBarManager.home(R.drawable.back)
				.textColorRes(R.color.colorActionBarText)
				.iconColorRes(R.color.colorActionBarIcon)
				.menuItemAction(android.R.id.home, ::onHomePressed)

		// Order is base defaults, then the subclass hook, then uiService hooks, so later steps
		// override earlier ones. The post-setup hook runs once the result is on the action bar.
		val hooks = uiService.hooksForActivity(this::class.java)
		onActionBarConfigure(actionBarManager)
		hooks.configureActionBar(this, actionBarManager)
		actionBarManager.refresh()
		hooks.onPostActionBarSetup(this)
	}

	protected open fun onActionBarConfigure(abManager: ActionBarManager) {}

	protected open fun onHomePressed()
	{
		finish()
	}

	// region ${APP_UPDATE}
	private fun showAppUpdateOverlay()
	{
		// The tag check keeps repeated update emissions from stacking several overlays.
		if (supportFragmentManager.findFragmentByTag("app_update_fragment") == null)
		{
			with(AppUpdateFragment())
			{
				show(supportFragmentManager, "app_update_fragment")
			}
		}
	}

	// endregion

	fun closeKeyboard()
	{
		currentFocus?.also { closeKeyboard(it) }
	}

	/**
	 * Pads the root layout by the action bar's height, for screens whose action bar lies over the
	 * content.
	 */
	open fun makeRoomForActionBar()
	{
		findViewById<ViewGroup>(android.R.id.content).getChildAt(0)?.addTopPadding(actionBarHeight())
	}

	// region ${UI_UTILS}
	fun showError(textResId: Int, vararg args: Any)
	{
		SnackbarBuilder(this)
				.stickyError(textResId, *args)
				.show(this)
	}

	fun showMessage(textResId: Int, vararg args: Any)
	{
		SnackbarBuilder(this)
				.text(textResId, *args)
				.show(this)
	}

	fun loadingDialog(@StringRes message: Int = R.string.common_please_wait): MaterialDialog =
			DialogBuilder(this).loading(message).show()

	fun actionBarHeight(): Int
	{
		val tv = TypedValue()
		// Uses the theme's actionBarSize; if the theme lacks it, falls back to 44 dp converted to
		// pixels.
		return if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true))
			TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
		else
			dpToPixels(44)
	}

	fun statusBarHeight(): Int
	{
		// Looks up the platform's status_bar_height dimen by name; identifier 0 means not found,
		// giving 0.
		val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
		return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
	}

	fun windowHeight(): Int = windowSize().y

	fun isLandscape(): Boolean =
			resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

	// From API 30 the size comes from currentWindowMetrics bounds; older versions read the default
	// display's size.
	private fun windowSize() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
	{
		val bounds = windowManager.currentWindowMetrics.bounds
		Point(bounds.width(), bounds.height())
	}
	else Point().apply {
		windowManager.defaultDisplay.getSize(this)
	}

	protected fun getAvailableWindowHeight(rootView: View, hasActionbar: Boolean, hasStatusBar: Boolean): Int
	{
		val r = Rect()
		// Starts from the visible display frame; for example, a 1920-pixel frame minus a 168-pixel
		// action bar and a 72-pixel status bar gives 1680.
		rootView.getWindowVisibleDisplayFrame(r)
		return r.height()
				.let { if (hasActionbar) it - actionBarHeight() else it }
				.let { if (hasStatusBar) it - statusBarHeight() else it }
	}
	// endregion

	protected fun navigateToLogin()
	{
		// Logs out first, then starts login with clearStack so no earlier screen stays behind it.
		userService.logout()
		startActivity(
				LoginActivity::class,
				{ clearStack = true }
		)
	}
}
