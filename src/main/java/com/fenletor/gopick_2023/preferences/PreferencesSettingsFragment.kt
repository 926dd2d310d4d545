/*
 * A settings screen that inflates the preference XML picked by newInstance, shows the device ID
 * and the delay value as summaries, and sends four QR-code text preferences to a QR dialog. While
 * the fragment is resumed it listens to shared-preference changes and copies each list
 * preference's chosen label into its summary. It registers in onResume and unregisters in onPause,
 * so changes made while the fragment is paused do not update any summary.
 */
package com.fenletor.gopick_2023.preferences

import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.elmolee.qrcodeedittext.QRCodeEditTextPreference
import com.elmolee.qrcodeedittext.QRCodePreferenceDialogFragmentCompat
import com.ralvato.deviceextensions.Device
import com.takisoft.preferencex.EditTextPreference
import com.takisoft.preferencex.PreferenceFragmentCompat
import com.fenletor.gopick_2023.R

class PreferencesSettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        /**
         * Use this instead of the bare constructor: preferencesResId calls requireArguments, which
         * throws if no arguments Bundle was set.
         */
        fun newInstance(preferencesResId: Int): PreferencesSettingsFragment {
            val result = PreferencesSettingsFragment()
            result.arguments = Bundle().apply { putInt("preferencesResId", preferencesResId) }
            return result
        }
    }

    /**
     * Kept in the arguments by newInstance, so a fragment the system recreates reads the same XML
     * in onCreatePreferencesFix.
     */
    private val preferencesResId get() = requireArguments().getInt("preferencesResId")

    override fun onCreatePreferencesFix(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(preferencesResId, rootKey)
        // The safe calls skip these steps when the inflated XML has no preference with that key,
        // so one fragment can serve several XML files.
        findPreference<Preference>(getString(R.string.pref_android_id_key))?.summary = Device.androidId
        findPreference<EditTextPreference>(getString(R.string.pref_delaySeconds_key))?.let {
            addAutoSummaryProvider(it)
        }
    }

    override fun onResume() {
        super.onResume()
        preferenceScreen.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        preferenceScreen.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Only a ListPreference is updated, and its summary becomes the entry, the label of the chosen
     * value rather than the stored value; a null key or a key with no preference on this screen
     * does nothing.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        val preference = key?.let { findPreference<Preference>(it) }
        if (preference is ListPreference) {
            preference.summary = preference.entry
        }
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        var dialogFragment: DialogFragment? = null
        // Only these four keys open the QR dialog, and the web server URL key passes an extra
        // true. A QRCodeEditTextPreference with any other key, or any other preference, falls
        // through to super's default dialog.
        if (preference is QRCodeEditTextPreference) {
            when (preference.key) {
                getString(R.string.pref_mqtt_key) ->
                    dialogFragment = QRCodePreferenceDialogFragmentCompat.newInstance(preference.key)
                getString(R.string.pref_webServerUrl_key) ->
                    dialogFragment = QRCodePreferenceDialogFragmentCompat.newInstance(preference.key, true)
                getString(R.string.pref_mqtt_username_key) ->
                    dialogFragment = QRCodePreferenceDialogFragmentCompat.newInstance(preference.key)
                getString(R.string.pref_mqtt_pw_key) ->
                    dialogFragment = QRCodePreferenceDialogFragmentCompat.newInstance(preference.key)
            }
        }
        if (dialogFragment != null) {
            // Setting the target links the dialog back to this fragment, the link androidx
            // preference dialogs use to reach their preference.
            @Suppress("DEPRECATION")
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(requireFragmentManager(), null)
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * The provider returns the current text each time the summary is read, so the summary follows
     * later edits without the change listener.
     */
    private fun addAutoSummaryProvider(editTextPreference: EditTextPreference) {
        editTextPreference.summaryProvider = Preference.SummaryProvider<EditTextPreference> { preference ->
            preference.text
        }
    }
}
