/*
 * Hosts the preference screens in a pager with swiping turned off, one page for each Page value,
 * and each page is a PreferencesSettingsFragment that loads its own XML. The back button sends a
 * synthetic back key press, and onKeyDown turns it into a call to App.relaunch before the normal
 * back handling. The exit button only finishes the activity.
 */
package com.fenletor.gopick_2023.preferences

import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ralvato.appextensions.App
import com.fenletor.gopick_2023.R

class PreferencesSettingsActivity : AppCompatActivity() {
    private enum class Page {
        Basic, Advanced;

        companion object {
            /**
             * Maps each ordinal to its page so a pager position converts to a Page: 0 is Basic, 1
             * is Advanced, and any other position makes init throw.
             */
            private val values: Map<Int, Page> = values().associateBy { it.ordinal }
            fun init(value: Int): Page {
                return requireNotNull(values[value])
            }
        }
    }

    /**
     * Only the fragment of the visible page reaches the resumed state, and each page title is the
     * name of its enum value.
     */
    private class PagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = Page.values().count()

        override fun getItem(position: Int): Fragment =
            PreferencesSettingsFragment.newInstance(
                preferencesResId = when (Page.init(position)) {
                    Page.Basic -> R.xml.preferences_basic
                    Page.Advanced -> R.xml.preferences_advanced
                }
            )

        override fun getPageTitle(position: Int) = Page.init(position).name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preferences_settings)

        findViewById<CustomViewPager>(R.id.viewPager_settings).adapter =
            PagerAdapter(supportFragmentManager)


        findViewById<CustomViewPager>(R.id.viewPager_settings).setPagingEnabled(false)



        // A key event is sent instead of calling finish directly, so the press goes through
        // onKeyDown.
        findViewById<AppCompatButton>(R.id.button_settings_back).setOnClickListener {
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        }

        findViewById<AppCompatButton>(R.id.button_settings_exit).setOnClickListener {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            App.relaunch()

        }

        return super.onKeyDown(keyCode, event)
    }
}
