/*
 * Shows the user's saved creations as two swipeable tabs, Photo and Video, each backed by a
 * fragment held in TabPagerAdapter. onCreate binds the views, wires the back button, shows a
 * banner ad in adContainer, then links tabLayout to viewPager and attaches the adapter. bindViews
 * has to run first because it assigns backButton and viewPager, which the later steps use. The
 * paused flag follows the onPause/onResume cycle.
 */
package norvedex.vaporcam.psd2filters.glitchart.glitchee.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import norvedex.vaporcam.psd2filters.glitchart.glitchee.R;
import norvedex.vaporcam.psd2filters.glitchart.glitchee.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoFragment;
import unnamed.VideoFragment;

public class MyCreationActivity extends FragmentActivity {

    private Context context;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView backButton;
    /**
     * Set true in onPause and false in onResume; nothing in this class reads it.
     */
    private boolean paused = false;
    private FrameLayout adContainer;

    @Override

    protected void onPause() {
        super.onPause();
        paused = true;

    }

    @Override
    protected void onResume() {
        super.onResume();

        paused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        context = this;
        // Must come before setupBackButton and the TabLayout link, which both use views assigned
        // here; calling them earlier would hit null fields.
        bindViews();
        setupBackButton();
        adContainer = findViewById(R.id.adMobView);
        MyApplication.showBannerAd(this, adContainer, 1);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
        // All three callbacks are empty, so a page change does nothing beyond the tab switch that
        // the TabLayout link already gives.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void bindViews() {
        // The font is loaded from assets on each onCreate and applied only to the heading.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        ((TextView) findViewById(R.id.tv_heading)).setTypeface(font);
        backButton = findViewById(R.id.imgBack);
        viewPager = findViewById(R.id.viewpager);
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(new PhotoFragment(), "Photo");
        tabPagerAdapter.addFragment(new VideoFragment(), "Video");
        viewPager.setAdapter(tabPagerAdapter);
    }

    /**
     * Keeps fragments and titles as two parallel lists. addFragment appends to both, so index i in
     * one matches index i in the other, and getItem, getCount and getPageTitle all read by that
     * index. setupViewPager adds the fragments before setting the adapter, so Photo is position 0
     * and Video position 1.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupViewPager rather than creating a new one; a
            // position outside 0 to size-1 throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
