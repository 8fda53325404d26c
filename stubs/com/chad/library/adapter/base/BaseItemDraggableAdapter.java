// Stand-in for BaseRecyclerViewAdapterHelper's BaseItemDraggableAdapter (no registry serves it):
// rows can be dragged by a toggle view to reorder the data.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * While drag is enabled, a long press (or a touch) on a row's toggle view starts an ItemTouchHelper
 * drag; each move reorders the data.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private ItemTouchHelper itemTouchHelper;
    private int toggleViewId;
    private boolean dragOnLongPress;
    private boolean dragEnabled;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void enableDragItem(ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPress) {
        this.itemTouchHelper = itemTouchHelper;
        this.toggleViewId = toggleViewId;
        this.dragOnLongPress = dragOnLongPress;
        dragEnabled = true;
    }

    public void disableDragItem() {
        dragEnabled = false;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        super.onBindViewHolder(holder, position);
        View toggle = itemTouchHelper == null ? null : holder.itemView.findViewById(toggleViewId);
        if (toggle != null) {
            toggle.setOnLongClickListener(v -> dragEnabled && dragOnLongPress && startDrag(holder));
            toggle.setOnTouchListener((v, e) -> dragEnabled && !dragOnLongPress
                    && e.getActionMasked() == MotionEvent.ACTION_DOWN && startDrag(holder));
        }
    }

    private boolean startDrag(K holder) {
        itemTouchHelper.startDrag(holder);
        return true;
    }

    /** Moves the dragged row's item to the target's place. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        getData().add(to, getData().remove(from));
        notifyItemMoved(from, to);
    }
}
