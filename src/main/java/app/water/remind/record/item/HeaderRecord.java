/*
 * List entry that carries a section title and reports the header type.
 */
package app.water.remind.record.item;

public class HeaderRecord implements RecordItem {

    public String title;

    public HeaderRecord(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return ITEM_HEADER;
    }
}
