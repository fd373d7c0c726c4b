/*
 * Shows drawable resource ids as images and reports which image was tapped. Each row is inflated
 * from background_image_layout and Glide loads the Integer at that position into it. A tap hands
 * the registered listener the adapter position and that row's selectedImage view, so the caller
 * can mark the chosen row.
 */
package com.dalvanex.sadstatusandsadquotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvanex.sadstatusandsadquotes.R;

import java.util.List;

public class AdapterBackgroundImage extends RecyclerView.Adapter<AdapterBackgroundImage.viewholder> {

    /**
     * Drawable resource ids. The constructor keeps the caller's list itself, so changes to it
     * appear only after the caller notifies the adapter.
     */
    private List<Integer> imageList;
    private Context mContext;
    private onImageClickListner mOnImageClickListner;

    public AdapterBackgroundImage(List<Integer> imageList) {
        this.imageList = imageList;
    }

    public void setOnImageClickListner(onImageClickListner onImageClickListner){
        this.mOnImageClickListner=onImageClickListner;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder needs a Context, and binding always follows the
        // creation of at least one holder.
        mContext=parent.getContext();
        return new viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.background_image_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        Glide.with(mContext).load(imageList.get(position)).into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class viewholder extends RecyclerView.ViewHolder {

        public ImageView mImageView;
        public ImageView selectedImage;

        public viewholder(@NonNull View itemView) {
            super(itemView);
            mImageView=itemView.findViewById(R.id.image_background_recyclerview_item);
            selectedImage=itemView.findViewById(R.id.selectedImage);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps on a row that has no adapter position, such as one being
                    // removed, and taps made before a listener is set.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnImageClickListner != null) {
                        mOnImageClickListner.onImageClick(getAdapterPosition(),selectedImage);
                    }
                }
            });
        }
    }
    public interface onImageClickListner{
        void onImageClick(int position,View selectedImage);
    }
}
