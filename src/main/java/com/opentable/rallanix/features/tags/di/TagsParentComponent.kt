/*
 * Empty marker interface that TagsComponent lists as a component dependency.
 */
package com.opentable.rallanix.features.tags.di

interface TagsParentComponent
