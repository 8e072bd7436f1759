/*
 * Runs under Robolectric and checks that the inspection companion for AppCompatEditText reports
 * the background and compound-drawable tints and modes under their attribute names. Proxies play
 * the inspector. The mapper numbers each property name by the order in which it was mapped, and
 * the reader turns that number back into the name and stores the value under it. A second test
 * checks that reading before any mapping fails.
 */
package androidx.appcompat.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;
import android.view.inspector.StaticInspectionCompanionProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppCompatEditTextInspectionCompanionTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own companion;
     * the throwing test relies on this one never having been mapped.
     */
    private final InspectionCompanion<AppCompatEditText> companion =
            new StaticInspectionCompanionProvider().provide(AppCompatEditText.class);

    /** Plays the inspector's reader: records each value under the name its id was mapped to. */
    private static PropertyReader reader(List<String> names, Map<String, Object> read) {
        // The first argument is the id that the mapper returned, which is an index into names, and
        // the value comes second.
        return (PropertyReader) Proxy.newProxyInstance(PropertyReader.class.getClassLoader(),
                new Class<?>[] {PropertyReader.class},
                (proxy, method, args) -> read.put(names.get((Integer) args[0]), args[1]));
    }

    @Test
    public void readsTheFourMappedTints() {
        AppCompatEditText editText = new AppCompatEditText(RuntimeEnvironment.getApplication());
        // Each pair gets its own list and mode, so a companion that swapped the background and
        // drawable values would fail.
        ColorStateList background = ColorStateList.valueOf(0xFF0000FF);
        ColorStateList drawable = ColorStateList.valueOf(0xFF00FF00);
        editText.setBackgroundTintList(background);
        editText.setBackgroundTintMode(PorterDuff.Mode.MULTIPLY);
        editText.setCompoundDrawableTintList(drawable);
        editText.setCompoundDrawableTintMode(PorterDuff.Mode.SCREEN);

        List<String> names = new ArrayList<>();
        PropertyMapper mapper = (PropertyMapper) Proxy.newProxyInstance(PropertyMapper.class.getClassLoader(),
                new Class<?>[] {PropertyMapper.class}, (proxy, method, args) -> {
                    names.add((String) args[0]);
                    return names.size() - 1;
                });
        Map<String, Object> read = new HashMap<>();
        // Mapping must come first, because readProperties passes the ids that mapping handed out.
        companion.mapProperties(mapper);
        companion.readProperties(editText, reader(names, read));

        assertEquals(background, read.get("backgroundTint"));
        assertEquals(PorterDuff.Mode.MULTIPLY, read.get("backgroundTintMode"));
        assertEquals(drawable, read.get("drawableTint"));
        assertEquals(PorterDuff.Mode.SCREEN, read.get("drawableTintMode"));
    }

    @Test
    public void readingBeforeMappingThrows() {
        AppCompatEditText editText = new AppCompatEditText(RuntimeEnvironment.getApplication());
        assertThrows(InspectionCompanion.UninitializedPropertyMapException.class,
                () -> companion.readProperties(editText, reader(new ArrayList<>(), new HashMap<>())));
    }
}
