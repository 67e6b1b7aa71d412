// Stand-in for com.android.billingclient.api.AccountIdentifiers (Google Play Billing Library, not
// on Maven Central): the obfuscated account and profile ids of a purchase.
package com.android.billingclient.api;

public final class AccountIdentifiers {
    private final String obfuscatedAccountId;
    private final String obfuscatedProfileId;

    AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    public String getObfuscatedAccountId() { return obfuscatedAccountId; }

    public String getObfuscatedProfileId() { return obfuscatedProfileId; }
}
