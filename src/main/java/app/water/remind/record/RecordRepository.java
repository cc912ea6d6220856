/*
 * Stores at most one water record per clock hour, keyed by a "yyyyMMddHH" string in an ObjectBox
 * box. getStateForHour compares an hour of today with the current hour and the stored records.
 * getHourItems uses it to build the list of hours from 6 to 19 shown to the user. saveRecord
 * writes or updates the record for an hour and then notifies each registered listener.
 */
package app.water.remind.record;

import app.water.remind.record.item.HeaderRecord;
import app.water.remind.record.item.HourRecord;
import app.water.remind.record.item.RecordItem;
import app.water.remind.record.item.WaterRecordEntityInfo;

import com.zalrivik.remind.App;
import com.zalrivik.remind.record.bean.WaterRecordBean;

import io.objectbox.Box;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RecordRepository {

    /**
     * Formatting stops at the hour, so all times within the same hour of the same day map to the
     * same key.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHH", Locale.getDefault());
    public Map<String, OnRecordChangedListener> listeners = new HashMap<>();
    public Box<WaterRecordBean> recordBox;

    private RecordRepository() {
        // App.boxStore must be open before the holder is first accessed, or this lookup fails.
        this.recordBox = App.boxStore.boxFor(WaterRecordBean.class);
    }

    /**
     * Returns -1 for an hour still ahead, 2 for the current hour without a record,
     * 0 for a past hour without a record and 1 for an hour already recorded.
     */
    public int getStateForHour(int hour) {
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // Future hours return -1 at once, without querying the box.
        if (hour > currentHour) {
            return -1;
        }
        // Only the hour field changes; date, minutes and seconds stay at now, and the format drops
        // minutes and seconds anyway.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        String timeString = timeFormat.format(calendar.getTime());

        QueryBuilder<WaterRecordBean> builder = recordBox.query();
        builder.equal(WaterRecordEntityInfo.timeProperty, timeString, QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<WaterRecordBean> query = builder.build();
        // Only emptiness is tested, so the offset 0 and limit 10 just cap how many records are
        // loaded.
        List<WaterRecordBean> records = query.find(0, 10);
        if (records.isEmpty()) {
            // Example: at 14:20, hour 14 with no record gives 2, hour 9 with no record gives 0,
            // and hour 16 gives -1 from the earlier check.
            if (currentHour == hour) {
                return 2;
            } else {
                return 0;
            }
        } else {
            return 1;
        }
    }

    /**
     * Does not check whether the hour is in the future; callers decide which hours may be saved.
     */
    public void saveRecord(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        String timeString = timeFormat.format(calendar.getTime());
        QueryBuilder<WaterRecordBean> builder = recordBox.query();
        builder.equal(WaterRecordEntityInfo.timeProperty, timeString, QueryBuilder.StringOrder.CASE_SENSITIVE);
        Query<WaterRecordBean> query = builder.build();
        List<WaterRecordBean> records = query.find(0, 10);
        WaterRecordBean record;
        if (records.isEmpty()) {
            record = new WaterRecordBean();
        } else {
            // The first matching record is reused, so saving an hour again overwrites its signTime
            // instead of adding a duplicate.
            record = records.get(0);
        }
        record.signTime = System.currentTimeMillis();
        record.time = timeString;
        recordBox.put(record);
        // Listeners run synchronously on the calling thread after the put, so they see the new
        // record.
        for (Map.Entry<String, OnRecordChangedListener> entry : listeners.entrySet()) {
            entry.getValue().onChanged();
        }
    }

    public List<RecordItem> getHourItems() {
        List<RecordItem> records = new ArrayList<>();
        // Covers hours 6 through 19 and yields 16 items: 14 hour rows plus a morning header before
        // hour 6 and an afternoon header before hour 12. Each hour runs its own query.
        for (int i = 6; i < 20; i++) {
            if (i == 6) {
                records.add(new HeaderRecord("上午"));
            }
            if (i == 12) {
                records.add(new HeaderRecord("下午"));
            }
            int state = getStateForHour(i);
            records.add(new HourRecord(i, state));
        }
        return records;
    }

    public interface OnRecordChangedListener {

        void onChanged();
    }

    public static final class RepositoryHolder {

        public static final RecordRepository instance = new RecordRepository();
    }

}
