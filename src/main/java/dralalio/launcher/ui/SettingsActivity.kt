/*
 * Builds the settings page in code, with no layout file. Each PreferenceScreen adds its entries to
 * one root builder. The built root is then walked as screen models that hold LinkPreference
 * entries. Each screen becomes a header row and each entry a tappable row, in one vertical list
 * inside a ScrollView.
 */
package dralalio.launcher.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.base.BaseLauncherActivity
import app.base.CommunityPreferenceScreen
import app.base.LinkPreference
import app.base.PreferenceScreen
import app.base.PreferenceScreenModel
import app.base.ScreenWeather

/**
 * The settings page: each screen's title, then its entries as plain rows (title or summary, icon;
 * a summary resource shows under the title); tapping a row runs the entry's click listener.
 */
class SettingsActivity : BaseLauncherActivity() {

    lateinit var screens: List<PreferenceScreen>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before anything is built when the base class has already finished the activity,
        // as BaseLauncherActivityTest shows before home has run. screens then stays uninitialised.
        if (isFinishing) return
        val root = PreferenceScreenModel.Builder(this, "KEY_SCREEN_ROOT")
        screens = listOf(CommunityPreferenceScreen(app), ScreenWeather(app))
        screens.forEach { it.host = this; it.buildScreen(root) }
        val list = LinearLayout(this).apply { id = android.R.id.list; orientation = LinearLayout.VERTICAL }
        for (screen in root.build().entries) {
            // These casts throw ClassCastException if the root holds anything but screen models,
            // or a screen holds anything but LinkPreference entries.
            screen as PreferenceScreenModel
            list.addView(row(getText(screen.titleRes), screen.iconRes))
            for (entry in screen.entries) {
                val pref = entry as LinkPreference
                // Example: titleRes 0 shows the summary string alone; a title and a summary
                // resource together give two lines joined by a newline.
                var text = if (pref.titleRes != 0) getText(pref.titleRes) else pref.summary
                if (pref.summaryRes != 0) text = TextUtils.concat(text, "\n", getText(pref.summaryRes))
                list.addView(row(text, pref.iconRes).apply {
                    setOnClickListener { pref.clickListener.onClick(pref, LinkPreference.ClickArgs(it)) }
                })
            }
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }

    private fun row(text: CharSequence, iconRes: Int) = TextView(this).apply {
        // 16 dp converted to pixels for this display and truncated by toInt. The same value pads
        // all four sides and separates the icon from the text.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)
        compoundDrawablePadding = padding
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        // Uses the relative start side, so the icon moves to the right in right-to-left layouts.
        // iconRes 0 shows no icon.
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        this.text = text
    }
}
