/*
 * Maps seven remote config keys to built-in JSON documents stored as plain strings, built once
 * when the class initializes. Values stay raw text, so any reader has to parse them itself. Two of
 * them, adjust_tokens and subscription_items, begin with spaces or newlines, and
 * subscription_items also ends with them; JSON treats that as insignificant whitespace, but code
 * that compares or trims the strings will see it.
 */
package app.config;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

/**
 * Abstract and holding only a static member, so it cannot be instantiated directly and is used
 * through DEFAULTS.
 */
public abstract class RemoteConfigDefaults {

    /**
     * mapOf with several pairs keeps insertion order, so iteration runs from product_ids to
     * product_unlimited_photo, and a repeated key would keep its last value. Each of the six iaps
     * ids in product_ids reappears as the productId of a subscription_items entry with order 1.
     * The first two entries, 5_guest and 10_guest, have order 0 and no productId or price. Prices
     * are strings such as "$4.99", not numbers. The "+250" entry stores numberOfGuest 1000000000,
     * which fits in a signed 32-bit int (maximum 2147483647).
     */
    public static final Map DEFAULTS = MapsKt.mapOf(new Pair("product_ids",
            "{\n  \"subscriptions\": [],\n  \"iaps\": [\n    \"aos_pov.consumable.guestpackage25\",\n    \"aos_pov.consumable.guestpackage50\",\n    \"aos_pov.consumable.guestpackage100\",\n    \"aos_pov.consumable.guestpackage175\",\n    \"aos_pov.consumable.guestpackage250\",\n    \"aos_pov.consumable.guestpackage.more250\"\n  ]\n}"),
            new Pair("adjust_tokens",
            "        {\n  \"ad_banner_revenue\": \"YOUR_ADJUST_TOKEN\",\n  \"ad_open_revenue\": \"YOUR_ADJUST_TOKEN\",\n  \"ad_interstitial_revenue\": \"YOUR_ADJUST_TOKEN\",\n  \"ad_rewarded_revenue\": \"YOUR_ADJUST_TOKEN\",\n  \"ad_did_earn_reward\": \"YOUR_ADJUST_TOKEN\",\n  \"ad_native_revenue\": \"YOUR_ADJUST_TOKEN\",\n  \"purchase_start\": \"YOUR_ADJUST_TOKEN\",\n  \"purchase_cancel\": \"YOUR_ADJUST_TOKEN\",\n  \"purchase_fail\": \"YOUR_ADJUST_TOKEN\",\n  \"purchase_success_total\": \"YOUR_ADJUST_TOKEN\",\n  \"restore_failed\": \"YOUR_ADJUST_TOKEN\",\n  \"restore_success\": \"YOUR_ADJUST_TOKEN\",\n  \"purchase_success_onetime\": \"YOUR_ADJUST_TOKEN\",\n  \"uninstall\": \"YOUR_ADJUST_TOKEN\",\n  \"purchase_success_weekly\": \"YOUR_ADJUST_TOKEN\",\n  \"purchase_success_monthly\": \"YOUR_ADJUST_TOKEN\",\n  \"purchase_success_yearly\": \"YOUR_ADJUST_TOKEN\",\n  \"activation\": \"YOUR_ADJUST_TOKEN\",\n  \"cancellation\": \"YOUR_ADJUST_TOKEN\",\n  \"entered_billing_retry\": \"YOUR_ADJUST_TOKEN\",\n  \"first_conversion\": \"YOUR_ADJUST_TOKEN\",\n  \"reactivation\": \"YOUR_ADJUST_TOKEN\",\n  \"renewal\": \"YOUR_ADJUST_TOKEN\",\n  \"renewal_from_billing_retry\": \"YOUR_ADJUST_TOKEN\"\n}"),
            new Pair("subscription_items",
            "\n        [\n  {\n    \"id\": \"5_guest\",\n    \"name\": \"5\",\n    \"type\": \"normal\",\n    \"order\": 0,\n    \"isActive\": true,\n    \"numberOfGuest\": 5\n  },\n  {\n    \"id\": \"10_guest\",\n    \"name\": \"10\",\n    \"type\": \"normal\",\n    \"order\": 0,\n    \"isActive\": true,\n    \"numberOfGuest\": 10\n  },\n  {\n    \"id\": \"25\",\n    \"productId\": \"aos_pov.consumable.guestpackage25\",\n    \"name\": \"25\",\n    \"price\": \"$4.99\",\n    \"type\": \"normal\",\n    \"order\": 1,\n    \"isActive\": true,\n    \"numberOfGuest\": 25\n  },\n  {\n    \"id\": \"50\",\n    \"productId\": \"aos_pov.consumable.guestpackage50\",\n    \"name\": \"50\",\n    \"price\": \"$12.99\",\n    \"type\": \"normal\",\n    \"order\": 1,\n    \"isActive\": true,\n    \"numberOfGuest\": 50\n  },\n  {\n    \"id\": \"100\",\n    \"productId\": \"aos_pov.consumable.guestpackage100\",\n    \"name\": \"100\",\n    \"price\": \"$29.99\",\n    \"type\": \"normal\",\n    \"order\": 1,\n    \"isActive\": true,\n    \"numberOfGuest\": 100\n  },\n  {\n    \"id\": \"175\",\n    \"productId\": \"aos_pov.consumable.guestpackage175\",\n    \"name\": \"175\",\n    \"price\": \"$49.99\",\n    \"type\": \"normal\",\n    \"order\": 1,\n    \"isActive\": true,\n    \"numberOfGuest\": 175\n  },\n  {\n    \"id\": \"250\",\n    \"productId\": \"aos_pov.consumable.guestpackage250\",\n    \"name\": \"250\",\n    \"price\": \"$79.99\",\n    \"type\": \"normal\",\n    \"order\": 1,\n    \"isActive\": true,\n    \"numberOfGuest\": 250\n  },\n  {\n    \"id\": \"250+\",\n    \"productId\": \"aos_pov.consumable.guestpackage.more250\",\n    \"name\": \"+250\",\n    \"price\": \"$159.99\",\n    \"type\": \"normal\",\n    \"order\": 1,\n    \"isActive\": true,\n    \"numberOfGuest\": 1000000000\n  }\n]\n    "),
            new Pair("ad_unit_id",
            "{\n  \"AD_APP_ID_ANDROID\": \"YOUR_ADMOB_APP_ID\",\n  \"APP_OPEN_AD_UNIT_ID_ANDROID\": \"YOUR_APP_OPEN_AD_UNIT_ID\"\n}"),
            new Pair("ad_control", "{\"open\":{\"launch_app\":true}}"),
            new Pair("product_premium_filter",
            "{\"product_id\":\"aos_pov.consumable.premiumfilters.2.99\",\"is_enabled\":true}"),
            new Pair("product_unlimited_photo",
            "{\"product_id\":\"aos_pov.consumable.unlimitedphoto\",\"is_enabled\":true}"));
}
