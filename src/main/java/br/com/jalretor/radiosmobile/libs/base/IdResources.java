/*
 * Gathers view ids from the layouts as public constants, each holding the same value as the R.id
 * field of the same name. Callers and tests use this one class to find views such as the pager,
 * the player bar fragment, and that bar's text and button.
 */
package br.com.jalretor.radiosmobile.libs.base;

/**
 * IDs para recursos de ids.
 */
@SuppressWarnings("unused")
public final class IdResources {

    public static final int ConteudoPanel = R.id.ConteudoPanel;
    public static final int ab_reload = R.id.ab_reload;
    public static final int ab_share = R.id.ab_share;
    public static final int btConectar = R.id.btConectar;
    public static final int btnPlayer = R.id.btnPlayer;
    public static final int containerFragment = R.id.containerFragment;
    public static final int gridContato = R.id.gridContato;
    public static final int imgLogo = R.id.imgLogo;
    public static final int listViewMenu = R.id.listViewMenu;
    public static final int menu_principal_fragment = R.id.menu_principal_fragment;
    public static final int player_barra_fragment = R.id.player_barra_fragment;
    public static final int tvDescricao = R.id.tvDescricao;
    public static final int tvDia = R.id.tvDia;
    public static final int tvHorario = R.id.tvHorario;
    public static final int tvLabel = R.id.tvLabel;
    public static final int tvPrograma = R.id.tvPrograma;
    /**
     * The test helper tabPage builds the pager's fragment tags from this id.
     */
    public static final int viewPager = R.id.viewPager;

}
