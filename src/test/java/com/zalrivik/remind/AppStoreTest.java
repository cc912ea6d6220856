/*
 * Checks that a signed hour survives reopening the ObjectBox store over the same app files. The
 * test signs hour 8 through the repository and keeps its time key. It then closes the App's static
 * store, reruns App.onCreate and queries the new store by that key.
 */
package com.zalrivik.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.water.remind.record.RecordRepository;
import app.water.remind.record.item.WaterRecordEntityInfo;

import com.zalrivik.remind.record.bean.WaterRecordBean;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStoreTest {

    @Test
    public void aSignedHourStaysForANewAppOnTheSameFiles() {
        TestState.reset();
        App app = (App) RuntimeEnvironment.getApplication();
        // The app keeps its store in an objectbox directory under the files dir, which is what the
        // reopened store reads.
        assertTrue(new File(app.getFilesDir(), "objectbox").isDirectory());
        RecordRepository repository = RecordRepository.RepositoryHolder.instance;
        repository.saveRecord(8);
        String key = repository.recordBox.getAll().get(0).time;

        BoxStore first = App.boxStore;
        // Closing first frees the directory for the store that onCreate opens, so the record found
        // afterwards must come from what was written to disk.
        first.close();
        app.onCreate();
        List<WaterRecordBean> records = App.boxStore.boxFor(WaterRecordBean.class).query()
                .equal(WaterRecordEntityInfo.timeProperty, key, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build().find();
        assertEquals(1, records.size());
        // A positive signTime shows that the sign moment was stored along with the key.
        assertTrue(records.get(0).signTime > 0);
    }
}
