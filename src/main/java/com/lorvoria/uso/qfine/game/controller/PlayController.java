package com.lorvoria.uso.qfine.game.controller;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lorvoria.uso.qfine.app.WaspActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's state: a roll, auto play, the music, and the win of each spin. Five reels of three
 * rows: a row wins where its first three or more reels, from the left, show one symbol.
 */
public class PlayController {

    private static final int REELS = 5;

    private static final int ROWS = 3;

    public boolean isRolling = false;

    public boolean isAuto = false;

    public MediaController mediaController;

    private final WaspActivity activity;

    private final List<ImageView> marked = new ArrayList<>();

    public PlayController(WaspActivity activity) {
        this.activity = activity;
        this.mediaController = new MediaController(activity);
    }

    public boolean canStart() {
        if (isRolling) {
            return false;
        }
        isRolling = true;
        for (ImageView view : marked) {
            view.setBackground(null);
        }
        marked.clear();
        return true;
    }

    public void autoPlay() {
        isAuto = !isAuto;
    }

    /**
     * Takes the symbols of all reels, three a reel from the top row down, marks the winning ones
     * and hands the game back after a short pause.
     */
    public void find(List<ImageView> items) {
        for (int row = 0; row < ROWS; row++) {
            Object symbol = items.get(row).getTag();
            int count = 1;
            while (count < REELS && symbol.equals(items.get(count * ROWS + row).getTag())) {
                count++;
            }
            if (count >= 3) {
                for (int reel = 0; reel < count; reel++) {
                    ImageView view = items.get(reel * ROWS + row);
                    view.setBackgroundColor(Color.WHITE);
                    marked.add(view);
                }
            }
        }

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.reset();
            }
        }, 1000);
    }

    public void reset() {
        isRolling = false;
    }
}
