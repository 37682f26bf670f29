/*
 * Keeps one username and password pair in a PreferenceStore under two fixed keys. loadCredentials
 * returns the stored pair, or, when either value is missing or blank, makes a new pair from two
 * random UUID strings, saves it and returns it. saveCredentials writes both keys in one editor
 * chain and then raises AppEvents.credentialsChanged, so the first load on an empty store also
 * raises that event.
 */
package com.welvarel.io.managers;

import com.welvarel.app.lifecycle.AppEvents;
import com.welvarel.provider.PreferenceStore;

import java.util.UUID;

import kotlin.c.b.j;

public final class CredentialStore implements AuthManager {

    private static final String PARSE_USERNAME_KEY = "com.welvarel.parse.username";
    private static final String PARSE_PASSWORD_KEY = "com.welvarel.parse.password";

    private PreferenceStore preferences;

    public CredentialStore(PreferenceStore preferences) {
        j.b(preferences, "preferences");
        this.preferences = preferences;
    }

    @Override
    public Credentials loadCredentials() {
        String username = preferences.getString(PARSE_USERNAME_KEY, null);
        String password = preferences.getString(PARSE_PASSWORD_KEY, null);

        if (username == null || kotlin.text.StringsKt.isBlank(username)
                || password == null || kotlin.text.StringsKt.isBlank(password)) {
            return generateCredentials();
        }
        j.a(username, "username");
        j.a(password, "password");
        return new Credentials(username,password);
    }

    public void saveCredentials(Credentials value) {
        j.b(value, "value");
        // A pair with either part blank is dropped without saving or raising an event; generated
        // pairs are never blank, since a UUID string is 36 characters.
        if (kotlin.text.StringsKt.isBlank(value.getUsername()) || kotlin.text.StringsKt.isBlank(value.getPassword())) {
            return;
        } else {
            preferences.editor().put(PARSE_USERNAME_KEY, value.getUsername()).put(PARSE_PASSWORD_KEY, value.getPassword()).apply();
            AppEvents.credentialsChanged();
        }
    }

    private final Credentials generateCredentials() {
        String username = generateUuid();
        j.a(username, "generateUUID()");
        String password = generateUuid();
        j.a(password, "generateUUID()");
        Credentials credentials = new Credentials(username, password);
        saveCredentials(credentials);
        return credentials;
    }

    private final String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }
}
