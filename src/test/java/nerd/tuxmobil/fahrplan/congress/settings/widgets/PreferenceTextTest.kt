/*
 * Drives the preference rows in a Compose UI test. Each entry point must show its texts, mark only
 * the external row with the arrow, and run onClick when clicked. Each must also redraw through the
 * lambda it registers when state read by the row changes.
 */
package nerd.tuxmobil.fahrplan.congress.settings.widgets

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class PreferenceTextTest {

  @Test
  fun `ClickPreference shows title and summary and runs onClick`() = runComposeUiTest {
    var clicks = 0
    setContent {
      PreferenceTextKt.ClickPreference("Alarm tone", Modifier, "Default", { clicks++ }, currentComposer, 0)
    }
    onNodeWithText("Default").assertExists()
    // The match has to be by substring because the mark is drawn as " ↗" with a leading space.
    onNodeWithText("↗", substring = true).assertDoesNotExist()
    onNodeWithText("Alarm tone").performClick()
    assertEquals(1, clicks)
  }

  @Test
  fun `ExternalClickPreference shows its mark and runs onClick`() = runComposeUiTest {
    var clicks = 0
    setContent {
      PreferenceTextKt.ExternalClickPreference("Source code", Modifier, "On the web", { clicks++ }, currentComposer, 0)
    }
    onNodeWithText("On the web").assertExists()
    // Clicking the arrow counts because the whole Row carries the click handler, not just the
    // texts.
    onNodeWithText("↗", substring = true).performClick()
    assertEquals(1, clicks)
  }

  @Test
  fun `restart lambda draws the row its classId names`() = runComposeUiTest {
    setContent {
      // Calls the restart lambda directly to check its last argument: 0 draws the plain row and 1
      // draws the external one.
      PreferenceTextComposable("Plain", Modifier, "Summary", {}, 0, 0).invoke(currentComposer, 0)
      PreferenceTextComposable("External", Modifier, "Summary", {}, 0, 1).invoke(currentComposer, 0)
    }
    onNodeWithText("Plain").assert(!hasText("↗", substring = true))
    onNodeWithText("External").assert(hasText("↗", substring = true))
  }

  @Test
  fun `rows redraw through their restart lambda`() = runComposeUiTest {
    var tick by mutableIntStateOf(0)
    var draws = 0
    // The composed factory runs each time a row draws its modifier and reads tick, which makes
    // tick state that the rows depend on.
    val modifier = Modifier.composed { draws += tick + 1; Modifier }
    setContent {
      PreferenceTextKt.ClickPreference("Plain", modifier, "Summary", {}, currentComposer, 0)
      PreferenceTextKt.ExternalClickPreference("External", modifier, "Summary", {}, currentComposer, 0)
    }
    tick = 1
    waitForIdle()
    // The first composition adds 1 per row, 2 in all. After tick becomes 1, each redraw adds 2, so
    // the total of 6 means two redraws happened after the change.
    assertEquals(6, draws)
    onNodeWithText("Plain").assert(!hasText("↗", substring = true))
    onNodeWithText("External").assert(hasText("↗", substring = true))
  }
}
