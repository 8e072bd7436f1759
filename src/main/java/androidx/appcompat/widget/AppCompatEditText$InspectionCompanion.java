/*
 * Reports four tint properties of an AppCompatEditText to the platform view inspector.
 * mapProperties registers each name and framework attribute once and stores the returned ids, and
 * readProperties then pairs those ids with the node's current values, so mapping must come first.
 */
package androidx.appcompat.widget;

import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.view.inspector.PropertyReader;

import androidx.annotation.NonNull;

/**
 * Inspection companion implementation for {@link AppCompatEditText}.
 */
public final class AppCompatEditText$InspectionCompanion
        implements InspectionCompanion<AppCompatEditText> {
    /**
     * Set only after all four ids are stored, so readProperties can refuse to read through
     * unassigned ids.
     */
    private boolean mPropertiesMapped = false;
    private int mBackgroundTintId;
    private int mBackgroundTintModeId;
    private int mDrawableTintId;
    private int mDrawableTintModeId;

    @Override
    public void mapProperties(@NonNull PropertyMapper propertyMapper) {
        // Each mapObject result is the key that the matching readObject call must pass later.
        mBackgroundTintId = propertyMapper.mapObject("backgroundTint", android.R.attr.backgroundTint);
        mBackgroundTintModeId = propertyMapper.mapObject("backgroundTintMode", android.R.attr.backgroundTintMode);
        mDrawableTintId = propertyMapper.mapObject("drawableTint", android.R.attr.drawableTint);
        mDrawableTintModeId = propertyMapper.mapObject("drawableTintMode", android.R.attr.drawableTintMode);

        mPropertiesMapped = true;
    }

    @Override
    public void readProperties(@NonNull AppCompatEditText node,
            @NonNull PropertyReader propertyReader) {
        // Reading before mapping throws instead of reporting values under ids still at zero.
        if (!mPropertiesMapped) {
            throw new InspectionCompanion.UninitializedPropertyMapException();
        }

        propertyReader.readObject(mBackgroundTintId, node.getBackgroundTintList());
        propertyReader.readObject(mBackgroundTintModeId, node.getBackgroundTintMode());
        // The drawable tint properties read the compound drawable tint getters.
        propertyReader.readObject(mDrawableTintId, node.getCompoundDrawableTintList());
        propertyReader.readObject(mDrawableTintModeId, node.getCompoundDrawableTintMode());
    }
}
