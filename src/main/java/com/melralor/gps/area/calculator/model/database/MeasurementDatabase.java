/*
 * Abstract Room database that exposes one DAO accessor, plus a public static field able to hold an
 * instance.
 */
package com.melralor.gps.area.calculator.model.database;

import androidx.room.RoomDatabase;

import dao.MeasurementDao;

public abstract class MeasurementDatabase extends RoomDatabase {
    public static MeasurementDatabase instance;

    public abstract MeasurementDao getMeasurementDao();
}
