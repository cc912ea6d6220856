/*
 * List entry for one clock hour, with its display label and state code.
 */
package app.water.remind.record.item;

import java.util.Locale;

public class HourRecord implements RecordItem {

    public String label;
    public int state;
    public int hour;

    public HourRecord(int hour, int state) {
        this.hour = hour;
        // Example: hour 9 gives the label "09:00 - 09:59".
        this.label = String.format(Locale.getDefault(), "%02d:00 - %02d:59", hour, hour);
        this.state = state;
    }

    @Override
    public int getItemType() {
        return ITEM_HOUR;
    }
}
