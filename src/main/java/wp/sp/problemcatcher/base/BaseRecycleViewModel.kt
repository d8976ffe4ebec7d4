/*
 * Holds a RecyclerView list as LiveData that starts empty. notifyItem replaces the list, and null
 * or empty input becomes an empty list.
 */
package wp.sp.problemcatcher.base

import androidx.lifecycle.MutableLiveData

open class BaseRecycleViewModel<E> : BaseViewModel() {

    val isEmpty: MutableLiveData<Boolean> = MutableLiveData(true)

    protected val _items: MutableLiveData<List<E>> = MutableLiveData<List<E>>().apply { value = mutableListOf() }

    val items: MutableLiveData<List<E>> = _items

    fun notifyItem(rows: List<E>?) {
        if (rows.isNullOrEmpty()) {
            _items.value = emptyList()
        } else {
            //实际可用数据
            _items.value = rows
        }
    }
}
