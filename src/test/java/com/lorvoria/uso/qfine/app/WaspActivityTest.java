/*
 * Plays WaspActivity's slot game with Robolectric's main looper advanced by hand; setUp lets any
 * media play and captures the MediaPlayer the game creates. The cases cover a spin where every
 * symbol matches, auto play switched off mid-spin, music following pause, and
 * PlayController.find's left-to-right rule on a hand-built grid.
 */
package com.lorvoria.uso.qfine.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvoria.uso.qfine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WaspActivityTest {

    private static final int[] REELS = {R.id.game_view_row_1, R.id.game_view_row_2, R.id.game_view_row_3,
            R.id.game_view_row_4, R.id.game_view_row_5};

    /**
     * ViewConstant.random is static. This field keeps the original, read before any test swaps it,
     * and restoreRandom puts it back so a rigged Random can't reach later tests.
     */
    private final Random random = ViewConstant.random;

    private MediaPlayer music;

    private ActivityController<WaspActivity> controller;

    private WaspActivity activity;

    @Before
    public void setUp() {
        Host.playAnyMedia();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> music = player);
        controller = Robolectric.buildActivity(WaspActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void restoreRandom() {
        ViewConstant.random = random;
    }

    /** Lets the game's clock run until the reels reach the state, ten seconds at most. */
    private void playUntil(BooleanSupplier state) {
        for (int i = 0; i < 100 && !state.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(state.getAsBoolean());
    }

    @Test
    public void spinRollsEveryReelAndMarksTheWinOfAllFifteen() {
        // With nextInt always 0 every drawn symbol is the same, so the test expects all three rows
        // of all five reels to win.
        ViewConstant.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        Button spin = activity.findViewById(R.id.game_spin_box);

        spin.performClick();
        assertTrue(activity.playController.isRolling);
        assertFalse(spin.isClickable());
        // A second press while rolling does nothing, so position is 20 after this one spin.
        spin.performClick();
        assertEquals(20, activity.position);

        playUntil(() -> !activity.playController.isRolling);
        assertTrue(spin.isClickable());
        assertTrue(activity.findViewById(R.id.game_auto_spin_box).isClickable());
        for (int reel : REELS) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) activity.findViewById(reel)).getLayoutManager();
            for (int row = 0; row < 3; row++) {
                // Positions 20, 19 and 18 are the top, middle and bottom rows
                // GameItemScrollListener reads when the reel stops; each got a background when it
                // was marked.
                assertNotNull(layoutManager.findViewByPosition(20 - row).getBackground());
            }
        }
    }

    @Test
    public void autoSpinsUntilPressedAgainDuringASpin() {
        Button auto = activity.findViewById(R.id.game_auto_spin_box);

        auto.performClick();
        assertTrue(activity.playController.isAuto);
        playUntil(() -> activity.position == 40);
        assertTrue(activity.playController.isRolling);

        // Turning auto off during the second spin lets that spin finish. Five more seconds start
        // no third spin, so position stays 40.
        auto.performClick();
        playUntil(() -> !activity.playController.isRolling);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(activity.playController.isRolling);
        assertEquals(40, activity.position);
    }

    @Test
    public void musicPlaysWhileTheGameIsResumed() {
        // setup resumes the activity, which starts the music, and pausing it stops the music.
        assertTrue(music.isPlaying());
        controller.pause();
        assertFalse(music.isPlaying());
    }

    @Test
    public void aRowWinsOnlyFromTheLeft() {
        // Row 0 runs 1, 1, 1 before a 2, so reels 0 to 2 win and reel 4's 1 does not. Rows 1 and 2
        // start with runs of one, so their later 4, 4, 4 and alternating 5s never count.
        int[][] rows = {
                {1, 1, 1, 2, 1},
                {2, 3, 4, 4, 4},
                {5, 6, 5, 6, 5}};
        List<ImageView> items = new ArrayList<>();
        // Items go reel by reel, three rows each, so row r of reel k sits at k * 3 + r, as find
        // expects.
        for (int reel = 0; reel < 5; reel++) {
            for (int[] row : rows) {
                ImageView item = new ImageView(activity);
                item.setTag(row[reel]);
                items.add(item);
            }
        }

        activity.playController.find(items);

        for (int reel = 0; reel < 5; reel++) {
            assertEquals(reel < 3, items.get(reel * 3).getBackground() != null);
            assertNull(items.get(reel * 3 + 1).getBackground());
            assertNull(items.get(reel * 3 + 2).getBackground());
        }
    }
}
