/*
 * Shows a two-column grid of quote categories and opens the quote screen for the one tapped.
 * onCreateView builds the category list in code. It shuffles most entries, then pins five fixed
 * entries ahead of them, and hands the finished list to AdapterCategory. The click listener reads
 * the tapped entry back out of that same list by position and sends its display name and file name
 * to QuoteDetailActivity as intent extras. The list is rebuilt on every call, so the shuffled part
 * can come out in a new order each time the view is created.
 */
package com.dalvanex.sadstatusandsadquotes.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.sadstatusandsadquotes.QuoteDetailActivity;
import com.dalvanex.sadstatusandsadquotes.R;
import com.dalvanex.sadstatusandsadquotes.adapter.AdapterCategory;
import com.dalvanex.sadstatusandsadquotes.model.CategoryModal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class CategoryFragment extends Fragment {
    private RecyclerView categoryRecyclerView;
    private AdapterCategory mAdapterCategory;
    /**
     * The list the adapter displays; click positions are looked up in it, so its order must match
     * what the grid shows.
     */
    private List<CategoryModal> mCategoryModal;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view=inflater.inflate(R.layout.fragment_category,container,false);
        // A fresh list on each view creation, so recreating the view never stacks duplicate
        // categories.
        mCategoryModal=new ArrayList<>();
        /* RecyclerView */
        categoryRecyclerView=view.findViewById(R.id.home_recyclerView_category);
        // Span count 2 lays the cards out two per row.
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));

        // CategoryModal(image, color, category name, file name)
        mCategoryModal.add(new CategoryModal(R.drawable.motivation,"#683674","Motivation","motivation"));
        mCategoryModal.add(new CategoryModal(R.drawable.love,"#ba3434","Love","love"));
        mCategoryModal.add(new CategoryModal(R.drawable.birthday,"#ba3434","Birthday","birthday"));
        mCategoryModal.add(new CategoryModal(R.drawable.relationship,"#964793","Relationship","relationship"));
        mCategoryModal.add(new CategoryModal(R.drawable.friendship,"#9af2ff","Friend","friend"));
        mCategoryModal.add(new CategoryModal(R.drawable.attitude,"#270404","attitude","attitude"));
        mCategoryModal.add(new CategoryModal(R.drawable.valentine,"#FF69B4","Valentine","valentine"));
        mCategoryModal.add(new CategoryModal(R.drawable.single_life,"#FF69B4","Single-life","single-life"));
        mCategoryModal.add(new CategoryModal(R.drawable.christmas,"#EA4630","Christmas","christmas"));
        mCategoryModal.add(new CategoryModal(R.drawable.newyear,"#a92f4e","New-year","new-year"));
        mCategoryModal.add(new CategoryModal(R.drawable.food,"#4b1404","Food","food"));
        mCategoryModal.add(new CategoryModal(R.drawable.bike,"#310b0b","Bike","bike"));
        mCategoryModal.add(new CategoryModal(R.drawable.brother,"#4b1404","Brother","brother"));
        mCategoryModal.add(new CategoryModal(R.drawable.sister,"#c30101","Sister","sister"));
        mCategoryModal.add(new CategoryModal(R.drawable.collage,"#535353","Collage","collage"));
        mCategoryModal.add(new CategoryModal(R.drawable.coffee,"#651210","Coffee","coffee"));
        mCategoryModal.add(new CategoryModal(R.drawable.background35,"#00008b","Nature","nature"));
        mCategoryModal.add(new CategoryModal(R.drawable.flower,"#cb2610","Flower","flower"));
        mCategoryModal.add(new CategoryModal(R.drawable.morning,"#00dae3","Morning","morning"));
        mCategoryModal.add(new CategoryModal(R.drawable.evening,"#923232","Evening","evening"));
        mCategoryModal.add(new CategoryModal(R.drawable.facebook,"#3b5998","Facebook","facebook"));
        /*shuffling */
        Collections.shuffle(mCategoryModal,new Random());
        // Static  CategoryModal (position 0)
        mCategoryModal.add(0,new CategoryModal(R.drawable.joker,"#0d0d0d","Joker","joker"));
        // Each add(0, …) pushes earlier entries down, so the fixed five end in reverse order of
        // these lines: Sad at 0, Depression 1, Breakup 2, Hate 3, Joker 4. The 21 shuffled entries
        // then fill positions 5 to 25.
        mCategoryModal.add(0,new CategoryModal(R.drawable.background26,"#896f72","Hate","hate"));
        mCategoryModal.add(0,new CategoryModal(R.drawable.background9,"#ff5732","Breakup","breakup"));
        mCategoryModal.add(0,new CategoryModal(R.drawable.background7,"#0d0a0a","Depression","depression"));
        mCategoryModal.add(0,new CategoryModal(R.drawable.background16,"#183a23","Sad","sad"));

        // The adapter is built once every entry is in place, so its filter copy holds them all.
        mAdapterCategory=new AdapterCategory(mCategoryModal,getContext());
        // Attached only after the list is complete, so the first layout already shows all 26
        // cards.
        categoryRecyclerView.setAdapter(mAdapterCategory);

        // Position 0 always resolves to "Sad", because the fixed entries were inserted after the
        // shuffle. The "category" extra is the display name, and "filename" is the lower-case name
        // that goes with it.
        mAdapterCategory.setOnClickListner(new AdapterCategory.OnItemClickListner() {
            @Override
            public void onCardClick(int position) {
                // open QuoteDetailActivity with the clicked category
                // Pass category name to specify the category of quotes
                startActivity(new Intent(getContext(),QuoteDetailActivity.class)
                        .putExtra("category",mCategoryModal.get(position).getCategoryName())
                        .putExtra("filename",mCategoryModal.get(position).getFilename()));
            }
        });



        // The listener above holds a reference to mCategoryModal, so taps keep reading this view's
        // list.
        return view;
    }
}
