/*
 * Turns a horizontal RecyclerView into a card carousel. A PagerSnapHelper settles one card at a
 * time, and a scroll listener scales each visible card by its distance from the centre. The same
 * listener also scrolls once to the chosen position, using mPending as a one-shot flag that
 * setCurrentItemPos rearms. The scroll needs a LinearLayoutManager on the RecyclerView.
 */
package com.dorletro.sxw.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal card carousel: snaps one card to the centre, shrinks the cards beside it, and
 * centres the card at the current position once the first cards are laid out.
 */
public class CardScaleHelper {
    /**
     * A card one full card-width or more from the centre is drawn at 90% size.
     */
    private static final float SIDE_SCALE = 0.9f;
    private int mCurrentItemPos;
    /**
     * Starts true, so the first usable scroll callback centres mCurrentItemPos, which defaults to
     * 0.
     */
    private boolean mPending = true;

    public void setCurrentItemPos(int currentItemPos) {
        mCurrentItemPos = currentItemPos;
        mPending = true;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView rv, int dx, int dy) {
                final View first = rv.getChildAt(0);
                // RecyclerView also reports onScrolled after a layout pass, so this runs once the
                // first cards exist. It waits until the adapter has the position, and clears the
                // flag so it fires only once.
                if (mPending && first != null && rv.getAdapter().getItemCount() > mCurrentItemPos) {
                    mPending = false;
                    // Posting defers the scroll until after the current layout or scroll callback.
                    // The offset (rv width − card width)/2 centres the card: 1080 and 900 give 90.
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(
                                    mCurrentItemPos, (rv.getWidth() - first.getWidth()) / 2);
                        }
                    });
                }
                float center = rv.getWidth() / 2f;
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View card = rv.getChildAt(i);
                    // Distance of the card's centre from the view's centre, in card widths. max(1,
                    // …) avoids dividing by zero for a card not yet measured.
                    float off = Math.abs((card.getLeft() + card.getRight()) / 2f - center) / Math.max(1, card.getWidth());
                    // Example: a centred card scales by 1.0, one half a width away by 0.95, and
                    // one a width or more away by 0.9.
                    float scale = 1 - Math.min(1f, off) * (1 - SIDE_SCALE);
                    card.setScaleX(scale);
                    card.setScaleY(scale);
                }
            }
        });
    }
}
