/*
 * Reports a click on an item view together with its list position.
 */
package wp.sp.problemcatcher.listener;

import android.view.View;

public interface RecyclerItemClickListener {
    void myClick(View v, int pos);
}
