// Stand-in for androidx.work.impl.WorkDatabase (WorkManager's own database; the app only passes it along).
package androidx.work.impl;

/**
 * Empty, unlike the Room database.
 */
public abstract class WorkDatabase {
}
