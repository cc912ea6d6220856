/*
 * Lets ObjectBox read and write WaterRecordBean entities. put sends the time string and sign time
 * to the store in one native collect call, keyed by property ids from WaterRecordEntityInfo, and
 * then stores the returned id back on the entity. Factory builds one of these cursors for the
 * store within a given transaction.
 */
package com.zalrivik.remind.record.bean;

import app.water.remind.record.item.WaterRecordEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class  WaterRecordBeanCursor extends Cursor<WaterRecordBean> {
    /**
     * Property ids are read once from the entity info so put can name each field it writes.
     */
    public final static int idTime =  WaterRecordEntityInfo .timeProperty. id;
    public final static int idSignTime =  WaterRecordEntityInfo .signTimeProperty. id;

    public WaterRecordBeanCursor (Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WaterRecordEntityInfo.instance, boxStore);
    }

    @Override
    public final long getId(WaterRecordBean entity) {
        return WaterRecordEntityInfo.idGetter.getId(entity);
    }

    @Override
    public final long put(WaterRecordBean entity) {

        String time = entity.time;
        // A null time gets property id 0, so no string value is written for it.
        int __id1 = time != null ? idTime : 0;
        long id = collect313311(cursor, entity.id, 3, __id1, time, 0, null, 0, null, 0, null, idSignTime, entity.signTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The id returned by the store is written back so the caller's object holds its stored id.
        entity.id = id;

    
        return id;
    }

    public static final class Factory implements CursorFactory<WaterRecordBean> {
        @Override
        public Cursor<WaterRecordBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new WaterRecordBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
