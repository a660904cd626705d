/*
 * Stand-in for the app's renamed copy of WorkManager's database (androidx.work.impl.WorkDatabase). The served
 * work-runtime has no rM24HidFbhjyts8, so only that member, the one WorkDatabaseCleaner calls, is declared here.
 */
package androidx.work.impl;

/**
 * WorkManager's database, reduced to the one member the app calls.
 */
public abstract class WorkDatabase {
    public abstract void rM24HidFbhjyts8();
}
