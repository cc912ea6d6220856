/*
 * Maps layout names to int identifiers in the same two forms: literals in declarations, which the
 * compiler inlines into reading classes, and blank finals filled by the static initializer below
 * and read through the field after class initialization.
 */
package app.res;

public final class LayoutIds {
  /**
   * Lowest value in the class, 2131427328; from here to abc_tooltip at 2131427355 the values step
   * by one in name order, 28 values with no repeats, split between inline and block-assigned
   * fields.
   */
  public static final int abc_action_bar_title_item;

  public static final int abc_action_bar_up_container = 2131427329;

  public static final int abc_action_menu_item_layout;

  public static final int abc_action_menu_layout;

  public static final int abc_action_mode_bar = 2131427332;

  public static final int abc_action_mode_close_item_material;

  public static final int abc_activity_chooser_view = 2131427334;

  public static final int abc_activity_chooser_view_list_item = 2131427335;

  public static final int abc_alert_dialog_button_bar_material = 2131427336;

  public static final int abc_alert_dialog_material = 2131427337;

  public static final int abc_alert_dialog_title_material = 2131427338;

  public static final int abc_cascading_menu_item_layout;

  public static final int abc_dialog_title_material;

  public static final int abc_expanded_menu_layout;

  public static final int abc_list_menu_item_checkbox;

  public static final int abc_list_menu_item_icon;

  public static final int abc_list_menu_item_layout;

  public static final int abc_list_menu_item_radio;

  public static final int abc_popup_menu_header_item_layout;

  public static final int abc_popup_menu_item_layout;

  public static final int abc_screen_content_include = 2131427348;

  public static final int abc_screen_simple;

  public static final int abc_screen_simple_overlay_action_mode;

  public static final int abc_screen_toolbar;

  public static final int abc_search_dropdown_item_icons_2line;

  public static final int abc_search_view;

  public static final int abc_select_dialog_material = 2131427354;

  public static final int abc_tooltip;

  /**
   * After abc_tooltip the numbering skips the eight values 2131427356 through 2131427363 before
   * this field, then skips again to 2131427417 for the notification run.
   */
  public static final int custom_dialog = 2131427364;

  public static final int notification_action = 2131427417;

  public static final int notification_action_tombstone = 2131427418;

  public static final int notification_template_custom_big = 2131427425;

  public static final int notification_template_icon_group = 2131427426;

  /**
   * The values jump from 2131427426 to 2131427430, leaving three unused, then run without a gap to
   * 2131427434.
   */
  public static final int notification_template_part_chronometer = 2131427430;

  public static final int notification_template_part_time = 2131427431;

  public static final int select_dialog_item_material = 2131427432;

  public static final int select_dialog_multichoice_material = 2131427433;

  public static final int select_dialog_singlechoice_material = 2131427434;

  public static final int support_simple_spinner_dropdown_item;

  // Assigned at class init, so these are not compile-time constants
  static {
    abc_action_bar_title_item = 2131427328;
    abc_action_menu_item_layout = 2131427330;
    abc_action_menu_layout = 2131427331;
    abc_action_mode_close_item_material = 2131427333;
    abc_cascading_menu_item_layout = 2131427339;
    abc_dialog_title_material = 2131427340;
    abc_expanded_menu_layout = 2131427341;
    abc_list_menu_item_checkbox = 2131427342;
    abc_list_menu_item_icon = 2131427343;
    abc_list_menu_item_layout = 2131427344;
    abc_list_menu_item_radio = 2131427345;
    abc_popup_menu_header_item_layout = 2131427346;
    abc_popup_menu_item_layout = 2131427347;
    abc_screen_simple = 2131427349;
    abc_screen_simple_overlay_action_mode = 2131427350;
    abc_screen_toolbar = 2131427351;
    abc_search_dropdown_item_icons_2line = 2131427352;
    abc_search_view = 2131427353;
    abc_tooltip = 2131427355;
    // The only block-assigned value outside the opening run, 2131427435, is one above
    // select_dialog_singlechoice_material and the highest in the class; like every blank final
    // here it must be assigned exactly once.
    support_simple_spinner_dropdown_item = 2131427435;
  }
}
