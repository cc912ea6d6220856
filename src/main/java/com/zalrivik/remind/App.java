/*
 * Builds the ObjectBox model by hand when the application starts, then opens the database that the
 * rest of the app reaches through the static fields. The model holds one entity, WaterRecordBean,
 * with the properties id, time and signTime, each given an id and a uid, and WaterRecordEntityInfo
 * is registered against it. The files directory is looked up by reflection, an objectbox folder is
 * created inside it, and the built BoxStore goes into boxStore, so that field is set only once
 * onCreate has finished.
 */
package com.zalrivik.remind;

import android.app.Application;

import app.water.remind.record.item.WaterRecordEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import java.io.File;
import java.lang.reflect.Method;

public class App extends Application {
    public static App instance;
    public static BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //数据库模型: 实体 WaterRecordBean
        ModelBuilder modelBuilder = new ModelBuilder();
        // The entity id and uid given here must be the same pair passed to entityBuilder.id below.
        modelBuilder.lastEntityId(1, 6340009393422203975L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WaterRecordBean");
        entityBuilder.id(1, 6340009393422203975L);
        // Must equal signTime's pair (4 and the same long). Adding a property means updating it
        // to the new one.
        entityBuilder.lastPropertyId(4, 365658976139287128L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder idProperty = entityBuilder.property("id", 6);
        idProperty.id(1, 4624619791366287328L);
        idProperty.flags(1);
        entityBuilder.property("time", 9).id(2, 8035604459580603807L);
        ModelBuilder.PropertyBuilder signTimeProperty = entityBuilder.property("signTime", 6);
        signTimeProperty.id(4, 365658976139287128L);
        signTimeProperty.flags(4);
        // The entity table is written only after every property has been added.
        //写入实体表
        entityBuilder.entityDone();
        //写入模型表
        // Every model field has to be written before this call closes the table.
        //导出模型字节
        BoxStoreBuilder storeBuilder = new BoxStoreBuilder(modelBuilder.build());
        // Registers the entity info for the same WaterRecordBean entity, so its property layout
        // has to agree with the model built above.
        WaterRecordEntityInfo entityInfo = WaterRecordEntityInfo.instance;
        storeBuilder.entity(entityInfo);
        Object context;
        try {
            // Any failure of the reflective call is rethrown as a RuntimeException, which stops
            // application startup.
            context = getClass().getMethod("getApplicationContext").invoke(this);
        } catch (Exception e) {
            throw new RuntimeException("context must be a valid Android Context", e);
        }
        storeBuilder.androidContext(context);
        //数据库目录: files/objectbox
        File filesDir;
        try {
            Method method = getClass().getMethod("getFilesDir");
            filesDir = (File) method.invoke(this);
            if (filesDir == null) {
                System.err.println("getFilesDir() returned null - retrying once...");
                // Retried exactly once. A second null is rejected below.
                filesDir = (File) method.invoke(this);
            }
        } catch (Exception e) {
            throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)",
                    e);
        }
        // Reached when both calls returned null.
        if (filesDir == null) {
            throw new IllegalStateException("Android files dir is null");
        }
        if (!filesDir.exists()) {
            throw new IllegalStateException("Android files dir does not exist");
        }
        // mkdir creates only this last level; its parent filesDir was checked to exist just above.
        File baseDir = new File(filesDir, "objectbox");
        if (!baseDir.exists()) {
            baseDir.mkdir();
            // The result of mkdir is not used, so existence is checked again instead.
            if (!baseDir.exists()) {
                throw new RuntimeException("Could not init Android base dir at " + baseDir.getAbsolutePath());
            }
        }
        // Catches a plain file already sitting at this path, which the exists checks alone would
        // accept.
        if (!baseDir.isDirectory()) {
            throw new RuntimeException("Android base dir is not a dir: " + baseDir.getAbsolutePath());
        }
        storeBuilder.baseDirectory(baseDir);
        // Opens the store; every builder call above has to come before this one.
        boxStore = storeBuilder.build();
    }
}
