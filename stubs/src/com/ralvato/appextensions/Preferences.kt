// Stand-in for the maker's app-extensions library: Preferences, typed reads from the default
// SharedPreferences ("<package>_preferences") with defaults from resources.
package com.ralvato.appextensions

import android.content.SharedPreferences
import androidx.annotation.BoolRes
import androidx.annotation.StringRes
import androidx.preference.PreferenceManager

object Preferences {
    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(App.context)

    fun getBoolean(@StringRes keyRes: Int, @BoolRes defaultRes: Int): Boolean {
        val context = App.context
        return preferences.getBoolean(context.getString(keyRes), context.resources.getBoolean(defaultRes))
    }

    fun getString(@StringRes keyRes: Int, @StringRes defaultRes: Int): String {
        val context = App.context
        val defaultValue = context.getString(defaultRes)
        return preferences.getString(context.getString(keyRes), defaultValue) ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)
}
