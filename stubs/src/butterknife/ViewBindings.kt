// Stand-in for the copy-in view binding library (kotterknife, package butterknife): lazy view
// look-ups for RecyclerView.ViewHolder and Fragment receivers, written from the callers.
package butterknife

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A view that must be in the holder's item view. */
fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
        Lazy { holder, property ->
            @Suppress("UNCHECKED_CAST")
            holder.itemView.findViewById<View>(id) as V?
                    ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        }

/** A view typed as the property says: null when the holder's item view lacks it and V is nullable. */
fun <V : View?> RecyclerView.ViewHolder.findView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
        Lazy { holder, _ ->
            @Suppress("UNCHECKED_CAST")
            holder.itemView.findViewById<View>(id) as V
        }

/** A view of the fragment's view, typed as the property says. */
fun <V : View?> Fragment.findView(id: Int): ReadOnlyProperty<Fragment, V> =
        Lazy { fragment, _ ->
            @Suppress("UNCHECKED_CAST")
            fragment.view?.findViewById<View>(id) as V
        }

private class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private object EMPTY

    private var value: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }
}
