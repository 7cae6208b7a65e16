package com.opentable.rallanix.data.preferences

import com.opentable.rallanix.lib.storage.DataStore
import timber.log.Timber

/**
 * Performs a migration from one DataStore into another DataStore.
 *
 * <p>This method will read the value from the old DataStore and write the value to the new DataStore.&nbsp; An important thing to note is that the value stored in the destination DataStore will NEVER be deleted if
 * the source DataStore is deleted.</p>
 *
 * <p>When this class is set up on top of normal DataStores, it will take all of the data from the Source DataStore (src) and put it into the Destination DataStore (target).  The data will only be moved when
 * [getValue] is called.  Additionally, only one read will be made to [source].&nbsp; If multiple reads need to be done, make sure that [destination] is used.</p>
 *
 * <p>[save] will save data directly to the [destination] DataStore.&nbsp; If the data has not been migrated before, the [source] will be deleted when [save] is called.&nbsp; This prevents old data from
 * reappearing.</p>
 *
 * @property source The source DataStore.&nbsp; Its value is read at most once.&nbsp; The result may be null.&nbsp; Once the migration has run, it will be
 * deleted.
 * @property destination The destination DataStore.&nbsp; All reads and writes go to this DataStore.
 */
class DataStoreMigrator<T>(
    private val source: DataStore<T>,
    private val destination: DataStore<T>
) : DataStore<T> {

    /**
     * Indicates if this object is migrated
     *
     */
    private var isMigrated = false

    override fun save(value: T) = synchronized(this) {
        // Clears the source so an old value can't reappear. isMigrated stays false, so the next
        // read still runs migrate, which then finds the destination set.
        if (!isMigrated)
            source.clear()

        destination.save(value)
    }

    override fun getValue(): T? {
        // Must run before reading the destination, or an unmigrated source value would be missed.
        migrate()
        return destination.getValue()
    }

    override fun clear() {
        if (!isMigrated)
            source.clear()

        destination.clear()
        // Both stores are now empty, so later reads must not consult the source.
        isMigrated = true
    }

    /**
     * Performs the migration from source to destination.
     *
     */
    private fun migrate() {
        // Once migrated, reads skip the lock and go straight to the destination.
        if (isMigrated)
            return

        synchronized(this) {
            // A value already in the destination wins; the source value is discarded unread.
            if (!destination.isSet()) {
                // We only try to call getValue() if the destination is NOT set
                try {
                    source.getValue()?.let {
                        destination.save(it)
                    }
                } catch (ex: Throwable) {
                    // A read failure is logged only. The source is still cleared and marked
                    // migrated, so the value is dropped rather than retried on every read.
                    Timber.e(
                        ex,
                        "Exception thrown reading value from source.  Value will not be migrated."
                    )
                }
                // Cleared whether or not a value was found, so the source is read at most once.
                source.clear()
                isMigrated = true
            } else {
                source.clear()
                isMigrated = true
            }
        }

    }
}
