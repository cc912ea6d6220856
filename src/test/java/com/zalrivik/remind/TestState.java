package com.zalrivik.remind;

import app.prefs.UserPrefs;
import app.water.remind.record.RecordRepository;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The repository and the profile live in singletons that outlive one test, so each test starts by
 * emptying them. The hour states follow the clock, so the time zone is set once, before the
 * repository's formatter is made, to one where it is early afternoon: hour 8 is then past and
 * hour 19 still ahead.
 */
public final class TestState {

    static {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", 13 - utcHour)));
    }

    public static void reset() {
        UserPrefs.Holder.INSTANCE.preferences.edit().clear().commit();
        RecordRepository.RepositoryHolder.instance.recordBox.removeAll();
    }

    public static int hour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
