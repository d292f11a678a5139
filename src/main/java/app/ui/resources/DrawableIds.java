/*
 * Holds integer ids for drawable resources as public static final fields of a class that cannot be
 * subclassed, one field per name. Some fields are constant variables with their value in the
 * declaration, so the compiler copies that value into any code that reads it. The rest are blank
 * finals filled by the static initializer, so readers fetch them at run time after the class is
 * initialized. Both kinds share one numbering: every value is distinct, and the abc_ ids run
 * without a gap from 2131165213 to 2131165298 even though they alternate between the two kinds.
 */
package app.ui.resources;

public final class DrawableIds {

  /**
   * Blank final: it has no value until the static initializer below runs, and the compiler rejects
   * the class unless that block assigns it exactly once. It carries the lowest abc_ id,
   * 2131165213, one below the next field's inline value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha;
  
  /**
   * Constant variable: a caller compiled against this class embeds 2131165214 directly, so
   * changing the number here does not reach already-compiled callers until they are rebuilt.
   * Fields like this can also serve as switch case labels or annotation values, which the blank
   * finals cannot.
   */
  public static final int abc_action_bar_item_background_material = 2131165214;
  
  public static final int abc_btn_borderless_material;
  
  public static final int abc_btn_check_material;
  
  public static final int abc_btn_check_material_anim;
  
  /**
   * The inline and static-block ids interleave in one ascending run: the static block gives
   * abc_btn_check_material_anim 2131165217, this field takes 2131165218,
   * abc_btn_check_to_on_mtrl_015 takes 2131165219, and the next blank final,
   * abc_btn_colored_material, resumes at 2131165220.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165218;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165219;
  
  public static final int abc_btn_colored_material;
  
  public static final int abc_btn_default_mtrl_shape;
  
  public static final int abc_btn_radio_material;
  
  public static final int abc_btn_radio_material_anim;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165224;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165225;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165226;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165227;
  
  public static final int abc_cab_background_internal_bg;
  
  public static final int abc_cab_background_top_material;
  
  public static final int abc_cab_background_top_mtrl_alpha;
  
  public static final int abc_control_background_material = 2131165231;
  
  public static final int abc_dialog_material_background;
  
  public static final int abc_edit_text_material;
  
  public static final int abc_ic_ab_back_material = 2131165234;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165235;
  
  public static final int abc_ic_clear_material = 2131165236;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha;
  
  public static final int abc_ic_go_search_api_material = 2131165238;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha;
  
  public static final int abc_ic_menu_cut_mtrl_alpha;
  
  public static final int abc_ic_menu_overflow_material = 2131165241;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha;
  
  public static final int abc_ic_menu_share_mtrl_alpha;
  
  public static final int abc_ic_search_api_material = 2131165245;
  
  public static final int abc_ic_star_black_16dp = 2131165246;
  
  public static final int abc_ic_star_black_36dp = 2131165247;
  
  public static final int abc_ic_star_black_48dp = 2131165248;
  
  public static final int abc_ic_star_half_black_16dp = 2131165249;
  
  public static final int abc_ic_star_half_black_36dp = 2131165250;
  
  public static final int abc_ic_star_half_black_48dp = 2131165251;
  
  public static final int abc_ic_voice_search_api_material = 2131165252;
  
  public static final int abc_item_background_holo_dark = 2131165253;
  
  public static final int abc_item_background_holo_light = 2131165254;
  
  public static final int abc_list_divider_material = 2131165255;
  
  public static final int abc_list_divider_mtrl_alpha;
  
  public static final int abc_list_focused_holo = 2131165257;
  
  public static final int abc_list_longpressed_holo = 2131165258;
  
  public static final int abc_list_pressed_holo_dark = 2131165259;
  
  public static final int abc_list_pressed_holo_light = 2131165260;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131165261;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131165262;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131165263;
  
  public static final int abc_list_selector_disabled_holo_light = 2131165264;
  
  public static final int abc_list_selector_holo_dark = 2131165265;
  
  public static final int abc_list_selector_holo_light = 2131165266;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult;
  
  public static final int abc_popup_background_mtrl_mult;
  
  public static final int abc_ratingbar_indicator_material;
  
  public static final int abc_ratingbar_material;
  
  public static final int abc_ratingbar_small_material;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165272;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165273;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165274;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165275;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131165276;
  
  public static final int abc_seekbar_thumb_material;
  
  public static final int abc_seekbar_tick_mark_material;
  
  public static final int abc_seekbar_track_material;
  
  public static final int abc_spinner_mtrl_am_alpha;
  
  public static final int abc_spinner_textfield_background_material;
  
  public static final int abc_switch_thumb_material;
  
  public static final int abc_switch_track_mtrl_alpha;
  
  public static final int abc_tab_indicator_material;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131165285;
  
  public static final int abc_text_cursor_material;
  
  public static final int abc_text_select_handle_left_mtrl_dark;
  
  public static final int abc_text_select_handle_left_mtrl_light;
  
  public static final int abc_text_select_handle_middle_mtrl_dark;
  
  public static final int abc_text_select_handle_middle_mtrl_light;
  
  public static final int abc_text_select_handle_right_mtrl_dark;
  
  public static final int abc_text_select_handle_right_mtrl_light;
  
  public static final int abc_textfield_activated_mtrl_alpha;
  
  public static final int abc_textfield_default_mtrl_alpha;
  
  public static final int abc_textfield_search_activated_mtrl_alpha;
  
  public static final int abc_textfield_search_default_mtrl_alpha;
  
  public static final int abc_textfield_search_material;
  
  /**
   * At 2131165298 this closes the abc_ run; the btn_ ids that follow start at 2131165314, so no
   * field in this class holds a value in between.
   */
  public static final int abc_vector_test = 2131165298;
  
  /**
   * From here to the end of the declarations every field has its value inline, so all of these are
   * compile-time constants.
   */
  public static final int btn_checkbox_checked_mtrl = 2131165314;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165315;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131165316;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165317;
  
  /**
   * 2131165318 is skipped between btn_checkbox_unchecked_to_checked_mtrl_animation and this field;
   * no field here holds it.
   */
  public static final int btn_radio_off_mtrl = 2131165319;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131165320;
  
  public static final int btn_radio_on_mtrl = 2131165321;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131165322;
  
  /**
   * The notification ids form their own contiguous block, 2131165493 through 2131165504, each one
   * above the last.
   */
  public static final int notification_action_background = 2131165493;
  
  public static final int notification_bg = 2131165494;
  
  public static final int notification_bg_low = 2131165495;
  
  public static final int notification_bg_low_normal = 2131165496;
  
  public static final int notification_bg_low_pressed = 2131165497;
  
  public static final int notification_bg_normal = 2131165498;
  
  public static final int notification_bg_normal_pressed = 2131165499;
  
  public static final int notification_icon_background = 2131165500;
  
  public static final int notification_template_icon_bg = 2131165501;
  
  public static final int notification_template_icon_low_bg = 2131165502;
  
  public static final int notification_tile_bg = 2131165503;
  
  public static final int notify_panel_notification_icon_bg = 2131165504;
  
  /**
   * The two tooltip frame ids are adjacent, 2131165520 and 2131165521, and are the largest
   * drawable ids in this class.
   */
  public static final int tooltip_frame_dark = 2131165520;
  
  public static final int tooltip_frame_light = 2131165521;

  // Assigned here rather than inline, so these ids are not compile-time constants.
  static {
    // Each assignment here must match one blank final declared above; leaving a field out or
    // assigning it twice is a compile error. The block runs once, when the class is initialized,
    // before any reader of these fields sees a value.
    abc_ab_share_pack_mtrl_alpha = 2131165213;
    abc_btn_borderless_material = 2131165215;
    abc_btn_check_material = 2131165216;
    abc_btn_check_material_anim = 2131165217;
    abc_btn_colored_material = 2131165220;
    abc_btn_default_mtrl_shape = 2131165221;
    abc_btn_radio_material = 2131165222;
    abc_btn_radio_material_anim = 2131165223;
    abc_cab_background_internal_bg = 2131165228;
    abc_cab_background_top_material = 2131165229;
    abc_cab_background_top_mtrl_alpha = 2131165230;
    abc_dialog_material_background = 2131165232;
    abc_edit_text_material = 2131165233;
    abc_ic_commit_search_api_mtrl_alpha = 2131165237;
    abc_ic_menu_copy_mtrl_am_alpha = 2131165239;
    abc_ic_menu_cut_mtrl_alpha = 2131165240;
    abc_ic_menu_paste_mtrl_am_alpha = 2131165242;
    abc_ic_menu_selectall_mtrl_alpha = 2131165243;
    abc_ic_menu_share_mtrl_alpha = 2131165244;
    // Assignments appear in ascending id order: this 2131165256 falls between the inline
    // abc_list_divider_material at 2131165255 and abc_list_focused_holo at 2131165257.
    abc_list_divider_mtrl_alpha = 2131165256;
    abc_menu_hardkey_panel_mtrl_mult = 2131165267;
    abc_popup_background_mtrl_mult = 2131165268;
    abc_ratingbar_indicator_material = 2131165269;
    abc_ratingbar_material = 2131165270;
    abc_ratingbar_small_material = 2131165271;
    abc_seekbar_thumb_material = 2131165277;
    abc_seekbar_tick_mark_material = 2131165278;
    abc_seekbar_track_material = 2131165279;
    abc_spinner_mtrl_am_alpha = 2131165280;
    abc_spinner_textfield_background_material = 2131165281;
    abc_switch_thumb_material = 2131165282;
    abc_switch_track_mtrl_alpha = 2131165283;
    abc_tab_indicator_material = 2131165284;
    abc_text_cursor_material = 2131165286;
    abc_text_select_handle_left_mtrl_dark = 2131165287;
    abc_text_select_handle_left_mtrl_light = 2131165288;
    abc_text_select_handle_middle_mtrl_dark = 2131165289;
    abc_text_select_handle_middle_mtrl_light = 2131165290;
    abc_text_select_handle_right_mtrl_dark = 2131165291;
    abc_text_select_handle_right_mtrl_light = 2131165292;
    abc_textfield_activated_mtrl_alpha = 2131165293;
    abc_textfield_default_mtrl_alpha = 2131165294;
    abc_textfield_search_activated_mtrl_alpha = 2131165295;
    abc_textfield_search_default_mtrl_alpha = 2131165296;
    // This last assignment, 2131165297, is the highest value set here; a new blank final added
    // above needs its own line in this block.
    abc_textfield_search_material = 2131165297;
  }
}
