package com.welvarel.firebase;

import com.google.firebase.database.a_2;

import java.lang.reflect.Type;

import kotlin.c.b.j;

import rx.g_2;

/**
 * Observable counterpart of SingleSnapshotMapper; every emitted snapshot is decoded with the same
 * type.
 */
public final class ObservableSnapshotMapper<T, R> implements g_2.c_2<a_2, T> {
   final Type type;

   @Override
   public final g_2<T> a(g_2<a_2> snapshotObservable) {
      rx.b.g mapper = (rx.b.g)(new rx.b.g() {
         public final Object a(a_2 it) {
            Type type = ObservableSnapshotMapper.this.type;
            j.a(it, "it");
            return FirebaseQueriesKt.fromSnapshot(type, it);
         }

         @Override
         public Object a(Object o) {
            return a((a_2) o);
         }
      });
      // Decoding happens after the scheduler switch, so each snapshot is converted on that
      // scheduler.
      return snapshotObservable.a(rx.g.a_2.c()).j(mapper);
   }

   public ObservableSnapshotMapper(Type type) {
      this.type = type;
   }
}
