/*
 * Stores the user's language choice (0 unset, 1 English, 2 Chinese) in private shared preferences
 * and applies it to app resources. initPreference must run before saveLanguage, which writes to
 * the lateinit preferences without a check, while reads return 0 until initialization. When no
 * choice is saved, the system locale fills it in: language zh with country CN becomes Chinese, and
 * any other locale becomes English. Applying the choice either wraps a Context in a new
 * configuration or rewrites the application resources in place. selectLanguage then posts a
 * LanguageChange event.
 */
package com.selrovel.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.selrovel.model.LanguageChange
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

object LanguageUtils {
    /**
     * 系统当前语言
     */
    var systemCurrentLocal = Locale.US

    val SP_NAME = "language_setting"
    val TAG_LANGUAGE = "language_select"
    /**
     * Assigned by initPreference. If saveLanguage runs before that, it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSharedPreferences: SharedPreferences

    /**
     * 将选中的语言类型写入缓存
     */
    fun saveLanguage(select: Int) {
        val edit = mSharedPreferences.edit()
        edit.putInt(TAG_LANGUAGE, select)
        // commit writes synchronously rather than in the background.
        edit.commit()
    }

    fun getSlectLanguage(): Int {
        if (::mSharedPreferences.isInitialized) {
            return mSharedPreferences.getInt(TAG_LANGUAGE, 0)
        }
        return 0
    }
    fun getSelectLanguageType(): LanguageType {
        // Any stored value other than 2, including the unset 0, counts as English.
        return if (getSlectLanguage() == 2) {
            LanguageType.chinese
        } else{
            LanguageType.english
        }
    }
    fun setSystemCurrentLocale(locale: Locale) {
        systemCurrentLocal = locale
        val country = systemCurrentLocal.country
        val language = systemCurrentLocal.language
        // Only an unset choice is filled in, so a saved choice is never overwritten by the system
        // locale. Example: zh_CN saves 2, while zh_TW and en_US save 1.
        if (getSlectLanguage() == 0){
            if (language.startsWith("zh") && country == "CN"){
                saveLanguage(LanguageType.chinese.num)
            }
            else{
                saveLanguage(LanguageType.english.num)
            }
        }
    }

    /**
     * 初始化缓存配置
     *
     * @param context
     */
    @JvmStatic
    fun initPreference(context: Context) {
        mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    }

    @JvmStatic
    fun getSystemLocal(context: Context): Locale {
        val locale: Locale
        // From API 24, the first entry of the default locale list is the user's top preference.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault()[0]
        } else
            locale = Locale.getDefault()
        return locale
    }

    @JvmStatic
    fun getSystemLocal(newConfig: Configuration): Locale {
        val locale: Locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = newConfig.locales[0]
        } else {
            locale = newConfig.locale
        }
        return locale
    }

    @JvmStatic
    fun setLocal(context: Context): Context {
        //国际化
        return updateResources(context, getSetLanguageLocale(context))
    }

    fun setApplicationLanguage(context: Context) {
        val resources = context.applicationContext.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        val locale = getSetLanguageLocale(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
            context.applicationContext.createConfigurationContext(config)
            Locale.setDefault(locale)
        } else {
            config.setLocale(locale)
        }
        // This mutates the application's shared Resources, so every context reading them sees the
        // new locale.
        resources.updateConfiguration(config, dm)
    }

    fun updateResources(context: Context, locale: Locale): Context {
        var context = context
        Locale.setDefault(locale)
        val res = context.resources
        // The configuration is copied so that on API 24+ the source context's resources stay
        // unchanged and only the returned context carries the locale. Older versions update the
        // resources in place and return the same context.
        val configuration = Configuration(res.configuration)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            context = context.createConfigurationContext(configuration)
        } else {
            configuration.setLocale(locale)
            res.updateConfiguration(configuration, res.displayMetrics)
        }

        return context
    }

    @JvmStatic
    fun onConfigurationChanged(context: Context) {
        setLocal(context)
        setApplicationLanguage(context)
    }

    /**
     * 获取设置的配置语言
     *
     * @return
     */
    fun getSetLanguageLocale(context: Context): Locale {
        return if (getSlectLanguage() == 2) {
            // Chinese maps to Locale.CHINA (zh_CN), and English maps to language-only
            // Locale.ENGLISH with no country.
            Locale.CHINA
        } else {
            Locale.ENGLISH
        }
    }

    @JvmStatic
    fun selectLanguage(select: Int, context: Context) {
        saveLanguage(select)
        setApplicationLanguage(context)
        // The event is posted after the resources are updated, so subscribers that reload strings
        // get the new language.
        EventBus.getDefault().post(LanguageChange())
    }

    @JvmStatic
    fun saveSystemCurrentLanguage(context: Context) {
        setSystemCurrentLocale(getSystemLocal(context))
    }

    @JvmStatic
    fun saveSystemCurrentLanguage(context: Context, newConfig: Configuration) {
        // Called with a changed configuration. The new locale only takes effect if no choice has
        // been saved yet.
        setSystemCurrentLocale(getSystemLocal(newConfig))
    }

}
