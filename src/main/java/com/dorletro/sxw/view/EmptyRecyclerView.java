/*
 * Keeps a RecyclerView and a separate empty view in step. An observer on the current adapter
 * re-checks the item count after full changes, insertions and removals. Exactly one of the two is
 * visible: the empty view when there is no adapter or no items, the list otherwise.
 */
package com.dorletro.sxw.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/** RecyclerView that shows its empty view instead of itself while the adapter has no items. */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    /**
     * Only count-changing events are handled; range changes and moves keep the item count.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the outgoing adapter stops its later changes from toggling visibility
        // here.
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        // Run after the swap so visibility matches the new adapter at once. setEmptyView also
        // checks, so the two calls can come in either order.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        // With no empty view set, the list's own visibility is left untouched.
        if (emptyView == null) return;
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
