/*
 * Lets an implementer hand out the TagsParentComponent that TagsComponent's factory needs.
 */
package com.opentable.rallanix.features.tags.di

interface TagsParentComponentProvider {
    fun tagsParentComponent(): TagsParentComponent
}
