/*
 * Hosts the app's screens in one container that the navigation drawer swaps, and shows a banner ad
 * once the ads SDK reports it has initialised. Each drawer pick first closes the drawer, then
 * either replaces the container's fragment through showFragment or starts the editor activity.
 * showFragment commits at once and rebuilds the options menu, so onCreateOptionsMenu always sees
 * the fragment now in the container and adds the search action only over the category grid. Typed
 * search text goes straight to the filter of the grid's adapter, found by view id in the current
 * layout.
 */
package com.dalvanex.sadstatusandsadquotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.dalvanex.sadstatusandsadquotes.adapter.AdapterCategory;
import com.dalvanex.sadstatusandsadquotes.fragments.CategoryFragment;
import com.dalvanex.sadstatusandsadquotes.fragments.FragmentFavourite;
import com.dalvanex.sadstatusandsadquotes.fragments.ImageFragment;

/**
 * The app's start: a drawer that switches between the category grid, the image feed and the
 * favourites, and opens the status editor. The toolbar's search filters the category grid.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Kept as a field because the navigation listener and onBackPressed both need to close the
     * drawer.
     */
    private DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        // Puts the toggle's icon in step with whether the drawer is open at start.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The drawer closes on every pick, including the editor pick that leaves this
                // activity.
                mDrawerLayout.closeDrawer(GravityCompat.START);
                if (item.getItemId() == R.id.nav_image) {
                    showFragment(new ImageFragment());
                } else if (item.getItemId() == R.id.nav_favourite) {
                    showFragment(new FragmentFavourite());
                } else if (item.getItemId() == R.id.nav_editor) {
                    // No extras: the editor opens with its placeholder text (tracker 0).
                    startActivity(new Intent(MainActivity.this, StatusEditorActivity.class));
                    // Returning false leaves the drawer's checked item as it was, so it still
                    // marks the fragment on screen rather than the editor.
                    return false;
                } else {
                    // Any other id, nav_category included, falls back to the category grid.
                    showFragment(new CategoryFragment());
                }
                return true;
            }
        });
        // On recreation the fragment manager restores the container's fragment itself, so the
        // default grid is added only on a first start; adding it again would replace the restored
        // screen.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_category);
            showFragment(new CategoryFragment());
        }

        // The banner request waits for this callback, so no ad loads before the SDK is ready.
        MobileAds.initialize(this, initializationStatus -> {
            AdView adView = findViewById(R.id.banner_container_home);
            adView.loadAd(new AdRequest.Builder().build());
        });
    }

    private void showFragment(Fragment fragment) {
        // commitNow runs the replace synchronously, so the menu rebuild that follows already finds
        // the new fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        // The search action belongs to the category grid only.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Any fragment other than the category grid gets the default menu, without the search
        // action.
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CategoryFragment)) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.main_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Looked up on each change so it reaches the grid of the fragment now shown; the
                // cast needs that grid's adapter to be an AdapterCategory.
                RecyclerView categoryGrid = findViewById(R.id.home_recyclerView_category);
                ((AdapterCategory) categoryGrid.getAdapter()).getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a closed drawer lets back leave the activity.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
