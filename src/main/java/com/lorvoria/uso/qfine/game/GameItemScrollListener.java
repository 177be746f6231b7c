package com.lorvoria.uso.qfine.game;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * When its reel comes to rest, hands on the three symbols that show at the reel's position,
 * from the top row down.
 */
public class GameItemScrollListener extends RecyclerView.OnScrollListener {

    private final ScrollStopListener stopListener;

    public GameItemScrollListener(ScrollStopListener stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int position = stopListener.getPosition();
        List<ImageView> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add((ImageView) layoutManager.findViewByPosition(position - i));
        }
        stopListener.scrollStop(list);
    }

    public interface ScrollStopListener {
        int getPosition();

        void scrollStop(List<ImageView> list);
    }
}
