/*
 * Opens a desktop window that shows both preference rows in a column, calling the Java entry
 * points directly with the current composer.
 */
package nerd.tuxmobil.fahrplan.congress.settings.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application

/**
 * Example window: one ClickPreference and one ExternalClickPreference; each click prints its row.
 */
fun main() = application {
  Window(onCloseRequest = ::exitApplication, title = "Preference rows") {
    Column {
      // Each click only prints to standard output and changes nothing else.
      PreferenceTextKt.ClickPreference("Alarm tone", Modifier, "Default", { println("ClickPreference clicked") }, currentComposer, 0)
      PreferenceTextKt.ExternalClickPreference("Source code", Modifier, "On the web", { println("ExternalClickPreference clicked") }, currentComposer, 0)
    }
  }
}
