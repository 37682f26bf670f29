/*
 * Transformer used by observeReference and observeQuery. It moves each DataSnapshot onto
 * Schedulers.io() and decodes it with fromSnapshot for the stored type.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DataSnapshot;

import java.lang.reflect.Type;

import kotlin.c.b.j;

import rx.Observable;

public final class ObservableSnapshotMapper<T, R> implements Observable.Transformer<DataSnapshot, T> {
   final Type type;

   @Override
   public final Observable<T> call(Observable<DataSnapshot> snapshotObservable) {
      rx.functions.Func1 mapper = new rx.functions.Func1() {
         public final Object call(DataSnapshot it) {
            Type type = ObservableSnapshotMapper.this.type;
            j.a(it, "it");
            return FirebaseQueriesKt.fromSnapshot(type, it);
         }

         @Override
         public Object call(Object o) {
            return call((DataSnapshot) o);
         }
      };
      // observeOn comes before map, so decoding runs on an io thread. A decoding exception ends
      // the stream with an error.
      return snapshotObservable.observeOn(rx.schedulers.Schedulers.io()).map(mapper);
   }

   public ObservableSnapshotMapper(Type type) {
      this.type = type;
   }
}
