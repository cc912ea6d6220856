/*
 * ObjectBox metadata for WaterRecordBean. It supplies the entity name and id, a cursor factory, an
 * id getter and three property descriptors. RecordRepository uses timeProperty to build its
 * queries. Static fields initialise in text order: instance is built first and the static block
 * then creates the properties that refer to it.
 */
package app.water.remind.record.item;

import com.zalrivik.remind.record.bean.WaterRecordBean;
import com.zalrivik.remind.record.bean.WaterRecordBeanCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class WaterRecordEntityInfo implements EntityInfo<WaterRecordBean> {

    public static final Class<WaterRecordBean> entityClass = WaterRecordBean.class;
    public static final CursorFactory<WaterRecordBean> cursorFactory = new WaterRecordBeanCursor.Factory();
    public static final WaterRecordIdGetter idGetter = new WaterRecordIdGetter();
    public static final WaterRecordEntityInfo instance = new WaterRecordEntityInfo();
    public static final Property<WaterRecordBean> idProperty;
    public static final Property<WaterRecordBean> timeProperty;
    public static final Property<WaterRecordBean> signTimeProperty;
    public static final Property<WaterRecordBean>[] allProperties;

    public String getEntityName() {
        return "WaterRecordBean";
    }

    public String getDbName() {
        return "WaterRecordBean";
    }

    public int getEntityId() {
        return 1;
    }

    public Property<WaterRecordBean> getIdProperty() {
        return idProperty;
    }

    public Class<WaterRecordBean> getEntityClass() {
        return entityClass;
    }

    public CursorFactory<WaterRecordBean> getCursorFactory() {
        return cursorFactory;
    }

    public IdGetter<WaterRecordBean> getIdGetter() {
        return idGetter;
    }

    public Property<WaterRecordBean>[] getAllProperties() {
        return allProperties;
    }

    public static final class WaterRecordIdGetter implements IdGetter<WaterRecordBean> {

        public long getId(WaterRecordBean entity) {
            return entity.id;
        }
    }

    static {
        // Ordinal 0 with property id 1; the true flag marks this as the id property, which the id
        // getter reads.
        idProperty = new Property<>(WaterRecordEntityInfo.instance, 0, 1, long.class, "id", true, "id", null, null);
        // timeProperty holds the "yyyyMMddHH" hour key that queries match against.
        timeProperty = new Property<>(WaterRecordEntityInfo.instance, 1, 2, String.class, "time");
        // Property ids 1, 2 and 4 are stored identifiers and are not required to be consecutive;
        // ordinals run 0 to 2.
        signTimeProperty = new Property<>(WaterRecordEntityInfo.instance, 2, 4, long.class, "signTime");
        // Kept in ordinal order, matching the second constructor argument of each property.
        allProperties = new Property[]{idProperty, timeProperty, signTimeProperty};
    }
}
