// Stand-in for Groupie (com.xwray.groupie, not served by Maven Central here): the members this app
// calls. A GroupAdapter lists the items of its groups in order; a Section adds a header and a
// footer around its items; an ExpandableGroup shows its items only while expanded. Any change
// redraws the whole list.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One or more items in a list, in order. */
interface Group {
    fun items(): List<Item<*>>

    /** Called with the change listener when the group is added somewhere, so it can report edits. */
    fun onAdded(listener: () -> Unit)
}

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

abstract class Item<VH : GroupieViewHolder> : Group {
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(itemView: View): VH = GroupieViewHolder(itemView) as VH

    override fun items(): List<Item<*>> = listOf(this)

    override fun onAdded(listener: () -> Unit) {}
}

/** A group of other groups, shown one after another. */
abstract class NestedGroup : Group {
    protected val children = mutableListOf<Group>()
    private var listener: (() -> Unit)? = null

    open fun add(group: Group) {
        children.add(group)
        group.onAdded { notifyChanged() }
        notifyChanged()
    }

    override fun onAdded(listener: () -> Unit) {
        this.listener = listener
    }

    protected fun notifyChanged() {
        listener?.invoke()
    }
}

class Section : NestedGroup() {
    private var header: Group? = null
    private var footer: Group? = null

    fun setHeader(group: Group) {
        header = group
        notifyChanged()
    }

    fun setFooter(group: Group) {
        footer = group
        notifyChanged()
    }

    override fun items(): List<Item<*>> =
        listOfNotNull(header, *children.toTypedArray(), footer).flatMap { it.items() }
}

/** A header item that opens and closes the ExpandableGroup it heads. */
interface ExpandableItem {
    fun setExpandableGroup(onToggleListener: ExpandableGroup)
}

class ExpandableGroup(private val header: Group) : NestedGroup() {
    var isExpanded = false
        private set

    init {
        (header as ExpandableItem).setExpandableGroup(this)
    }

    fun onToggleExpanded() {
        isExpanded = !isExpanded
        notifyChanged()
    }

    override fun items(): List<Item<*>> =
        header.items() + if (isExpanded) children.flatMap { it.items() } else emptyList()
}

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val groups = mutableListOf<Group>()
    private var items: List<Item<*>> = emptyList()

    fun add(group: Group) {
        groups.add(group)
        group.onAdded { refresh() }
        refresh()
    }

    fun clear() {
        groups.clear()
        refresh()
    }

    private fun refresh() {
        items = groups.flatMap { it.items() }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    // The layout is the view type, so rows of one layout share view holders.
    override fun getItemViewType(position: Int): Int = items[position].getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = items.first { it.getLayout() == viewType } as Item<VH>
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return item.createViewHolder(itemView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (items[position] as Item<VH>).bind(holder, position)
    }
}
