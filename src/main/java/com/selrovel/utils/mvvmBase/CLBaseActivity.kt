/*
 * Provides a base activity. onCreate inflates layoutId, then runs initView, then registers with
 * EventBus. onDestroy unregisters and cancels the coroutine scope. Locale handling happens in two
 * places: attachBaseContext wraps the context through LanguageUtils, and each LanguageChange event
 * reapplies the stored locale on the main thread.
 */
package com.selrovel.utils.mvvmBase

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.selrovel.Extension.getVmClazz
import com.selrovel.R
import com.selrovel.model.LanguageChange
import com.selrovel.utils.LanguageUtils
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class CLBaseActivity<VM : CLViewModel> : AppCompatActivity() {

    abstract var viewModel: VM
    /**
     * With no dispatcher in its context, launches here run on Dispatchers.Default unless one is
     * passed. After onDestroy cancels it, no new work can start in it.
     */
    val basicCoroutineScope = CoroutineScope(CoroutineName("CLBaseActivity"))

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun layoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        initView(savedInstanceState)
        // Registration comes after initView, so events posted while initView runs do not reach
        // this activity. The register call finds handleLanguage as a subscriber in every subclass.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        basicCoroutineScope.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handleLanguage(language: LanguageChange) {
        configureLocalizedString()
    }

    /**
     * 这个属性跟调用的类是绑定的，需要确定这个类才能初始化。
     */
    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM = ViewModelProvider(this).get(getVmClazz<Class<VM>>(this)) as VM

    open fun configureLocalizedString() {

        // Writes the stored locale into this activity's resources configuration, so strings loaded
        // afterwards use it.
        val locale = LanguageUtils.getSetLanguageLocale(this)
        val config: Configuration = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        // Ignores the caller's nonRoot and always passes true, so the task moves back even when
        // this activity is not its root.
        return super.moveTaskToBack(true)
    }

    override fun attachBaseContext(newBase: Context?) {
        // When newBase is null, super.attachBaseContext is not called at all.
        newBase?.let { super.attachBaseContext(LanguageUtils.setLocal(it)) }

    }

    fun orientationConfig() {
        // The protrait_only value comes from whichever resource set matches the device, so the
        // orientation can differ between configurations.
        requestedOrientation = if (resources.getBoolean(R.bool.protrait_only)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
