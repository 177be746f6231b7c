/*
 * Lays out a reel as a plain LinearLayoutManager, but its smooth scroll uses a
 * LinearSmoothScroller whose pace comes from ViewConstant.speed rather than the screen density.
 */
package com.lorvoria.uso.qfine.game;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvoria.uso.qfine.app.ViewConstant;

/**
 * A reel's layout: its smooth scroll runs at {@link ViewConstant#speed} milliseconds a pixel.
 */
public class GameRecyclerLayoutManager extends LinearLayoutManager {

    public GameRecyclerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, with displayMetrics ignored: the linear part of a scroll
                // lasts about the distance times this, so at 2 a 300-pixel run would take some 600
                // ms before it slows onto the target.
                return ViewConstant.speed;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
