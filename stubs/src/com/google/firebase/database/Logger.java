// Stands in for Firebase Realtime Database's Logger (firebase-database): its log levels.
package com.google.firebase.database;

public interface Logger {
    enum Level { DEBUG, ERROR }
}
