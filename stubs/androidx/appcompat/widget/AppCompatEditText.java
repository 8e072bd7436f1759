// Stand-in for AndroidX AppCompat's AppCompatEditText, which no reachable registry serves: a plain
// EditText, whose tint getters the inspection companion reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.EditText;

public class AppCompatEditText extends EditText {

    public AppCompatEditText(Context context) {
        super(context);
    }
}
