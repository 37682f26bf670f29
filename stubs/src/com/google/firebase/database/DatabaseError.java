// Stands in for Firebase Realtime Database's DatabaseError (firebase-database).
package com.google.firebase.database;

public class DatabaseError {
    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error");
    }
}
