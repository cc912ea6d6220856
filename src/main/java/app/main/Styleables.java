package app.main;

import com.panda.drink.R;

/**
 * Attribute sets of the app's own views, as aapt makes them from res/values/attrs.xml.
 */
public final class Styleables {

    /**
     * WaterProgressView's one attribute: index 0 is the bottle drawable.
     */
    public static final int[] WaterProgressView = R.styleable.WaterProgressView;
}
