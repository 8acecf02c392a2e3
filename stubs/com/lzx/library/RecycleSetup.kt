// Small working replacement for the RecyclerView setup DSL com.lzx.library (not served by any
// registry): `setup { dataSource(list); withLayoutManager { … }; adapter { addItem(layout) { … } } }`.
package com.lzx.library

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

fun <T> RecyclerView.setup(block: RecycleSetup<T>.() -> Unit): RecycleSetup<T> {
    val setup = RecycleSetup<T>(this)
    setup.block()
    setup.attach()
    return setup
}

/** Shows the list again (the same instance or a new one). */
fun <T> RecyclerView.submitList(list: List<T>) {
    @Suppress("UNCHECKED_CAST")
    (adapter as? SetupAdapter<T>)?.submit(list)
}

fun ViewHolder.setText(id: Int, text: CharSequence?) {
    findViewById<TextView>(id).text = text
}

class RecycleSetup<T>(val recyclerView: RecyclerView) {
    val context: Context get() = recyclerView.context
    internal var items: List<T> = ArrayList()
    internal var layoutManager: RecyclerView.LayoutManager? = null
    internal val adapter = SetupAdapter<T>()

    fun dataSource(list: List<T>) {
        items = list
    }

    fun withLayoutManager(block: RecycleSetup<T>.(RecyclerView) -> RecyclerView.LayoutManager) {
        layoutManager = block(recyclerView)
    }

    fun adapter(block: SetupAdapter<T>.() -> Unit) {
        adapter.block()
    }

    internal fun attach() {
        layoutManager?.let { recyclerView.layoutManager = it }
        adapter.submit(items)
        recyclerView.adapter = adapter
    }
}

/** One kind of row: its layout, which items it shows, and how it binds them. */
class ItemType<T>(val layoutId: Int) {
    internal var matches: (T?, Int) -> Boolean = { _, _ -> true }
    internal var binder: ViewHolder.(T?, Int, ViewHolder) -> Unit = { _, _, _ -> }

    fun isForViewType(block: (T?, Int) -> Boolean) {
        matches = block
    }

    fun bindViewHolder(block: ViewHolder.(T?, Int, ViewHolder) -> Unit) {
        binder = block
    }
}

fun <T> SetupAdapter<T>.addItem(layoutId: Int, block: ItemType<T>.() -> Unit) {
    types.add(ItemType<T>(layoutId).apply(block))
}

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun <V : View> findViewById(id: Int): V = itemView.findViewById(id)
}

class SetupAdapter<T> : RecyclerView.Adapter<ViewHolder>() {
    internal val types = ArrayList<ItemType<T>>()
    private var items: List<T> = ArrayList()

    internal fun submit(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        types.indexOfFirst { it.matches(items[position], position) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(types[viewType].layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        types[holder.itemViewType].binder(holder, items[position], position, holder)
    }

    override fun getItemCount(): Int = items.size
}
