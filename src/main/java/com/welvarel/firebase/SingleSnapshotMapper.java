package com.welvarel.firebase;

import com.google.firebase.database.a_2;

import java.lang.reflect.Type;

import kotlin.c.b.j;

import rx.k;

/**
 * Turns a Single of raw snapshots into a Single of decoded values.
 */
public final class SingleSnapshotMapper<T, R> implements k.b_2<a_2, T> {
   final Type type;

   @Override
   public final k<T> a(k<a_2> snapshotSingle) {
      rx.b.g mapper = (rx.b.g)(new rx.b.g() {
         public final Object a(a_2 it) {
            Type type = SingleSnapshotMapper.this.type;
            j.a(it, "it");
            return FirebaseQueriesKt.fromSnapshot(type, it);
         }

         @Override
         public Object a(Object o) {
            return a((a_2) o);
         }
      });
      // Switches to that scheduler before mapping so that decoding is off the caller's thread.
      return snapshotSingle.a(rx.g.a_2.c()).d(mapper);
   }

   public SingleSnapshotMapper(Type type) {
      this.type = type;
   }
}
