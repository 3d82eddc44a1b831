/*
 * Maps style and theme names to integer identifiers as public static final int fields on a final
 * class with no methods. Every field except MenuAtivo and MenuNormal is set where declared and so
 * is a compile-time constant copied into the classes that read it. Those two are blank finals
 * filled in the static block at the end. The values cover 0x7f0a0000 through 0x7f0a0066 with no
 * gap or repeat, but the declarations are grouped by name, so numeric order is often broken within
 * a group.
 */
package br.com.jalretor.radiosmobile.libs.base;

/**
 * IDs para recursos de estilos.
 * Gerado automaticamente; não modifique esse arquivo.
 */
@SuppressWarnings("unused")
public final class StyleResources {

    /**
     * ActionBarSherlock theme
     */
    public static final int Widget = 0x7f0a0000;

    /**
     * Sherlock___ entries head several groups, as this one at 0x7f0a0001 precedes the
     * Widget_Sherlock_ActionBar variants at 0x7f0a0002 to 0x7f0a0006. The same prefix recurs for
     * ActionMode, ActivityChooserView and others below.
     */
    public static final int Sherlock___Widget_ActionBar = 0x7f0a0001;

    public static final int Widget_Sherlock_ActionBar = 0x7f0a0002;

    public static final int Widget_Sherlock_ActionBar_Solid = 0x7f0a0003;

    public static final int Widget_Sherlock_Light_ActionBar = 0x7f0a0004;

    public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f0a0005;

    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f0a0006;

    /**
     * The Light TabView variants are declared before the plain one yet numbered above it: plain
     * 0x7f0a0007, Light 0x7f0a0008, Light Inverse 0x7f0a0009. TabBar and TabText follow the same
     * layout, with bases 0x7f0a000a and 0x7f0a000d.
     */
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f0a0008;

    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f0a0009;

    public static final int Widget_Sherlock_ActionBar_TabView = 0x7f0a0007;

    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f0a000b;

    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f0a000c;

    public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f0a000a;

    public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f0a000e;

    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f0a000f;

    public static final int Widget_Sherlock_ActionBar_TabText = 0x7f0a000d;

    /**
     * Light_ActionButton is declared before ActionButton and numbered one above it, 0x7f0a0011
     * against 0x7f0a0010. The CloseMode pair (0x7f0a0013/0x7f0a0012) and the Overflow pair
     * (0x7f0a0015/0x7f0a0014) repeat that layout.
     */
    public static final int Widget_Sherlock_Light_ActionButton = 0x7f0a0011;

    public static final int Widget_Sherlock_ActionButton = 0x7f0a0010;

    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f0a0013;

    public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f0a0012;

    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f0a0015;

    public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f0a0014;

    public static final int Sherlock___Widget_ActionMode = 0x7f0a0016;

    public static final int Widget_Sherlock_Light_ActionMode = 0x7f0a0018;

    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f0a0019;

    public static final int Widget_Sherlock_ActionMode = 0x7f0a0017;

    public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f0a001b;

    public static final int Widget_Sherlock_ListPopupWindow = 0x7f0a001a;

    public static final int Widget_Sherlock_Light_PopupMenu = 0x7f0a001d;

    public static final int Widget_Sherlock_PopupMenu = 0x7f0a001c;

    public static final int Sherlock___Widget_ActivityChooserView = 0x7f0a001e;

    public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f0a0020;

    public static final int Widget_Sherlock_ActivityChooserView = 0x7f0a001f;

    public static final int Widget_Sherlock_Light_Button_Small = 0x7f0a0022;

    public static final int Widget_Sherlock_Button_Small = 0x7f0a0021;

    public static final int Sherlock___Widget_Holo_Spinner = 0x7f0a0023;

    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f0a0025;

    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f0a0024;

    public static final int Sherlock___Widget_Holo_ListView = 0x7f0a0026;

    public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f0a0028;

    public static final int Widget_Sherlock_ListView_DropDown = 0x7f0a0027;

    public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f0a0029;

    /**
     * Here the order flips: the plain DropDownItem_Spinner is declared first with 0x7f0a002a, and
     * the Light variant follows with 0x7f0a002b.
     */
    public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f0a002a;

    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f0a002b;

    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f0a002d;

    public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f0a002c;

    public static final int Widget_Sherlock_Light_ProgressBar = 0x7f0a002f;

    public static final int Widget_Sherlock_ProgressBar = 0x7f0a002e;

    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f0a0031;

    public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f0a0030;

    /**
     * The SearchAutoCompleteTextView entries take 0x7f0a0033 to 0x7f0a0035.
     * Widget_Sherlock_TextView_SpinnerItem, declared after them, fills the lower slot 0x7f0a0032
     * just before that block.
     */
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f0a0033;

    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f0a0035;

    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f0a0034;

    public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f0a0032;

    /**
     * TextAppearance
     */
    public static final int TextAppearance_Sherlock = 0x7f0a004a;

    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f0a0037;

    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f0a0038;

    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f0a0039;

    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f0a003a;

    /**
     * The TextAppearance values start at 0x7f0a0036 with this Menu entry, declared fifth in the
     * group, while TextAppearance_Sherlock, declared first, holds 0x7f0a004a in the middle of the
     * range.
     */
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f0a0036;

    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f0a003b;

    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f0a003c;

    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f0a003d;

    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f0a003e;

    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f0a003f;

    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f0a0041;

    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f0a0040;

    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f0a0043;

    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f0a0042;

    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f0a0044;

    public static final int TextAppearance_Sherlock_Light_Small = 0x7f0a0048;

    public static final int TextAppearance_Sherlock_Small = 0x7f0a0047;

    /**
     * Declared after its Small variants yet numbered below them: 0x7f0a0046 here, then
     * TextAppearance_Sherlock_Small at 0x7f0a0047 and the Light variant at 0x7f0a0048.
     */
    public static final int Sherlock___TextAppearance_Small = 0x7f0a0046;

    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f0a0045;

    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f0a0049;

    public static final int TextAppearance_Sherlock_SearchResult = 0x7f0a004b;

    public static final int TextAppearance_Sherlock_SearchResult_Title = 0x7f0a004c;

    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f0a004d;

    public static final int TextAppearance_Sherlock_Light_SearchResult = 0x7f0a004e;

    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f0a004f;

    /**
     * Closes the TextAppearance values at 0x7f0a0050. The theme entries pick up the numbering from
     * 0x7f0a0051.
     */
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f0a0050;

    /**
     * ThemeSherlock
     */
    public static final int Theme_Sherlock = 0x7f0a0054;

    public static final int Theme_Sherlock_Light = 0x7f0a0055;

    public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f0a0056;

    /**
     * The three Sherlock___ theme entries hold the lower numbers 0x7f0a0051 to 0x7f0a0053,
     * although they are declared after Theme_Sherlock (0x7f0a0054) and its Light variants.
     */
    public static final int Sherlock___Theme = 0x7f0a0051;

    public static final int Sherlock___Theme_Light = 0x7f0a0052;

    public static final int Sherlock___Theme_DarkActionBar = 0x7f0a0053;

    public static final int Theme_Sherlock_Light_NoActionBar = 0x7f0a0058;

    public static final int Theme_Sherlock_NoActionBar = 0x7f0a0057;

    /**
     * From here on, declaration order matches numeric order, each entry one above the last, from
     * 0x7f0a0059 up to MenuNormal at 0x7f0a0066.
     */
    public static final int AppBaseTheme = 0x7f0a0059;

    /**
    * ---------------------------------------------------- 
    ----------------------- TEMA ----------------------- 
    ------------------------------------------------------
    
     */
    public static final int AppTheme = 0x7f0a005a;

    /**
     * ---------- LayoutPanel ----------
     */
    public static final int LayoutPanel = 0x7f0a005b;

    /**
     * The LayoutPanel child entries follow LayoutPanel (0x7f0a005b) directly, at 0x7f0a005c
     * through 0x7f0a005e.
     */
    public static final int LayoutPanel_Container = 0x7f0a005c;

    public static final int LayoutPanel_ConteudoPanel = 0x7f0a005d;

    public static final int LayoutPanel_Menu = 0x7f0a005e;

    /**
     * ---------- ListViewMenuPrincipal ----------
     */
    public static final int ListViewMenuPrincipal = 0x7f0a005f;

    public static final int ListViewItem = 0x7f0a0060;

    public static final int ListViewItem_Layout = 0x7f0a0061;

    public static final int ListViewItem_TextView = 0x7f0a0062;

    public static final int ListViewItem_TextView_Sleep = 0x7f0a0063;

    public static final int ListViewItem_ImageView = 0x7f0a0064;

    /**
     * As a blank final, it is not a constant expression. Other classes read it at run time, and
     * that read triggers the class initialization that runs the static block. For the same reason,
     * it cannot appear as a switch case label.
     */
    public static final int MenuAtivo;

    public static final int MenuNormal;

    static {
        // Each blank field must be assigned exactly once here, or the class fails to compile.
        // MenuAtivo gets 0x7f0a0065, and MenuNormal the next number, 0x7f0a0066, the highest in
        // the class.
        MenuAtivo = 0x7f0a0065;
        MenuNormal = 0x7f0a0066;
    }
}
