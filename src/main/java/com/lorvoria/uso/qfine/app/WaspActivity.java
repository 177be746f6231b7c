package com.lorvoria.uso.qfine.app;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvoria.uso.qfine.R;
import com.lorvoria.uso.qfine.game.GameItemScrollListener;
import com.lorvoria.uso.qfine.game.GameRecyclerAdapter;
import com.lorvoria.uso.qfine.game.GameRecyclerLayoutManager;
import com.lorvoria.uso.qfine.game.controller.PlayController;

import java.util.ArrayList;
import java.util.List;

public class WaspActivity extends Activity {

    PlayController playController;

    private Button btnSpin;
    private Button btnAuto;

    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    private RecyclerView recyclerView3;
    private RecyclerView recyclerView4;
    private RecyclerView recyclerView5;

    int position = 0;

    private List<ImageView> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wasp_activity_layout);

        getScreen();
        setLayoutParams(findViewById(R.id.game_image), 0.5f, 0.39f);
        setLayoutParams(findViewById(R.id.game_row_box_bg), 1f, 0.3f);

        recyclerView1 = findViewById(R.id.game_view_row_1);
        recyclerView2 = findViewById(R.id.game_view_row_2);
        recyclerView3 = findViewById(R.id.game_view_row_3);
        recyclerView4 = findViewById(R.id.game_view_row_4);
        recyclerView5 = findViewById(R.id.game_view_row_5);

        setLayoutParams(recyclerView1, 0.15f, 0.28f);
        setLayoutParams(recyclerView2, 0.15f, 0.28f);
        setLayoutParams(recyclerView3, 0.15f, 0.28f);
        setLayoutParams(recyclerView4, 0.15f, 0.28f);
        setLayoutParams(recyclerView5, 0.15f, 0.28f);

        GameRecyclerAdapter recyclerAdapter = new GameRecyclerAdapter(null, this);
        recyclerView1.setAdapter(recyclerAdapter);
        recyclerView1.setLayoutManager(new GameRecyclerLayoutManager(this, LinearLayoutManager.VERTICAL, true));

        recyclerAdapter = new GameRecyclerAdapter(null, this);
        recyclerView2.setAdapter(recyclerAdapter);
        recyclerView2.setLayoutManager(new GameRecyclerLayoutManager(this, LinearLayoutManager.VERTICAL, true));

        recyclerAdapter = new GameRecyclerAdapter(null, this);
        recyclerView3.setAdapter(recyclerAdapter);
        recyclerView3.setLayoutManager(new GameRecyclerLayoutManager(this, LinearLayoutManager.VERTICAL, true));

        recyclerAdapter = new GameRecyclerAdapter(null, this);
        recyclerView4.setAdapter(recyclerAdapter);
        recyclerView4.setLayoutManager(new GameRecyclerLayoutManager(this, LinearLayoutManager.VERTICAL, true));

        recyclerAdapter = new GameRecyclerAdapter(null, this);
        recyclerView5.setAdapter(recyclerAdapter);
        recyclerView5.setLayoutManager(new GameRecyclerLayoutManager(this, LinearLayoutManager.VERTICAL, true));

        recyclerView1.addOnScrollListener(new GameItemScrollListener(scrollStopListener));
        recyclerView2.addOnScrollListener(new GameItemScrollListener(scrollStopListener));
        recyclerView3.addOnScrollListener(new GameItemScrollListener(scrollStopListener));
        recyclerView4.addOnScrollListener(new GameItemScrollListener(scrollStopListener));
        recyclerView5.addOnScrollListener(new GameItemScrollListener(scrollStopListener));

        playController = new PlayController(this);

        btnSpin = findViewById(R.id.game_spin_box);
        btnAuto = findViewById(R.id.game_auto_spin_box);
        btnSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roll();
            }
        });

        btnAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("gamelog", "ddd");
                if (playController.isRolling) {
                    btnAuto.setClickable(false);
                    playController.autoPlay();
                } else {
                    if (roll()) {
                        playController.autoPlay();
                    }

                }
            }
        });
    }

    private void setLayoutParams(View view, float widthRate, float heightRate) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) (ViewConstant.screenWidth * widthRate);
        params.height = (int) (ViewConstant.screenHeight * heightRate);
    }

    private void getScreen() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewConstant.screenWidth = metrics.widthPixels;
        ViewConstant.screenHeight = metrics.heightPixels;
        ViewConstant.itemHeight = (int) (ViewConstant.screenHeight * 0.3f / 3f);
    }

    private GameItemScrollListener.ScrollStopListener scrollStopListener = new GameItemScrollListener.ScrollStopListener() {

        @Override
        public int getPosition() {
            return position;
        }

        @Override
        public void scrollStop(List<ImageView> list) {
            items.addAll(list);

            if (items.size() >= 15) {
                playController.find(items);
            }
        }
    };

    private boolean roll() {

        if (!playController.canStart()) {
            return false;
        }

        Log.d("gamelog", "2132");
        if (!playController.isAuto) {
            btnAuto.setClickable(false);
        }

        btnSpin.setClickable(false);

        if (position >= Integer.MAX_VALUE - 300) {
            recyclerView1.scrollToPosition(3);
            recyclerView2.scrollToPosition(3);
            recyclerView3.scrollToPosition(3);
            recyclerView4.scrollToPosition(3);
            recyclerView5.scrollToPosition(3);
        }

        position += 20;

        items.clear();
        spin(recyclerView1, 0);
        spin(recyclerView2, 50);
        spin(recyclerView3, 150);
        spin(recyclerView4, 200);
        spin(recyclerView5, 250);

        return true;

    }

    public void spin(RecyclerView view, int delay) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.smoothScrollToPosition(position);
            }
        }, delay);
    }

    public void reset() {

        btnSpin.setClickable(true);
        playController.reset();
        btnAuto.setClickable(true);

        if (playController.isAuto) {
            roll();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        playController.mediaController.gameResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        playController.mediaController.gamePause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playController.mediaController.gameDestroy();
    }
}
