package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrivik.remind.App;

public class UserPrefs {

    public SharedPreferences prefs;

    private UserPrefs() {
        // Preferences are read from the app-wide instance, so it must exist before first access.
        prefs = App.instance.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static final class UserPrefsHolder {
        public static final UserPrefs INSTANCE = new UserPrefs();
    }

}
