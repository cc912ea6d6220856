package com.zalrivik.remind;

import a.a.a.a.a_2;

import android.app.Application;

import d.a.d_2;
import d.a.i.b_2;

import app.water.remind.record.item.WaterRecordEntityInfo;

import io.objectbox.BoxStore;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.Buffer;

public class App extends Application {
    public static App instance;
    public static BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //数据库模型: 实体 WaterRecordBean
        d_2 modelBuilder = new d_2();
        // Must match the entity's own pair below (1 and the same long).
        modelBuilder.c = 1;
        modelBuilder.d_4 = 6340009393422203975L;
        modelBuilder.e = 0;
        modelBuilder.f = 0L;
        modelBuilder.g = 0;
        modelBuilder.h = 0L;
        d_2.a_2 entityBuilder = modelBuilder.a("WaterRecordBean");
        entityBuilder.b();
        entityBuilder.d_4 = 1;
        entityBuilder.e = 6340009393422203975L;
        entityBuilder.b();
        // Must equal signTime's pair (4 and the same long). Adding a property means updating g and
        // h to the new one.
        entityBuilder.g = 4;
        entityBuilder.h = 365658976139287128L;
        entityBuilder.f = 1;
        d_2.b_2 idProperty = entityBuilder.a("id", 6);
        idProperty.a(1, 4624619791366287328L);
        idProperty.a(1);
        entityBuilder.a("time", 9).a(2, 8035604459580603807L);
        d_2.b_2 signTimeProperty = entityBuilder.a("signTime", 6);
        signTimeProperty.a(4, 365658976139287128L);
        signTimeProperty.a(4);
        entityBuilder.b();
        entityBuilder.a();
        // The entity table is written only after every property has been added.
        entityBuilder.j = true;
        //写入实体表
        int nameOffset = modelBuilder.a_5.a(entityBuilder.a_5);
        int propertiesOffset = modelBuilder.a(entityBuilder.b);
        int relationsOffset;
        // An offset of 0 stands for "no relations", so field 4 is skipped below.
        if (entityBuilder.c.isEmpty()) {
            relationsOffset = 0;
        } else {
            relationsOffset = modelBuilder.a(entityBuilder.c);
        }
        b_2.a(modelBuilder.a_5);
        modelBuilder.a_5.b(1, nameOffset, 0);
        modelBuilder.a_5.b(2, propertiesOffset, 0);
        if (relationsOffset != 0) {
            modelBuilder.a_5.b(4, relationsOffset, 0);
        }
        Integer entityId = entityBuilder.d_4;
        if (entityId != null && entityBuilder.e != null) {
            int idOffset = a_2.a(modelBuilder.a_5, entityId.intValue(), entityBuilder.e.longValue());
            modelBuilder.a_5.c(0, idOffset, 0);
        }
        Integer lastPropertyId = entityBuilder.g;
        if (lastPropertyId != null) {
            int idOffset = a_2.a(modelBuilder.a_5, lastPropertyId.intValue(), entityBuilder.h.longValue());
            modelBuilder.a_5.c(3, idOffset, 0);
        }
        Integer entityFlags = entityBuilder.f;
        if (entityFlags != null) {
            modelBuilder.a_5.a(5, (int) (long) entityFlags.intValue(), 0);
        }
        // The finished entity offset must be in modelBuilder.b before the entities vector is
        // written at 205.
        modelBuilder.b.add(Integer.valueOf(modelBuilder.a_5.a()));
        //写入模型表
        int modelNameOffset = modelBuilder.a_5.a("default");
        int entitiesOffset = modelBuilder.a(modelBuilder.b);
        d.a.i.a_2.a(modelBuilder.a_5);
        modelBuilder.a_5.b(1, modelNameOffset, 0);
        modelBuilder.a_5.a(0, (int) 2L, 0);
        c.b.b.a_2 versionBuffer = modelBuilder.a_5;
        versionBuffer.a(8, 0);
        versionBuffer.a(1L);
        versionBuffer.d[2] = versionBuffer.d();
        modelBuilder.a_5.b(3, entitiesOffset, 0);
        Integer lastEntityId = modelBuilder.c;
        if (lastEntityId != null) {
            int idOffset = a_2.a(modelBuilder.a_5, lastEntityId.intValue(), modelBuilder.d_4.longValue());
            modelBuilder.a_5.c(4, idOffset, 0);
        }
        Integer lastIndexId = modelBuilder.e;
        if (lastIndexId != null) {
            int idOffset = a_2.a(modelBuilder.a_5, lastIndexId.intValue(), modelBuilder.f.longValue());
            modelBuilder.a_5.c(5, idOffset, 0);
        }
        Integer lastRelationId = modelBuilder.g;
        if (lastRelationId != null) {
            int idOffset = a_2.a(modelBuilder.a_5, lastRelationId.intValue(), modelBuilder.h.longValue());
            modelBuilder.a_5.c(7, idOffset, 0);
        }
        // Every model field has to be written before this call closes the table.
        int modelOffset = modelBuilder.a_5.a();
        c.b.b.a_2 finishBuffer = modelBuilder.a_5;
        // Finishing sets g. Reading the bytes below throws AssertionError without it.
        finishBuffer.a(finishBuffer.c_4, 4);
        finishBuffer.b(modelOffset);
        ((Buffer) finishBuffer.a).position(finishBuffer.b);
        finishBuffer.g = true;
        //导出模型字节
        c.b.b.a_2 outputBuffer = modelBuilder.a_5;
        int start = outputBuffer.b;
        // FlatBuffers fills its buffer from the end backwards, so the data runs from position b to
        // capacity. Example: capacity 1024 with b at 700 gives 324 bytes.
        int length = outputBuffer.a.capacity() - outputBuffer.b;
        if (!outputBuffer.g) {
            throw new AssertionError("FlatBuffers: you can only access the serialized buffer after it has been finished by FlatBufferBuilder.finish().");
        }
        byte[] model = new byte[length];
        ((Buffer) outputBuffer.a).position(start);
        outputBuffer.a.get(model);
        d.a.b_2 storeBuilder = new d.a.b_2(model);
        WaterRecordEntityInfo entityInfo = WaterRecordEntityInfo.instance;
        storeBuilder.m.add(entityInfo);
        Object context;
        try {
            // Reflection failures are wrapped in a RuntimeException, so app start fails at once.
            context = getClass().getMethod("getApplicationContext").invoke(this);
        } catch (Exception e) {
            throw new RuntimeException("context must be a valid Android Context", e);
        }
        storeBuilder.c = context;
        //数据库目录: files/objectbox
        File filesDir;
        try {
            Method method = getClass().getMethod("getFilesDir");
            filesDir = (File) method.invoke(this);
            if (filesDir == null) {
                System.err.println("getFilesDir() returned null - retrying once...");
                // Retried exactly once. A second null is rejected at 268.
                filesDir = (File) method.invoke(this);
            }
        } catch (Exception e) {
            throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)",
                    e);
        }
        if (filesDir == null) {
            throw new IllegalStateException("Android files dir is null");
        }
        if (!filesDir.exists()) {
            throw new IllegalStateException("Android files dir does not exist");
        }
        File baseDir = new File(filesDir, "objectbox");
        if (!baseDir.exists()) {
            // The mkdir result is ignored. Success is checked through exists() instead.
            baseDir.mkdir();
            if (!baseDir.exists()) {
                throw new RuntimeException("Could not init Android base dir at " + baseDir.getAbsolutePath());
            }
        }
        // Also catches a plain file already sitting at files/objectbox.
        if (!baseDir.isDirectory()) {
            throw new RuntimeException("Android base dir is not a dir: " + baseDir.getAbsolutePath());
        }
        storeBuilder.e = baseDir;
        // When b is unset, it is built as a child of baseDir, named from f.
        if (storeBuilder.b == null) {
            storeBuilder.f = d.a.b_2.a(storeBuilder.f);
            File base = storeBuilder.e;
            String name = d.a.b_2.a(storeBuilder.f);
            storeBuilder.b = base != null ? new File(base, name) : new File(name);
        }
        boxStore = new BoxStore(storeBuilder);
    }
}
