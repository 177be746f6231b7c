/*
 * Supplies each reel's ImageViews, each as wide as the reel and ViewConstant.itemHeight tall. Each
 * bind draws a fresh symbol from ViewConstant.getItemImage, so a position that scrolls out and
 * back in can show a different one.
 */
package com.lorvoria.uso.qfine.game;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvoria.uso.qfine.app.ViewConstant;

import java.util.List;

/**
 * An endless reel: every position shows a random symbol, kept as the ImageView's tag.
 */
public class GameRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;

    public GameRecyclerAdapter(List<Integer> images, Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewConstant.itemHeight));
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int image = ViewConstant.getItemImage();
        ImageView imageView = (ImageView) holder.itemView;
        imageView.setImageResource(image);
        // The tag holds the same resource id as the picture, and PlayController.find compares
        // these boxed Integers with equals to judge a win.
        imageView.setTag(image);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
