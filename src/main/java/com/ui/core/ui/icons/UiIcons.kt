/*
 * Holds a catalog of drawable-backed icons. Each one is built once by passing a drawable resource
 * id from the generated R class to CommonIcon.Res, and the result is stored in a property of the
 * UiIcons object. R is used without an import, so it resolves to this same package. The properties
 * are independent of one another and share no state beyond the object itself, whose properties are
 * all created together, in declaration order, the first time any member of UiIcons is touched.
 * Only properties declared without private, and typed explicitly as CommonIcon, are visible to
 * callers. Names follow a Name_Number_Style pattern that mirrors the snake_case drawable name.
 */
package com.ui.core.ui.icons

import com.ui.core.ui.common.CommonIcon

/**
 * Because this is a Kotlin object, there is exactly one instance, so every read of a property
 * returns the same stored reference. Initialization runs once under the JVM class-initialization
 * lock, so concurrent first access from several threads still builds each icon a single time. That
 * first access pays for every property in the body, public or private. Kotlin does not defer
 * individual object properties unless they use by lazy, and none here do.
 */
object UiIcons {

    /**
     * Private properties like this one get their type inferred from the CommonIcon.Res call rather
     * than widened to CommonIcon. If one is made public, add the explicit : CommonIcon annotation
     * that every public property here carries. That keeps the public surface on the base type, so
     * callers cannot start depending on something more specific. Styles are declared per name:
     * Account has Outlined and TwoToned but no Filled property.
     */
    private val Account_24_Outlined = CommonIcon.Res(R.drawable.ic_account_24_outlined)
    private val Account_24_TwoToned = CommonIcon.Res(R.drawable.ic_account_24_two_toned)

    /**
     * Activity pairs Outlined with Filled and has no TwoToned property, so the set of styles
     * differs from name to name. A caller that switches style by swapping the suffix has to
     * confirm that the target property is declared.
     */
    private val Activity_24_Outlined = CommonIcon.Res(R.drawable.ic_activity_24_outlined)
    private val Activity_24_Filled = CommonIcon.Res(R.drawable.ic_activity_24_filled)

    /**
     * AddPrimary has a single Outlined drawable and is a separate entry from AddWithCircle below.
     * Primary here is the same tier word that the arrow and close families use to tell their
     * Primary, Secondary and Tertiary drawables apart.
     */
    private val AddPrimary_24_Outlined = CommonIcon.Res(R.drawable.ic_add_primary_24_outlined)

    private val AddUser_24_Outlined = CommonIcon.Res(R.drawable.ic_add_user_24_outlined)
    private val AddUser_24_TwoToned = CommonIcon.Res(R.drawable.ic_add_user_24_two_toned)

    /**
     * This is the first public icon in the object. Its explicit CommonIcon type means callers see
     * only the CommonIcon API, even though the value is produced by CommonIcon.Res. The id comes
     * from R.drawable, so renaming or deleting ic_add_with_circle_24_outlined breaks compilation
     * here rather than failing later when the icon is drawn.
     */
    val AddWithCircle_24_Outlined: CommonIcon = CommonIcon.Res(R.drawable.ic_add_with_circle_24_outlined)
    /**
     * The two-toned sibling stays private even though the outlined one is public, so visibility is
     * decided per variant, not per icon name. Exposing one style never exposes the others. The
     * initializer wraps onto the next line only for length and behaves the same as the single-line
     * declarations.
     */
    private val AddWithCircle_24_TwoToned =
        CommonIcon.Res(R.drawable.ic_add_with_circle_24_two_toned)

    private val Applications_24_Outlined = CommonIcon.Res(R.drawable.ic_applications_24_outlined)
    private val Applications_24_TwoToned = CommonIcon.Res(R.drawable.ic_applications_24_two_toned)
    private val Applications_24_Filled = CommonIcon.Res(R.drawable.ic_applications_24_filled)

    /**
     * Ar, like Applications above, declares all three styles. The property name keeps its short
     * form as is, and the drawable uses the same letters in lower case as ic_ar_24_*.
     */
    private val Ar_24_Outlined = CommonIcon.Res(R.drawable.ic_ar_24_outlined)
    private val Ar_24_TwoToned = CommonIcon.Res(R.drawable.ic_ar_24_two_toned)
    private val Ar_24_Filled = CommonIcon.Res(R.drawable.ic_ar_24_filled)

    /**
     * Arrows are split by direction, then by Primary, Secondary or Tertiary, then by style, and
     * each combination is its own drawable. Nothing in this object derives one variant from
     * another, for example by rotating a down arrow to get an up arrow. Every direction and tier a
     * caller needs must therefore be declared here separately.
     */
    private val ArrowDownPrimary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_down_primary_24_outlined)
    /**
     * This is the public filled down arrow; its outlined counterpart just above is private. Among
     * the down-arrow tiers, Primary and Tertiary expose Filled, while Secondary keeps both styles
     * private. A caller switching tier may find the property it wants is not reachable from
     * outside.
     */
    val ArrowDownPrimary_24_Filled: CommonIcon =
        CommonIcon.Res(R.drawable.ic_arrow_down_primary_24_filled)

    private val ArrowDownSecondary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_down_secondary_24_outlined)
    private val ArrowDownSecondary_24_Filled =
        CommonIcon.Res(R.drawable.ic_arrow_down_secondary_24_filled)

    private val ArrowDownTertiary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_down_tertiary_24_outlined)
    val ArrowDownTertiary_24_Filled: CommonIcon =
        CommonIcon.Res(R.drawable.ic_arrow_down_tertiary_24_filled)

    private val ArrowLeftPrimary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_left_primary_24_outlined)
    /**
     * ArrowLeftPrimary has two public filled drawables: this plain one and the AutoMirrored one
     * below. They are separate resources, and this object never chooses between them at runtime.
     * Honoring layout direction therefore depends on the caller picking the AutoMirrored property.
     */
    val ArrowLeftPrimary_24_Filled: CommonIcon =
        CommonIcon.Res(R.drawable.ic_arrow_left_primary_24_filled)
    /**
     * Mapping from property name to resource name, worked through:
     * ArrowLeftPrimary_24_Filled_AutoMirrored becomes ic_ plus arrow_left_primary plus _24 plus
     * _filled plus _auto_mirrored. Each CamelCase word is lowercased and the words are joined by
     * underscores. Most entries in the object follow this rule, which lets you find a property
     * from its drawable file and the reverse.
     */
    val ArrowLeftPrimary_24_Filled_AutoMirrored: CommonIcon =
        CommonIcon.Res(R.drawable.ic_arrow_left_primary_24_filled_auto_mirrored)

    private val ArrowLeftSecondary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_left_secondary_24_outlined)
    private val ArrowLeftSecondary_24_Filled =
        CommonIcon.Res(R.drawable.ic_arrow_left_secondary_24_filled)

    private val ArrowLeftTertiary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_left_tertiary_24_outlined)
    private val ArrowLeftTertiary_24_Filled =
        CommonIcon.Res(R.drawable.ic_arrow_left_tertiary_24_filled)

    private val ArrowRightPrimary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_right_primary_24_outlined)
    /**
     * The right-arrow Primary tier mirrors the left one: Filled and Filled_AutoMirrored are public
     * and Outlined is private. Code that flips between left and right arrows can therefore swap
     * property names symmetrically at this tier.
     */
    val ArrowRightPrimary_24_Filled: CommonIcon =
        CommonIcon.Res(R.drawable.ic_arrow_right_primary_24_filled)
    val ArrowRightPrimary_24_Filled_AutoMirrored: CommonIcon =
        CommonIcon.Res(R.drawable.ic_arrow_right_primary_24_filled_auto_mirrored)
    /**
     * This is the only entry with 16 in its name, and its drawable name also carries
     * without_paddings. It is a distinct asset, not a resized reference to the 24 arrow. Replacing
     * it with ArrowRightPrimary_24_Filled_AutoMirrored changes which file is drawn, not just the
     * size.
     */
    val ArrowRightPrimary_16_Filled_WithoutPaddings_AutoMirrored: CommonIcon =
        CommonIcon.Res(R.drawable.ic_arrow_right_primary_16_filled_without_paddings_auto_mirrored)

    private val ArrowRightSecondary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_right_secondary_24_outlined)
    private val ArrowRightSecondary_24_Filled =
        CommonIcon.Res(R.drawable.ic_arrow_right_secondary_24_filled)

    private val ArrowRightTertiary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_right_tertiary_24_outlined)
    private val ArrowRightTertiary_24_Filled =
        CommonIcon.Res(R.drawable.ic_arrow_right_tertiary_24_filled)

    private val ArrowUpPrimary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_up_primary_24_outlined)
    /**
     * Up arrows follow the same visibility split as down arrows: Primary and Tertiary expose
     * Filled, and Secondary keeps both styles private. Every public arrow property in this object
     * is a Filled variant.
     */
    val ArrowUpPrimary_24_Filled: CommonIcon = CommonIcon.Res(R.drawable.ic_arrow_up_primary_24_filled)

    private val ArrowUpSecondary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_up_secondary_24_outlined)
    private val ArrowUpSecondary_24_Filled =
        CommonIcon.Res(R.drawable.ic_arrow_up_secondary_24_filled)

    private val ArrowUpTertiary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_up_tertiary_24_outlined)
    val ArrowUpTertiary_24_Filled: CommonIcon = CommonIcon.Res(R.drawable.ic_arrow_up_tertiary_24_filled)

    /**
     * In every property, the number in the name matches the number in the resource name. These 20
     * ArrowLine entries and the 24 ones further down are therefore independent drawables. Having
     * one in a given direction and tier does not imply the other size exists.
     */
    private val ArrowLineDownPrimary_20_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_line_down_primary_20_outlined)
    private val ArrowLineDownSecondary_20_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_line_down_secondary_20_outlined)

    /**
     * Double arrows exist only in the Tertiary tier. Left and right each expose Filled publicly
     * and keep Outlined private.
     */
    private val ArrowDoubleLeftTertiary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_double_left_tertiary_24_outlined)
    val ArrowDoubleLeftTertiary_24_Filled: CommonIcon =
        CommonIcon.Res(R.drawable.ic_arrow_double_left_tertiary_24_filled)
    private val ArrowDoubleRightTertiary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_double_right_tertiary_24_outlined)
    val ArrowDoubleRightTertiary_24_Filled: CommonIcon =
        CommonIcon.Res(R.drawable.ic_arrow_double_right_tertiary_24_filled)

    private val ArrowLineLeftPrimary_20_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_line_left_primary_20_outlined)
    private val ArrowLineLeftPrimary_20_Filled =
        CommonIcon.Res(R.drawable.ic_arrow_line_left_primary_20_filled)

    private val ArrowLineRightPrimary_20_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_line_right_primary_20_outlined)
    private val ArrowLineRightPrimary_20_Filled =
        CommonIcon.Res(R.drawable.ic_arrow_line_right_primary_20_filled)

    private val ArrowLineUpPrimary_20_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_line_up_primary_20_outlined)
    private val ArrowLineUpSecondary_20_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_line_up_secondary_20_outlined)

    /**
     * The 24 ArrowLine entries cover only the Primary tier, in four directions, each with Outlined
     * and Filled. The 20 block above also has Secondary variants for up and down, which have no 24
     * counterpart here.
     */
    private val ArrowLineDownPrimary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_line_down_primary_24_outlined)
    private val ArrowLineDownPrimary_24_Filled =
        CommonIcon.Res(R.drawable.ic_arrow_line_down_primary_24_filled)

    private val ArrowLineLeftPrimary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_line_left_primary_24_outlined)
    private val ArrowLineLeftPrimary_24_Filled =
        CommonIcon.Res(R.drawable.ic_arrow_line_left_primary_24_filled)

    private val ArrowLineRightPrimary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_line_right_primary_24_outlined)
    private val ArrowLineRightPrimary_24_Filled =
        CommonIcon.Res(R.drawable.ic_arrow_line_right_primary_24_filled)

    private val ArrowLineUpPrimary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_arrow_line_up_primary_24_outlined)
    private val ArrowLineUpPrimary_24_Filled =
        CommonIcon.Res(R.drawable.ic_arrow_line_up_primary_24_filled)

    /**
     * Blocked is the first name with all three styles declared together, in the order Outlined,
     * TwoToned, Filled. Keeping that order in new groups keeps the file easy to scan. No code
     * depends on the order, because each property is initialized on its own.
     */
    private val Blocked_24_Outlined = CommonIcon.Res(R.drawable.ic_blocked_24_outlined)
    private val Blocked_24_TwoToned = CommonIcon.Res(R.drawable.ic_blocked_24_two_toned)
    private val Blocked_24_Filled = CommonIcon.Res(R.drawable.ic_blocked_24_filled)

    private val Box_24_Outlined = CommonIcon.Res(R.drawable.ic_box_24_outlined)
    private val Box_24_TwoToned = CommonIcon.Res(R.drawable.ic_box_24_two_toned)

    /**
     * Only the outlined calendar is public; TwoToned and Filled stay private. Code that needs a
     * filled calendar from outside must first change that property's visibility and add the
     * CommonIcon type.
     */
    val Calendar_24_Outlined: CommonIcon = CommonIcon.Res(R.drawable.ic_calendar_24_outlined)
    private val Calendar_24_TwoToned = CommonIcon.Res(R.drawable.ic_calendar_24_two_toned)
    private val Calendar_24_Filled = CommonIcon.Res(R.drawable.ic_calendar_24_filled)

    /**
     * The property spells CheckMark with a capital M, but the drawable is ic_checkmark as one
     * word. Converting the property name mechanically to snake_case would look for ic_check_mark
     * and miss this file. Both the Outlined and the Filled variant are public.
     */
    val CheckMark_24_Outlined: CommonIcon = CommonIcon.Res(R.drawable.ic_checkmark_24_outlined)
    val CheckMark_24_Filled: CommonIcon = CommonIcon.Res(R.drawable.ic_checkmark_24_filled)

    private val Clients_24_Outlined = CommonIcon.Res(R.drawable.ic_clients_24_outlined)
    private val Clients_24_TwoToned = CommonIcon.Res(R.drawable.ic_clients_24_two_toned)
    private val Clients_24_Filled = CommonIcon.Res(R.drawable.ic_clients_24_filled)

    /**
     * ClosePrimary exposes both styles publicly. CloseSecondary below keeps both private, and
     * CloseWithCircle exposes only Filled. Callers switching between close icons should check the
     * visibility of the exact variant they need.
     */
    val ClosePrimary_24_Outlined: CommonIcon = CommonIcon.Res(R.drawable.ic_close_primary_24_outlined)
    val ClosePrimary_24_Filled: CommonIcon = CommonIcon.Res(R.drawable.ic_close_primary_24_filled)

    private val CloseSecondary_24_Outlined =
        CommonIcon.Res(R.drawable.ic_close_secondary_24_outlined)
    private val CloseSecondary_24_Filled = CommonIcon.Res(R.drawable.ic_close_secondary_24_filled)

    private val CloseWithCircle_24_Outlined =
        CommonIcon.Res(R.drawable.ic_close_with_circle_24_outlined)
    private val CloseWithCircle_24_TwoToned =
        CommonIcon.Res(R.drawable.ic_close_with_circle_24_two_toned)
    val CloseWithCircle_24_Filled: CommonIcon = CommonIcon.Res(R.drawable.ic_close_with_circle_24_filled)

    private val Control_24_Outlined = CommonIcon.Res(R.drawable.ic_control_24_outlined)
    private val Control_24_TwoToned = CommonIcon.Res(R.drawable.ic_control_24_two_toned)
    private val Control_24_Filled = CommonIcon.Res(R.drawable.ic_control_24_filled)

    private val Dashboard_24_Outlined = CommonIcon.Res(R.drawable.ic_dashboard_24_outlined)
    private val Dashboard_24_TwoToned = CommonIcon.Res(R.drawable.ic_dashboard_24_two_toned)
    private val Dashboard_24_Filled = CommonIcon.Res(R.drawable.ic_dashboard_24_filled)

    /**
     * DetectionMotion and the separate Motion group further down point at different drawables.
     * Choosing one over the other changes the resource drawn, and neither refers to the other.
     */
    private val DetectionMotion_24_Outlined =
        CommonIcon.Res(R.drawable.ic_detection_motion_24_outlined)
    private val DetectionMotion_24_TwoToned =
        CommonIcon.Res(R.drawable.ic_detection_motion_24_two_toned)
    private val DetectionMotion_24_Filled = CommonIcon.Res(R.drawable.ic_detection_motion_24_filled)

    private val Discover_24_Outlined = CommonIcon.Res(R.drawable.ic_discover_24_outlined)
    private val Discover_24_TwoToned = CommonIcon.Res(R.drawable.ic_discover_24_two_toned)

    private val DomainName_24_Outlined = CommonIcon.Res(R.drawable.ic_domain_name_24_outlined)
    private val DomainName_24_TwoToned = CommonIcon.Res(R.drawable.ic_domain_name_24_two_toned)
    private val DomainName_24_Filled = CommonIcon.Res(R.drawable.ic_domain_name_24_filled)

    private val ExclamationMark_24_Outlined =
        CommonIcon.Res(R.drawable.ic_exclamation_mark_24_outlined)
    /**
     * Of the three exclamation-mark styles, only TwoToned is public, unlike the arrows, where
     * every public entry is Filled. Visibility is set per variant, so callers cannot assume any
     * one style is always available.
     */
    val ExclamationMark_24_TwoToned: CommonIcon = CommonIcon.Res(R.drawable.ic_exclamation_mark_24_two_toned)
    private val ExclamationMark_24_Filled = CommonIcon.Res(R.drawable.ic_exclamation_mark_24_filled)

    /**
     * EyeOff and EyeOn each expose only their Outlined drawable. A show/hide toggle built from
     * this object therefore swaps between these two properties and stays in one style.
     */
    val EyeOff_24_Outlined: CommonIcon = CommonIcon.Res(R.drawable.ic_eye_off_24_outlined)
    private val EyeOff_24_TwoToned = CommonIcon.Res(R.drawable.ic_eye_off_24_two_toned)

    val EyeOn_24_Outlined: CommonIcon = CommonIcon.Res(R.drawable.ic_eye_on_24_outlined)
    private val EyeOn_24_TwoToned = CommonIcon.Res(R.drawable.ic_eye_on_24_two_toned)

    private val FloorMaps_24_Outlined = CommonIcon.Res(R.drawable.ic_floor_maps_24_outlined)
    private val FloorMaps_24_TwoToned = CommonIcon.Res(R.drawable.ic_floor_maps_24_two_toned)
    private val FloorMaps_24_Filled = CommonIcon.Res(R.drawable.ic_floor_maps_24_filled)

    private val GlobeMap_24_Outlined = CommonIcon.Res(R.drawable.ic_globe_map_24_outlined)
    /**
     * GlobeMap exposes only TwoToned publicly, while Outlined and Filled remain private inside the
     * object.
     */
    val GlobeMap_24_TwoToned: CommonIcon = CommonIcon.Res(R.drawable.ic_globe_map_24_two_toned)
    private val GlobeMap_24_Filled = CommonIcon.Res(R.drawable.ic_globe_map_24_filled)

    private val GridView_24_Outlined = CommonIcon.Res(R.drawable.ic_grid_view_24_outlined)
    private val GridView_24_TwoToned = CommonIcon.Res(R.drawable.ic_grid_view_24_two_toned)
    private val GridView_24_Filled = CommonIcon.Res(R.drawable.ic_grid_view_24_filled)

    /**
     * Info exposes both Outlined and TwoToned, while Info_24_Filled stays private. It is the only
     * name in the object with those two styles public together.
     */
    val Info_24_Outlined: CommonIcon = CommonIcon.Res(R.drawable.ic_info_24_outlined)
    val Info_24_TwoToned: CommonIcon = CommonIcon.Res(R.drawable.ic_info_24_two_toned)
    private val Info_24_Filled = CommonIcon.Res(R.drawable.ic_info_24_filled)

    private val Internet_24_Outlined = CommonIcon.Res(R.drawable.ic_internet_24_outlined)
    private val Internet_24_TwoToned = CommonIcon.Res(R.drawable.ic_internet_24_two_toned)
    private val Internet_24_Filled = CommonIcon.Res(R.drawable.ic_internet_24_filled)

    private val IpAddress_24_Outlined = CommonIcon.Res(R.drawable.ic_ip_address_24_outlined)
    private val IpAddress_24_TwoToned = CommonIcon.Res(R.drawable.ic_ip_address_24_two_toned)
    private val IpAddress_24_Filled = CommonIcon.Res(R.drawable.ic_ip_address_24_filled)

    private val Lan_24_Outlined = CommonIcon.Res(R.drawable.ic_lan_24_outlined)
    private val Lan_24_TwoToned = CommonIcon.Res(R.drawable.ic_lan_24_two_toned)
    private val Lan_24_Filled = CommonIcon.Res(R.drawable.ic_lan_24_filled)

    /**
     * LightingCircle fits on one line per style while similar-length names elsewhere wrap. Line
     * wrapping has no effect on the value; each initializer is the same single CommonIcon.Res
     * call.
     */
    private val LightingCircle_24_Outlined = CommonIcon.Res(R.drawable.ic_lighting_circle_24_outlined)
    private val LightingCircle_24_TwoToned = CommonIcon.Res(R.drawable.ic_lighting_circle_24_two_toned)
    private val LightingCircle_24_Filled = CommonIcon.Res(R.drawable.ic_lighting_circle_24_filled)

    private val LocalAreaNetwork_24_Outlined =
        CommonIcon.Res(R.drawable.ic_local_area_network_24_outlined)
    private val LocalAreaNetwork_24_TwoToned =
        CommonIcon.Res(R.drawable.ic_local_area_network_24_two_toned)
    private val LocalAreaNetwork_24_Filled =
        CommonIcon.Res(R.drawable.ic_local_area_network_24_filled)

    private val Log_24_Outlined = CommonIcon.Res(R.drawable.ic_log_24_outlined)
    private val Log_24_TwoToned = CommonIcon.Res(R.drawable.ic_log_24_two_toned)
    private val Log_24_Filled = CommonIcon.Res(R.drawable.ic_log_24_filled)

    private val MailOpen_24_Outlined = CommonIcon.Res(R.drawable.ic_mail_open_24_outlined)
    private val MailOpen_24_TwoToned = CommonIcon.Res(R.drawable.ic_mail_open_24_two_toned)
    private val MailOpen_24_Filled = CommonIcon.Res(R.drawable.ic_mail_open_24_filled)

    /**
     * The property says MailsClosed, but the drawable is ic_mails_close, and it exists only at 20
     * in TwoToned. Renaming either side by pattern would not line up, so change the property and
     * the resource reference deliberately.
     */
    private val MailsClosed_20_TwoToned = CommonIcon.Res(R.drawable.ic_mails_close_20_two_toned)

    /**
     * Mail_20_TwoToned points at ic_mail_20_twotoned, which lacks the underscore the other
     * two-toned drawables use. A search for _two_toned across the drawables will not find this
     * one.
     */
    private val Mail_20_Outlined = CommonIcon.Res(R.drawable.ic_mail_20_outlined)
    private val Mail_20_TwoToned = CommonIcon.Res(R.drawable.ic_mail_20_twotoned)

    private val Maps_24_Outlined = CommonIcon.Res(R.drawable.ic_maps_24_outlined)
    private val Maps_24_TwoToned = CommonIcon.Res(R.drawable.ic_maps_24_two_toned)
    private val Maps_24_Filled = CommonIcon.Res(R.drawable.ic_maps_24_filled)

    private val MarketPlace_24_Outlined = CommonIcon.Res(R.drawable.ic_market_place_24_outlined)
    private val MarketPlace_24_TwoToned = CommonIcon.Res(R.drawable.ic_market_place_24_two_toned)
    private val MarketPlace_24_Filled = CommonIcon.Res(R.drawable.ic_market_place_24_filled)

    private val Microphone_24_Outlined = CommonIcon.Res(R.drawable.ic_microphone_24_outlined)
    private val Microphone_24_TwoToned = CommonIcon.Res(R.drawable.ic_microphone_24_two_toned)
    private val Microphone_24_Filled = CommonIcon.Res(R.drawable.ic_microphone_24_filled)

    private val Minus_24_Outlined = CommonIcon.Res(R.drawable.ic_minus_24_outlined)
    private val Minus_24_TwoToned = CommonIcon.Res(R.drawable.ic_minus_24_two_toned)
    /**
     * Minus exposes only Filled. Outlined and TwoToned minus icons stay private, so a caller
     * pairing it with the public outlined AddWithCircle gets two different styles.
     */
    val Minus_24_Filled: CommonIcon = CommonIcon.Res(R.drawable.ic_minus_24_filled)

    /**
     * MoreVertical is public, while MoreHorizontal, declared right after it, is private; both have
     * only an Outlined drawable.
     */
    val MoreVertical_24_Outlined: CommonIcon = CommonIcon.Res(R.drawable.ic_more_vertical_24_outlined)
    private val MoreHorizontal_24_Outlined = CommonIcon.Res(R.drawable.ic_more_horizontal_24_outlined)
    private val Motion_24_Outlined = CommonIcon.Res(R.drawable.ic_motion_24_outlined)
    private val Motion_24_TwoToned = CommonIcon.Res(R.drawable.ic_motion_24_two_toned)

    private val NetworkElements_24_Outlined =
        CommonIcon.Res(R.drawable.ic_network_elements_24_outlined)
    private val NetworkElements_24_TwoToned =
        CommonIcon.Res(R.drawable.ic_network_elements_24_two_toned)
    private val NetworkElements_24_Filled =
        CommonIcon.Res(R.drawable.ic_network_elements_24_filled)

    private val Notification_24_Outlined = CommonIcon.Res(R.drawable.ic_notification_24_outlined)
    private val Notification_24_TwoToned = CommonIcon.Res(R.drawable.ic_notification_24_two_toned)
    private val Notification_24_Filled = CommonIcon.Res(R.drawable.ic_notification_24_filled)
    /**
     * Notification is declared at both 24 and 20, like the ArrowLine arrows, and the 20 entry
     * offers only TwoToned. The two sizes are separate drawables, so each has to be kept in step
     * with its own resource file.
     */
    private val Notification_20_TwoToned =
        CommonIcon.Res(R.drawable.ic_notification_20_two_toned)

    private val Overview_24_Outlined = CommonIcon.Res(R.drawable.ic_overview_24_outlined)
    private val Overview_24_TwoToned = CommonIcon.Res(R.drawable.ic_overview_24_two_toned)
    private val Overview_24_Filled = CommonIcon.Res(R.drawable.ic_overview_24_filled)

    private val Pencil_24_Outlined = CommonIcon.Res(R.drawable.ic_pencil_24_outlined)
    private val Pencil_24_TwoToned = CommonIcon.Res(R.drawable.ic_pencil_24_two_toned)
    private val Pencil_24_Filled = CommonIcon.Res(R.drawable.ic_pencil_24_filled)

    private val PowerCycle_24_Outlined = CommonIcon.Res(R.drawable.ic_power_cycle_24_outlined)
    private val PowerCycle_24_TwoToned = CommonIcon.Res(R.drawable.ic_power_cycle_24_two_toned)
    private val PowerCycle_24_Filled = CommonIcon.Res(R.drawable.ic_power_cycle_24_filled)

    private val ProtectElements_24_Outlined =
        CommonIcon.Res(R.drawable.ic_protect_elements_24_outlined)
    private val ProtectElements_24_TwoToned =
        CommonIcon.Res(R.drawable.ic_protect_elements_24_two_toned)
    private val ProtectElements_24_Filled =
        CommonIcon.Res(R.drawable.ic_protect_elements_24_filled)

    private val QuestionMark_24_Outlined = CommonIcon.Res(R.drawable.ic_question_mark_24_outlined)
    private val QuestionMark_24_TwoToned = CommonIcon.Res(R.drawable.ic_question_mark_24_two_toned)
    private val QuestionMark_24_Filled = CommonIcon.Res(R.drawable.ic_question_mark_24_filled)

    private val Quote_24_Outlined = CommonIcon.Res(R.drawable.ic_quote_24_outlined)
    private val Quote_24_TwoToned = CommonIcon.Res(R.drawable.ic_quote_24_two_toned)

    private val Scan_24_Outlined = CommonIcon.Res(R.drawable.ic_scan_24_outlined)
    private val Scan_24_TwoToned = CommonIcon.Res(R.drawable.ic_scan_24_two_toned)

    /**
     * This 20 entry sits between the Scan and Search groups. Placement in the file is not
     * alphabetical, so finding an icon is best done by searching for its name.
     */
    private val CallActive_20_TwoToned = CommonIcon.Res(R.drawable.ic_call_active_20_two_toned)

    /**
     * Search exposes only Outlined publicly. Its TwoToned and Filled variants can be read only
     * from inside the object.
     */
    val Search_24_Outlined: CommonIcon = CommonIcon.Res(R.drawable.ic_search_24_outlined)
    private val Search_24_TwoToned = CommonIcon.Res(R.drawable.ic_search_24_two_toned)
    private val Search_24_Filled = CommonIcon.Res(R.drawable.ic_search_24_filled)

    private val Settings_24_Outlined = CommonIcon.Res(R.drawable.ic_settings_24_outlined)
    private val Settings_24_TwoToned = CommonIcon.Res(R.drawable.ic_settings_24_two_toned)
    private val Settings_24_Filled = CommonIcon.Res(R.drawable.ic_settings_24_filled)

    private val SharedAccess_24_Outlined = CommonIcon.Res(R.drawable.ic_shared_access_24_outlined)
    private val SharedAccess_24_TwoToned = CommonIcon.Res(R.drawable.ic_shared_access_24_two_toned)
    private val SharedAccess_24_Filled = CommonIcon.Res(R.drawable.ic_shared_access_24_filled)

    private val Signal_24_Outlined = CommonIcon.Res(R.drawable.ic_signal_24_outlined)
    private val Signal_24_Filled = CommonIcon.Res(R.drawable.ic_signal_24_filled)

    /**
     * Signal2 maps to ic_signal_2, with an underscore before the digit that the property name does
     * not show. Signal and Signal2 each offer only Outlined and Filled.
     */
    private val Signal2_24_Outlined = CommonIcon.Res(R.drawable.ic_signal_2_24_outlined)
    private val Signal2_24_Filled = CommonIcon.Res(R.drawable.ic_signal_2_24_filled)

    private val Smartphone_24_Outlined = CommonIcon.Res(R.drawable.ic_smartphone_24_outlined)
    private val Smartphone_24_TwoToned = CommonIcon.Res(R.drawable.ic_smartphone_24_two_toned)
    private val Smartphone_24_Filled = CommonIcon.Res(R.drawable.ic_smartphone_24_filled)

    private val SpeedTest_24_Outlined = CommonIcon.Res(R.drawable.ic_speed_test_24_outlined)
    private val SpeedTest_24_TwoToned = CommonIcon.Res(R.drawable.ic_speed_test_24_two_toned)
    private val SpeedTest_24_Filled = CommonIcon.Res(R.drawable.ic_speed_test_24_filled)

    private val Statistics_24_Outlined = CommonIcon.Res(R.drawable.ic_statistics_24_outlined)
    private val Statistics_24_TwoToned = CommonIcon.Res(R.drawable.ic_statistics_24_two_toned)
    private val Statistics_24_Filled = CommonIcon.Res(R.drawable.ic_statistics_24_filled)

    private val SystemCritical_24_Outlined =
        CommonIcon.Res(R.drawable.ic_system_critical_24_outlined)
    private val SystemCritical_24_TwoToned =
        CommonIcon.Res(R.drawable.ic_system_critical_24_two_toned)

    /**
     * The storage entries keep HDD, SSD and SD in upper case inside an underscore-separated name,
     * unlike the CamelCase used elsewhere, while their drawables are lower case. For example,
     * Storage_HDD_20_Outlined maps to ic_storage_hdd_20_outlined.
     */
    private val Storage_HDD_20_Outlined = CommonIcon.Res(R.drawable.ic_storage_hdd_20_outlined)
    private val Storage_SSD_20_Outlined = CommonIcon.Res(R.drawable.ic_storage_ssd_20_outlined)
    private val Storage_SD_20_Outlined = CommonIcon.Res(R.drawable.ic_storage_sd_20_outlined)

    private val Teleport_24_Outlined = CommonIcon.Res(R.drawable.ic_teleport_24_outlined)
    private val Teleport_24_TwoToned = CommonIcon.Res(R.drawable.ic_teleport_24_two_toned)
    private val Teleport_24_Filled = CommonIcon.Res(R.drawable.ic_teleport_24_filled)

    private val ThreatManagement_24_Outlined =
        CommonIcon.Res(R.drawable.ic_threat_management_24_outlined)
    private val ThreatManagement_24_TwoToned =
        CommonIcon.Res(R.drawable.ic_threat_management_24_two_toned)
    private val ThreatManagement_24_Filled =
        CommonIcon.Res(R.drawable.ic_threat_management_24_filled)

    private val Timelapse_24_Outlined = CommonIcon.Res(R.drawable.ic_timelapse_24_outlined)
    private val Timelapse_24_TwoToned = CommonIcon.Res(R.drawable.ic_timelapse_24_two_toned)
    private val Timelapse_24_Filled = CommonIcon.Res(R.drawable.ic_timelapse_24_filled)

    private val Topology_24_Outlined = CommonIcon.Res(R.drawable.ic_topology_24_outlined)
    private val Topology_24_TwoToned = CommonIcon.Res(R.drawable.ic_topology_24_two_toned)
    private val Topology_24_Filled = CommonIcon.Res(R.drawable.ic_topology_24_filled)

    private val TrafficManagement_24_Outlined =
        CommonIcon.Res(R.drawable.ic_traffic_management_24_outlined)
    private val TrafficManagement_24_TwoToned =
        CommonIcon.Res(R.drawable.ic_traffic_management_24_two_toned)
    private val TrafficManagement_24_Filled =
        CommonIcon.Res(R.drawable.ic_traffic_management_24_filled)

    /**
     * TrafficRoute has Outlined and Filled but no TwoToned, unlike TrafficManagement just above,
     * which has all three.
     */
    private val TrafficRoute_24_Outlined = CommonIcon.Res(R.drawable.ic_traffic_route_24_outlined)
    private val TrafficRoute_24_Filled = CommonIcon.Res(R.drawable.ic_traffic_route_24_filled)

    private val Trash_24_Outlined = CommonIcon.Res(R.drawable.ic_trash_24_outlined)
    /**
     * Trash exposes only TwoToned publicly. Delete actions drawn from outside this object
     * therefore share that style, while the Outlined and Filled trash drawables stay private.
     */
    val Trash_24_TwoToned: CommonIcon = CommonIcon.Res(R.drawable.ic_trash_24_two_toned)
    private val Trash_24_Filled = CommonIcon.Res(R.drawable.ic_trash_24_filled)

    private val Triggers_24_Outlined = CommonIcon.Res(R.drawable.ic_triggers_24_outlined)
    private val Triggers_24_TwoToned = CommonIcon.Res(R.drawable.ic_triggers_24_two_toned)
    private val Triggers_24_Filled = CommonIcon.Res(R.drawable.ic_triggers_24_filled)

    /**
     * UISPElements keeps its capitals in the property, while the drawable is ic_uisp_elements; it
     * has only Outlined and TwoToned.
     */
    private val UISPElements_24_Outlined = CommonIcon.Res(R.drawable.ic_uisp_elements_24_outlined)
    private val UISPElements_24_TwoToned = CommonIcon.Res(R.drawable.ic_uisp_elements_24_two_toned)

    private val Uptime_24_Outlined = CommonIcon.Res(R.drawable.ic_uptime_24_outlined)
    private val Uptime_24_TwoToned = CommonIcon.Res(R.drawable.ic_uptime_24_two_toned)
    private val Uptime_24_Filled = CommonIcon.Res(R.drawable.ic_uptime_24_filled)

    private val WifiPlain_24_Outlined = CommonIcon.Res(R.drawable.ic_wifi_plain_24_outlined)
    private val WifiPlain_24_Filled = CommonIcon.Res(R.drawable.ic_wifi_plain_24_filled)

    /**
     * WiFiMan maps to ic_wifiman, one lowercase word, while WifiPlain maps to ic_wifi_plain.
     * Capitals in a property name therefore do not reliably mark where the underscores go.
     */
    private val WiFiMan_24_Outlined = CommonIcon.Res(R.drawable.ic_wifiman_24_outlined)
    private val WiFiMan_24_TwoToned = CommonIcon.Res(R.drawable.ic_wifiman_24_two_toned)

    /**
     * Copy is the one group whose drawables use 24dp instead of 24, giving ic_copy_24dp_outlined
     * and ic_copy_24dp_two_toned. These ids cannot be produced by swapping the style suffix on a
     * name built from the usual pattern.
     */
    private val Copy_24_Outlined = CommonIcon.Res(R.drawable.ic_copy_24dp_outlined)
    private val Copy_24_TwoToned = CommonIcon.Res(R.drawable.ic_copy_24dp_two_toned)
    /**
     * AppSwitcher is public with only an Outlined drawable. From here on, groups are no longer
     * separated by blank lines, which has no effect on behaviour.
     */
    val AppSwitcher_24_Outlined: CommonIcon = CommonIcon.Res(R.drawable.ic_app_switcher_24_outlined)
    private val Bluetooth_24_Outlined = CommonIcon.Res(R.drawable.ic_bluetooth_24_outlined)
    private val UpdateDownload_24_Outlined =
        CommonIcon.Res(R.drawable.ic_update_download_24_outlined)
    /**
     * UpdateDownload exposes only TwoToned publicly. It is the last public property in declaration
     * order, and like every public member here it has the explicit CommonIcon type.
     */
    val UpdateDownload_24_TwoToned: CommonIcon = CommonIcon.Res(R.drawable.ic_update_download_24_two_toned)
    private val UpdateDownload_24_Filled = CommonIcon.Res(R.drawable.ic_update_download_24_filled)
    private val EthernetPort_24_Outlined = CommonIcon.Res(R.drawable.ic_ethernet_port_24_outlined)
    private val EthernetPort_24_TwoToned = CommonIcon.Res(R.drawable.ic_ethernet_port_24_two_toned)
    private val EthernetPort_24_Filled = CommonIcon.Res(R.drawable.ic_ethernet_port_24_filled)

    /**
     * From here to Video, every group declares Outlined, TwoToned and Filled, except Automation,
     * Loop and LoopOff, which lack Filled. All of these entries are private, so none of them
     * currently widens what callers can reach.
     */
    private val AddLayouts_24_Outlined = CommonIcon.Res(R.drawable.ic_add_layouts_24_outlined)
    private val AddLayouts_24_TwoToned = CommonIcon.Res(R.drawable.ic_add_layouts_24_two_toned)
    private val AddLayouts_24_Filled = CommonIcon.Res(R.drawable.ic_add_layouts_24_filled)
    private val AddPlaylist_24_Outlined = CommonIcon.Res(R.drawable.ic_add_playlist_24_outlined)
    private val AddPlaylist_24_TwoToned = CommonIcon.Res(R.drawable.ic_add_playlist_24_two_toned)
    private val AddPlaylist_24_Filled = CommonIcon.Res(R.drawable.ic_add_playlist_24_filled)
    private val AddSlides_24_Outlined = CommonIcon.Res(R.drawable.ic_add_slides_24_outlined)
    private val AddSlides_24_TwoToned = CommonIcon.Res(R.drawable.ic_add_slides_24_two_toned)
    private val AddSlides_24_Filled = CommonIcon.Res(R.drawable.ic_add_slides_24_filled)
    private val AlignBottom_24_Outlined = CommonIcon.Res(R.drawable.ic_align_bottom_24_outlined)
    private val AlignBottom_24_TwoToned = CommonIcon.Res(R.drawable.ic_align_bottom_24_two_toned)
    private val AlignBottom_24_Filled = CommonIcon.Res(R.drawable.ic_align_bottom_24_filled)
    private val AlignMiddle_24_Outlined = CommonIcon.Res(R.drawable.ic_align_middle_24_outlined)
    private val AlignMiddle_24_TwoToned = CommonIcon.Res(R.drawable.ic_align_middle_24_two_toned)
    private val AlignMiddle_24_Filled = CommonIcon.Res(R.drawable.ic_align_middle_24_filled)
    private val AlignTop_24_Outlined = CommonIcon.Res(R.drawable.ic_align_top_24_outlined)
    private val AlignTop_24_TwoToned = CommonIcon.Res(R.drawable.ic_align_top_24_two_toned)
    private val AlignTop_24_Filled = CommonIcon.Res(R.drawable.ic_align_top_24_filled)
    private val AssignMedia_24_Outlined = CommonIcon.Res(R.drawable.ic_assign_media_24_outlined)
    private val AssignMedia_24_TwoToned = CommonIcon.Res(R.drawable.ic_assign_media_24_two_toned)
    private val AssignMedia_24_Filled = CommonIcon.Res(R.drawable.ic_assign_media_24_filled)
    private val AssignToDevice_24_Outlined = CommonIcon.Res(R.drawable.ic_assign_to_device_24_outlined)
    private val AssignToDevice_24_TwoToned = CommonIcon.Res(R.drawable.ic_assign_to_device_24_two_toned)
    private val AssignToDevice_24_Filled = CommonIcon.Res(R.drawable.ic_assign_to_device_24_filled)
    private val AssignWebUrl_24_Outlined = CommonIcon.Res(R.drawable.ic_assign_web_url_24_outlined)
    private val AssignWebUrl_24_TwoToned = CommonIcon.Res(R.drawable.ic_assign_web_url_24_two_toned)
    private val AssignWebUrl_24_Filled = CommonIcon.Res(R.drawable.ic_assign_web_url_24_filled)
    private val AudioPlaylist_24_Outlined = CommonIcon.Res(R.drawable.ic_audio_playlist_24_outlined)
    private val AudioPlaylist_24_TwoToned = CommonIcon.Res(R.drawable.ic_audio_playlist_24_two_toned)
    private val AudioPlaylist_24_Filled = CommonIcon.Res(R.drawable.ic_audio_playlist_24_filled)
    private val Automation_24_Outlined = CommonIcon.Res(R.drawable.ic_automation_24_outlined)
    private val Automation_24_TwoToned = CommonIcon.Res(R.drawable.ic_automation_24_two_toned)
    /**
     * Bold, Italic and Underline further down each declare all three styles, so any of them can
     * switch style by changing only the suffix.
     */
    private val Bold_24_Outlined = CommonIcon.Res(R.drawable.ic_bold_24_outlined)
    private val Bold_24_TwoToned = CommonIcon.Res(R.drawable.ic_bold_24_two_toned)
    private val Bold_24_Filled = CommonIcon.Res(R.drawable.ic_bold_24_filled)
    private val BringToFront_24_Outlined = CommonIcon.Res(R.drawable.ic_bring_to_front_24_outlined)
    private val BringToFront_24_TwoToned = CommonIcon.Res(R.drawable.ic_bring_to_front_24_two_toned)
    private val BringToFront_24_Filled = CommonIcon.Res(R.drawable.ic_bring_to_front_24_filled)
    private val ConnectAutomations_24_Outlined = CommonIcon.Res(R.drawable.ic_connect_automations_24_outlined)
    private val ConnectAutomations_24_TwoToned = CommonIcon.Res(R.drawable.ic_connect_automations_24_two_toned)
    private val ConnectAutomations_24_Filled = CommonIcon.Res(R.drawable.ic_connect_automations_24_filled)
    private val ConnectDevice_24_Outlined = CommonIcon.Res(R.drawable.ic_connect_device_24_outlined)
    private val ConnectDevice_24_TwoToned = CommonIcon.Res(R.drawable.ic_connect_device_24_two_toned)
    private val ConnectDevice_24_Filled = CommonIcon.Res(R.drawable.ic_connect_device_24_filled)
    private val ConnectElement_24_Outlined = CommonIcon.Res(R.drawable.ic_connect_element_24_outlined)
    private val ConnectElement_24_TwoToned = CommonIcon.Res(R.drawable.ic_connect_element_24_two_toned)
    private val ConnectElement_24_Filled = CommonIcon.Res(R.drawable.ic_connect_element_24_filled)
    private val CornerRadius_24_Outlined = CommonIcon.Res(R.drawable.ic_corner_radius_24_outlined)
    private val CornerRadius_24_TwoToned = CommonIcon.Res(R.drawable.ic_corner_radius_24_two_toned)
    private val CornerRadius_24_Filled = CommonIcon.Res(R.drawable.ic_corner_radius_24_filled)
    private val CreateMoods_24_Outlined = CommonIcon.Res(R.drawable.ic_create_moods_24_outlined)
    private val CreateMoods_24_TwoToned = CommonIcon.Res(R.drawable.ic_create_moods_24_two_toned)
    private val CreateMoods_24_Filled = CommonIcon.Res(R.drawable.ic_create_moods_24_filled)
    private val Crop_24_Outlined = CommonIcon.Res(R.drawable.ic_crop_24_outlined)
    private val Crop_24_TwoToned = CommonIcon.Res(R.drawable.ic_crop_24_two_toned)
    private val Crop_24_Filled = CommonIcon.Res(R.drawable.ic_crop_24_filled)
    private val Day_24_Outlined = CommonIcon.Res(R.drawable.ic_day_24_outlined)
    private val Day_24_TwoToned = CommonIcon.Res(R.drawable.ic_day_24_two_toned)
    private val Day_24_Filled = CommonIcon.Res(R.drawable.ic_day_24_filled)
    private val Duplicate_24_Outlined = CommonIcon.Res(R.drawable.ic_duplicate_24_outlined)
    private val Duplicate_24_TwoToned = CommonIcon.Res(R.drawable.ic_duplicate_24_two_toned)
    private val Duplicate_24_Filled = CommonIcon.Res(R.drawable.ic_duplicate_24_filled)
    private val EvStation_24_Outlined = CommonIcon.Res(R.drawable.ic_ev_station_24_outlined)
    private val EvStation_24_TwoToned = CommonIcon.Res(R.drawable.ic_ev_station_24_two_toned)
    private val EvStation_24_Filled = CommonIcon.Res(R.drawable.ic_ev_station_24_filled)
    private val EvStationCharging_24_Outlined = CommonIcon.Res(R.drawable.ic_ev_station_charging_24_outlined)
    private val EvStationCharging_24_TwoToned = CommonIcon.Res(R.drawable.ic_ev_station_charging_24_two_toned)
    private val EvStationCharging_24_Filled = CommonIcon.Res(R.drawable.ic_ev_station_charging_24_filled)
    private val InPlace_24_Outlined = CommonIcon.Res(R.drawable.ic_in_place_24_outlined)
    private val InPlace_24_TwoToned = CommonIcon.Res(R.drawable.ic_in_place_24_two_toned)
    private val InPlace_24_Filled = CommonIcon.Res(R.drawable.ic_in_place_24_filled)
    private val Italic_24_Outlined = CommonIcon.Res(R.drawable.ic_italic_24_outlined)
    private val Italic_24_TwoToned = CommonIcon.Res(R.drawable.ic_italic_24_two_toned)
    private val Italic_24_Filled = CommonIcon.Res(R.drawable.ic_italic_24_filled)
    private val Layout_24_Outlined = CommonIcon.Res(R.drawable.ic_layout_24_outlined)
    private val Layout_24_TwoToned = CommonIcon.Res(R.drawable.ic_layout_24_two_toned)
    private val Layout_24_Filled = CommonIcon.Res(R.drawable.ic_layout_24_filled)
    private val Leave_24_Outlined = CommonIcon.Res(R.drawable.ic_leave_24_outlined)
    private val Leave_24_TwoToned = CommonIcon.Res(R.drawable.ic_leave_24_two_toned)
    private val Leave_24_Filled = CommonIcon.Res(R.drawable.ic_leave_24_filled)
    private val LightBulb_24_Outlined = CommonIcon.Res(R.drawable.ic_light_bulb_24_outlined)
    private val LightBulb_24_TwoToned = CommonIcon.Res(R.drawable.ic_light_bulb_24_two_toned)
    private val LightBulb_24_Filled = CommonIcon.Res(R.drawable.ic_light_bulb_24_filled)
    private val LightBulbOff_24_Outlined = CommonIcon.Res(R.drawable.ic_light_bulb_off_24_outlined)
    private val LightBulbOff_24_TwoToned = CommonIcon.Res(R.drawable.ic_light_bulb_off_24_two_toned)
    private val LightBulbOff_24_Filled = CommonIcon.Res(R.drawable.ic_light_bulb_off_24_filled)
    private val ListBulleted_24_Outlined = CommonIcon.Res(R.drawable.ic_list_bulleted_24_outlined)
    private val ListBulleted_24_TwoToned = CommonIcon.Res(R.drawable.ic_list_bulleted_24_two_toned)
    private val ListBulleted_24_Filled = CommonIcon.Res(R.drawable.ic_list_bulleted_24_filled)
    private val ListNumbered_24_Outlined = CommonIcon.Res(R.drawable.ic_list_numbered_24_outlined)
    private val ListNumbered_24_TwoToned = CommonIcon.Res(R.drawable.ic_list_numbered_24_two_toned)
    private val ListNumbered_24_Filled = CommonIcon.Res(R.drawable.ic_list_numbered_24_filled)
    private val Loop_24_Outlined = CommonIcon.Res(R.drawable.ic_loop_24_outlined)
    private val Loop_24_TwoToned = CommonIcon.Res(R.drawable.ic_loop_24_two_toned)
    /**
     * LoopOff is its own pair of drawables rather than a state of Loop. A toggle between the two
     * swaps properties and resources, with nothing in this object linking them.
     */
    private val LoopOff_24_Outlined = CommonIcon.Res(R.drawable.ic_loop_off_24_outlined)
    private val LoopOff_24_TwoToned = CommonIcon.Res(R.drawable.ic_loop_off_24_two_toned)
    private val MediaLibrary_24_Outlined = CommonIcon.Res(R.drawable.ic_media_library_24_outlined)
    private val MediaLibrary_24_TwoToned = CommonIcon.Res(R.drawable.ic_media_library_24_two_toned)
    private val MediaLibrary_24_Filled = CommonIcon.Res(R.drawable.ic_media_library_24_filled)
    private val Moods_24_Outlined = CommonIcon.Res(R.drawable.ic_moods_24_outlined)
    private val Moods_24_TwoToned = CommonIcon.Res(R.drawable.ic_moods_24_two_toned)
    private val Moods_24_Filled = CommonIcon.Res(R.drawable.ic_moods_24_filled)
    private val Night_24_Outlined = CommonIcon.Res(R.drawable.ic_night_24_outlined)
    private val Night_24_TwoToned = CommonIcon.Res(R.drawable.ic_night_24_two_toned)
    private val Night_24_Filled = CommonIcon.Res(R.drawable.ic_night_24_filled)
    /**
     * None is an ordinary drawable group like any other. Each of its three properties holds a
     * CommonIcon.Res built from an ic_none resource, so it does not stand for an absent icon.
     */
    private val None_24_Outlined = CommonIcon.Res(R.drawable.ic_none_24_outlined)
    private val None_24_TwoToned = CommonIcon.Res(R.drawable.ic_none_24_two_toned)
    private val None_24_Filled = CommonIcon.Res(R.drawable.ic_none_24_filled)
    private val OrientationLandscape_24_Outlined = CommonIcon.Res(R.drawable.ic_orientation_landscape_24_outlined)
    private val OrientationLandscape_24_TwoToned = CommonIcon.Res(R.drawable.ic_orientation_landscape_24_two_toned)
    private val OrientationLandscape_24_Filled = CommonIcon.Res(R.drawable.ic_orientation_landscape_24_filled)
    private val OrientationPortrait_24_Outlined = CommonIcon.Res(R.drawable.ic_orientation_portrait_24_outlined)
    private val OrientationPortrait_24_TwoToned = CommonIcon.Res(R.drawable.ic_orientation_portrait_24_two_toned)
    private val OrientationPortrait_24_Filled = CommonIcon.Res(R.drawable.ic_orientation_portrait_24_filled)
    private val PageWarning_24_Outlined = CommonIcon.Res(R.drawable.ic_page_warning_24_outlined)
    private val PageWarning_24_TwoToned = CommonIcon.Res(R.drawable.ic_page_warning_24_two_toned)
    private val PageWarning_24_Filled = CommonIcon.Res(R.drawable.ic_page_warning_24_filled)
    private val Playlist_24_Outlined = CommonIcon.Res(R.drawable.ic_playlist_24_outlined)
    private val Playlist_24_TwoToned = CommonIcon.Res(R.drawable.ic_playlist_24_two_toned)
    private val Playlist_24_Filled = CommonIcon.Res(R.drawable.ic_playlist_24_filled)
    private val Presentation_24_Outlined = CommonIcon.Res(R.drawable.ic_presentation_24_outlined)
    private val Presentation_24_TwoToned = CommonIcon.Res(R.drawable.ic_presentation_24_two_toned)
    private val Presentation_24_Filled = CommonIcon.Res(R.drawable.ic_presentation_24_filled)
    private val Replace_24_Outlined = CommonIcon.Res(R.drawable.ic_replace_24_outlined)
    private val Replace_24_TwoToned = CommonIcon.Res(R.drawable.ic_replace_24_two_toned)
    private val Replace_24_Filled = CommonIcon.Res(R.drawable.ic_replace_24_filled)
    private val SendBackward_24_Outlined = CommonIcon.Res(R.drawable.ic_send_backward_24_outlined)
    private val SendBackward_24_TwoToned = CommonIcon.Res(R.drawable.ic_send_backward_24_two_toned)
    private val SendBackward_24_Filled = CommonIcon.Res(R.drawable.ic_send_backward_24_filled)
    private val SendToBack_24_Outlined = CommonIcon.Res(R.drawable.ic_send_to_back_24_outlined)
    private val SendToBack_24_TwoToned = CommonIcon.Res(R.drawable.ic_send_to_back_24_two_toned)
    private val SendToBack_24_Filled = CommonIcon.Res(R.drawable.ic_send_to_back_24_filled)
    private val Slides_24_Outlined = CommonIcon.Res(R.drawable.ic_slides_24_outlined)
    private val Slides_24_TwoToned = CommonIcon.Res(R.drawable.ic_slides_24_two_toned)
    private val Slides_24_Filled = CommonIcon.Res(R.drawable.ic_slides_24_filled)
    private val Speaker_24_Outlined = CommonIcon.Res(R.drawable.ic_speaker_24_outlined)
    private val Speaker_24_TwoToned = CommonIcon.Res(R.drawable.ic_speaker_24_two_toned)
    private val Speaker_24_Filled = CommonIcon.Res(R.drawable.ic_speaker_24_filled)
    private val TextAlignCenter_24_Outlined = CommonIcon.Res(R.drawable.ic_text_align_center_24_outlined)
    private val TextAlignCenter_24_TwoToned = CommonIcon.Res(R.drawable.ic_text_align_center_24_two_toned)
    private val TextAlignCenter_24_Filled = CommonIcon.Res(R.drawable.ic_text_align_center_24_filled)
    private val TextAlignJustified_24_Outlined = CommonIcon.Res(R.drawable.ic_text_align_justified_24_outlined)
    private val TextAlignJustified_24_TwoToned = CommonIcon.Res(R.drawable.ic_text_align_justified_24_two_toned)
    private val TextAlignJustified_24_Filled = CommonIcon.Res(R.drawable.ic_text_align_justified_24_filled)
    private val TextAlignLeft_24_Outlined = CommonIcon.Res(R.drawable.ic_text_align_left_24_outlined)
    private val TextAlignLeft_24_TwoToned = CommonIcon.Res(R.drawable.ic_text_align_left_24_two_toned)
    private val TextAlignLeft_24_Filled = CommonIcon.Res(R.drawable.ic_text_align_left_24_filled)
    private val TextAlignRight_24_Outlined = CommonIcon.Res(R.drawable.ic_text_align_right_24_outlined)
    private val TextAlignRight_24_TwoToned = CommonIcon.Res(R.drawable.ic_text_align_right_24_two_toned)
    private val TextAlignRight_24_Filled = CommonIcon.Res(R.drawable.ic_text_align_right_24_filled)
    private val Thermostat_24_Outlined = CommonIcon.Res(R.drawable.ic_thermostat_24_outlined)
    private val Thermostat_24_TwoToned = CommonIcon.Res(R.drawable.ic_thermostat_24_two_toned)
    private val Thermostat_24_Filled = CommonIcon.Res(R.drawable.ic_thermostat_24_filled)
    private val Ticker_24_Outlined = CommonIcon.Res(R.drawable.ic_ticker_24_outlined)
    private val Ticker_24_TwoToned = CommonIcon.Res(R.drawable.ic_ticker_24_two_toned)
    private val Ticker_24_Filled = CommonIcon.Res(R.drawable.ic_ticker_24_filled)
    private val Transparency_24_Outlined = CommonIcon.Res(R.drawable.ic_transparency_24_outlined)
    private val Transparency_24_TwoToned = CommonIcon.Res(R.drawable.ic_transparency_24_two_toned)
    private val Transparency_24_Filled = CommonIcon.Res(R.drawable.ic_transparency_24_filled)
    private val Underline_24_Outlined = CommonIcon.Res(R.drawable.ic_underline_24_outlined)
    private val Underline_24_TwoToned = CommonIcon.Res(R.drawable.ic_underline_24_two_toned)
    private val Underline_24_Filled = CommonIcon.Res(R.drawable.ic_underline_24_filled)
    private val Video_24_Outlined = CommonIcon.Res(R.drawable.ic_video_24_outlined)
    private val Video_24_TwoToned = CommonIcon.Res(R.drawable.ic_video_24_two_toned)
    private val Video_24_Filled = CommonIcon.Res(R.drawable.ic_video_24_filled)

    /**
     * From Face down, most entries are single-style Outlined icons. Only Group, MultiDevices,
     * Admin and SystemLog add a second style.
     */
    private val Face_24_Outlined = CommonIcon.Res(R.drawable.ic_face_24_outlined)
    private val LicensePlate_24_Outlined = CommonIcon.Res(R.drawable.ic_license_plate_24_outlined)
    private val Person_24_Outlined = CommonIcon.Res(R.drawable.ic_person_24_outlined)
    private val SensorManager_24_Outlined = CommonIcon.Res(R.drawable.ic_sensor_manager_24_outlined)
    private val Webhook_24_Outlined = CommonIcon.Res(R.drawable.ic_webhook_24_outlined)
    private val Unlock_24_Outlined = CommonIcon.Res(R.drawable.ic_unlock_24_outlined)
    private val Locker_24_Outlined = CommonIcon.Res(R.drawable.ic_locker_24_outlined)
    private val Playback_24_Outlined = CommonIcon.Res(R.drawable.ic_playback_24_outlined)
    private val PtzControl_24_Outlined = CommonIcon.Res(R.drawable.ic_ptz_control_24_outlined)
    private val InternetShield_24_Outlined = CommonIcon.Res(R.drawable.ic_internet_shield_24_outlined)
    private val Power_24_Outlined = CommonIcon.Res(R.drawable.ic_power_24_outlined)
    private val Reload_24_Outlined = CommonIcon.Res(R.drawable.ic_reload_24_outlined)
    private val DoorbellRing_24_Outlined = CommonIcon.Res(R.drawable.ic_doorbell_ring_24_outlined)
    private val UserTwo_24_Outlined = CommonIcon.Res(R.drawable.ic_user_two_24_outlined)
    private val Doors_24_Outlined = CommonIcon.Res(R.drawable.ic_doors_24_outlined)
    /**
     * The three DoorStatus entries are separate drawables for unlocked, locked and denial. This
     * object offers no lookup from a state value, so code mapping a door state to an icon must
     * name the property directly.
     */
    private val DoorStatusUnlocked_24_Outlined = CommonIcon.Res(R.drawable.ic_door_status_unlocked_24_outlined)
    private val DoorStatusLocked_24_Outlined = CommonIcon.Res(R.drawable.ic_door_status_locked_24_outlined)
    private val DoorStatusDenial_24_Outlined = CommonIcon.Res(R.drawable.ic_door_status_denial_24_outlined)
    private val Ucd_24_Outlined = CommonIcon.Res(R.drawable.ic_ucd_24_outlined)
    private val SmartHome_24_Outlined = CommonIcon.Res(R.drawable.ic_smart_home_24_outlined)
    private val Sensor_24_Outlined = CommonIcon.Res(R.drawable.ic_sensor_24_outlined)
    private val SensorAlarm_24_Outlined = CommonIcon.Res(R.drawable.ic_sensor_alarm_24_outlined)
    private val AddAlarm_24_Outlined = CommonIcon.Res(R.drawable.ic_add_alarm_24_outlined)
    private val Group_24_Outlined = CommonIcon.Res(R.drawable.ic_group_24_outlined)
    private val Group_24_Filled = CommonIcon.Res(R.drawable.ic_group_24_filled)
    /**
     * MultiDevicesPro and MultiDevices are independent entries. The Pro one has only Outlined,
     * while MultiDevices also has Filled on the next line but one.
     */
    private val MultiDevicesPro_24_Outlined = CommonIcon.Res(R.drawable.ic_multi_devices_pro_24_outlined)
    private val MultiDevices_24_Outlined = CommonIcon.Res(R.drawable.ic_multi_devices_24_outlined)
    private val MultiDevices_24_Filled = CommonIcon.Res(R.drawable.ic_multi_devices_24_filled)
    private val Admin_24_Outlined = CommonIcon.Res(R.drawable.ic_admin_24_outlined)
    private val Admin_24_TwoToned = CommonIcon.Res(R.drawable.ic_admin_24_two_toned)
    private val SystemLog_24_Outlined = CommonIcon.Res(R.drawable.ic_system_log_24_outlined)
    private val SystemLog_24_TwoToned = CommonIcon.Res(R.drawable.ic_system_log_24_two_toned)
    /**
     * This is the final property in the object, so it is also the last one constructed when
     * UiIcons initializes.
     */
    private val Visitors_24_TwoToned = CommonIcon.Res(R.drawable.ic_visitors_24_outlined)
}
