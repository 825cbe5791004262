/*
 * Plain constants with no fields or methods, so callers get only the built-in name(), ordinal()
 * and valueOf() behaviour; reordering the constants changes each ordinal.
 */
package com.solbelix.object;

public enum ReasonEnum {
    registered,
    reserved_by_registry,
    reserved_for_cities,
    forbidden,
    too_short_error,
    too_long_error,
    syntax_error,
    domain_is_in_pending_registration,
    domain_is_in_redemption,
    higher_tld_already_registered,
    idn_extension_not_supported,
    idn_character_not_supported,
    registry_unreachable,
    extension_not_supported,
    only_idn_supported,
    unknow;
}
