/*
 * Singleton over the private "user_info" preferences, created on first read of Holder.INSTANCE, so
 * App.instance must already be set.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrivik.remind.App;

public class UserPrefs {

    public SharedPreferences preferences;

    private UserPrefs() {
        preferences = App.instance.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static final class Holder {
        public static final UserPrefs INSTANCE = new UserPrefs();
    }

}
