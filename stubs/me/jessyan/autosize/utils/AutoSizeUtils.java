// Stand-in for the AndroidAutoSize library's AutoSizeUtils, which no registry here serves: only the
// one member that the app calls.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {

    /**
     * Converts density-independent pixels to pixels from the context's display metrics.
     */
    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
