package ua.midanor.b2b.core_ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * RecyclerView adapter over a plain list whose rows are one ViewBinding type. Subclasses give the
 * row layout and bind a row; the binding is made with the Binding class's static bind(View), found
 * from the subclass's second type argument.
 */
abstract class BaseBindingRvAdapter<T, Binding : ViewBinding> :
    RecyclerView.Adapter<BaseBindingRvAdapter.BindingViewHolder<Binding>>() {

    private val items = mutableListOf<T>()

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun onBindViewBinding(binding: Binding, position: Int)

    /** Replaces all items and redraws the list. */
    fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Binding> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return BindingViewHolder(bind(view))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Binding>, position: Int) {
        onBindViewBinding(holder.binding, position)
    }

    @Suppress("UNCHECKED_CAST")
    private fun bind(view: View): Binding {
        var type: Class<*> = javaClass
        while (type.superclass != BaseBindingRvAdapter::class.java) {
            type = type.superclass
        }
        val bindingClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        return bindingClass.getMethod("bind", View::class.java).invoke(null, view) as Binding
    }

    class BindingViewHolder<Binding : ViewBinding>(val binding: Binding) : RecyclerView.ViewHolder(binding.root)
}
