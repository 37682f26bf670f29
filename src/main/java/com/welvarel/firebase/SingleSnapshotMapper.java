/*
 * Transformer used by singleReference and singleQuery. It moves the one DataSnapshot onto
 * Schedulers.io() and decodes it with fromSnapshot for the stored type.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DataSnapshot;

import java.lang.reflect.Type;

import kotlin.c.b.j;

import rx.Single;

public final class SingleSnapshotMapper<T, R> implements Single.Transformer<DataSnapshot, T> {
   final Type type;

   @Override
   public final Single<T> call(Single<DataSnapshot> snapshotSingle) {
      rx.functions.Func1 mapper = new rx.functions.Func1() {
         public final Object call(DataSnapshot it) {
            Type type = SingleSnapshotMapper.this.type;
            j.a(it, "it");
            return FirebaseQueriesKt.fromSnapshot(type, it);
         }

         @Override
         public Object call(Object o) {
            return call((DataSnapshot) o);
         }
      };
      // Decoding runs on an io thread. When fromSnapshot throws for an empty location, the Single
      // fails, which lets a camera lookup fall back to its next step.
      return snapshotSingle.observeOn(rx.schedulers.Schedulers.io()).map(mapper);
   }

   public SingleSnapshotMapper(Type type) {
      this.type = type;
   }
}
