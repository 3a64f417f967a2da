/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper, with swiping off. As a
 * dragged row passes another row of the same view type, both adapter positions go to the
 * onMoveAndSwipedListener, which must reorder the data itself. When the drag ends, the adapter is
 * refreshed.
 */
package com.telnelio.bnyc.bnycaitianbao.modle.tianbao.util;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DragRvItemTouchHelper extends ItemTouchHelper.Callback {
    onMoveAndSwipedListener swipedListener;

    public interface onMoveAndSwipedListener {
        boolean onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);
    }


    public DragRvItemTouchHelper(onMoveAndSwipedListener swipedListener) {
        this.swipedListener = swipedListener;

    }


    public interface onStartDragListener {
        void startDrag(RecyclerView.ViewHolder viewHolder);
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // GridLayoutManager extends LinearLayoutManager, so grids also take this branch and drag
        // only vertically, while other managers drag in all four directions. Swipe flags are 0 in
        // both branches, so onSwiped is never reached.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows of different view types never swap. The listener's result is ignored and true is
        // returned.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        //拖动时交换数据
        swipedListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * A drag has ended. The rows are rebound after the current layout, so numbers taken from the
     * bind position catch up with the new order. The drag handles never see the finger lift.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        recyclerView.post(() -> recyclerView.getAdapter().notifyDataSetChanged());
    }


    /**
     * With long-press dragging off, a drag starts only when code calls ItemTouchHelper.startDrag.
     */
    @Override
    public boolean isLongPressDragEnabled() {

        return false;
    }


}
