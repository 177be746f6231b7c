/*
 * Holds one looping MediaPlayer for R.raw.game_music. gameResume starts or continues it, gamePause
 * keeps its place, and gameDestroy releases it, after which the player can't be used again.
 */
package com.lorvoria.uso.qfine.game.controller;

import android.content.Context;
import android.media.MediaPlayer;

import com.lorvoria.uso.qfine.R;

/**
 * The game's music: loops while the game is resumed.
 */
public class MediaController {

    private final MediaPlayer mediaPlayer;

    public MediaController(Context context) {
        mediaPlayer = MediaPlayer.create(context, R.raw.game_music);
        mediaPlayer.setLooping(true);
    }

    public void gameResume() {
        mediaPlayer.start();
    }

    public void gamePause() {
        mediaPlayer.pause();
    }

    public void gameDestroy() {
        mediaPlayer.release();
    }
}
