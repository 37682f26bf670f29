package com.welvarel.provider;

import android.content.SharedPreferences;

/**
 * Key/value settings over the app's SharedPreferences.
 */
public final class PreferenceStore {
  private final SharedPreferences preferences;

  public PreferenceStore(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public String getString(String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public Editor editor() {
    return new Editor(preferences.edit());
  }

  /** Collects changes; nothing is written before apply(). */
  public static final class Editor {
    private final SharedPreferences.Editor editor;

    Editor(SharedPreferences.Editor editor) {
      this.editor = editor;
    }

    public Editor put(String key, String value) {
      editor.putString(key, value);
      return this;
    }

    public void apply() {
      editor.apply();
    }
  }
}
