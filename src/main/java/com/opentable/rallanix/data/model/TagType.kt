/*
 * Tag kinds: guest, visit or automatically applied tags.
 */
package com.opentable.rallanix.data.model

enum class TagType { Guest, Visit, AutoTag }
