/*
 * Main screen shown once a Radio is loaded. onCreate reads the Radio parcel from the intent and
 * builds navigation in one of two ways: on phones, action-bar tabs over a ViewPager whose pages
 * carry a "MENU_PRINCIPAL_KEY" of 1 to 4; on tablets, a side menu with ids 1 to 5 and a content
 * panel filled through switchContent. In both, schedule entry 3 exists only when the radio has a
 * Programacao. The RadioDataSource getters pass the radio's parts to fragments, and the close flag
 * ends the app.
 */
package br.com.jalretor.radiosmobile.libs.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import br.com.jalretor.radiosmobile.libs.base.BoolResources;
import br.com.jalretor.radiosmobile.libs.base.IdResources;
import br.com.jalretor.radiosmobile.libs.base.LayoutResources;
import br.com.jalretor.radiosmobile.libs.base.StringResources;
import br.com.jalretor.radiosmobile.libs.base.adapter.TabsPagerAdapter;
import br.com.jalretor.radiosmobile.libs.base.callback.Navigator;
import br.com.jalretor.radiosmobile.libs.base.callback.RadioDataSource;
import br.com.jalretor.radiosmobile.libs.base.fragments.ContatosFragment;
import br.com.jalretor.radiosmobile.libs.base.fragments.HomeFragment;
import br.com.jalretor.radiosmobile.libs.base.fragments.InfoFragment;
import br.com.jalretor.radiosmobile.libs.base.fragments.MenuPrincipalFragment;
import br.com.jalretor.radiosmobile.libs.base.fragments.PlayerBarraFragment;
import br.com.jalretor.radiosmobile.libs.base.fragments.ProgramacaoFragment;
import br.com.jalretor.radiosmobile.libs.base.constants.PlaybackStatus;
import br.com.jalretor.radiosmobile.libs.base.model.Config;
import br.com.jalretor.radiosmobile.libs.base.model.Contatos;
import br.com.jalretor.radiosmobile.libs.base.model.Info;
import br.com.jalretor.radiosmobile.libs.base.model.Programacao;
import br.com.jalretor.radiosmobile.libs.base.model.Radio;
import br.com.jalretor.radiosmobile.libs.base.util.AppUtils;

import com.actionbarsherlock.app.ActionBar;

import java.util.ArrayList;
import java.util.List;

public class LandingActivity extends BaseActivity implements RadioDataSource, Navigator {

	private TabsPagerAdapter tabAdapter;
	private ViewPager viewPager;

	/**
	 * Read from the launching intent in onCreate; it stays null when the intent has no radio or
	 * carries the close flag, and then every getter returns null.
	 */
	private Radio radio;

	/**
	 * Returns null when the current layout holds no fragment with that id; callers check for it.
	 */
	private PlayerBarraFragment findPlayerFragment() {
		return (PlayerBarraFragment) getSupportFragmentManager().findFragmentById(IdResources.player_barra_fragment);
	}

	private MenuPrincipalFragment findMenuFragment() {
		return (MenuPrincipalFragment) getSupportFragmentManager().findFragmentById(IdResources.menu_principal_fragment);
	}

	/**
	 * On phones this reads tabAdapter and viewPager, which onCreate assigns only when a radio was
	 * found.
	 */
	private ProgramacaoFragment findScheduleFragment() {
		
		// On tablets the fragment is found by the class-name tag that switchContent gives it. On
		// phones it is the pager page at index 2.
		return getResources().getBoolean(BoolResources.is_tablet) ? 
				(ProgramacaoFragment) getSupportFragmentManager().findFragmentByTag(ProgramacaoFragment.class.getSimpleName()) :
					(ProgramacaoFragment) getSupportFragmentManager().findFragmentByTag(tabAdapter.getPageTag(viewPager, 2));
	}
	
	/**
	 * Returns true only when the menu's selected id (tablets) or the adapter's selected key
	 * (phones) is 3.
	 */
	private boolean isScheduleSelected() {
		
		if (getResources().getBoolean(BoolResources.is_tablet)) {
			
			MenuPrincipalFragment menuFrag = findMenuFragment();
			if(menuFrag != null && menuFrag.getSelectedId() == 3)
				return true;
		
		} else if (tabAdapter.getSelectedMenuKey() == 3) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Stops the service built by AppUtils.createServiceIntent, then finishes this activity.
	 */
	private void finishApplication() {
		AppUtils.logDebug(getClass().getSimpleName(), "finishApplication OK OK OK");
		stopService(AppUtils.createServiceIntent(this));

		finish();
	}

	@Override
	public Config getConfig() {
		return radio != null ? radio.getConfig() : null;
	}

	@Override
	public void selectMenuItem(long id) {
		MenuPrincipalFragment mMenuFragment = findMenuFragment();
		if (mMenuFragment != null) {
			mMenuFragment.selectById(id);
		}
	}

	@Override
	public void switchContent(Class<?> klass, Bundle args, boolean backStack) {
		Fragment mContent;
		try {
			// klass needs a public no-argument constructor. Any exception, including a class that
			// is not a Fragment, is printed, and the transaction is never committed, so the panel
			// keeps its content.
			mContent = (Fragment) klass.newInstance();
			if (args != null)
				mContent.setArguments(args);

			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			// The simple class name is used as the tag, which findScheduleFragment relies on to
			// find ProgramacaoFragment.
			ft.replace(IdResources.ConteudoPanel, mContent, mContent.getClass().getSimpleName());
			// With backStack true, the back button undoes this replace; with false, as for the
			// first HomeFragment, there is nothing to pop.
			if (backStack)
				ft.addToBackStack(null);
			ft.commit();

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	
	@Override
	public Info getInfo() {
		return (radio != null ? radio.getInfo() : null);
	}

	@Override
	public Programacao getSchedule() {
		return (radio != null ? radio.getProgramacao() : null);
	}

	@Override
	public List<Contatos> getContacts() {
		return (radio != null ? radio.getListContatos() : null);
	}
	
	@Override
	public void refresh() {
		AppUtils.logDebug(getClass().getSimpleName(), "loadData()");
		// Opens ControllerActivity and finishes this screen, so the radio is loaded again from
		// scratch.
		super.initMainController(this);
	}

	@Override
	public void onBackPressed() {
		// While the schedule is selected, ProgramacaoFragment.handleBack decides whether the
		// default back behaviour runs, which happens only when it returns true. If the fragment
		// cannot be found, the default runs.
		if (isScheduleSelected()) {
			ProgramacaoFragment progFragment = findScheduleFragment();
			if (progFragment != null) {
				if (progFragment.handleBack()) {
					super.onBackPressed();
				}
			} else {
				super.onBackPressed();
			}

		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.logDebug(getClass().getSimpleName(), "onCreate");
		
		this.setContentView(LayoutResources.landing_activity);
		
		actionBar = getSupportActionBar();

		boolean finishApp = getIntent().getBooleanExtra("ACTION_CLOSE_APLICATION", false);

		// The close flag is checked before the radio is read, so a closing launch builds no tabs
		// or menu.
		if (finishApp) {
			finishApplication();
		} else {

			radio = getIntent().getParcelableExtra("EXTRA_KEY_RADIO");

			if (radio != null) {
				AppUtils.logDebug(getClass().getSimpleName(), "RADIO != NULL");

				radio.getConfig().getAds();

				if (!getResources().getBoolean(BoolResources.is_tablet)) {

					actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
					viewPager = (ViewPager) findViewById(IdResources.viewPager);
					tabAdapter = new TabsPagerAdapter(this, viewPager, 2);

					Bundle key1 = new Bundle();
					key1.putInt("MENU_PRINCIPAL_KEY", 1);
					tabAdapter.addTab(
							actionBar.newTab().setText(getString(StringResources.menu_home)),
							HomeFragment.class, key1);

					Bundle key2 = new Bundle();
					key2.putInt("MENU_PRINCIPAL_KEY", 2);
					tabAdapter.addTab(
							actionBar.newTab().setText(getString(StringResources.menu_info)),
							InfoFragment.class, key2);

					// The schedule tab is added only when a Programacao exists; its bundle key
					// stays 3, and contacts keeps key 4 whether or not it exists.
					if (radio.getProgramacao() != null) {
						Bundle key3 = new Bundle();
						key3.putInt("MENU_PRINCIPAL_KEY", 3);
						tabAdapter.addTab(actionBar.newTab().setText(
								getString(StringResources.menu_programacao)), ProgramacaoFragment.class, key3);
					}

					Bundle key4 = new Bundle();
					key4.putInt("MENU_PRINCIPAL_KEY", 4);
					tabAdapter.addTab(
							actionBar.newTab().setText(getString(StringResources.menu_contato)),
							ContatosFragment.class, key4);

					// Selecionar a aba que estava selecionada antes da
					// mudança de orientação
					if (savedInstanceState != null) {
						// Restores the index stored under "TAB" by onSaveInstanceState, defaulting
						// to the first tab.
						actionBar.setSelectedNavigationItem(savedInstanceState.getInt("TAB", 0));
					}

				} else {

					// Only a fresh start fills the menu and places HomeFragment; after recreation
					// the fragment manager restores the content panel.
					if (savedInstanceState == null) {

						MenuPrincipalFragment frag = findMenuFragment();

						if (frag != null) {
							List<PlaybackStatus> menuList = new ArrayList<PlaybackStatus>();
							menuList.add(new PlaybackStatus(1, getString(StringResources.menu_home)));
							menuList.add(new PlaybackStatus(2, getString(StringResources.menu_info)));
							if (radio.getProgramacao() != null) {
								menuList.add(new PlaybackStatus(3, getString(StringResources.menu_programacao)));
							}
							menuList.add(new PlaybackStatus(4, getString(StringResources.menu_contato)));
							menuList.add(new PlaybackStatus(5, getString(StringResources.menu_sobre)));

							frag.setMenuItems(menuList);
						}

						switchContent(HomeFragment.class, null, false);
					}
				}

				// The player bar gets the radio's config only on a fresh start, on both phones and
				// tablets.
				if (savedInstanceState == null) {
					PlayerBarraFragment playerFrag = findPlayerFragment();
					if (playerFrag != null)
						playerFrag.setConfig(radio.getConfig());
				}

			} else {
				AppUtils.logDebug(getClass().getSimpleName(), "RADIO == NULL");
				// Without a radio in the intent, loading restarts through ControllerActivity and
				// this activity finishes.
				super.initMainController(this);
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Handles the close flag when this existing instance receives the intent instead of being
		// recreated.
		boolean finishApp = intent.getBooleanExtra("ACTION_CLOSE_APLICATION", false);
		if (finishApp) {
			finishApplication();
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The saved index is read back only on the phone path of onCreate.
		outState.putInt("TAB", actionBar.getSelectedNavigationIndex());
		super.onSaveInstanceState(outState);
	}

}
