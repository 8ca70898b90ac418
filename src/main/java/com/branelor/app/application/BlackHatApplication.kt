/*
 * Sets up Firebase analytics and crash reporting with one fixed SKU value, then builds the Dagger
 * component and takes the Android injector, HTTP client and session object from it before
 * refreshing the session. It also registers activity callbacks. Each FragmentActivity gets
 * fragment injection attached on creation. When MainActivity is destroyed other than for a
 * configuration change, the session is cleared and pooled connections are evicted on a background
 * scope. The injector field is set in onCreate, which runs before any activity is created, so
 * androidInjector() has a value by the time an activity asks for it.
 */
package com.branelor.app.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.branelor.app.main.activity.MainActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.injection.FragmentInjectionCallbacks
import com.school.app.injection.component.DaggerAppComponent
import app.auth.session.SessionManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class BlackHatApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Holds the object from the component's tokenStore; it is refreshed at startup and cleared
     * when MainActivity goes away.
     */
    @Inject
    lateinit var networkMonitor: SessionManager

    /**
     * Null until onCreate reads it from the component; the destroy handler uses safe calls, so a
     * null client only skips eviction.
     */
    var socketHttpClient: OkHttpClient? = null

    /**
     * A SupervisorJob keeps one failed cleanup coroutine from cancelling the scope for later ones.
     */
    private val applicationJob = SupervisorJob()
    /**
     * Dispatchers.Default keeps session clearing and connection eviction off the main thread.
     */
    private val applicationScope = CoroutineScope(applicationJob + Dispatchers.Default)


    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        FirebaseAnalytics.getInstance(this).apply {
            setAnalyticsCollectionEnabled(true)
            val params = Bundle().apply {
                putString("APP_SKU", "1008MA")
            }
            setDefaultEventParameters(params)
        }

        // Enable crash reporting and set custom attributes
        FirebaseCrashlytics.getInstance().apply {
            setCrashlyticsCollectionEnabled(true)
            // The same SKU string is sent as the default analytics parameter above, so a change
            // should be made in both places.
            setCustomKey("school_sku", "1008MA")
        }

        // Set up dependency injection
        DaggerAppComponent
            .builder()
            .application(this)
            .build()
            .let { appComponent ->
                dispatchingAndroidInjector = appComponent.androidInjector()
                socketHttpClient = appComponent.apiClient.get()
                networkMonitor = appComponent.tokenStore.get()
                // This runs once per process start, right after the component is built and before
                // any activity exists.
                networkMonitor.refreshSession()

            }

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Inject every fragment of the activity when it is created
                if (activity is FragmentActivity) {
                    // Passing true registers the callbacks recursively, so child fragments nested
                    // inside other fragments are injected too.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                        FragmentInjectionCallbacks(), true
                    )
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                // isFinishing is not checked, so every destroy of MainActivity clears the session,
                // except when it is only being recreated for a configuration change.
                if (activity is MainActivity && !activity.isChangingConfigurations) {
                    // launch returns at once, so the destroy callback does not wait; a new
                    // MainActivity may start while clearing is still running.
                    applicationScope.launch {
                        networkMonitor.clearSession()
                        // evictAll closes idle pooled connections, so later requests open fresh
                        // connections instead of reusing ones from before the clear.
                        socketHttpClient?.connectionPool?.evictAll()
                    }
                }
            }
            override fun onActivityStarted(activity: Activity) {
            }
            override fun onActivityPaused(activity: Activity) {
            }
            override fun onActivityStopped(activity: Activity) {
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }
            override fun onActivityResumed(activity: Activity) {
            }
        })
    }
    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }
}
