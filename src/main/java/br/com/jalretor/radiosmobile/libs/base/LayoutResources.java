/*
 * Lists the library's layout resources as public constants, each equal to the R.layout field of
 * the same name. They cover the activity screens, the fragments for contacts, the main menu and
 * the player bar, and the row and tile layouts of the menu, the contact grid and the schedule.
 */
package br.com.jalretor.radiosmobile.libs.base;

/**
 * IDs para recursos de layouts.
 */
@SuppressWarnings("unused")
public final class LayoutResources {

    public static final int contato_fragment = R.layout.contato_fragment;
    public static final int contato_grid_item = R.layout.contato_grid_item;
    public static final int landing_activity = R.layout.landing_activity;
    public static final int main_activity = R.layout.main_activity;
    public static final int menu_principal_fragment = R.layout.menu_principal_fragment;
    public static final int menu_principal_item = R.layout.menu_principal_item;
    public static final int offline_activity = R.layout.offline_activity;
    public static final int player_barra_fragment = R.layout.player_barra_fragment;
    public static final int programacao_dia_item = R.layout.programacao_dia_item;
    public static final int programacao_item = R.layout.programacao_item;
    public static final int sobre_activity = R.layout.sobre_activity;

}
