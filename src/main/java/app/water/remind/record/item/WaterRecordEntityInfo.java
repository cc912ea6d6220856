package app.water.remind.record.item;

import com.zalrivik.remind.record.bean.WaterRecordBean;
import com.zalrivik.remind.record.bean.WaterRecordBeanCursor;

import d.a.f;

public final class WaterRecordEntityInfo implements d.a.c_2<WaterRecordBean> {

    public static final Class<WaterRecordBean> entityClass = WaterRecordBean.class;
    public static final d.a.h.a_2<WaterRecordBean> cursorFactory = new WaterRecordBeanCursor.CursorFactory();
    public static final WaterRecordIdGetter idGetter = new WaterRecordIdGetter();
    public static final WaterRecordEntityInfo entityInfo = new WaterRecordEntityInfo();
    public static final f<WaterRecordBean> idProperty;
    public static final f<WaterRecordBean> timeProperty;
    public static final f<WaterRecordBean> signTimeProperty;
    public static final f<WaterRecordBean>[] allProperties;

    public Class<WaterRecordBean> c() {
        return entityClass;
    }

    public d.a.h.a_2<WaterRecordBean> b() {
        return cursorFactory;
    }

    public d.a.h.b_2<WaterRecordBean> d() {
        return idGetter;
    }

    public f<WaterRecordBean>[] a() {
        return allProperties;
    }

    public static final class WaterRecordIdGetter implements d.a.h.b_2<WaterRecordBean> {
    }

    static {
        // Property ids 1, 2 and 4 and their order must match the stored entity model; changing
        // them breaks reads of existing data.
        idProperty = new f<>(WaterRecordEntityInfo.entityInfo, 0, 1, long.class, "id", true, "id", null, null);
        timeProperty = new f<>(WaterRecordEntityInfo.entityInfo, 1, 2, String.class, "time");
        signTimeProperty = new f<>(WaterRecordEntityInfo.entityInfo, 2, 4, long.class, "signTime");
        // The array order follows the property indexes 0, 1, 2.
        allProperties = new f[]{idProperty, timeProperty, signTimeProperty};
    }
}
