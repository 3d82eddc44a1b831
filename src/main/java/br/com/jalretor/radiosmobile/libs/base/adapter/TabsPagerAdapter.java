/*
 * Keeps a ViewPager of fragments and the action bar's tabs in step. addTab registers a tab with
 * its fragment class and arguments, and getItem instantiates that fragment when the pager needs
 * the page. A swipe fires onPageSelected, which selects the matching tab. Picking a tab fires
 * onTabSelected, which moves the pager. Both rely on the tabs list and the action bar holding tabs
 * in the same order.
 */
package br.com.jalretor.radiosmobile.libs.base.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import br.com.jalretor.radiosmobile.libs.base.activity.BaseActivity;

import com.actionbarsherlock.app.ActionBar;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter
		implements ViewPager.OnPageChangeListener, ActionBar.TabListener {

	private final BaseActivity activity;
    private final ActionBar actionBar;
    private final ViewPager viewPager;
    private final List<TabInfo> tabs = new ArrayList<TabInfo>();
	
	public TabsPagerAdapter(BaseActivity activity, ViewPager viewPager, int offscreenPageLimit) {
		super(activity.getSupportFragmentManager());
		this.activity = activity;
        this.actionBar = this.activity.getSupportActionBar();
		this.viewPager = viewPager;
        // Keeps offscreenPageLimit pages alive on each side, so tab fragments are not destroyed
        // while switching between tabs.
        this.viewPager.setOffscreenPageLimit(offscreenPageLimit);
        this.viewPager.setAdapter(this);
        this.viewPager.setOnPageChangeListener(this);
	}

	/**
	 * Matches the tag format FragmentPagerAdapter gives its fragments, where the default item id
	 * equals the position. For a pager with id 7, page 1 is tagged android:switcher:7:1.
	 */
	private static String makeSwitcherTag(int viewId, int id) {
		return "android:switcher:" + viewId + ":" + id;
	}
	
	public int getSelectedMenuKey() {
		// Requires a selected tab. Yields 0 when the tab has no arguments or lacks the key, since
		// Bundle.getInt defaults to 0.
		Bundle args = tabs.get(actionBar.getSelectedTab().getPosition()).args;
		
		return args != null ? args.getInt("MENU_PRINCIPAL_KEY") : 0;
	}
	
	/**
	 * Returns the tag under which the pager keeps the {@link Fragment} at a specified position.
	 *
	 * @param container 
	 * @param position 
	 */
	public String getPageTag(ViewPager container, int position) {
		return makeSwitcherTag(container.getId(), position);
	}
	
	// Listener do ViewPager
	@Override
    public void onPageSelected(int position) {
        this.actionBar.setSelectedNavigationItem(position);
    }

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageScrollStateChanged(int state) {}

    // Código para gerenciar Tabs e Fragments
    public void addTab(ActionBar.Tab tab, Class<?> clazz, Bundle args) {
        TabInfo info = new TabInfo(clazz, args);
        tab.setTag(info);
        tab.setTabListener(this);
        // Appending here in the same call that adds the tab to the action bar keeps each list
        // index equal to the tab's position.
        tabs.add(info);
        this.actionBar.addTab(tab);
        notifyDataSetChanged();
    }
    
    @Override
	public int getCount() {
		return tabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		TabInfo info = tabs.get(position);
		// FragmentPagerAdapter calls this only when no fragment with the page's tag exists yet, so
		// each call builds a new instance.
		return Fragment.instantiate(activity, info.tabClass.getName(), info.args);
	}

	// Listener das Tabs
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {}

}
