/*
 * Holds the arguments of one preference row and draws it when Compose calls it with a composer.
 * The constructor stores the title, modifier, summary and click handler in final fields. Each
 * later invoke passes those same values to one of two PreferenceTextKt row functions.
 */
package nerd.tuxmobil.fahrplan.congress.settings.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreferenceTextComposable implements Function2 {
    // 0 renders ClickPreference, any other value renders ExternalClickPreference.
    public final int classId;
    public final String title;
    public final Modifier modifier;
    public final String summary;
    public final Function0 onClick;

    public PreferenceTextComposable(String title, Modifier modifier, String summary, Function0 onClick, int changed, int classId) {
        this.classId = classId;
        this.title = title;
        this.modifier = modifier;
        this.summary = summary;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                // The row function gets the flag value from updateChangedFlags(1), not the
                // incoming changed argument.
                PreferenceTextKt.ClickPreference(this.title, this.modifier, this.summary, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                PreferenceTextKt.ExternalClickPreference(this.title, this.modifier, this.summary, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
