package androidx.activity;

import android.view.inspector.PropertyMapper;

/**
 * Outlined mapping calls of the AppCompatEditText inspection companion, one property each.
 */
public final class EdgeToEdgeApi29$$ExternalSyntheticApiModelOutline0 {

    public static int m(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("backgroundTint", android.R.attr.backgroundTint);
    }

    public static int m$1(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("backgroundTintMode", android.R.attr.backgroundTintMode);
    }

    public static int m$2(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTint", android.R.attr.drawableTint);
    }

    public static int m$3(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("drawableTintMode", android.R.attr.drawableTintMode);
    }
}
