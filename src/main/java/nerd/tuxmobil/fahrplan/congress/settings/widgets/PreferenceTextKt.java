/*
 * Both entry points open a restart group, draw a PreferenceRow that differs only in its external
 * flag, and close the group. When the runtime hands back a scope, they register a
 * PreferenceTextComposable built from their own arguments plus a row selector.
 */
package nerd.tuxmobil.fahrplan.congress.settings.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/**
 * The two preference rows of the settings screen. Each registers a PreferenceTextComposable as its
 * restart scope, which calls it again with the same arguments.
 */
public final class PreferenceTextKt {

    public static void ClickPreference(String title, Modifier modifier, String summary, Function0 onClick, Composer composer, int changed) {
        // Each function uses its own group key, so the two rows keep separate slots.
        composer = composer.startRestartGroup(-1746271574);
        PreferenceRowKt.PreferenceRow(title, modifier, summary, onClick, false, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        // endRestartGroup returns null when nothing in the group read state, and then no restart
        // lambda is stored.
        if (scope != null) {
            // The last argument, 0 here and 1 below, picks the plain or the external row when the
            // lambda redraws.
            scope.updateScope(new PreferenceTextComposable(title, modifier, summary, onClick, changed, 0));
        }
    }

    public static void ExternalClickPreference(String title, Modifier modifier, String summary, Function0 onClick, Composer composer, int changed) {
        composer = composer.startRestartGroup(1354915339);
        PreferenceRowKt.PreferenceRow(title, modifier, summary, onClick, true, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreferenceTextComposable(title, modifier, summary, onClick, changed, 1));
        }
    }
}
