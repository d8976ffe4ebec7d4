/*
 * Adapter base that keeps the rows in mList and hands RecyclerView's create and bind calls
 * straight to commonCreateViewHolder and commonBindViewHolder. The item count always follows
 * whichever list was last set.
 */
package wp.sp.problemcatcher.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over mList; subclasses make and fill the rows.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList = new ArrayList<>();

    public CommonRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
        // The inflater is taken once from the constructor's context, for subclasses to inflate
        // rows with.
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws every row; a null list makes the
     * next getItemCount throw NullPointerException.
     */
    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder commonCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void commonBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return commonCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        commonBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
