/*
 * Holds a tag's ID, category and label IDs, target list and numeric sequence.
 */
package com.opentable.rallanix.lib.dto.tag

data class GlobalTagDTO (val TagId: String,
                         val CategoryId: String,
                         val LabelId: String,
                         val AppliesTo: List<String>,
                         val SequenceId: Long)
