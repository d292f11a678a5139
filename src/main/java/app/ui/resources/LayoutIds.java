/*
 * Holds integer ids for layout resources, mixing constant fields with inline values and blank
 * finals that the static initializer fills in. Inline values are copied into callers when they
 * compile, while the blank finals are read at run time once the class is initialized. The abc_ ids
 * run without a gap from 2131492864 to 2131492891, alternating between the two kinds, and no two
 * fields share a value.
 */
package app.ui.resources;

public final class LayoutIds {

  /**
   * At 2131492864 this is the lowest id in the class. Like every field here without an
   * initializer, it gets its value only in the static block, which must assign it exactly once.
   */
  public static final int abc_action_bar_title_item;
  
  public static final int abc_action_bar_up_container = 2131492865;
  
  public static final int abc_action_menu_item_layout;
  
  public static final int abc_action_menu_layout;
  
  public static final int abc_action_mode_bar = 2131492868;
  
  public static final int abc_action_mode_close_item_material;
  
  public static final int abc_activity_chooser_view = 2131492870;
  
  public static final int abc_activity_chooser_view_list_item = 2131492871;
  
  public static final int abc_alert_dialog_button_bar_material = 2131492872;
  
  public static final int abc_alert_dialog_material = 2131492873;
  
  public static final int abc_alert_dialog_title_material = 2131492874;
  
  public static final int abc_cascading_menu_item_layout;
  
  public static final int abc_dialog_title_material;
  
  public static final int abc_expanded_menu_layout;
  
  public static final int abc_list_menu_item_checkbox;
  
  public static final int abc_list_menu_item_icon;
  
  public static final int abc_list_menu_item_layout;
  
  public static final int abc_list_menu_item_radio;
  
  public static final int abc_popup_menu_header_item_layout;
  
  public static final int abc_popup_menu_item_layout;
  
  public static final int abc_screen_content_include = 2131492884;
  
  public static final int abc_screen_simple;
  
  public static final int abc_screen_simple_overlay_action_mode;
  
  public static final int abc_screen_toolbar;
  
  public static final int abc_search_dropdown_item_icons_2line;
  
  public static final int abc_search_view;
  
  public static final int abc_select_dialog_material = 2131492890;
  
  public static final int abc_tooltip;
  
  /**
   * Past the abc_ run the values jump from 2131492891 to this 2131492901 and then to 2131492978.
   * The later inline fields are sparse, with gaps such as 2131492980 through 2131492985.
   */
  public static final int custom_dialog = 2131492901;
  
  public static final int notification_action = 2131492978;
  
  public static final int notification_action_tombstone = 2131492979;
  
  public static final int notification_template_custom_big = 2131492986;
  
  public static final int notification_template_icon_group = 2131492987;
  
  public static final int notification_template_part_chronometer = 2131492991;
  
  public static final int notification_template_part_time = 2131492992;
  
  public static final int select_dialog_item_material = 2131492995;
  
  public static final int select_dialog_multichoice_material = 2131492996;
  
  public static final int select_dialog_singlechoice_material = 2131492997;
  
  /**
   * This is the only blank final outside the abc_ prefix. Its value, 2131492998, is set last in
   * the static block and is one above select_dialog_singlechoice_material.
   */
  public static final int support_simple_spinner_dropdown_item;

  // Assigned here rather than inline, so these ids are not compile-time constants.
  static {
    // Assignments follow ascending id order. A field missing from this block fails to compile
    // rather than defaulting to zero.
    abc_action_bar_title_item = 2131492864;
    abc_action_menu_item_layout = 2131492866;
    abc_action_menu_layout = 2131492867;
    abc_action_mode_close_item_material = 2131492869;
    abc_cascading_menu_item_layout = 2131492875;
    abc_dialog_title_material = 2131492876;
    abc_expanded_menu_layout = 2131492877;
    abc_list_menu_item_checkbox = 2131492878;
    abc_list_menu_item_icon = 2131492879;
    abc_list_menu_item_layout = 2131492880;
    abc_list_menu_item_radio = 2131492881;
    abc_popup_menu_header_item_layout = 2131492882;
    abc_popup_menu_item_layout = 2131492883;
    abc_screen_simple = 2131492885;
    abc_screen_simple_overlay_action_mode = 2131492886;
    abc_screen_toolbar = 2131492887;
    abc_search_dropdown_item_icons_2line = 2131492888;
    abc_search_view = 2131492889;
    abc_tooltip = 2131492891;
    support_simple_spinner_dropdown_item = 2131492998;
  }
}
