/*
 * RecyclerView adapter base that diffs lists with the given callback and inflates every row from
 * one layout through data binding. It hands each row's binding, item, position and view model to
 * the subclass.
 */
package wp.sp.problemcatcher.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseAdapter<E, VDB : ViewDataBinding, VM : BaseRecycleViewModel<E>>(private val viewModel: VM, diffCallback: DiffUtil.ItemCallback<E>) :
    ListAdapter<E, BaseViewHolder<out VDB>>(diffCallback) {

    init {
        // Only the list held at construction is submitted here; later changes reach the adapter
        // only through another submitList call.
        submitList(viewModel.items.value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<out VDB> {
        val binding = DataBindingUtil.inflate<VDB>(LayoutInflater.from(parent.context), getItemLayoutRes(), parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<out VDB>, position: Int) {
        val binding = holder.binding
        doBindViewHolder(binding, getItem(position), position, viewModel)
        // Applies the bindings now rather than on the next frame, so the row is measured with its
        // new data.
        binding.executePendingBindings()
    }

    @LayoutRes
    abstract fun getItemLayoutRes(): Int

    abstract fun doBindViewHolder(binding: VDB, item: E, position: Int, viewModel: VM)
}
