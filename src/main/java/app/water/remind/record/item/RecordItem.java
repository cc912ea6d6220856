/*
 * Common list item type; callers branch on getItemType's constant.
 */
package app.water.remind.record.item;

public interface RecordItem {

    int ITEM_HEADER = 1;
    int ITEM_HOUR = 0;

    int getItemType();

}
