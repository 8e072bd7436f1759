package nerd.tuxmobil.fahrplan.congress.settings.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier

/**
 * A clickable row with the title above the summary. An external row ends with a mark that shows
 * it leads outside the app. It has no restart scope of its own: the caller's PreferenceTextComposable
 * redraws it.
 */
@Composable
@NonRestartableComposable
fun PreferenceRow(title: String, modifier: Modifier, summary: String, onClick: () -> Unit, external: Boolean) {
  Row(modifier.clickable(onClick = onClick)) {
    Column {
      BasicText(title)
      BasicText(summary)
    }
    if (external) {
      BasicText(" ↗")
    }
  }
}
