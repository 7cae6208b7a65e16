/*
 * Runs the login screen: it sets up injection, shows NavGraphView, and routes activity results and
 * a forced-logout request into LoginViewModel. Injection runs from a context-available listener
 * and depends on the component object from h(), which is created once and reused. onCreate must
 * call onCreateInternal first, before any view model access. For a forced logout of a signed-in
 * session, a background chain produces the stored token, or an empty Optional, for userState. The
 * callback registered on userLiveData passes false to loadingState.
 */
package com.opentable.rallanix.features.login

import E3.a_2
import a5.n_2
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.opentable.rallanix.features.login.model.LoginViewModel
import ig.b_2
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.rxkotlin.subscribeBy
import java.util.Optional
import javax.inject.Inject
import kg.c_2
import m2.j0_2
import navigation.Navigator
import timber.log.Timber
import tracking.TrackingFlow

class LoginActivity : ComponentActivity(), c_2 {

    /**
     * The store, factory and creation extras are passed as lambdas rather than as values, so each
     * is read only when a_2 calls them.
     */
    val viewModelProvider: a_2<LoginViewModel> =
        a_2(LoginViewModel::class, { this.viewModelStore }, { this.defaultViewModelProviderFactory }, {
            this.defaultViewModelCreationExtras
        })

    /**
     * Registered in a field initializer, so it exists before the activity starts, as AndroidX
     * requires. The raw result code becomes LoginState.step, so RESULT_OK (-1) gives step -1.
     */
    val startResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            viewModelProvider.value.setStep(activityResult.resultCode)
        }

    val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            viewModelProvider.value.setStep(activityResult.resultCode)
        }

    init {
        // Field injection runs once, as soon as a context is attached
        addOnContextAvailableListener {
            // The flag makes injectLoginActivity run only once, even if the listener fires again.
            if (!injected) {
                injected = true
                (g() as LoginActivity_GeneratedInjector).injectLoginActivity(this)
            }
        }
    }

    var savedStateHandleHolder: n_2? = null

    @Inject
    lateinit var navigator: Navigator

    @Volatile
    var componentManager: b_2? = null

    val componentLock = Any()
    var injected = false

    /**
     * Double-checked locking: the volatile field lets other threads see the finished instance, and
     * the second null check inside the lock stops two threads from each creating one.
     */
    override fun h(): b_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = b_2(this)
                }
            }
        }
        return componentManager!!
    }

    override fun g(): Any {
        return h().g()
    }

    fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is only fetched when the application is kg.b_2; the creation extras go to
        // holder.f only when holder.e() returns true.
        if (application is kg.b_2) {
            val holder = h().b()
            savedStateHandleHolder = holder
            if (holder.e()) {
                holder.f = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the creation extras that onCreateInternal stored on the holder.
        savedStateHandleHolder?.f = null
    }

    override fun getDefaultViewModelProviderFactory(): j0_2 {
        return f6.b_2.B(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateInternal(savedInstanceState)

        // The callback ignores the emitted Optional, so an empty result and a token are handled
        // the same way.
        viewModelProvider.value.userLiveData.e(this) { _ ->
            viewModelProvider.value.loadingState.k(false)
        }

        f.d_2.a(this) {
            NavGraphView()
        }
        val params = intent.extras
        // Callers can request that the signed-in session be ended
        when (params?.getBoolean("PARAM_FORCE_LOGOUT")) {
            true -> {
                Timber.a.a("Forced Logout")
                val viewModel = viewModelProvider.value
                // For a session that is not signed in, nothing is tracked and loadingState is not
                // touched.
                if (viewModel.authSessionProvider.a().isLoggedIn()) {
                    viewModel.tracker.track(TrackingFlow.LOGOUT_FLOW, null)
                    viewModel.loadingState.k(true)
                    val logoutUseCase = viewModel.logoutUseCase
                    val authState = logoutUseCase.authStateRepository.current()
                    // A null auth state gives a null token, which leads to the empty branch.
                    val token = authState?.let { it.credential.token() }
                    val single: Single<Optional<String>> = if (token != null) {
                        // The token is emitted only after loadConfiguration succeeds, and its
                        // result is discarded; if that call fails, onError runs.
                        SingleMap(logoutUseCase.loadConfiguration()) { _ -> Optional.of(token) }
                    } else {
                        // No stored token: finish with an empty result
                        Single.just(Optional.empty())
                    }
                    val schedulers = viewModel.rxSchedulers
                    // On error, false is passed to loadingState; on success, the Optional goes to
                    // userState, which is the same object as userLiveData that the callback above
                    // was registered on.
                    val disposable: Disposable = single.g(schedulers.io).d(schedulers.main).subscribeBy(
                        onError = { viewModel.loadingState.k(false) },
                        onSuccess = { viewModel.userState.k(it) },
                    )
                    // Added to the view model's compositeDisposable so the subscription is held by
                    // the view model and not by the activity.
                    viewModel.compositeDisposable.c(disposable)
                }
            }
        }
    }
}
