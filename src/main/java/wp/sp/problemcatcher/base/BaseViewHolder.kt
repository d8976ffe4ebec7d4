/*
 * Row holder that keeps a layout binding and uses its root view as the row.
 */
package wp.sp.problemcatcher.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<VDB : ViewDataBinding>(val binding: VDB) : RecyclerView.ViewHolder(binding.root)
