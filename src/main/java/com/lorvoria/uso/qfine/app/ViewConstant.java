package com.lorvoria.uso.qfine.app;

import com.lorvoria.uso.qfine.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ViewConstant {

    public static int screenWidth;
    public static int screenHeight;
    public static int itemHeight;

    public static float speed = 0.4f;

    public static List<Integer> imageFiles = new ArrayList<>();

    public static Random random = new Random();

    static {
        loadImageFile();
    }

    public static void loadImageFile() {
            imageFiles.add(R.drawable.game_10);
            imageFiles.add(R.drawable.game_a);
            imageFiles.add(R.drawable.game_boat);
            imageFiles.add(R.drawable.game_hat);
            imageFiles.add(R.drawable.game_k);
            imageFiles.add(R.drawable.game_mask);
            imageFiles.add(R.drawable.game_q);
    }

    public static int getItemImage() {
        return imageFiles.get(random.nextInt(7));
    }
}
