package com.zalrivik.remind.record.bean;

import app.water.remind.record.item.WaterRecordEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Writes WaterRecordBean fields into the store by property id.
 */
public final class  WaterRecordBeanCursor extends Cursor<WaterRecordBean> {
    public final static int idTime =  WaterRecordEntityInfo .timeProperty. b;
    public final static int idSignTime =  WaterRecordEntityInfo .signTimeProperty. b;

    public WaterRecordBeanCursor (Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WaterRecordEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public final long a(WaterRecordBean entity) {

        String time = entity.time;
        // A null time is written with property id 0, so the field is skipped instead of stored.
        int __id1 = time != null ? idTime : 0;
        // The returned id replaces entity.id, so a new entity with id 0 gets its assigned id after
        // the put.
        long id = collect313311(c_4, entity.id, 3, __id1, time, 0, null, 0, null, 0, null, idSignTime, entity.signTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = id;

    
        return id;
    }

    /**
     * Lets the store create a cursor for this entity type within a transaction.
     */
    public static final class Factory implements d.a.h.a_2<WaterRecordBean> {
        @Override
        public Cursor<WaterRecordBean> a(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new WaterRecordBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
