package com.zenvotia.framework;

/**
 * Every field in this class is a static final int set from a literal, so each is a compile-time
 * constant. Code in other classes that reads one gets the number copied in when that code is
 * compiled. Changing a value here therefore has no effect on callers until they are recompiled
 * too.
 */
public final class R2 {
	/**
	 * This group holds 53 values, running without gaps from 3156 to 3208, since 3208 - 3156 + 1 =
	 * 53. The range does not overlap the style group's 1681 to 1915, so no number here is reused
	 * there.
	 */
	public static final class styleable {
		/**
		 * Within the group, each value is one more than the one before, in the ASCII order of the
		 * names. A name added or removed mid-list would therefore shift every later number if that
		 * pattern is kept.
		 */
		public static final int Toolbar_android_minHeight = 3156;
		public static final int Toolbar_buttonGravity = 3157;
		public static final int Toolbar_collapseContentDescription = 3158;
		public static final int Toolbar_collapseIcon = 3159;
		public static final int Toolbar_contentInsetEnd = 3160;
		public static final int Toolbar_contentInsetEndWithActions = 3161;
		public static final int Toolbar_contentInsetLeft = 3162;
		public static final int Toolbar_contentInsetRight = 3163;
		public static final int Toolbar_contentInsetStart = 3164;
		public static final int Toolbar_contentInsetStartWithNavigation = 3165;
		public static final int Toolbar_logo = 3166;
		public static final int Toolbar_logoDescription = 3167;
		public static final int Toolbar_maxButtonHeight = 3168;
		public static final int Toolbar_navigationContentDescription = 3169;
		public static final int Toolbar_navigationIcon = 3170;
		public static final int Toolbar_popupTheme = 3171;
		public static final int Toolbar_subtitle = 3172;
		public static final int Toolbar_subtitleTextAppearance = 3173;
		public static final int Toolbar_subtitleTextColor = 3174;
		public static final int Toolbar_title = 3175;
		public static final int Toolbar_titleMargin = 3176;
		public static final int Toolbar_titleMarginBottom = 3177;
		public static final int Toolbar_titleMarginEnd = 3178;
		public static final int Toolbar_titleMarginStart = 3179;
		public static final int Toolbar_titleMarginTop = 3180;
		public static final int Toolbar_titleMargins = 3181;
		public static final int Toolbar_titleTextAppearance = 3182;
		public static final int Toolbar_titleTextColor = 3183;
		/**
		 * The View entries come after all the Toolbar entries because 'V' sorts after 'T'.
		 * View_android_focusable through View_theme take 3184 to 3188.
		 */
		public static final int View_android_focusable = 3184;
		public static final int View_android_theme = 3185;
		public static final int View_paddingEnd = 3186;
		public static final int View_paddingStart = 3187;
		public static final int View_theme = 3188;
		/**
		 * ViewBackgroundHelper sorts after View_theme because 'B' (66) comes before '_' (95) only
		 * when compared at the same position. Here "View_" is shorter at the split, and the View_
		 * group comes first in this listing, so the numbers stay strictly increasing in listing
		 * order.
		 */
		public static final int ViewBackgroundHelper_android_background = 3189;
		public static final int ViewBackgroundHelper_backgroundTint = 3190;
		public static final int ViewBackgroundHelper_backgroundTintMode = 3191;
		public static final int ViewStubCompat_android_id = 3192;
		public static final int ViewStubCompat_android_inflatedId = 3193;
		public static final int ViewStubCompat_android_layout = 3194;
		/**
		 * The six WaterMarkView entries take 3195 to 3200. Names such as text_degress are kept
		 * exactly as written, because callers refer to them by that spelling.
		 */
		public static final int WaterMarkView_column_spacing = 3195;
		public static final int WaterMarkView_row_spacing = 3196;
		public static final int WaterMarkView_text_alpha = 3197;
		public static final int WaterMarkView_text_color = 3198;
		public static final int WaterMarkView_text_degress = 3199;
		public static final int WaterMarkView_text_size = 3200;
		/**
		 * The lowercase-led names start after every uppercase-led name. In ASCII every uppercase
		 * letter sorts before every lowercase one, so drib_ and expandableLayout_ close the group
		 * rather than sitting alphabetically among the D and E names.
		 */
		public static final int drib_search_breadth = 3201;
		public static final int drib_search_search_color = 3202;
		public static final int expandableLayout_ael_defaultChildIndex = 3203;
		public static final int expandableLayout_ael_defaultPosition = 3204;
		public static final int expandableLayout_ael_duration = 3205;
		public static final int expandableLayout_ael_expanded = 3206;
		public static final int expandableLayout_ael_interpolator = 3207;
		/**
		 * 3208 is the highest styleable value. A new entry that continues the sequence would take
		 * 3209.
		 */
		public static final int expandableLayout_ael_orientation = 3208;
	}

	/**
	 * This group holds 235 values, running without gaps from 1681 to 1915, since 1915 - 1681 + 1 =
	 * 235. Like the styleable group, every value is distinct and rises by one per line.
	 */
	public static final class style {
		/**
		 * The order is plain ASCII order of the whole name, not dictionary order by word. That is
		 * why AlertDialog_AppCompat comes before AlertDialog_AppCompat_Light: a prefix sorts
		 * before any longer name that starts with it.
		 */
		public static final int AlertDialog_AppCompat = 1681;
		public static final int AlertDialog_AppCompat_Light = 1682;
		public static final int Animation_AppCompat_Dialog = 1683;
		public static final int Animation_AppCompat_DropDownUp = 1684;
		public static final int Animation_AppCompat_Tooltip = 1685;
		public static final int Animation_Design_BottomSheetDialog = 1686;
		public static final int Base_AlertDialog_AppCompat = 1687;
		public static final int Base_AlertDialog_AppCompat_Light = 1688;
		public static final int Base_Animation_AppCompat_Dialog = 1689;
		public static final int Base_Animation_AppCompat_DropDownUp = 1690;
		public static final int Base_Animation_AppCompat_Tooltip = 1691;
		public static final int Base_CardView = 1692;
		/**
		 * Base_DialogWindowTitleBackground_AppCompat (1693) precedes
		 * Base_DialogWindowTitle_AppCompat (1694). After the shared "Base_DialogWindowTitle", 'B'
		 * (66) sorts before '_' (95).
		 */
		public static final int Base_DialogWindowTitleBackground_AppCompat = 1693;
		public static final int Base_DialogWindowTitle_AppCompat = 1694;
		public static final int Base_TextAppearance_AppCompat = 1695;
		public static final int Base_TextAppearance_AppCompat_Body1 = 1696;
		public static final int Base_TextAppearance_AppCompat_Body2 = 1697;
		public static final int Base_TextAppearance_AppCompat_Button = 1698;
		public static final int Base_TextAppearance_AppCompat_Caption = 1699;
		public static final int Base_TextAppearance_AppCompat_Display1 = 1700;
		public static final int Base_TextAppearance_AppCompat_Display2 = 1701;
		public static final int Base_TextAppearance_AppCompat_Display3 = 1702;
		public static final int Base_TextAppearance_AppCompat_Display4 = 1703;
		public static final int Base_TextAppearance_AppCompat_Headline = 1704;
		public static final int Base_TextAppearance_AppCompat_Inverse = 1705;
		public static final int Base_TextAppearance_AppCompat_Large = 1706;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 1707;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 1708;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 1709;
		public static final int Base_TextAppearance_AppCompat_Medium = 1710;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 1711;
		public static final int Base_TextAppearance_AppCompat_Menu = 1712;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 1713;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 1714;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 1715;
		public static final int Base_TextAppearance_AppCompat_Small = 1716;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 1717;
		public static final int Base_TextAppearance_AppCompat_Subhead = 1718;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 1719;
		public static final int Base_TextAppearance_AppCompat_Title = 1720;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 1721;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 1722;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 1723;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 1724;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 1725;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 1726;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 1727;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 1728;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 1729;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 1730;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 1731;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 1732;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 1733;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 1734;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 1735;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 1736;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 1737;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 1738;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 1739;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 1740;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 1741;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 1742;
		/**
		 * The Base_ThemeOverlay_ entries (1743 to 1751) come before the Base_Theme_ entries (1752
		 * onward) for the same reason: 'O' (79) sorts before '_' (95).
		 */
		public static final int Base_ThemeOverlay_AppCompat = 1743;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 1744;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 1745;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 1746;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 1747;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 1748;
		public static final int Base_ThemeOverlay_AppCompat_Light = 1749;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 1750;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 1751;
		public static final int Base_Theme_AppCompat = 1752;
		public static final int Base_Theme_AppCompat_CompactMenu = 1753;
		public static final int Base_Theme_AppCompat_Dialog = 1754;
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 1755;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 1756;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 1757;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 1758;
		public static final int Base_Theme_AppCompat_Light = 1759;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 1760;
		public static final int Base_Theme_AppCompat_Light_Dialog = 1761;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 1762;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 1763;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 1764;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 1765;
		public static final int Base_Theme_MaterialComponents = 1766;
		public static final int Base_Theme_MaterialComponents_Bridge = 1767;
		public static final int Base_Theme_MaterialComponents_CompactMenu = 1768;
		public static final int Base_Theme_MaterialComponents_Dialog = 1769;
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 1770;
		public static final int Base_Theme_MaterialComponents_Dialog_Alert = 1771;
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 1772;
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 1773;
		public static final int Base_Theme_MaterialComponents_Light = 1774;
		public static final int Base_Theme_MaterialComponents_Light_Bridge = 1775;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 1776;
		public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1777;
		public static final int Base_Theme_MaterialComponents_Light_Dialog = 1778;
		public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 1779;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 1780;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 1781;
		public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 1782;
		/**
		 * The versioned Base_V entries are ordered character by character, not numerically. V11,
		 * V12, V14, V21, V22, V23, V26 and V28 run from 1783 to 1810. The V7 entries follow them
		 * at 1811 to 1818, because '7' sorts after '2'.
		 */
		public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 1783;
		public static final int Base_V11_Theme_AppCompat_Dialog = 1784;
		public static final int Base_V11_Theme_AppCompat_Light_Dialog = 1785;
		public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 1786;
		public static final int Base_V12_Widget_AppCompat_EditText = 1787;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 1788;
		public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 1789;
		public static final int Base_V14_Theme_MaterialComponents = 1790;
		public static final int Base_V14_Theme_MaterialComponents_Bridge = 1791;
		public static final int Base_V14_Theme_MaterialComponents_Dialog = 1792;
		public static final int Base_V14_Theme_MaterialComponents_Light = 1793;
		public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 1794;
		public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 1795;
		public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 1796;
		public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 1797;
		public static final int Base_V21_Theme_AppCompat = 1798;
		public static final int Base_V21_Theme_AppCompat_Dialog = 1799;
		public static final int Base_V21_Theme_AppCompat_Light = 1800;
		public static final int Base_V21_Theme_AppCompat_Light_Dialog = 1801;
		public static final int Base_V22_Theme_AppCompat = 1802;
		public static final int Base_V22_Theme_AppCompat_Light = 1803;
		public static final int Base_V23_Theme_AppCompat = 1804;
		public static final int Base_V23_Theme_AppCompat_Light = 1805;
		public static final int Base_V26_Theme_AppCompat = 1806;
		public static final int Base_V26_Theme_AppCompat_Light = 1807;
		public static final int Base_V26_Widget_AppCompat_Toolbar = 1808;
		public static final int Base_V28_Theme_AppCompat = 1809;
		public static final int Base_V28_Theme_AppCompat_Light = 1810;
		/**
		 * Base_V7_ThemeOverlay_AppCompat_Dialog is 1811, after Base_V28_Theme_AppCompat_Light at
		 * 1810. Renumbering these by version would break the one-per-line sequence with its
		 * neighbours.
		 */
		public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 1811;
		public static final int Base_V7_Theme_AppCompat = 1812;
		public static final int Base_V7_Theme_AppCompat_Dialog = 1813;
		public static final int Base_V7_Theme_AppCompat_Light = 1814;
		public static final int Base_V7_Theme_AppCompat_Light_Dialog = 1815;
		public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 1816;
		public static final int Base_V7_Widget_AppCompat_EditText = 1817;
		public static final int Base_V7_Widget_AppCompat_Toolbar = 1818;
		/**
		 * Base_Widget_ names follow all Base_V names because 'W' sorts after 'V'. They run from
		 * 1819 to 1879.
		 */
		public static final int Base_Widget_AppCompat_ActionBar = 1819;
		public static final int Base_Widget_AppCompat_ActionBar_Solid = 1820;
		public static final int Base_Widget_AppCompat_ActionBar_TabBar = 1821;
		public static final int Base_Widget_AppCompat_ActionBar_TabText = 1822;
		public static final int Base_Widget_AppCompat_ActionBar_TabView = 1823;
		public static final int Base_Widget_AppCompat_ActionButton = 1824;
		public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 1825;
		public static final int Base_Widget_AppCompat_ActionButton_Overflow = 1826;
		public static final int Base_Widget_AppCompat_ActionMode = 1827;
		public static final int Base_Widget_AppCompat_ActivityChooserView = 1828;
		public static final int Base_Widget_AppCompat_AutoCompleteTextView = 1829;
		public static final int Base_Widget_AppCompat_Button = 1830;
		public static final int Base_Widget_AppCompat_ButtonBar = 1831;
		public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 1832;
		/**
		 * Base_Widget_AppCompat_ButtonBar (1831) and Base_Widget_AppCompat_ButtonBar_AlertDialog
		 * (1832) sit before Base_Widget_AppCompat_Button_Borderless (1833). At that point 'B' (66)
		 * sorts before '_' (95).
		 */
		public static final int Base_Widget_AppCompat_Button_Borderless = 1833;
		public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 1834;
		public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 1835;
		public static final int Base_Widget_AppCompat_Button_Colored = 1836;
		public static final int Base_Widget_AppCompat_Button_Small = 1837;
		public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 1838;
		public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 1839;
		public static final int Base_Widget_AppCompat_CompoundButton_Switch = 1840;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle = 1841;
		public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 1842;
		public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 1843;
		public static final int Base_Widget_AppCompat_EditText = 1844;
		public static final int Base_Widget_AppCompat_ImageButton = 1845;
		public static final int Base_Widget_AppCompat_Light_ActionBar = 1846;
		public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 1847;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 1848;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 1849;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 1850;
		public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 1851;
		public static final int Base_Widget_AppCompat_Light_PopupMenu = 1852;
		public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 1853;
		public static final int Base_Widget_AppCompat_ListMenuView = 1854;
		public static final int Base_Widget_AppCompat_ListPopupWindow = 1855;
		public static final int Base_Widget_AppCompat_ListView = 1856;
		public static final int Base_Widget_AppCompat_ListView_DropDown = 1857;
		public static final int Base_Widget_AppCompat_ListView_Menu = 1858;
		public static final int Base_Widget_AppCompat_PopupMenu = 1859;
		public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 1860;
		public static final int Base_Widget_AppCompat_PopupWindow = 1861;
		public static final int Base_Widget_AppCompat_ProgressBar = 1862;
		public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 1863;
		public static final int Base_Widget_AppCompat_RatingBar = 1864;
		public static final int Base_Widget_AppCompat_RatingBar_Indicator = 1865;
		public static final int Base_Widget_AppCompat_RatingBar_Small = 1866;
		public static final int Base_Widget_AppCompat_SearchView = 1867;
		public static final int Base_Widget_AppCompat_SearchView_ActionBar = 1868;
		public static final int Base_Widget_AppCompat_SeekBar = 1869;
		public static final int Base_Widget_AppCompat_SeekBar_Discrete = 1870;
		public static final int Base_Widget_AppCompat_Spinner = 1871;
		public static final int Base_Widget_AppCompat_Spinner_Underlined = 1872;
		public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 1873;
		public static final int Base_Widget_AppCompat_Toolbar = 1874;
		public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 1875;
		public static final int Base_Widget_Design_TabLayout = 1876;
		public static final int Base_Widget_MaterialComponents_Chip = 1877;
		public static final int Base_Widget_MaterialComponents_TextInputEditText = 1878;
		public static final int Base_Widget_MaterialComponents_TextInputLayout = 1879;
		/**
		 * CardView starts the names after the Base_ block: 'C' follows "Base" because 'a' is
		 * lowercase and sorts after every uppercase letter. So the whole Base_ run, 1687 to 1879,
		 * is one contiguous block.
		 */
		public static final int CardView = 1880;
		public static final int CardView_Dark = 1881;
		public static final int CardView_Light = 1882;
		public static final int Platform_AppCompat = 1883;
		public static final int Platform_AppCompat_Light = 1884;
		public static final int Platform_MaterialComponents = 1885;
		public static final int Platform_MaterialComponents_Dialog = 1886;
		public static final int Platform_MaterialComponents_Light = 1887;
		public static final int Platform_MaterialComponents_Light_Dialog = 1888;
		public static final int Platform_ThemeOverlay_AppCompat = 1889;
		public static final int Platform_ThemeOverlay_AppCompat_Dark = 1890;
		public static final int Platform_ThemeOverlay_AppCompat_Light = 1891;
		/**
		 * Platform_V11 through Platform_V25 (1892 to 1899) again follow character order, not
		 * numeric order. Platform_Widget_AppCompat_Spinner then takes 1900.
		 */
		public static final int Platform_V11_AppCompat = 1892;
		public static final int Platform_V11_AppCompat_Light = 1893;
		public static final int Platform_V14_AppCompat = 1894;
		public static final int Platform_V14_AppCompat_Light = 1895;
		public static final int Platform_V21_AppCompat = 1896;
		public static final int Platform_V21_AppCompat_Light = 1897;
		public static final int Platform_V25_AppCompat = 1898;
		public static final int Platform_V25_AppCompat_Light = 1899;
		public static final int Platform_Widget_AppCompat_Spinner = 1900;
		/**
		 * The RtlOverlay_ entries close the group at 1901 to 1915. Search_DropDown sorts after
		 * SearchView_MagIcon because 'V' (86) comes before '_' (95).
		 */
		public static final int RtlOverlay_DialogWindowTitle_AppCompat = 1901;
		public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 1902;
		public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 1903;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 1904;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 1905;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 1906;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 1907;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 1908;
		public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 1909;
		public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 1910;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 1911;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 1912;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 1913;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 1914;
		/**
		 * 1915 is the highest style value. A new entry that continues the sequence would take
		 * 1916.
		 */
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 1915;
	}
}
