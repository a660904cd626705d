/*
 * Constructing one makes a single call on the given work database.
 */
package app.base;

import androidx.work.impl.WorkDatabase;

public class WorkDatabaseCleaner {
    public WorkDatabaseCleaner(WorkDatabase db, TimeLimits timeLimits, WorkCleaner cleaner) {
        db.rM24HidFbhjyts8();
    }
}
