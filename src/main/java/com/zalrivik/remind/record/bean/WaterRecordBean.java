/*
 * ObjectBox-stored record with a time string and sign time defaulting to -1.
 */
package com.zalrivik.remind.record.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class WaterRecordBean {

    @Id
    public long id;
    public String time = "";
    public long signTime = -1;
}
