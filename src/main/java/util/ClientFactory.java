/*
 * Builds a Client and turns its UnavailableException into the checked InitException.
 */
package util;

import errors.InitException;
import errors.UnavailableException;

import clients.Client;

import android.content.Context;

import java.util.LinkedHashSet;

public final class ClientFactory {
    public static Client create(Context context, Object obj, LinkedHashSet linkedHashSet) throws InitException {
        try {
            return new Client(context, obj, linkedHashSet);
        } catch (UnavailableException e) {
            throw new InitException(e);
        }
    }
}
