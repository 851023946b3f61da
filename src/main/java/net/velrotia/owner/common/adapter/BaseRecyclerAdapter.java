/*
 * A generic single-layout RecyclerView adapter. onCreateViewHolder inflates layoutId into a
 * RecyclerViewHolder, and onBindViewHolder passes that row's item to the subclass's convert, then
 * attaches or clears the row click handler. The caller's list is kept by reference, and a null
 * list shows zero rows. RecyclerViewHolder caches view lookups per id, so convert can fetch
 * children cheaply on every rebind.
 */
package net.velrotia.owner.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 的通用适配器：每一行都用同一个布局，子类只需在 convert 中填充数据。
 * 适配器直接持有传入的列表，调用方改动列表后调用 refresh() 即可刷新。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.RecyclerViewHolder> {

    protected final Context context;
    protected final List<T> data;
    private final int layoutId;
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 把第 position 行的数据填到 holder 的视图上
     */
    protected abstract void convert(RecyclerViewHolder holder, T item, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the layout's LayoutParams while leaving
        // RecyclerView to add the row itself.
        View itemView = inflater.inflate(layoutId, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        convert(holder, data.get(position), position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取点击时的位置，行被移动过也能对上
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(v, current);
                    }
                }
            });
        } else {
            // Holders are recycled, so without clearing here a row first bound while a listener
            // was set would keep its old click handler.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 列表内容变化后重绘全部行
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 只对之后绑定的行生效，所以应在设置适配器之后、数据显示之前调用
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // Rebinding the visible rows makes them pick up or drop the new listener.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 缓存按 id 找到的子视图，同一个 id 只查找一次
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> views = new SparseArray<>();

        public RecyclerViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                // A missing id caches null. Because null counts as not cached, the next call
                // repeats the lookup.
                views.put(viewId, view);
            }
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException at the caller's assignment.
            return (V) view;
        }
    }
}
