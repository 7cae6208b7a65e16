/*
 * Checks DataStoreMigrator against two in-memory stores. The first read copies the source value
 * into the destination, and later reads come from the destination alone. A destination that
 * already holds a value wins without the source being read. Save and clear leave the source empty.
 * A source that throws on read gives null.
 */
package com.opentable.rallanix.data.preferences

import com.opentable.rallanix.lib.storage.DataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DataStoreMigratorTest {
    /**
     * failRead makes getValue throw, to check that an unreadable source does not fail the read.
     */
    private class MemoryStore(var stored: String? = null, val failRead: Boolean = false) : DataStore<String> {
        /**
         * Counts getValue calls, showing whether and how often the migrator reads the source.
         */
        var reads = 0
        override fun save(value: String) { stored = value }
        override fun getValue(): String? {
            reads++
            if (failRead) throw IllegalStateException("unreadable")
            return stored
        }
        override fun isSet(): Boolean = stored != null
        override fun clear() { stored = null }
    }

    @Test
    fun sourceValueMovesOnceAndDestinationWins() {
        val source = MemoryStore("old")
        val destination = MemoryStore()
        val migrator = DataStoreMigrator(source, destination)

        assertEquals("old", migrator.getValue())
        assertEquals("old", destination.stored)
        source.stored = "changed later"
        assertEquals("old", migrator.getValue())
        // Two migrator reads made one source read, because the second was answered from the
        // destination.
        assertEquals(1, source.reads)

        // A destination that already holds a value is kept; the source is never read.
        val unread = MemoryStore("stale")
        assertEquals("new", DataStoreMigrator(unread, MemoryStore("new")).getValue())
        assertEquals(0, unread.reads)
    }

    @Test
    fun saveAndClearEmptyTheSourceSoOldDataCannotReappear() {
        val source = MemoryStore("old")
        val destination = MemoryStore()
        // Saving writes the destination and empties the source in the same call.
        DataStoreMigrator(source, destination).save("fresh")
        assertNull(source.stored)
        assertEquals("fresh", destination.stored)

        val cleared = DataStoreMigrator(MemoryStore("old"), MemoryStore("kept"))
        cleared.clear()
        // Clearing removes both the source's old value and the destination's kept value, so the
        // read returns null.
        assertNull(cleared.getValue())

        // An unreadable source is given up rather than failing the read.
        assertNull(DataStoreMigrator(MemoryStore(failRead = true), MemoryStore()).getValue())
    }
}
